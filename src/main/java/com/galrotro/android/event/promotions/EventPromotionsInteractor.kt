package com.galrotro.android.event.promotions

import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.domain.common.model.event.Event
import io.reactivex.Maybe

/**
 * Fetches event promotions.
 */
interface EventPromotionsInteractor {
    val promotions: EventPromotions?

    /**
     * The event's promotions; completes empty when there are none or they could not be loaded.
     */
    fun fetchPromotions(event: Event): Maybe<EventPromotions>
}
