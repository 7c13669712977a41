package com.galrotro.android.browse.view

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

// Insets animation callback with the given dispatch mode; insets pass through unchanged.
private class BrowseInsetsAnimationCallback(
    dispatchMode: Int,
) : WindowInsetsAnimationCompat.Callback(dispatchMode) {
    /**
     * Returns the insets untouched, so this callback applies no per-frame inset changes itself.
     */
    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>,
    ): WindowInsetsCompat = insets
}
