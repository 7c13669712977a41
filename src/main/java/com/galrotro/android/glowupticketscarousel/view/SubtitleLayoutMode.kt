package com.galrotro.android.glowupticketscarousel.view

/**
 * Determines how the subtitle should be laid out.
 */
internal sealed interface SubtitleLayoutMode {
    /**
     * Private to this file, so only layout code here picks a mode.
     */
    data object MultiLine : SubtitleLayoutMode
    data object SingleLine : SubtitleLayoutMode
}
