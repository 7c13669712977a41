/*
 * Contract that fetches one event's promotions by event id as an Rx Single.
 */
package com.galrotro.android.event.promotions

import com.galrotro.api.model.promotions.EventPromotions
import io.reactivex.Single

interface EventPromotionsApi {
    fun fetchPromotions(eventId: String): Single<EventPromotions>
}
