/*
 * Last step of the flow built by PromotionsLoader: passes each view model list to the fragment's
 * relay unchanged.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.promotions.EventPromotionViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class PromotionsRelayCollector(
    private val fragment: MapboxUiEventFragment
) : FlowCollector<List<EventPromotionViewModel>> {

    override suspend fun emit(value: List<EventPromotionViewModel>) {
        fragment.eventPromotionsViewModelRelay.accept(value)
    }
}
