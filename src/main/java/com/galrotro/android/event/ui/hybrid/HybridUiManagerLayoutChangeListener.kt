/*
 * Handles layout changes on classId. Id 0 sets the error view offset below the toolbar. Id 1 pads
 * the map around the toolbar overlay and the FAB and makes the sheet's half-expanded height match
 * the FAB offset. Any other id passes on the view's new height.
 */
package com.galrotro.android.event.ui.hybrid

import android.graphics.Rect
import android.view.View
import com.galrotro.event.view.R

internal class HybridUiManagerLayoutChangeListener(
    private val target: Any,
    private val classId: Int
) : View.OnLayoutChangeListener {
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
        when (this.classId) {
            0 -> {
                val manager = this.target as HybridUiManager
                manager.binding.listingsAndMapError.translationY = (manager.dp12 + bottom).toFloat()
            }
            1 -> {
                val hybridMapboxUiEventFragment = this.target as HybridMapboxUiEventFragment
                // The binding must be non-null when layout fires, or the !! throws.
                val safeMvvmBinding = hybridMapboxUiEventFragment._binding!!
                // Uses the larger of the map's top and the overlay bottom; a map top of 0 with an
                // overlay value of 240 gives 240.
                val topTopAfterPadding = if (safeMvvmBinding.galrotroMap.top < safeMvvmBinding.hybridUiToolbar.overlayBottomMinusBottomPadding) safeMvvmBinding.hybridUiToolbar.overlayBottomMinusBottomPadding else safeMvvmBinding.galrotroMap.top
                val buttonOffset = hybridMapboxUiEventFragment.resources.getDimensionPixelSize(
                    R.dimen.fab_offset_from_bottom_in_hybrid_map_mode
                )
                // The bottom padding keeps map content above the FAB offset, and the same value
                // sets the half-expanded height below.
                hybridMapboxUiEventFragment._binding!!.galrotroMap.setMapPadding(
                    Rect(
                        0,
                        topTopAfterPadding,
                        0,
                        buttonOffset
                    )
                )
                hybridMapboxUiEventFragment.listingListBottomSheetBehavior.halfExpandedHeight =
                    buttonOffset
            }
            else -> (this.target as HybridMapboxUiEventFragment).mapViewHeight.accept(bottom - top)
        }
    }

}
