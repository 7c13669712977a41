/*
 * Implements EventPromotionsApi by passing each request straight through to the Retrofit
 * EventPromotionsApiService.
 */
package com.galrotro.event.data.api.galrotro

import com.galrotro.api.model.promotions.EventPromotion
import io.reactivex.Single

/**
 * Forwards to the EventPromotionsApiService.
 */
public class EventPromotionsApiImpl(
    private val api: EventPromotionsApiService,
) : EventPromotionsApi {
    /**
     * Returns the service's Single unchanged, adding no mapping or error handling.
     */
    override fun fetchPromotions(eventId: String): Single<List<EventPromotion>> = api.eventPromotions(eventId)
}
