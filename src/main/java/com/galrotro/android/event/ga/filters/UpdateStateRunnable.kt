/*
 * Applies the visible and quantity-hidden flags to the filters view's binding, then reports a
 * height and the visibility through onVisibilityChanged and calls onSettled 200 ms later. If the
 * view is not laid out yet, or has a layout pending, the report is handed to an
 * UpdateStateOnLayout listener instead.
 */
package com.galrotro.android.event.ga.filters

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.postDelayed

internal class UpdateStateRunnable(
    private val view: GAListingFiltersView,
    private val visible: Boolean,
    private val quantityHidden: Boolean,
    private val onVisibilityChanged: (targetHeight: Int, visible: Boolean) -> Unit,
    private val onSettled: () -> Unit,
) : Runnable {
    override fun run() {
        val binding = view.binding

        binding.topContent.isVisible = visible
        binding.bottomButtons.isVisible = visible

        binding.quantityScroll.isVisible = !quantityHidden
        binding.quantityHeader.isVisible = !quantityHidden

        // isInvisible keeps the keyline's space in the layout while it is hidden, unlike the
        // isVisible calls above.
        binding.quantityKeyline.isInvisible = quantityHidden

        // The height is read only when layout is complete and none is pending. A hidden state
        // reports -1 instead of the height.
        if (view.isLaidOut && !view.isLayoutRequested) {
            onVisibilityChanged(if (visible) view.height else -1, visible)
            view.postDelayed(200) {
                onSettled()
            }
        } else {
            // Report the height once the next layout pass has happened
            view.addOnLayoutChangeListener(UpdateStateOnLayout(
                onVisibilityChanged,
                visible,
                view,
                onSettled
            ))
        }
    }
}
