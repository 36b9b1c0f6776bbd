/*
 * Wraps ViewPager so that swiping can be switched off at run time. Both touch hooks check the
 * public swipeEnabled flag, and while it is false they return false without calling the
 * superclass, so the pager neither intercepts nor handles any gesture.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SVDO_W_CustomViewPager extends ViewPager {
    // When false, the pager ignores all touches so pages cannot be swiped.
    public boolean swipeEnabled = true;

    public SVDO_W_CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled ? super.onTouchEvent(ev) : false;
    }
}
