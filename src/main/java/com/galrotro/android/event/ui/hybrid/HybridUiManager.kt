/*
 * Positions and toggles parts of the hybrid event screen held in one view binding. On construction
 * it watches the toolbar's layout so the error view always sits 12dp below the toolbar's bottom
 * edge. The listings sheet callback shows the map mode button only while the sheet is expanded and
 * draggable, and reports expansion and collapse to the listener. The companion function picks the
 * map state out of whichever event props carry one.
 */
package com.galrotro.android.event.ui.hybrid

import android.widget.FrameLayout
import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridUiPresentation
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.event.view.databinding.FragmentMapboxEventHybridBinding
import com.galrotro.maps.hybrid.HybridMapState

/**
 * Manages the listings bottom sheet, the map mode button and the error view placement of a [FragmentMapboxEventHybridBinding].
 */
class HybridUiManager(
    val binding: FragmentMapboxEventHybridBinding,
    val verticalListingBehavior: HybridEventVerticalListingsBehavior,
    val listener: HybridBottomSheetListener
) {

    /**
     * The listener reads dp12 only during a later layout pass, after construction ends, so the
     * lazy property declared below is ready by then; a toolbar bottom of 168px with dp12 at 36px
     * gives a translationY of 204.
     */
    init {
        // When the UI shifts, update the error views translation so that they show below the toolbar
        binding.hybridUiToolbar.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
            binding.listingsAndMapError.translationY = (bottom + dp12).toFloat()
        }
    }

    interface HybridBottomSheetListener {
        fun onListingsBottomSheetExpanded()
        fun onListingsBottomSheetCollapsed()
    }

    /**
     * An expanded and draggable sheet shows the button and returns early, so the collapse check is
     * skipped; every other state, including expanded but not draggable, hides the button.
     */
    val listingsListMapModeFabBottomSheetCallback = object : HybridEventVerticalListingsBehavior.BottomSheetCallback() {
        override fun onStateChanged(
            bottomSheet: FrameLayout,
            newState: HybridEventVerticalListingsBehavior.PositionalState
        ) {
            if (newState == HybridEventVerticalListingsBehavior.PositionalState.EXPANDED && verticalListingBehavior.isDraggable
            ) {
                binding.mapModeButton.show()
                listener.onListingsBottomSheetExpanded()
                return
            } else {
                binding.mapModeButton.hide()
            }

            if (newState == HybridEventVerticalListingsBehavior.PositionalState.COLLAPSED) {
                listener.onListingsBottomSheetCollapsed()
            }
        }

        // Only settled state changes matter here, so slide progress is ignored.
        override fun onSlide(bottomSheet: FrameLayout) = Unit
    }

    /**
     * Opens the filters sheet.
     */
    fun showFilters() {
        val filtersController = binding.bottomSheetController.filtersController
        // Assigns a copy with isVisible set to true, keeping every other filter field as it was.
        filtersController.props = filtersController.props.copy(isVisible = true)
    }

    /**
     * Collapses the listings sheet so it does not sit over another sheet.
     */
    fun dismissBottomSheet() {
        verticalListingBehavior.state = HybridEventVerticalListingsBehavior.PositionalState.COLLAPSED
    }

    /**
     * Converted once on first read, using the root view's context for the display density.
     */
    val dp12: Int by lazy {
        dpToPx(12, binding.rootView.context)
    }

    companion object {
        /**
         * Returns the map state of non-failed upcoming props if it is non-null, otherwise that of
         * past-event props; any other props give null.
         */
        fun getMapState(eventProps: HybridUiPresentation.EventProps): HybridMapState? {
            val mapState = if (eventProps is HybridUiPresentation.EventProps.UpcomingEvent.ListingsOrMapNonFailed) {
                eventProps.mapState
            } else {
                null
            }

            if (mapState != null) {
                return mapState
            }

            // Reached only when the first branch yields null.
            return if (eventProps is HybridUiPresentation.EventProps.PastEvent) {
                eventProps.mapState
            } else {
                null
            }
        }
    }
}
