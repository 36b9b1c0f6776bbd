package com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager for zoomable photos: a pinch on a PhotoView page can make the pager's touch handling
 * throw IllegalArgumentException (pointer index out of range), which is ignored here.
 */
public class SVDO_W_HackyViewPager extends ViewPager {

    public SVDO_W_HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
