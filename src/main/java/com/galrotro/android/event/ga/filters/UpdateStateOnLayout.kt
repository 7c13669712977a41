/*
 * Listens once for a layout change. On the first layout after a filters visibility change it
 * reports the filters view's height, or -1 when hidden, then calls onSettled 200 ms later.
 */
package com.galrotro.android.event.ga.filters

import android.view.View

import androidx.core.view.postDelayed

internal class UpdateStateOnLayout(
    private val onVisibilityChanged: (targetHeight: Int, visible: Boolean) -> Unit,
    private val visible: Boolean,
    private val view: GAListingFiltersView,
    private val onSettled: () -> Unit,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first, so only the first layout pass after the state change reports the height.
        v.removeOnLayoutChangeListener(this)
        // Example: visible with a 240-pixel view reports (240, true); hidden reports (-1, false)
        // whatever the height.
        onVisibilityChanged(if (visible) view.height else -1, visible)
        view.postDelayed(200) { onSettled() }
    }
}
