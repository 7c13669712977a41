/*
 * Fetches promotions through the service obtained from the v2 API and wraps each response together
 * with the requested eventId.
 */
package com.galrotro.android.event.promotions

import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.promotions.EventPromotions
import io.reactivex.Single

class EventPromotionsApiImpl(
    private val api: GalroTroApiV2
) : EventPromotionsApi {
    override fun fetchPromotions(
        eventId: String
    ): Single<EventPromotions> {
        // Errors from the service call pass through the returned Single unchanged, and the map
        // step only runs on success.
        return api.apiService.getService(GalroTroApiServices.EventPromotionsApiService::class.java)
            .eventPromotions(eventId)
            .map { EventPromotions(it, eventId) }
    }
}
