/*
 * Opens the VIP packages bottom sheet on the fragment and reports a collection-expanded analytics
 * event for the first package-type pill. The analytics work runs in a coroutine on the fragment's
 * lifecycleScope. packagesBottomSheetType is set right away, so the sheet type changes before any
 * analytics fires.
 */
package com.galrotro.android.event.ui

import androidx.lifecycle.lifecycleScope

import arrow.core.toOption

import com.galrotro.android.event.ui.listing.filters.ComposeVipAndPrimeFiltersBottomSheet
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.java.tracker.TsmEnumEventCollectionUiOrigin

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

class PackagesBottomSheetOpener(
    private val fragment: MapboxUiEventFragment,
) {
    fun openPackageModal() = with(fragment) {
        lifecycleScope.launch {
            // combine waits until both streams have emitted. take(1) keeps one pill snapshot, but
            // each later event emission pairs with it again and logs again.
            combine(
                eventPillController.pillViewModelRelay
                    .take(1)
                    .map { pills ->
                        pills.firstOrNull { it.pill.data is PillData.PackageType }?.pill.toOption()
                    }
                    .asFlow(),
                mapDataController.event().toObservable().asFlow(),
                ::Pair
            ).collect { (pill, event) ->
                pill.orNull()?.let {
                    // Skipped when no pill holds PillData.PackageType, because the Option is then
                    // empty.
                    eventAnalytics.onCollectionExpanded(
                        event,
                        it,
                        TsmEnumEventCollectionUiOrigin.EVENT_FILTERS_MENU
                    )
                }
            }
        }

        packagesBottomSheetType = ComposeVipAndPrimeFiltersBottomSheet.PackagesBottomSheetType.VIP
    }
}
