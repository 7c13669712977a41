/*
 * Applies the header, footer and quantity-row visibility to the filters view, then reports the
 * peek height and signals ready 200 ms later. If the view is already laid out with no layout
 * pending, it reports at once. Otherwise it waits for the next layout change, so view.height
 * reflects the new visibility.
 */
package com.galrotro.android.event.ui.filters

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import com.galrotro.android.event.ga.filters.GAListingFiltersView

/**
 * Shows/Hides header and footer based on current visibility state
 */
internal class GAListingFiltersViewStateRunnable(
    private val view: GAListingFiltersView,
    private val visible: Boolean,
    private val quantityHidden: Boolean,
    private val newPeekHeight: (height: Int, visible: Boolean) -> Unit,
    private val onReady: () -> Unit,
) : Runnable {

    override fun run() {
        // Update our views for visibility state
        view.binding.topContent.isVisible = visible
        view.binding.bottomButtons.isVisible = visible
        view.binding.quantityScroll.isVisible = !quantityHidden
        view.binding.quantityHeader.isVisible = !quantityHidden
        // INVISIBLE keeps the keyline's space in the layout, unlike isVisible = false, which sets
        // GONE.
        view.binding.quantityKeyline.visibility = if (quantityHidden) View.INVISIBLE else View.VISIBLE

        // Once laid out, report the new peek height, then post the ready callback after a short delay.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            // A hidden view reports -1 instead of its height: visible = false gives
            // newPeekHeight(-1, false).
            newPeekHeight.invoke(if (visible) view.height else -1, visible)
            view.postDelayed(200) {
                onReady()
            }
        } else {
            view.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        newPeekHeight.invoke(if (visible) view.height else -1, visible)
                        // Removing the listener makes the callbacks fire once, not on every later
                        // layout.
                        view.removeOnLayoutChangeListener(this)
                        view.postDelayed(200) {
                            onReady()
                        }
                    }
                },
            )
        }
    }
}
