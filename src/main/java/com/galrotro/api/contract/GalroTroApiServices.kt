/*
 * Declares the app's HTTP endpoints as Retrofit interfaces nested in one holder class, each giving
 * one request or a few requests on the same resource. Retrofit builds every request from the
 * annotations: the relative path joins the configured base URL, @Path values fill the braces,
 * @Query values go in the query string, @Field values form a form-encoded body, and @Body objects
 * pass through the configured converter. The return type decides how a result arrives. Single,
 * Maybe and Completable send the request only when subscribed and fail on an HTTP error status.
 * Call waits for the caller to execute or enqueue it, and a Response wrapper hands back the status
 * instead of failing. No interface holds state.
 */
package com.galrotro.api.contract

import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse
import com.galrotro.android.profiling.AssessNullability
import com.galrotro.api.model.TrackedVenuesResponse
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.performeringestion.PerformerIngestionConnectionStatus
import com.galrotro.api.model.promocodes.PromoCodeResponse
import com.galrotro.api.model.referralemail.ReferralEmailRequestBody
import com.galrotro.api.model.referralemail.ReferralEmailResponse
import com.galrotro.api.model.request.ChangeDefaultPaymentMethodRequest
import com.galrotro.api.model.request.ChangeDefaultShippingAddressRequest
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.BillingInfoResponse
import com.galrotro.api.model.response.DefaultPaginatedGalroTroResponse
import com.galrotro.api.model.response.DisableTwoFAResponse
import com.galrotro.api.model.response.AutocompleteResponse
import com.galrotro.api.model.response.LocationAutocompleteResponse
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import com.galrotro.api.model.response.MarketsResponse
import com.galrotro.api.model.response.OneTimePasswordResponse
import com.galrotro.api.model.response.PaginatedEventsResponse
import com.galrotro.api.model.response.PaginatedRecommendationsResponse
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodsResponse
import com.galrotro.api.model.response.PerformerIngestionStatusResponse
import com.galrotro.api.model.response.ResendTwoFALoginResponse
import com.galrotro.api.model.response.ShippingAddressResponse
import com.galrotro.api.model.response.ShippingAddressesResponse
import com.galrotro.api.model.response.SingleUseTokenResponse
import com.galrotro.api.model.response.SubscriptionResponse
import com.galrotro.api.model.response.TrackedEventsResponse
import com.galrotro.api.model.response.TrackedPerformersResponse
import com.galrotro.api.model.response.VenueConfigsResponse
import com.galrotro.api.model.response.VenuesResponse
import com.galrotro.api.model.sales.PreTransferInfoResponse
import com.galrotro.api.model.tickets.TicketGroupWithHistoryResponse
import com.galrotro.api.model.tickets.TicketGroupsResponse
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeEventsResponse
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodePerformersResponse
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeSectionsResponse
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeValidateRequest
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeValidateResponse
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.auth.AuthResponse
import com.galrotro.domain.common.model.listing.LegacyMarketplaceListingRequest
import com.galrotro.domain.common.model.listing.MarketplaceListingResponse
import com.galrotro.domain.common.model.listing.MarketplaceListingsResponse
import com.galrotro.domain.common.model.listing.MarketplaceSaleResponse
import com.galrotro.domain.common.model.listing.PricingStrategyRequest
import com.galrotro.domain.common.model.listing.PricingStrategyResponse
import com.galrotro.domain.common.model.membership.MembershipCardsResponse
import com.galrotro.domain.common.model.payouts.PayoutMethodsResponse
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.tickets.GoogleWalletResponse
import com.galrotro.domain.common.model.transfers.TransferPaidRequest
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.domain.common.model.venue.Venue

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import kotlin.Unit

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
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
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Has no members of its own and serves only as a namespace, so callers refer to each interface as
 * GalroTroApiServices.SomeService and build an implementation for each one separately.
 */
class GalroTroApiServices {

    /**
     * Form-encoded POST to users that sends an access token already held, together with email,
     * password and scope, and parses the reply as an AuthResponse.
     */
    interface AddPasswordService {
        /**
         * AccessToken and ProtectedString values are not Strings, so Retrofit turns them into
         * field text through the configured string converter, which falls back to toString().
         */
        @POST("users")
        @FormUrlEncoded
        fun addPassword(
            @Field("access_token") accessToken: AccessToken,
            @Field("email") email: String,
            @Field("password") password: ProtectedString,
            @Field("scope") scope: String
        ): Single<AuthResponse>
    }

    /**
     * Sends the payment method as a converted body; sandbox is a non-null Boolean, so it always
     * appears in the query string as true or false, as in every other payment_methods call here.
     */
    interface AddPaymentMethodService {
        @POST("payment_methods")
        fun addPaymentMethod(
            @Body paymentMethod: PaymentMethod,
            @Query("sandbox") sandbox: Boolean
        ): Single<PaymentMethodResponse>
    }

