/*
 * Declares Retrofit endpoints for emptying an open cart, posting a purchase and fetching a
 * purchase summary. Each returns an RxJava type, so the HTTP request runs on subscription and a
 * failed request arrives as an error.
 */
package com.galrotro.legacy.checkout.data.api

import com.galrotro.api.model.checkout.Purchase
import com.galrotro.api.model.checkout.PurchaseResponse
import com.galrotro.api.model.checkout.PurchaseSummaryResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

public interface LegacyCheckoutApi {
    /**
     * Completable ignores any body, so callers only learn whether emptying the cart succeeded or
     * failed.
     */
    @PUT("open/carts/{cartId}/empty")
    public fun abandonCart(@Path("cartId") cartId: String): Completable

    /**
     * The sandbox and force_transfer_initiation flags are sent as query parameters, not inside the
     * serialized Purchase body.
     */
    @POST("v2/purchases")
    public fun postPurchase(
        @Body purchase: Purchase,
        @Query("sandbox") sandbox: Boolean,
        @Query("force_transfer_initiation") forceTransferInitiation: Boolean,
    ): Single<PurchaseResponse>

    /**
     * Takes the same Purchase body and sandbox flag as postPurchase.
     */
    @POST("purchases/summary")
    public fun purchaseSummary(
        @Body purchase: Purchase,
        @Query("sandbox") sandbox: Boolean,
    ): Single<PurchaseSummaryResponse>
}
