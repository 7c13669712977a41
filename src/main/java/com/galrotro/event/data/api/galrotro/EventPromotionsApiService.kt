/*
 * Retrofit definition of the promotions request that EventPromotionsApiImpl delegates to.
 */
package com.galrotro.event.data.api.galrotro

import com.galrotro.android.json.Lenient
import com.galrotro.api.model.promotions.EventPromotion
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

public interface EventPromotionsApiService {
    /**
     * With encoded = false, Retrofit URL-encodes the event id string itself.
     */
    @Lenient
    @GET("promotion/event_omnibox")
    fun eventPromotions(
        @Query(value = "event_id", encoded = false) eventId: String,
    ): Single<List<EventPromotion>>
}
