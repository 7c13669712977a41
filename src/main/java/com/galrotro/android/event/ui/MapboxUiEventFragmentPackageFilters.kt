/*
 * Reports one package-filter analytic for the current event and package list. Only the first
 * event/package pair is used. Whether the filter modal is showing sets the origin, either the
 * filter-sort modal or the collections bar, and also sets the first constructor flag to its
 * inverse.
 */
package com.galrotro.android.event.ui

import androidx.lifecycle.lifecycleScope
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventListingsFilter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

internal fun MapboxUiEventFragment.collectPackageFilters() = lifecycleScope.launch {
    combine(
        mapDataController.event().toObservable().asFlow(),
        listingFiltersController.packages().asFlow()
    ) { event, packages ->
        event to packages
    }
        .take(1)
        .collect { (event, packages) ->
            val isFilterModalOpen = fragmentState.isShowingFilters

            eventAnalytics.onListingsFiltered(
                TsmEventListingsFilter(
                    !isFilterModalOpen,
                    event.id,
                    TsmEnumEventListingsFilterType.PACKAGE,
                    if (isFilterModalOpen) TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL else TsmEnumEventListingsUiOrigin.COLLECTIONS_BAR
                ).apply {
                    // Only selected packages are joined, so selected ids 3 and 7 give "3,7", and
                    // no selection gives an empty string.
                    filter_multi_selection = packages.filter { it.selected }.joinToString(",") { it.id.id.value.toString() }
                },
                {
                    // This lambda lists every package id, selected or not.
                    packages.map { it.id.id.value.toString() }
                },
            )
        }
}
