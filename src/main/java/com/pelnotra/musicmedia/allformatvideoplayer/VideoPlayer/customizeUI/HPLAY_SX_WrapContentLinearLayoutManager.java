/*
 * Passes orientation and reverse-layout flag straight to LinearLayoutManager and overrides
 * nothing, so it behaves like its parent.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.customizeUI;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class HPLAY_SX_WrapContentLinearLayoutManager extends LinearLayoutManager {
    public HPLAY_SX_WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
