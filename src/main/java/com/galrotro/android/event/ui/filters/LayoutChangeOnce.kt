/*
 * Reacts to a single layout pass by reporting a new peek height, then signals readiness a short
 * while later.
 */
package com.galrotro.android.event.ui.filters

import android.view.View

import androidx.core.view.postDelayed
import com.galrotro.android.event.ga.filters.GAListingFiltersView

class LayoutChangeOnce(
    private val newPeekHeight: (Int, Boolean) -> Unit,
    private val showAll: Boolean,
    private val filtersView: GAListingFiltersView,
    private val onReady: () -> Unit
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
        // Removes itself first, so later layout changes repeat neither the height report nor
        // onReady.
        v.removeOnLayoutChangeListener(this)
        newPeekHeight(
            if (showAll) filtersView.height else -1,
            showAll
        )
        // onReady is posted to run 200 ms later instead of inside this layout callback.
        filtersView.postDelayed(200L) { onReady() }
    }
}
