/*
 * Declares the Retrofit endpoints for checkout: submitting a purchase, fetching a purchase
 * summary, and abandoning an open cart. Summary and abandon return RxJava types, which need an
 * RxJava call adapter on the Retrofit instance.
 */
package com.galrotro.legacy.checkout.data.api

import com.galrotro.api.model.checkout.Purchase
import com.galrotro.api.model.checkout.PurchaseResponse
import com.galrotro.api.model.checkout.PurchaseSummaryResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CheckoutApi {
    /**
     * Returns a plain Call, so nothing is sent until the caller executes or enqueues it.
     */
    @POST("purchases")
    fun postPurchase(@Body purchase: Purchase, @Query("sandbox") sandbox: Boolean, @Query("force_transfer_initiation") forceTransferInitiation: Boolean): Call<PurchaseResponse>

    @POST("purchases/summary")
    fun purchaseSummary(@Body purchase: Purchase, @Query("sandbox") sandbox: Boolean): Single<PurchaseSummaryResponse>

    @DELETE("open/carts/{cartId}")
    fun abandonCart(@Path("cartId") cartId: String): Completable
}
