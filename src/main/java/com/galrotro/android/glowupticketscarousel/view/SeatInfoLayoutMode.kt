package com.galrotro.android.glowupticketscarousel.view

/**
 * Determines how seat info should be laid out.
 */
internal sealed interface SeatInfoLayoutMode {
    /**
     * Private to this file, so only layout code here picks a mode.
     */
    data object Extended : SeatInfoLayoutMode
    data object Even : SeatInfoLayoutMode
}