    /**
     * Dismisses a prompt for this device, so it is not shown again.
     */
    interface DismissPromptService {
        /**
         * Each device id is dropped from the URL when null. The map's entries are appended after
         * the named ids without merging, so a map key equal to android_id, device_id or
         * advertising_id sends that name twice.
         */
        @POST("prompts/{prompt_id}/dismiss")
        fun dismissPrompt(
            @Path("prompt_id") promptId: String,
            @Query("android_id") androidId: String?,
            @Query("device_id") deviceId: String?,
            @Query("advertising_id") advertisingId: String?,
            @QueryMap params: Map<String, String>
        ): Completable
    }

    /**
     * Returns a Call rather than an Rx type, so nothing is sent until the caller runs execute or
     * enqueue; the token rides in the query string of a POST with an empty body.
     */
    interface AddReferralCodeService {
        @POST("users/discount_codes/redeem_token")
        fun addReferralCode(@Query("token") token: String): Call<PromoCodeResponse>
    }

    /**
     * Also a Call, so the caller controls when it runs and on which thread; the request body is
     * whatever the converter makes of ReferralEmailRequestBody.
     */
    interface SendReferralEmailsService {
        @POST("users/referrals/emails")
        fun sendReferralEmails(@Body body: ReferralEmailRequestBody): Call<ReferralEmailResponse>
    }

    /**
     * Addresses the transfer by id plus signature, both required path segments;
     * TransferByIdService offers the same accept action keyed by id alone.
     */
    interface AcceptTransferService {
        @PUT("transfers/{transfer_id}/{transfer_signature}/accept")
        fun acceptTransfer(
            @Path("transfer_id") id: String,
            @Path("transfer_signature") signature: String,
            @Body paymentMethodToken: TransferPaidRequest
        ): Single<TransferResponse>
    }

    /**
     * The grant type is fixed in the path's query string and is sent alongside the form fields in
     * the body. Every field is a non-null String, so all nine are always sent.
     */
    interface AuthenticateFacebookService {
        @POST("oauth/access_token?grant_type=facebook")
        @FormUrlEncoded
        fun authenticateFacebook(
            @Field("facebook_token") fbToken: ProtectedString,
            @Field("scope") scope: String,
            @Field("app_device_manufacturer") appDeviceManufacturer: String,
            @Field("app_device_model") appDeviceModel: String,
            @Field("app_device_unique_id") appDeviceUnique: String,
            @Field("app_os") appOs: String,
            @Field("app_os_version") appOsVersion: String,
            @Field("app_version") appVersion: String,
            @Field("session_id") sessionId: String
        ): Single<AuthResponse>
    }

    /**
     * country_code is required; a null event_id is left out of the URL, so the same call works
     * with or without an event.
     */
    interface BillingInfoService {
        @GET("payment_methods/billing_info")
        fun billingInfo(
            @Query("country_code") countryCode: String,
            @Query("event_id") eventId: String?
        ): Single<BillingInfoResponse>
    }

    /**
     * The listing id is a String path segment here, as in the other listings endpoints; the new
     * strategy travels as the PUT body.
     */
    interface ChangeMarketplaceListingPricingService {
        @PUT("listings/{id}/pricing_strategy")
        fun changeMarketplaceListingPricing(
            @Path("id") marketplaceListingId: String,
            @Body request: PricingStrategyRequest
        ): Single<PricingStrategyResponse>
    }

    /**
     * The body is a free-form string map whose keys are not fixed by this interface.
     */
    interface CloseMarketplaceListingService {
        @PUT("listings/{id}/close")
        fun closeMarketplaceListing(
            @Path("id") marketplaceListingId: String,
            @Body body: Map<String, String>
        ): Single<MarketplaceListingResponse>
    }

    /**
     * Both form fields are non-null and always sent. The result is a Maybe, as it is for every
     * other preferences/ingestion call.
     */
    interface ConnectFacebookService {
        @POST("preferences/ingestion/facebook")
        @FormUrlEncoded
        fun connectFacebook(
            @Field("token") facebookAuthToken: ProtectedString,
            @Field("user_id") sgUserId: String
        ): Maybe<PerformerIngestionConnectionStatus>
    }

    /**
     * The code and the user id are nullable, and a null field is left out of the form; the
     * redirect URI is always sent. DisconnectSpotifyService deletes this same path.
     */
    interface ConnectSpotifyService {
        @POST("preferences/ingestion/spotify")
        @FormUrlEncoded
        fun connectSpotify(
            @Field("spotify_code") spotifyAuthorizationCode: ProtectedString?,
            @Field("spotify_redirect_uri") spotifyRedirectUri: String,
            @Field("user_id") sgUserId: String?
        ): Maybe<PerformerIngestionConnectionStatus>
    }

    /**
     * Posts the legacy request model and parses the created listing from the reply.
     */
    interface CreateMarketplaceListingService {
        @POST("listings")
        fun createMarketplaceListing(@Body request: LegacyMarketplaceListingRequest): Single<MarketplaceListingResponse>
    }

