/*
 * Click listener bound to the activity whose id selects the action. The actions are hiding the
 * filters dialog, opening the access code bottom sheet, opening the packages-only filters dialog,
 * requesting the event again, or retrying data and then resetting a view. The two filter cases
 * first log analytics from one element of filtersAnalytics.event and then perform their UI action.
 */
package com.galrotro.android.ui.activities

import android.view.View

import com.galrotro.android.event.analytics.LegacyListingFiltersAnalytics
import com.galrotro.android.event.analytics.LegacyListingFiltersAnalyticsExternalSyntheticLambda0
import com.galrotro.android.event.ui.legacy.LegacyListingFiltersViewState
import com.galrotro.maps.mapbox.hybrid.HybridMapViewExternalSyntheticLambda6

import io.reactivex.internal.operators.flowable.FlowableTake

public class MapboxEventActivityExternalSyntheticLambda13(private final val activity: MapboxEventActivity, private final val id: Int) : View.OnClickListener {
    public override fun onClick(view: View) {
        when (id) {
            0 -> {
                activity.hideFiltersDialog()
            }
            1 -> {
                val filtersAnalytics: LegacyListingFiltersAnalytics = activity.filtersAnalytics
                val event = filtersAnalytics.event
                // FlowableTake with a count of 1 takes a single event and then completes, so each
                // click logs at most once. The bottom sheet is opened right after subscribing,
                // whether or not an event has arrived yet.
                FlowableTake(event, 1L).map(HybridMapViewExternalSyntheticLambda6(5))
                    .map(HybridMapViewExternalSyntheticLambda6(6))
                    .subscribe(LegacyListingFiltersAnalyticsExternalSyntheticLambda0(filtersAnalytics, 7))
                activity.showAccessCodeBottomSheet()
            }
            2 -> {
                val filtersAnalytics: LegacyListingFiltersAnalytics = activity.filtersAnalytics
                val event = filtersAnalytics.event
                FlowableTake(event, 1L).map(HybridMapViewExternalSyntheticLambda6(7))
                    .map(HybridMapViewExternalSyntheticLambda6(8))
                    .subscribe(LegacyListingFiltersAnalyticsExternalSyntheticLambda0(filtersAnalytics, 8))
                val state = LegacyListingFiltersViewState.PACKAGES_ONLY
                // Hands PACKAGES_ONLY to showListingFiltersDialog, so the dialog opens in that
                // view state.
                activity.showListingFiltersDialog.accept(state)
            }
            3 -> {
                activity.eventExtraHandler.requestEvent()
            }
            4 -> {
                activity.retryData()
            }
            5 -> {
                activity.retryData()
                activity.multiStateViewHelper.showState(1)
            }
            else -> {
                // Ids 4 and 5 and this branch all call retryData first and differ only in what
                // they reset afterwards: nothing, the multi-state view, or the map error view.
                activity.retryData()
                activity.mapErrorView.hide()
            }
        }
    }
}
