/*
 * Declares the Retrofit endpoints used during checkout: deleting an open cart by id, creating a
 * purchase, and asking for a purchase summary from the same Purchase body. Abandoning a cart
 * completes with no payload and the summary arrives as an RxJava Single, while posting a purchase
 * returns a Call that the caller must execute or enqueue.
 */
package com.galrotro.api.contract;

import com.galrotro.api.model.checkout.Purchase;
import com.galrotro.api.model.checkout.PurchaseResponse;
import com.galrotro.api.model.checkout.PurchaseSummaryResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GalroTroApiServiceCheckout {

    @DELETE("open/carts/{cartId}")
    Completable abandonCart(
            @Path("cartId") String cartId);

    @POST("purchases")
    Call<PurchaseResponse> postPurchase(
            @Body Purchase body,
            @Query("sandbox") boolean useSandboxApi,
            @Query("force_transfer_initiation") Boolean forceTransferInitiation);

    @POST("purchases/summary")
    Single<PurchaseSummaryResponse> purchaseSummary(
            @Body Purchase body,
            @Query("sandbox") boolean useSandboxApi);
}