    /**
     * Signature-based counterpart of declineTransferById; the map body is sent as given.
     */
    interface DeclineTransferService {
        @PUT("transfers/{transfer_id}/{transfer_signature}/decline")
        fun declineTransfer(
            @Path("transfer_id") id: String,
            @Path("transfer_signature") signature: String,
            @Body body: Map<String, String>
        ): Single<TransferResponse>
    }

    /**
     * A DELETE with query parameters only. A null token leaves the token parameter out entirely,
     * while sandbox is always present. Completable parses no body and only reports success or
     * failure.
     */
    interface DeletePaymentMethodService {
        @DELETE("payment_methods")
        fun deletePaymentMethod(
            @Query("token") paymentToken: String?,
            @Query("sandbox") sandbox: Boolean
        ): Completable
    }

    /**
     * Single<Response<...>> does not fail on a non-2xx status, so the caller must check the code
     * and read any error body itself. A null id drops the id parameter.
     */
    interface DeleteShippingAddressService {
        @DELETE("shipping_addresses")
        fun deleteShippingAddress(@Query("id") id: Long?): Single<Response<ShippingAddressResponse>>
    }

    /**
     * The parameter name is literally event.id, dot included, the same key the subscriptions POSTs
     * send as a form field.
     */
    interface DeleteTrackedEventService {
        @DELETE("subscriptions")
        fun deleteTrackedEvent(@Query("event.id") eventId: Long): Completable
    }

    /**
     * A DELETE with no parameters at all, on the path ConnectSpotifyService posts to.
     */
    interface DisconnectSpotifyService {
        @DELETE("preferences/ingestion/spotify")
        fun disconnectSpotify(): Maybe<PerformerIngestionConnectionStatus>
    }

    /**
     * An absolute url replaces the base URL, and a relative one resolves against it. The map
     * entries are added first, then the named parameters in argument order. Each Set adds one pair
     * per element: taxonomyIds {3, 7} gives taxonomy_ids=3&taxonomy_ids=7, and an empty set adds
     * nothing. Both flags are always sent.
     */
    interface DiscoveryListV2Service {
        @GET
        fun discoveryListV2(
            @Url url: String,
            @QueryMap queries: Map<String, Any?>?,
            @Query("taxonomy_ids") taxonomyIds: Set<Long>,
            @Query("genre_ids") genreIds: Set<Long>,
            @Query("venue_ids") venueIds: Set<Long>,
            @Query("performer_ids") performerIds: Set<Long>,
            @Query("event_ids") eventIds: Set<Long>,
            @Query("use_v2") useV2: Boolean,
            @Query("social_annotations") socialAnnotations: Boolean,
        ): Single<DefaultPaginatedGalroTroResponse<DiscoveryContentList>>
    }

    /**
     * POST with no body to a URL chosen by the caller; nothing in this interface fixes the path.
     */
    interface DismissIngestionService {
        @POST
        fun dismissIngestion(@Url url: String): Completable
    }

    /**
     * Hands back the raw ResponseBody through a Call, so the caller reads the bytes and must close
     * the body when done, as OkHttp requires.
     */
    interface DownloadPdfService {
        @GET
        fun downloadPdf(@Url url: String): Call<ResponseBody>
    }

    /**
     * A null performer id drops performer_id, and the request then carries no filter.
     */
    interface EventsForPerformerService {
        @GET("ingestions/barcodes/events")
        fun eventsForPerformer(@Query("performer_id") performerId: Long?): Single<BarcodeEventsResponse>
    }

    /**
     * Each nullable parameter is left out when null, so one method serves text search, lookup by
     * performer or venue, and searches around a point. page and per_page are always sent.
     */
    interface EventsService {
        @GET("events")
        fun events(
            /**
             * Search query
             */
            @Query("q") search: String?,
            @Query("performers.id") performerId: Long?,
            @Query("venue.id") venueId: Long?,
            /**
             * Requested page
             */
            @Query("page") page: Int,
            /**
             * Requested items per page
             */
            @Query("per_page") perPage: Int,
            /**
             * Latitude to search around
             */
            @Query("lat") lat: Double?,
            /**
             * Longitude to search around
             */
            @Query("lon") lon: Double?,
            /**
             * Spatial bounds for search
             */
            @Query("range") range: String?,
            @Query("geoip") geoIp: Boolean?,
            @Query("type") type: String?,
            @Query("addons_visible") addonsVisible: Boolean?,
        ): Single<PaginatedEventsResponse>
    }

    /**
     * Shares the events path with EventsService. sort is the only required value, and a null
     * per_page is simply not sent.
     */
    interface GetMostPopularEventsAtVenueService {
        @GET("events")
        fun getMostPopularEventsAtVenue(
            /**
             * Venue Id
             */
            @Query("venue.id") venueId: Long?,
            /**
             * Requested items per page
             */
            @Query("per_page") perPage: Int?,
            /**
             * The sort order of the results
             */
            @Query("sort") sort: String,
            @Query("type") type: String?,
            @Query("addons_visible") addonsVisible: Boolean?,
        ): Single<PaginatedEventsResponse>
    }

