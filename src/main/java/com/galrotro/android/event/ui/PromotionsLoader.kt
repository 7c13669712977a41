/*
 * Loads one event's promotions and, for each result, first stores it in the fragment state and
 * then maps it to view models sent to the fragment's relay.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.event.promotions.EventPromotionsInteractorImpl
import com.galrotro.domain.common.model.event.Event

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

internal class PromotionsLoader(
    private val fragment: MapboxUiEventFragment,
    private val event: Event
) {

    suspend operator fun invoke() {
        // The cast throws unless the interactor is an EventPromotionsInteractorImpl.
        val observable = (fragment.promotionsInteractor as EventPromotionsInteractorImpl)
            .fetchPromotions(event)
            .toObservable()

        val promotionsStateUpdate = PromotionsStateUpdate(fragment = fragment)

        observable.asFlow()
            .onEach { promotionsStateUpdate(it) }
            .map {
                // requireContext throws if the fragment is detached when a result arrives, which
                // ends the collection.
                EventPromotionViewModel.fromPromotions(
                    fragment.requireContext(),
                    it
                )
            }
            .collect(PromotionsRelayCollector(fragment = fragment))
    }
}
