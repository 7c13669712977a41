package com.galrotro.android.event.ui

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx2.asFlow

/**
 * Waits until the event and the first pill list have both emitted, then hands that single pair on
 * and stops.
 */
private suspend fun MapboxUiEventFragment.hideQuantityBottomSheet() {
    // We only really need the first state emitted from these flows.
    combine(
        mapDataController.event()
            .toObservable()
            .asFlow(),
        eventPillController.pillViewModelRelay
            .take(1)
            .map { findPillByDataType<QuantityData>(it) }
            .asFlow(),
    ) { event, pill -> event to pill }
        .take(1) // we only really care about the first event
        .collect(HideQuantityBottomSheetCollector(this))
}