    /**
     * GET with no parameters; the reply lists the shipping addresses.
     */
    interface GetShippingAddressesService {
        @GET("shipping_addresses")
        fun getShippingAddresses(): Single<ShippingAddressesResponse>
    }

    /**
     * Reads the subscriptions that the POST services below create and that
     * DeleteTrackedEventService removes.
     */
    interface GetTrackedEventsService {
        @GET("subscriptions")
        fun getTrackedEvents(): Single<TrackedEventsResponse>
    }

    /**
     * tracked=true is fixed in the path, so every call sends it and takes no other input.
     */
    interface GetTrackedPerformersService {
        @GET("preferences?tracked=true")
        fun getTrackedPerformers(): Single<TrackedPerformersResponse>
    }

    /**
     * Lists the venues that TrackVenueService adds and UntrackVenueService removes.
     */
    interface GetTrackedVenuesService {
        @GET("preferences/venues")
        fun getTrackedVenues(): Single<TrackedVenuesResponse>
    }

    /**
     * Same events path with only venue and page size. Both are nullable and left out when null, so
     * with both null the request carries no filter.
     */
    interface GetUpcomingEventsAtVenueService {
        @GET("events")
        fun getUpcomingEventsAtVenue(
            /**
             * Venue Id
             */
            @Query("venue.id") venueId: Long?,
            /**
             * Requested items per page
             */
            @Query("per_page") perPage: Int?
        ): Single<PaginatedEventsResponse>
    }

    /**
     * ticket_ids[] is a literal parameter name, brackets included. Each list element adds its own
     * pair, so two ids give two ticket_ids[] parameters, and an empty list sends none.
     */
    interface GoogleWalletByTicketIdService {
        @GET("google_pay_passes")
        fun googleWalletByTicketId(@Query("ticket_ids[]") ticketIds: List<String>): Single<GoogleWalletResponse>
    }

    /**
     * The whole request URL comes from the caller, and there are no other parameters.
     */
    interface GoogleWalletService {
        @GET
        fun googleWallet(@Url url: String): Single<GoogleWalletResponse>
    }

    /**
     * user_id is a non-null String, so it is always sent.
     */
    interface IngestionStatusService {
        @GET("preferences/ingestion/statuses")
        fun ingestionStatus(@Query("user_id") sgUserId: String): Single<PerformerIngestionStatusResponse>
    }

    /**
     * The Kotlin parameter androidId is sent as device_id. Null ids, query, coordinates and geoip
     * are left out, while paging and is_user_input are always present. The performer and venue
     * services below take the same parameters.
     */
    interface EventAutocompleteService {
        @GET("autocomplete/events")
        fun eventAutocomplete(
            @Query("advertising_id") advertisingId: String?,
            @Query("device_id") androidId: String?,
            @Query("q") query: String?,
            @Query("lat") lat: Double?,
            @Query("lon") lon: Double?,
            @Query("page") page: Int,
            @Query("per_page") perPage: Int,
            @Query("geoip") geoIp: Boolean?,
            @Query("is_user_input") isUserInput: Boolean
        ): Single<AutocompleteResponse>
    }

    /**
     * Same parameters and handling as EventAutocompleteService, only the path differs.
     */
    interface PerformerAutocompleteService {
        @GET("autocomplete/performers")
        fun performerAutocomplete(
            @Query("advertising_id") advertisingId: String?,
            @Query("device_id") androidId: String?,
            @Query("q") query: String?,
            @Query("lat") lat: Double?,
            @Query("lon") lon: Double?,
            @Query("page") page: Int,
            @Query("per_page") perPage: Int,
            @Query("geoip") geoIp: Boolean?,
            @Query("is_user_input") isUserInput: Boolean
        ): Single<AutocompleteResponse>
    }

    /**
     * Same parameters and handling as EventAutocompleteService, against the venues path.
     */
    interface VenueAutocompleteService {
        @GET("autocomplete/venues")
        fun venueAutocomplete(
            @Query("advertising_id") advertisingId: String?,
            @Query("device_id") androidId: String?,
            @Query("q") query: String?,
            @Query("lat") lat: Double?,
            @Query("lon") lon: Double?,
            @Query("page") page: Int,
            @Query("per_page") perPage: Int,
            @Query("geoip") geoIp: Boolean?,
            @Query("is_user_input") isUserInput: Boolean
        ): Single<AutocompleteResponse>
    }

    /**
     * A null q is left out, and page and per_page are always sent.
     */
    interface LocationsService {
        @GET("autocomplete/locations")
        fun locations(
            /**
             * Search query
             */
            @Query("q") query: String?,
            /**
             * Requested page
             */
            @Query("page") page: Int,
            /**
             * Requested items per page
             */
            @Query("per_page") perPage: Int
        ): Single<LocationAutocompleteResponse>
    }

