package com.galrotro.android.event.ui.legacy

/**
 * An object with no members; it holds no state and no behaviour.
 */
object ListingSortOptionDeterminer
