/*
 * Reports to analytics that the perks bottom sheet was collapsed, pairing the current map event
 * with the perks pill. Both sources are turned into flows and combined. Only the first combined
 * pair is used, so the call suspends until each source has emitted once and then finishes.
 */
package com.galrotro.android.event.ui

import arrow.core.toOption
import com.galrotro.android.api.listings.model.PillData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx2.asFlow

/**
 * Send event to analytics that the user has hidden the perks bottom sheet
 */
private suspend fun MapboxUiEventFragment.hidePerksBottomSheetPill() {
    combine(
        mapDataController
            .event()
            .toObservable()
            .asFlow(),
        eventPillController
            .pillViewModelRelay
            .take(1L)
            .map { pills ->
                // None when no pill carries perks data
                (pills.firstOrNull { it.pill.data is PillData.Perks }?.pill).toOption()
            }
            .asFlow()
    ) { event, option ->
        Pair(first = event, second = option)
    }.take(1).collect { pair ->
        val event = pair.first
        val option = pair.second

        // If there is no perks pill, nothing is reported and no error is raised.
        option.orNull()?.let {

            eventAnalytics.onCollectionCollapsed(
                event = event,
                pill = it,
                fromFiltersMenu = fragmentState.isShowingFilters
            )
        }
    }
}