    /**
     * The Authorization header comes from the token passed in, converted to text. A null device
     * token omits device_token, while aps_environment and device_type are always sent.
     */
    interface LogOutService {
        @POST("users/logout")
        fun logOut(
            @Header("Authorization") token: AccessToken,
            @Query("aps_environment") apsEnvironment: String,
            @Query("device_token") deviceUserId: DeviceUserId?,
            @Query("device_type") deviceType: String
        ): Completable
    }

    /**
     * Both paging values are nullable and are left out when null.
     */
    interface MarketplaceListingsService {
        @GET("listings")
        fun marketplaceListings(
            /**
             * Requested items per page
             */
            @Query("per_page") perPage: Int?,
            /**
             * Requested page
             */
            @Query("page") page: Int?
        ): Single<MarketplaceListingsResponse>
    }

    /**
     * The sale id is a required String path segment.
     */
    interface MarketplaceSaleService {
        @GET("sales/{id}")
        fun marketplaceSale(@Path("id") marketplaceSaleId: String): Single<MarketplaceSaleResponse>
    }

    /**
     * A null includes is left out of the query string.
     */
    interface MarketsService {
        @GET("markets/settings")
        fun markets(@Query("includes") includes: String?): Single<MarketsResponse>
    }

    interface MeExtendedService {
        /**
         * The Authorization header is set per call from the given token instead of being fixed on
         * the interface.
         */
        @AssessNullability
        @GET("me/extended")
        fun meExtended(@Header("Authorization") authorization: AccessToken): Single<AuthUser>
    }

    /**
     * The membership card id is a required String path segment, and the reply is a
     * MembershipCardsResponse.
     */
    interface MembershipCardsService {
        @GET("persistent_cards/{membership_card_id}")
        fun membershipCard(@Path("membership_card_id") membershipCardId: String): Single<MembershipCardsResponse>
    }

    /**
     * POSTs a new address as the body; UpdateShippingAddressService PUTs the same model to the
     * same path.
     */
    interface NewShippingAddressService {
        @POST("shipping_addresses")
        fun newShippingAddress(@Body address: ShippingAddress): Single<ShippingAddressResponse>
    }

    /**
     * Lists payment methods; sandbox is always in the query string.
     */
    interface PaymentMethodsService {
        @GET("payment_methods")
        fun paymentMethods(@Query("sandbox") sandbox: Boolean): Single<PaymentMethodsResponse>
    }

    /**
     * The path carries a v2 prefix, unlike AddPayoutMethodService and EditPayoutMethodService,
     * which write under payout_methods without it.
     */
    interface PayoutMethodsService {
        @GET("v2/payout_methods")
        fun payoutMethods(): Single<PayoutMethodsResponse>
    }

    /**
     * Request and response types are written with fully qualified names rather than imports.
     */
    interface AddPayoutMethodService {
        @POST("payout_methods")
        fun addPayoutMethod(@Body request: com.galrotro.domain.common.model.payouts.PayoutMethodRequest): Single<com.galrotro.domain.common.model.payouts.PayoutMethodResponse>
    }

    /**
     * Same request model as AddPayoutMethodService, sent with PUT to the method's id path.
     */
    interface EditPayoutMethodService {
        @PUT("payout_methods/{id}")
        fun editPayoutMethod(
            @Path("id") id: String,
            @Body request: com.galrotro.domain.common.model.payouts.PayoutMethodRequest,
        ): Single<com.galrotro.domain.common.model.payouts.PayoutMethodResponse>
    }

    /**
     * The Long id is written into the path as decimal text.
     */
    interface PerformerService {
        @GET("performers/{id}")
        fun performer(@Path("id") performerId: Long): Single<Performer>
    }

    /**
     * GET with no parameters, part of the barcode ingestion calls with EventsForPerformerService
     * and SectionsForPerformersService.
     */
    interface PerformersForBarcodeIngestionService {
        @GET("ingestions/barcodes/performers")
        fun performersForBarcodeIngestion(): Single<BarcodePerformersResponse>
    }

    /**
     * Same request as PostTrackedEventService, but Completable discards the body.
     */
    interface PostTrackedEventChangesService {
        @FormUrlEncoded
        @POST("subscriptions")
        fun postTrackedEventChanges(
            @Field("event.id") eventId: Long,
            @Field("preference") preference: String
        ): Completable
    }

    /**
     * Same POST and fields as PostTrackedEventChangesService, but the reply is parsed into a
     * SubscriptionResponse.
     */
    interface PostTrackedEventService {
        @FormUrlEncoded
        @POST("subscriptions")
        fun postTrackedEvent(
            @Field("event.id") eventId: Long,
            @Field("preference") preference: String
        ): Single<SubscriptionResponse>
    }

    /**
     * Each list element becomes its own preference field, so [x, y] gives
     * preference=x&preference=y.
     */
    interface PostTrackedPerformerChangesService {
        @POST("preferences")
        @FormUrlEncoded
        fun postTrackedPerformerChanges(@Field("preference") trackedPerformerArgumentList: List<String>): Completable
    }

