/*
 * Runnable bound to the activity whose id picks one UI step. The steps are closing the
 * selected-marker listings panel, signalling that the map has animated in, sizing the filters
 * overlay and panel, and sliding the selected-marker panel back into place.
 */
package com.galrotro.android.ui.activities

import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import com.galrotro.android.event.ui.hybrid.listing.ListingListView

public class MapboxEventActivityExternalSyntheticLambda12(private final val activity: MapboxEventActivity, private final val id: Int) : Runnable {
    public override fun run() {
        when (id) {
            0 -> {
                // 8 is View.GONE, so the panel stops taking up layout space; after that the list
                // highlight is cleared and the adapter redraws its rows.
                activity.selectedMarkerListingsView.setVisibility(8)
                val listingListView: ListingListView = activity.listingListView
                listingListView.clearHighlight(null, true)
                listingListView.listingsAdapter.notifyDataSetChanged()
                // Removing the callback before posting it keeps at most one checkFirstPosition run
                // pending, even when this step runs several times in a row.
                listingListView.removeCallbacks(listingListView.checkFirstPosition)
                listingListView.post(listingListView.checkFirstPosition)
            }
            1 -> {
                activity.mapAnimatedIn.accept(Unit)
            }
            2 -> {
                // Filters overlay and panel each take half of the coordinator's width
                val layoutParams: ViewGroup.LayoutParams = activity.viewFiltersBackgroundOverlay.layoutParams
                // The width is read when this runs, and it is 0 before the coordinator's first
                // layout. For example, 1080 px gives each view 540, and 1081 also gives 540
                // because integer division drops the odd pixel.
                layoutParams.width = activity.layoutCoordinator.width / 2
                // The params are assigned back to the view so that it lays out again with the new
                // width.
                activity.viewFiltersBackgroundOverlay.layoutParams = layoutParams
                val filtersLayoutParams: ViewGroup.LayoutParams = activity.listingFiltersView.layoutParams
                filtersLayoutParams.width = activity.layoutCoordinator.width / 2
                activity.listingFiltersView.layoutParams = filtersLayoutParams
            }
            else -> {
                // Returns translationY to 0 over 150 ms with deceleration, which undoes any
                // vertical offset applied earlier.
                activity.selectedMarkerListingsView.animate().setInterpolator(DecelerateInterpolator())
                    .translationY(0.0f).setDuration(150L).start()
            }
        }
    }
}
