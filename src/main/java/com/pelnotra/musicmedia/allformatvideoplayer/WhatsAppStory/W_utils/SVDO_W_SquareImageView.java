/*
 * ImageView that forces a square shape by reusing its width as its height, both when it measures
 * and when it reports size changes.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVDO_W_SquareImageView extends ImageView {
    public SVDO_W_SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The width is used for both dimensions to keep the image square.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The new width is passed in place of h, so the superclass sees equal sides whatever
        // height the view was given.
        super.onSizeChanged(w, w, oldw, oldh);
    }
}