    /**
     * A BigDecimal price becomes text through the string converter, toString() by default, so
     * 12.50 is sent as 12.50 with its scale kept.
     */
    interface PrelistInfoService {
        /**
         * Null query values are left out of the request.
         */
        @GET("ticket_groups/{ticket_group_id}/prelist_info")
        fun prelistInfo(
            @Path("ticket_group_id") ticketGroupId: String,
            @Query("quantity") quantity: Int?,
            @Query("price_per_ticket") pricePerTicket: java.math.BigDecimal?
        ): Single<com.galrotro.domain.common.model.sales.PrelistInfoResponse>
    }

    /**
     * quantity is a non-null Int, so it is always sent, unlike in PrelistInfoService.
     */
    interface PreTransferInfoService {
        @GET("tickets/groups/{id}/pretransfer_info")
        fun preTransferInfo(
            @Path("id") ticketId: String,
            @Query("quantity") quantity: Int
        ): Single<PreTransferInfoResponse>
    }

    /**
     * Form-encoded PUT in which every field is nullable and any null field is dropped. Note the
     * wire names: advertisingId goes out as ifa, androidId as ifv, gcmToken as aps_device_token,
     * the coordinates as location.lat and location.lon.
     */
    interface PutDeviceService {
        @PUT("devices")
        @FormUrlEncoded
        fun putDevice(
            @Field("ifa") advertisingId: String?,
            @Field("ifv") androidId: String?,
            @Field("aps_environment") apsEnvironment: String?,
            @Field("aps_device_token") gcmToken: String?,
            @Field("location.lat") lat: Double?,
            @Field("location.lon") lon: Double?,
            @Field("device_type") deviceType: String?,
            @Field("device_model") deviceModel: String?,
            @Field("device_marketing_name") deviceMarketingName: String?,
            @Field("device_os") deviceOs: String?,
            @Field("v") applicationVersion: String?
        ): Completable
    }

    /**
     * The reply is typed as Unit, so callers only learn success or failure.
     */
    interface ResendVerifyEmailService {
        @FormUrlEncoded
        @POST("users/email/resend-verify")
        fun resendVerifyEmail(@Field("email") email: String): Single<Unit>
    }

    /**
     * The Kotlin parameter toPhone is sent as mobile_phone; like the email resend, it returns
     * Unit.
     */
    interface ResendVerifyPhoneService {
        @FormUrlEncoded
        @POST("users/mobile-phone/resend-verify")
        fun resendVerifyPhone(@Field("mobile_phone") toPhone: String): Single<Unit>
    }

    /**
     * Events recommended from up to three seed performers, near the given point or the caller's
     * ip when geoIp is set.
     */
    interface PerformerRecommendationsService {
        /**
         * The three parameters share the name performers.id, so each non-null one adds its own
         * pair. Ids 5 and 9 with the third null give performers.id=5&performers.id=9. The result
         * is a Call that the caller runs itself.
         */
        @GET("recommendations")
        fun performerRecommendations(
            @Query("page") page: Int,
            @Query("per_page") perPage: Int,
            @Query("lat") lat: Double?,
            @Query("lon") lon: Double?,
            @Query("range") range: String?,
            @Query("aggregation") aggregation: String?,
            @Query("filter_by") filterBy: String?,
            @Query("performers.id") performerId: String?,
            @Query("performers.id") performerId2: String?,
            @Query("performers.id") performerId3: String?,
            @Query("geoip") geoIp: Boolean?,
        ): Call<PaginatedRecommendationsResponse>
    }

    interface SectionsForPerformersService {
        @GET("sections/performers/{performerId}")
        fun sectionsForPerformers(@Path("performerId") performerId: Long): Single<BarcodeSectionsResponse>
    }

    /**
     * PATCH with the request as body and sandbox in the query; Completable parses no reply.
     */
    interface SetDefaultPaymentMethodService {
        @PATCH("payment_methods")
        fun setDefaultPaymentMethod(
            @Body request: ChangeDefaultPaymentMethodRequest,
            @Query("sandbox") sandbox: Boolean
        ): Completable
    }

    /**
     * Like DeleteShippingAddressService, it returns a Response wrapper, so a non-2xx status
     * reaches the caller as data rather than as an error.
     */
    interface SetDefaultShippingAddressService {
        @PATCH("shipping_addresses")
        fun setDefaultShippingAddress(@Body address: ChangeDefaultShippingAddressRequest): Single<Response<ShippingAddressResponse>>
    }

    /**
     * Sends the given token as the Authorization header on a POST with an empty body.
     */
    interface SingleUseTokenService {
        @POST("users/single_use_token")
        fun singleUseToken(@Header("Authorization") authorization: AccessToken): Single<SingleUseTokenResponse>
    }

    /**
     * A null venue id leaves venue.id out of the query string.
     */
    interface TrackVenueService {
        @POST("preferences/venues")
        fun trackVenue(@Query("venue.id") venueId: Long?): Completable
    }

