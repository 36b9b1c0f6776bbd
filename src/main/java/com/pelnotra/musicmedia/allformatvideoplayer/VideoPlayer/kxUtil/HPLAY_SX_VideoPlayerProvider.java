package com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.kxUtil;

import androidx.core.content.FileProvider;

/**
 * The player's file provider; getUriForFile is FileProvider's.
 */
public class HPLAY_SX_VideoPlayerProvider extends FileProvider {
}
