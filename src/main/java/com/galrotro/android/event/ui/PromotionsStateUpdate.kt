/*
 * Replaces only the promotions in the fragment state, keeping its other fields; null stores null.
 */
package com.galrotro.android.event.ui

import com.galrotro.api.model.promotions.EventPromotions

internal class PromotionsStateUpdate(
    private val fragment: MapboxUiEventFragment
) {

    operator fun invoke(promotions: EventPromotions?) {
        fragment.fragmentState = fragment.fragmentState.copy(promotions = promotions)
    }
}