    /**
     * PUT to a URL supplied whole by the caller, with the map as body.
     */
    interface TransferActionService {
        @PUT
        fun transferAction(
            @Url url: String,
            @Body body: Map<String, String>
        ): Single<TransferResponse>
    }

    /**
     * Unlike the other transfer calls, the id is a Long, written into the path as decimal text.
     */
    interface TransferService {
        @GET("transfers/{transfer_id}/{transfer_signature}")
        fun transfer(
            @Path("transfer_id") id: Long,
            @Path("transfer_signature") signature: String
        ): Single<TransferResponse>
    }

    /**
     * Inverse of TrackVenueService on the same path, with the same null handling for venue.id.
     */
    interface UntrackVenueService {
        @DELETE("preferences/venues")
        fun untrackVenue(@Query("venue.id") venueId: Long?): Completable
    }

    /**
     * Every form field comes from the map, each entry becoming one field whose value is converted
     * to text.
     */
    interface UpdateAccountService {
        @PUT("users/{user_id}")
        @FormUrlEncoded
        fun updateAccount(
            @Path("user_id") userId: String,
            @FieldMap params: Map<String, Any?>?
        ): Single<AuthUser>
    }

    /**
     * Replaces the listing's marketplace selection with the request body.
     */
    interface UpdateMarketplacesForListingService {
        @PUT("listings/{id}/user_marketplaces")
        fun updateMarketplacesForListing(
            @Path("id") marketplaceListingId: String,
            @Body request: MarketplacesUpdateRequest
        ): Single<MarketplacesUpdateResponse>
    }

    /**
     * Same inputs as AddPaymentMethodService, but sent with PUT instead of POST.
     */
    interface UpdatePaymentMethodService {
        @PUT("payment_methods")
        fun updatePaymentMethod(
            @Body paymentMethod: PaymentMethod,
            @Query("sandbox") sandbox: Boolean
        ): Single<PaymentMethodResponse>
    }

    /**
     * PUT counterpart of NewShippingAddressService with the same body model.
     */
    interface UpdateShippingAddressService {
        @PUT("shipping_addresses")
        fun updateShippingAddress(@Body address: ShippingAddress): Single<ShippingAddressResponse>
    }

    /**
     * The token is a path segment, the map is the body, and sandbox sits in the query. The reply
     * is the full PaymentMethodsResponse rather than a single method.
     */
    interface UpgradeToRecoupmentService {
        @POST("payment_methods/{token}/upgrade")
        fun upgradeToRecoupment(
            @Path("token") token: String,
            @Body body: Map<String, String>,
            @Query("sandbox") sandbox: Boolean
        ): Single<PaymentMethodsResponse>
    }

    /**
     * Takes and returns the same types as ValidateBarcodesService; only the path differs.
     */
    interface UploadBarcodesService {
        @POST("ingestions/barcodes")
        fun uploadBarcodes(@Body request: BarcodeValidateRequest): Single<BarcodeValidateResponse>
    }

    /**
     * POSTs to the validate subpath of ingestions/barcodes.
     */
    interface ValidateBarcodesService {
        @POST("ingestions/barcodes/validate")
        fun validateBarcodes(@Body request: BarcodeValidateRequest): Single<BarcodeValidateResponse>
    }

    /**
     * Both ids are nullable and each is left out when null.
     */
    interface VenueConfigService {
        @GET("venue_configs")
        fun venueConfig(
            @Query("event_id") eventId: Long?,
            @Query("venue_id") venueId: Long?
        ): Single<VenueConfigsResponse>
    }

    /**
     * The Long id becomes decimal text in the path.
     */
    interface VenueService {
        @GET("venues/{id}")
        fun venue(@Path("id") venueId: Long): Single<Venue>
    }

    /**
     * A null slug drops the parameter, and the request then has no filter.
     */
    interface VenuesBySlugService {
        @GET("venues")
        fun venuesBySlug(@Query("slug") slug: String?): Single<VenuesResponse>
    }

    /**
     * All three fields are nullable, and a null one is simply left out of the form.
     */
    interface VerifyEmailService {
        @POST("users/email/verify")
        @FormUrlEncoded
        fun verifyEmail(
            @Field("email") email: String?,
            @Field("timestamp") timestamp: String?,
            @Field("signature") signature: ProtectedString?
        ): Single<AuthUser>
    }

    /**
     * Both fields are non-null and always sent; the code is a ProtectedString, turned into text by
     * the string converter.
     */
    interface VerifyPhoneService {
        @POST("users/mobile-phone/verify")
        @FormUrlEncoded
        fun verifyPhone(
            @Field("mobile_phone") mobilePhone: String,
            @Field("code") verificationCode: ProtectedString
        ): Single<AuthUser>
    }

    /**
     * Groups the accept, decline and cancel actions on a transfer addressed by id alone, with no
     * signature segment.
     */
    interface TransferByIdService {
        @PUT("transfers/{transfer_id}/accept")
        fun acceptTransferById(
            @Path("transfer_id") id: String,
            @Body request: TransferPaidRequest
        ): Single<TransferResponse>

