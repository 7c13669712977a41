/*
 * Reports to analytics that the quantity bottom sheet was collapsed. The map event and the first
 * pill holding quantity prompt data are combined, and only the first pair is taken. The call
 * therefore suspends until both sources emit, then ends after one report or one crash-reporter
 * entry.
 */
package com.galrotro.android.event.ui

import arrow.core.toOption
import com.galrotro.android.api.listings.model.PillData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx2.asFlow

/**
 * Send event to analytics that the user has hidden the Quantity bottom sheet
 */
internal suspend fun MapboxUiEventFragment.hideQuantityBottomSheetPill() {
    combine(
        mapDataController
            .event()
            .toObservable()
            .asFlow(),
        eventPillController
            .pillViewModelRelay
            .take(1L)
            .map { pills ->
                // None when no pill carries the quantity prompt
                (pills.firstOrNull { it.pill.data is PillData.QuantityPrompt }?.pill).toOption()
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

            if (box == null) {
                crashReporter.failsafe(IllegalStateException("Quantity pill could not be found"))
                return@collect
            }

            // The fromFiltersMenu value comes from fragmentState when the pair is collected. It
            // shows whether filters are visible once both sources have emitted, which may differ
            // from when the call started.
            eventAnalytics.onCollectionCollapsed(
                event = event,
                pill = box,
                fromFiltersMenu = fragmentState.isShowingFilters
            )
        }
}
