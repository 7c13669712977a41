/*
 * Retrofit interface whose suspend functions each make one HTTP call and return the decoded body.
 * Every cart path starts with "/", so Retrofit resolves it from the host root of the base URL. The
 * "listings" path has no leading slash, so it is resolved relative to the base URL's path. Every
 * cart call except createOrder returns the full cart as ApiCartOut, which toCart converts into the
 * domain Cart.
 */
package com.galrotro.checkout.data.api

import com.galrotro.checkout.data.api.model.ApiCartAcknowledgementIn
import com.galrotro.checkout.data.api.model.ApiCartCustomerInfo
import com.galrotro.checkout.data.api.model.ApiCartDiscountsRequest
import com.galrotro.checkout.data.api.model.ApiCartEditListingIn
import com.galrotro.checkout.data.api.model.ApiCartIn
import com.galrotro.checkout.data.api.model.ApiCartOut
import com.galrotro.checkout.data.api.model.ApiCartPaymentItemIn
import com.galrotro.checkout.data.api.model.ApiCartRemovePaymentItemsRequest
import com.galrotro.checkout.data.api.model.ApiCreateOrderRequest
import com.galrotro.checkout.data.api.model.ApiOrderResponse
import com.galrotro.domain.common.model.listing.MarketplaceListingsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CheckoutApi {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null pageSize or page sends
     * no per_page or page parameter; the declared return type also allows null.
     */
    @GET("listings")
    suspend fun getMarketplaceListings(
        @Query("per_page") pageSize: Int?,
        @Query("page") page: Int?,
        @Query("include_listing_details") includeListingDetails: Boolean,
        @Query("only_active_listings") onlyActiveListings: Boolean,
    ): MarketplaceListingsResponse?

    @PATCH("/fastapi-checkout/checkout/v1/carts/{cart_id}/listings")
    suspend fun updateCartListing(
        @Path("cart_id") cartId: String,
        @Body cartEditListingIn: List<ApiCartEditListingIn>,
    ): ApiCartOut

    @POST("/fastapi-checkout/checkout/v1/carts")
    suspend fun createCart(
        @Body cartIn: ApiCartIn,
    ): ApiCartOut

    /**
     * The body is a list, so several payment items can go in one request.
     */
    @POST("/fastapi-checkout/checkout/v1/carts/{cart_id}/payment-items")
    suspend fun addCreditCardToCart(
        @Path("cart_id") cartId: String,
        @Body paymentItems: List<ApiCartPaymentItemIn>,
    ): ApiCartOut

    /**
     * Retrofit's DELETE annotation does not allow a body, so the generic HTTP annotation with
     * hasBody = true is used to send the list of items to remove.
     */
    @HTTP(method = "DELETE", path = "/fastapi-checkout/checkout/v1/carts/{cart_id}/payment-items", hasBody = true)
    suspend fun removePaymentItemsFromCart(
        @Path("cart_id") cartId: String,
        @Body paymentItems: List<ApiCartRemovePaymentItemsRequest>,
    ): ApiCartOut

    @POST("/fastapi-checkout/checkout/v1/carts/{cart_id}/orders")
    suspend fun createOrder(
        @Path("cart_id") cartId: String,
        @Body request: ApiCreateOrderRequest,
    ): ApiOrderResponse

    @PATCH("/fastapi-checkout/checkout/v1/carts/{cart_id}/acknowledgements")
    suspend fun updateAcknowledgements(
        @Path("cart_id") cartId: String,
        @Body acknowledgements: List<ApiCartAcknowledgementIn>,
    ): ApiCartOut

    @PATCH("/fastapi-checkout/checkout/v1/carts/{cart_id}/customer-info")
    suspend fun updateCustomerInfo(
        @Path("cart_id") cartId: String,
        @Body customerInfo: ApiCartCustomerInfo,
    ): ApiCartOut

    @POST("/fastapi-checkout/checkout/v1/carts/{cart_id}/discounts")
    suspend fun applyDiscounts(
        @Path("cart_id") cartId: String,
        @Body discounts: ApiCartDiscountsRequest,
    ): ApiCartOut

    /**
     * Sends the same request type as applyDiscounts; only the DELETE method tells the server to
     * remove rather than add.
     */
    @HTTP(method = "DELETE", path = "/fastapi-checkout/checkout/v1/carts/{cart_id}/discounts", hasBody = true)
    suspend fun removeDiscounts(
        @Path("cart_id") cartId: String,
        @Body discounts: ApiCartDiscountsRequest,
    ): ApiCartOut
}
