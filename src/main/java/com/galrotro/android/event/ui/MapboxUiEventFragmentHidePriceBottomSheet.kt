/*
 * Reports to analytics that the price bottom sheet was collapsed, using the current map event and
 * the first pill whose data is the fees option. The two sources are combined and only the first
 * pair is collected, so the call suspends until each has emitted once and then completes.
 */
package com.galrotro.android.event.ui

import arrow.core.toOption
import com.galrotro.android.api.listings.model.PillData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx2.asFlow

/**
 * Send event to analytics that the user has hidden the price bottom sheet
 */
private suspend fun MapboxUiEventFragment.hidePriceBottomSheetPill() {
    combine(
        mapDataController
            .event()
            .toObservable()
            .asFlow(),
        eventPillController
            .pillViewModelRelay
            .take(1L)
            .map { pills ->
                // None when no pill carries the fees option
                (pills.firstOrNull { it.pill.data is PillData.WithFeesOption }?.pill).toOption()
            }
            .asFlow()
    ) { event, option ->
        Pair(first = event, second = option)
    }
        .take(1)
        .collect { pair ->

            val event = pair.first
            val option = pair.second

            val box = option.orNull()

            // A missing price pill goes to the crash reporter instead of being thrown, and no
            // analytics event is sent.
            if (box == null) {
                crashReporter.failsafe(IllegalStateException("Price pill could not be found"))
                return@collect
            }

            eventAnalytics.onCollectionCollapsed(
                event = event,
                pill = box,
                fromFiltersMenu = fragmentState.isShowingFilters
            )
        }
}
