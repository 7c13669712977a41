/*
 * Waits for the filters view's next layout pass, then sets the bottom sheet peek height and
 * signals readiness. When showAll is true the view's laid-out height is used; otherwise the peek
 * height is automatic.
 */
package com.galrotro.android.event.ga.filters

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class ReadyOnLayoutChange(
    private val newPeekHeight: (Int, Boolean) -> Unit,
    private val showAll: Boolean,
    private val listingFiltersView: GAListingFiltersView,
    private val onReady: () -> Unit
) : View.OnLayoutChangeListener {

    @Suppress("LongParameterList")
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first makes it act on a single layout pass, so later layouts do
        // not reset the peek height.
        view.removeOnLayoutChangeListener(this)

        newPeekHeight.invoke(
            if (showAll) {
                listingFiltersView.height
            } else {
                BottomSheetBehavior.PEEK_HEIGHT_AUTO
            },
            showAll
        )
        // onReady runs 200 ms after the peek height is set.
        listingFiltersView.postDelayed({ onReady.invoke() }, 200)
    }
}
