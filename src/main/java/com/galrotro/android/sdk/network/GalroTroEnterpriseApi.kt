/*
 * Declares the Retrofit endpoints for account lookup, the OAuth code exchange, phone verification,
 * ticket transfers, membership cards, payment methods, wallet passes, marketplace listings,
 * markets and payout methods. Retrofit generates the implementation, and the base URL comes from
 * the Retrofit instance that creates it. Every method except downloadPdf returns an RxJava Single
 * or Completable that sends its request when subscribed. downloadPdf returns a Call that the
 * caller must execute or enqueue. The methods share no state, so they can be called in any order.
 */
package com.galrotro.android.sdk.network

import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.request.ChangeDefaultPaymentMethodRequest
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.BillingInfoResponse
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import com.galrotro.api.model.response.MarketsResponse
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodsResponse
import com.galrotro.api.model.response.SingleUseTokenResponse
import com.galrotro.api.model.sales.PreTransferInfoResponse
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.auth.AuthResponse
import com.galrotro.domain.common.model.listing.LegacyMarketplaceListingRequest
import com.galrotro.domain.common.model.listing.MarketplaceListingResponse
import com.galrotro.domain.common.model.listing.MarketplaceListingsResponse
import com.galrotro.domain.common.model.listing.PricingStrategyRequest
import com.galrotro.domain.common.model.listing.PricingStrategyResponse
import com.galrotro.domain.common.model.membership.MembershipCardsResponse
import com.galrotro.domain.common.model.payouts.PayoutMethodsResponse
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.GoogleWalletResponse
import com.galrotro.domain.common.model.transfers.TransferPaidRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.domain.common.model.user.SgUserAccounts

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface GalroTroEnterpriseApi {

    /**
     * The leading slash resolves this path against the host root and drops any path segment of the
     * base URL. The given token is sent as the Authorization header for this call only.
     */
    @GET("/open/accounts")
    fun fetchOpenAccountInfo(
        @Header(value = "Authorization") accessToken: AccessToken
    ): Single<SgUserAccounts?>

    /**
     * grant_type is fixed in the relative URL's query string, while code and code_verifier travel
     * as form fields in the body, following the OAuth authorization-code exchange with PKCE.
     */
    @POST("oauth/access_token?grant_type=authorization_code")
    @FormUrlEncoded
    fun authenticateCode(
        @Field(value = "code") code: String,
        @Field(value = "code_verifier") code_verifier: String,
    ): Single<AuthResponse?>

    @GET("me/extended")
    fun meExtended(
        @Header(value = "Authorization") authorization: AccessToken
    ): Single<AuthUser>

    /**
     * Each map entry becomes one form field whose value is converted to a string; Retrofit rejects
     * a map with a null key or value.
     */
    @PUT("users/{user_id}")
    @FormUrlEncoded
    fun updateAccount(
        @Path("user_id") userId: String,
        @FieldMap params: Map<String, Any>
    ): Single<AuthUser>

    @POST("users/mobile-phone/resend-verify")
    @FormUrlEncoded
    fun resendVerifyPhone(
        @Field(value = "mobile_phone") toPhone: String,
    ): Single<Unit>

    /**
     * Sends the phone number and the protected verification code as form fields and yields the
     * updated user.
     */
    @POST("users/mobile-phone/verify")
    @FormUrlEncoded
    fun verifyPhone(
        @Field(value = "mobile_phone") mobilePhone: String,
        @Field(value = "code") verificationCode: ProtectedString,
    ): Single<AuthUser>

    /**
     * The caller supplies the whole URL at call time, and the configured converter serializes the
     * map as the request body.
     */
    @PUT
    fun transferAction(
        @Url url: String,
        @Body body: Map<String, String>
    ): Single<TransferResponse>

    /**
     * A null quantity leaves the quantity parameter out of the URL entirely.
     */
    @GET("tickets/groups/{id}/pretransfer_info")
    fun preTransferInfo(
        @Path("id") ticketId: String,
        @Query("quantity") quantity: Int?,
    ): Single<PreTransferInfoResponse>

    /**
     * Both the id and the signature are path segments; the id is typed as a Long here and as a
     * String in the decline and accept calls.
     */
    @GET("transfers/{transfer_id}/{transfer_signature}")
    fun transfer(
        @Path(value = "transfer_id") id: Long,
        @Path(value = "transfer_signature") signature: String,
    ): Single<TransferResponse>

    @PUT("transfers/{transfer_id}/{transfer_signature}/decline")
    fun declineTransfer(
        @Path(value = "transfer_id") id: String,
        @Path(value = "transfer_signature") signature: String,
        @Body body: Map<String, String>,
    ): Single<TransferResponse>

    @PUT("transfers/{transfer_id}/{transfer_signature}/accept")
    fun acceptTransfer(
        @Path(value = "transfer_id") id: String,
        @Path(value = "transfer_signature") signature: String,
        @Body paymentMethodToken: TransferPaidRequest,
    ): Single<TransferResponse>

    @GET("persistent_cards/{membership_card_id}")
    fun membershipCard(
        @Path(value = "membership_card_id") membershipCardId: String,
    ): Single<MembershipCardsResponse>

    /**
     * A null refreshCount omits refresh_count from the query string.
     */
    @GET("event_tickets/{eventId}")
    fun eventTickets(
        @Path(value = "eventId") eventId: String,
        @Query(value = "refresh_count") refreshCount: Long?,
    ): Single<EventTicketsResponse>

    /**
     * Every payment-method call carries the sandbox flag as a query parameter, for example
     * sandbox=true.
     */
    @GET("payment_methods")
    fun paymentMethods(
        @Query("sandbox") sandbox: Boolean
    ): Single<PaymentMethodsResponse>

    @POST("payment_methods")
    fun addPaymentMethod(
        @Body paymentMethod: PaymentMethod,
        @Query("sandbox") sandbox: Boolean
    ): Single<PaymentMethodResponse>

    @PUT("payment_methods")
    fun updatePaymentMethod(
        @Body paymentMethod: PaymentMethod,
        @Query("sandbox") sandbox: Boolean
    ): Single<PaymentMethodResponse>

    /**
     * The Completable finishes on a successful response without reading a body, and the token to
     * remove goes in the query string.
     */
    @DELETE("payment_methods")
    fun deletePaymentMethod(
        @Query("token") paymentToken: String,
        @Query("sandbox") sandbox: Boolean
    ): Completable

    @PATCH("payment_methods")
    fun setDefaultPaymentMethod(
        @Body request: ChangeDefaultPaymentMethodRequest,
        @Query("sandbox") sandbox: Boolean
    ): Completable

    /**
     * The token is a path segment here, while deletePaymentMethod passes it as a query parameter.
     */
    @POST("payment_methods/{token}/upgrade")
    fun upgradeToRecoupment(
        @Path("token") token: String,
        @Body body: Map<String, String>,
        @Query("sandbox") sandbox: Boolean
    ): Single<PaymentMethodsResponse>

    @GET("payment_methods/billing_info")
    fun billingInfo(
        @Query("country_code") countryCode: String,
        @Query("event_id") eventId: String
    ): Single<BillingInfoResponse>

    /**
     * Requests a single-use token and authorizes with the access token passed in for this call.
     */
    @POST("users/single_use_token")
    fun singleUseToken(
        @Header("Authorization") authorization: AccessToken,
    ): Single<SingleUseTokenResponse>

    /**
     * A list query repeats the parameter once per element, so ids a and b produce two ticket_ids[]
     * parameters.
     */
    @GET("google_pay_passes")
    fun googleWalletByTicketId(
        @Query("ticket_ids[]") ticketIds: List<String>,
    ): Single<GoogleWalletResponse>

    /**
     * Fetches wallet passes from a caller-supplied URL instead of looking them up by ticket ids.
     */
    @GET
    fun googleWallet(
        @Url url: String
    ): Single<GoogleWalletResponse>

    /**
     * A null perPage or page drops that parameter from the request.
     */
    @GET("listings")
    fun marketplaceListings(
        @Query("per_page") perPage: Int?,
        @Query("page") page: Int?
    ): Single<MarketplaceListingsResponse>

    @POST("listings")
    fun createMarketplaceListing(
        @Body request: LegacyMarketplaceListingRequest
    ): Single<MarketplaceListingResponse>

    @PUT("listings/{id}/pricing_strategy")
    fun changeMarketplaceListingPricing(
        @Path("id") marketplaceListingId: String,
        @Body request: PricingStrategyRequest
    ): Single<PricingStrategyResponse>

    @PUT("listings/{id}/user_marketplaces")
    fun updateMarketplacesForListing(
        @Path("id") marketplaceListingId: String,
        @Body request: MarketplacesUpdateRequest
    ): Single<MarketplacesUpdateResponse>

    @PUT("listings/{id}/close")
    fun closeMarketplaceListing(
        @Path("id") marketplaceListingId: String,
        @Body body: Map<String, String>
    ): Single<MarketplaceListingResponse>

    @POST
    fun dismissIngestion(
        @Url url: String
    ): Single<Void>

    /**
     * includes is a non-null query value, so it is always sent, even when it is an empty string.
     */
    @GET("markets/settings")
    fun markets(@Query("includes") includes: String): Single<MarketsResponse>

    /**
     * Returns a plain Call instead of an Rx type, so the caller runs it with execute or enqueue
     * and must close the ResponseBody after reading the PDF bytes.
     */
    @GET
    fun downloadPdf(
        @Url url: String
    ): Call<ResponseBody>

    /**
     * This path has no leading slash, so v2 is appended to the base URL's path.
     */
    @GET("v2/payout_methods")
    fun payoutMethods(): Single<PayoutMethodsResponse>
}
