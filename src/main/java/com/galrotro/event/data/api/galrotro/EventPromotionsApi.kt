package com.galrotro.event.data.api.galrotro

import com.galrotro.api.model.promotions.EventPromotion
import io.reactivex.Single

/**
 * Loads the promotions shown on an event's page; implemented by EventPromotionsApiImpl.
 */
public interface EventPromotionsApi {
    /**
     * Emits the promotions for one event id, or an error.
     */
    public fun fetchPromotions(eventId: String): Single<List<EventPromotion>>
}
