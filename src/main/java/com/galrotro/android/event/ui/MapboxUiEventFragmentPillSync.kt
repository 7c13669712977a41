/*
 * Reports that the package pill's collection collapsed. The event is paired with the first pill
 * list from the relay, reduced to the first pill whose data is PillData.PackageType. That pill is
 * wrapped in an Option. Only that single pairing is collected, and the filter-modal state is
 * passed along.
 */
package com.galrotro.android.event.ui

import androidx.lifecycle.lifecycleScope
import arrow.core.toOption
import com.galrotro.android.api.listings.model.PillData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

internal fun MapboxUiEventFragment.collectPackagePill() = lifecycleScope.launch {
    combine(
        mapDataController.event().toObservable().asFlow(),
        eventPillController.pillViewModelRelay
            .take(1)
            .map { pillViewModels ->
                pillViewModels
                    .firstOrNull { pillViewModel -> pillViewModel.pill.data is PillData.PackageType }
                    ?.pill
                    .toOption()
            }.asFlow()
    ) { event, pill -> event to pill }
        .take(1)
        .collect { (event, pill) ->
            pill.orNull()?.let {
                // When the first pill list has no package-type pill, the Option is empty and
                // nothing is reported.
                eventAnalytics.onCollectionCollapsed(
                    event,
                    it,
                    fragmentState.isShowingFilters,
                )
            }
        }
}