        /**
         * Id-only twin of DeclineTransferService; the map is sent as given.
         */
        @PUT("transfers/{transfer_id}/decline")
        fun declineTransferById(
            @Path("transfer_id") id: String,
            @Body body: Map<String, String>
        ): Single<TransferResponse>

        /**
         * Cancel exists only in this id-keyed form; the map body has no fixed keys here.
         */
        @PUT("transfers/{transfer_id}/cancel")
        fun cancelTransferById(
            @Path("transfer_id") id: String,
            @Body body: Map<String, String>
        ): Single<TransferResponse>
    }

    /**
     * POSTs the transfer request to the transfers collection and parses the created transfer.
     */
    interface SendTransferService {
        @POST("transfers")
        fun sendTransfer(@Body request: TransferRequest): Single<TransferResponse>
    }

    /**
     * Keyed by listing id rather than transfer id, yet it returns a TransferResponse.
     */
    interface TransferSaleActionService {
        @PUT("listings/{id}/transfer/cancel")
        fun transferSaleAction(
            @Path("id") listingId: String,
            @Body body: Map<String, String>
        ): Single<TransferResponse>
    }

    /**
     * q is non-null and always sent.
     */
    interface UserSuggestionsService {
        @GET("transfers/user_suggestions")
        fun userSuggestions(@Query("q") query: String): Single<UserSuggestionsResponse>
    }

    interface GooglePayPassesService {
        /** The caller supplies the full URL, which replaces the base URL. */
        @GET
        fun googlePayPasses(@Url url: String): Single<GooglePayPassesResponse>
    }

    /**
     * All three fields are nullable and dropped when null; the reset call below has no current
     * password field.
     */
    interface ChangePasswordService {
        @PUT("users/password")
        @FormUrlEncoded
        fun changePassword(
            @Field("current_password") currentPassword: ProtectedString?,
            @Field("password") password: ProtectedString?,
            @Field("password_confirmation") passwordConfirmation: String?
        ): Single<AuthUser>

        /**
         * Same path with a reset suffix, taking only the new password and its confirmation.
         */
        @PUT("users/password/reset")
        @FormUrlEncoded
        fun changePasswordReset(
            @Field("password") password: ProtectedString?,
            @Field("password_confirmation") passwordConfirmation: ProtectedString?
        ): Single<AuthUser>
    }

    /**
     * Both fields are nullable and left out of the form when null.
     */
    interface UpdateEmailService {
        @PUT("users/email")
        @FormUrlEncoded
        fun updateEmail(
            @Field("password") password: ProtectedString?,
            @Field("email") email: String?
        ): Single<AuthUser>
    }

    /**
     * The email is required; the reply is a OneTimePasswordResponse.
     */
    interface OneTimePasswordService {
        @POST("users/otpw")
        @FormUrlEncoded
        fun oneTimePassword(@Field("email") email: String): Single<OneTimePasswordResponse>
    }

    /**
     * Completable, so success carries no body.
     */
    interface ResetPasswordService {
        @POST("users/reset_password")
        @FormUrlEncoded
        fun resetPassword(@Field("email") email: String): Completable
    }

    /**
     * A null login token is left out of the form, and the request then carries no fields.
     */
    interface ResendTwoFALoginService {
        @POST("users/twofa/resend_login")
        @FormUrlEncoded
        fun resendTwoFALogin(@Field("login_token") loginToken: ProtectedString?): Single<ResendTwoFALoginResponse>
    }

    /**
     * The backup code is always sent, and a null login token is dropped.
     */
    interface DisableTwoFAService {
        @POST("users/twofa/backup_code")
        @FormUrlEncoded
        fun disableTwoFA(
            @Field("login_token") loginToken: ProtectedString?,
            @Field("backup_code") backupCode: String
        ): Single<DisableTwoFAResponse>
    }

    /**
     * Authorization here is a plain String that is sent exactly as given, unlike the AccessToken
     * headers elsewhere. Both methods return Call, so the caller runs them.
     */
    interface TicketGroupsService {
        /**
         * One page of the user's ticket groups. upcoming picks upcoming (true) or past (false)
         * groups; prefetch asks for the groups with their barcodes and PDFs, as the prefetch
         * jobs store them.
         */
        @GET("ticket_groups")
        fun ticketGroups(
            @Header("Authorization") authorization: String,
            @Query("per_page") perPage: Int,
            @Query("page") page: Int,
            @Query("upcoming") upcoming: Boolean,
            @Query("prefetch") prefetch: Boolean
        ): Call<TicketGroupsResponse>

        /**
         * One ticket group with its history.
         */
        @GET("ticket_groups/{ticket_group_id}")
        fun ticketGroupWithHistory(
            @Header("Authorization") authorization: String,
            @Path("ticket_group_id") ticketGroupId: String
        ): Call<TicketGroupWithHistoryResponse>
    }
}
