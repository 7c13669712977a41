/*
 * Declares one Retrofit call, a POST to clicks. Every field travels in the query string, and the
 * body is only an EmptyObject. The result is a Single that emits the response once or fails.
 */
package com.galrotro.api.contract

import com.galrotro.api.model.response.EventClickResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Reports the click that starts a purchase (the listing, the device and the attribution fields) and
 * returns the click id the purchase is sent with.
 */
interface GalroTroApiServiceEventClick {
    /**
     * Retrofit leaves out a query whose argument is null, so the nullable parameters are optional
     * and the non-null ones are always sent. is_mobile, is_eticket, has_map and is_app are passed
     * as Ints. Prices, quantity and coordinates are passed as Strings, so the caller decides how
     * they are formatted.
     */
    @POST("clicks")
    fun eventClick(
        @Query("ifa") ifa: String?,
        @Query("client_token") clientToken: String,
        @Query("sip_version") sipVersion: String,
        @Query("segment_source") segmentSource: String,
        @Query("android_id") androidId: String?,
        @Query("device_id") deviceId: String?,
        @Query("advertising_id") advertisingId: String?,
        @Query("app_version") appVersion: String,
        @Query("user_id") userId: String?,
        @Query("lat") latitude: String?,
        @Query("lon") longitude: String?,
        @Query("listing_id") listingId: String?,
        @Query("event_id") eventId: String,
        @Query("is_mobile") isMobile: Int,
        @Query("quantity") quantity: String,
        @Query("section") section: String?,
        @Query("row") row: String?,
        @Query("price") price: String?,
        @Query("base_price") basePrice: String?,
        @Query("wholesale_price") wholesalePrice: String?,
        @Query("market") market: String?,
        @Query("dq") dealQuality: String?,
        @Query("is_eticket") isEticket: Int,
        @Query("has_map") hasMap: Int,
        @Query("device_model") deviceModel: String?,
        @Query("is_app") isApp: Int,
        @Query("platform") platform: String,
        @Query("os_version") osVersion: String?,
        @Query("referrer_token") referrerToken: String?,
        @Query("aid") affiliateId: String?,
        @Query("pid") placementId: String?,
        @Query("prid") productId: String?,
        @Body body: EmptyObject,
    ): Single<EventClickResponse>
}
