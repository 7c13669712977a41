/*
 * Routes backend calls through one object that implements many service interfaces, forwarding each
 * call to a separate implementation of the same interface. Those implementations are built on
 * demand by the main ApiFactory and stored in a ConcurrentHashMap keyed by interface class. Once
 * an implementation is stored, every method that names that interface reuses it. Ticket-group
 * calls are the exception: they go to one implementation built lazily by a second factory, which
 * defaults to the main one. No call order is required, because each method builds what it needs on
 * its first use.
 */
package com.galrotro.api.contract.service

import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.api.contract.GalroTroApiServices.AcceptTransferService
import com.galrotro.api.contract.GalroTroApiServices.ChangePasswordService
import com.galrotro.api.contract.GalroTroApiServices.GooglePayPassesService
import com.galrotro.api.contract.GalroTroApiServices.SendTransferService
import com.galrotro.api.contract.GalroTroApiServices.TransferByIdService
import com.galrotro.api.contract.GalroTroApiServices.TransferSaleActionService
import com.galrotro.api.contract.GalroTroApiServices.UpdateEmailService
import com.galrotro.api.contract.GalroTroApiServices.UserSuggestionsService
import com.galrotro.api.contract.GalroTroApiServices.AddPasswordService
import com.galrotro.api.contract.GalroTroApiServices.AddPaymentMethodService
import com.galrotro.api.contract.GalroTroApiServices.AddReferralCodeService
import com.galrotro.api.contract.GalroTroApiServices.TicketGroupsService
import com.galrotro.api.contract.GalroTroApiServices.AuthenticateFacebookService
import com.galrotro.api.contract.GalroTroApiServices.BillingInfoService
import com.galrotro.api.contract.GalroTroApiServices.ChangeMarketplaceListingPricingService
import com.galrotro.api.contract.GalroTroApiServices.CloseMarketplaceListingService
import com.galrotro.api.contract.GalroTroApiServices.ConnectFacebookService
import com.galrotro.api.contract.GalroTroApiServices.ConnectSpotifyService
import com.galrotro.api.contract.GalroTroApiServices.CreateMarketplaceListingService
import com.galrotro.api.contract.GalroTroApiServices.DeclineTransferService
import com.galrotro.api.contract.GalroTroApiServices.DeletePaymentMethodService
import com.galrotro.api.contract.GalroTroApiServices.DeleteShippingAddressService
import com.galrotro.api.contract.GalroTroApiServices.DeleteTrackedEventService
import com.galrotro.api.contract.GalroTroApiServices.DisconnectSpotifyService
import com.galrotro.api.contract.GalroTroApiServices.DismissIngestionService
import com.galrotro.api.contract.GalroTroApiServices.DownloadPdfService
import com.galrotro.api.contract.GalroTroApiServices.EventsForPerformerService
import com.galrotro.api.contract.GalroTroApiServices.EventsService
import com.galrotro.api.contract.GalroTroApiServices.GetMostPopularEventsAtVenueService
import com.galrotro.api.contract.GalroTroApiServices.GetShippingAddressesService
import com.galrotro.api.contract.GalroTroApiServices.GetTrackedEventsService
import com.galrotro.api.contract.GalroTroApiServices.GetTrackedPerformersService
import com.galrotro.api.contract.GalroTroApiServices.GetTrackedVenuesService
import com.galrotro.api.contract.GalroTroApiServices.GetUpcomingEventsAtVenueService
import com.galrotro.api.contract.GalroTroApiServices.GoogleWalletByTicketIdService
import com.galrotro.api.contract.GalroTroApiServices.GoogleWalletService
import com.galrotro.api.contract.GalroTroApiServices.IngestionStatusService
import com.galrotro.api.contract.GalroTroApiServices.LocationsService
import com.galrotro.api.contract.GalroTroApiServices.LogOutService
import com.galrotro.api.contract.GalroTroApiServices.MarketplaceListingsService
import com.galrotro.api.contract.GalroTroApiServices.MarketsService
import com.galrotro.api.contract.GalroTroApiServices.MeExtendedService
import com.galrotro.api.contract.GalroTroApiServices.MembershipCardsService
import com.galrotro.api.contract.GalroTroApiServices.NewShippingAddressService
import com.galrotro.api.contract.GalroTroApiServices.PaymentMethodsService
import com.galrotro.api.contract.GalroTroApiServices.PayoutMethodsService
import com.galrotro.api.contract.GalroTroApiServices.PerformerService
import com.galrotro.api.contract.GalroTroApiServices.PerformersForBarcodeIngestionService
import com.galrotro.api.contract.GalroTroApiServices.PostTrackedEventChangesService
import com.galrotro.api.contract.GalroTroApiServices.PostTrackedEventService
import com.galrotro.api.contract.GalroTroApiServices.PostTrackedPerformerChangesService
import com.galrotro.api.contract.GalroTroApiServices.PreTransferInfoService
import com.galrotro.api.contract.GalroTroApiServices.ResendVerifyEmailService
import com.galrotro.api.contract.GalroTroApiServices.ResendVerifyPhoneService
import com.galrotro.api.contract.GalroTroApiServices.SectionsForPerformersService
import com.galrotro.api.contract.GalroTroApiServices.PerformerRecommendationsService
import com.galrotro.api.contract.GalroTroApiServices.SetDefaultPaymentMethodService
import com.galrotro.api.contract.GalroTroApiServices.SetDefaultShippingAddressService
import com.galrotro.api.contract.GalroTroApiServices.SingleUseTokenService
import com.galrotro.api.contract.GalroTroApiServices.TrackVenueService
import com.galrotro.api.contract.GalroTroApiServices.TransferActionService
import com.galrotro.api.contract.GalroTroApiServices.TransferService
import com.galrotro.api.contract.GalroTroApiServices.UntrackVenueService
import com.galrotro.api.contract.GalroTroApiServices.UpdateAccountService
import com.galrotro.api.contract.GalroTroApiServices.UpdateMarketplacesForListingService
import com.galrotro.api.contract.GalroTroApiServices.UpdatePaymentMethodService
import com.galrotro.api.contract.GalroTroApiServices.UpdateShippingAddressService
import com.galrotro.api.contract.GalroTroApiServices.UpgradeToRecoupmentService
import com.galrotro.api.contract.GalroTroApiServices.UploadBarcodesService
import com.galrotro.api.contract.GalroTroApiServices.ValidateBarcodesService
import com.galrotro.api.contract.GalroTroApiServices.VenueService
import com.galrotro.api.contract.GalroTroApiServices.VenuesBySlugService
import com.galrotro.api.contract.GalroTroApiServices.VerifyEmailService
import com.galrotro.api.contract.GalroTroApiServices.VerifyPhoneService
import com.galrotro.api.contract.GalroTroApiServices.OneTimePasswordService
import com.galrotro.api.contract.GalroTroApiServices.ResetPasswordService
import com.galrotro.api.contract.GalroTroApiServices.ResendTwoFALoginService
import com.galrotro.api.contract.GalroTroApiServices.DisableTwoFAService
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.api.model.request.ChangeDefaultPaymentMethodRequest
import com.galrotro.api.model.request.ChangeDefaultShippingAddressRequest
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeValidateRequest
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.listing.LegacyMarketplaceListingRequest
import com.galrotro.domain.common.model.listing.PricingStrategyRequest
import com.galrotro.domain.common.model.transfers.TransferPaidRequest
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.api.contract.ApiFactory

import io.reactivex.Completable

import java.util.concurrent.ConcurrentHashMap

/**
 * A collection of services encompassing GalroTro's backend APIs
 *
 * @param apiFactory The [ApiFactory] to be used for rest api requests
 */
@Deprecated("")
public class GalroTroApiService @JvmOverloads constructor(
    private val apiFactory: ApiFactory,
    private val legacyGsonApiFactory: ApiFactory = apiFactory,
) : MeExtendedService,
    GetTrackedEventsService,
    GetTrackedPerformersService,
    GetTrackedVenuesService,
    MarketplaceListingsService,
    PostTrackedEventChangesService,
    PostTrackedPerformerChangesService,
    PostTrackedEventService,
    DeleteTrackedEventService,
    TrackVenueService,
    UntrackVenueService,
    TransferService,
    PreTransferInfoService,
    TransferActionService,
    AcceptTransferService,
    DeclineTransferService,
    EventsService,
    SectionsForPerformersService,
    PerformerRecommendationsService,
    DownloadPdfService,
    UpdateAccountService,
    AddPasswordService,
    LogOutService,
    VerifyPhoneService,
    ResendVerifyPhoneService,
    VerifyEmailService,
    ResendVerifyEmailService,
    BillingInfoService,
    PaymentMethodsService,
    SetDefaultPaymentMethodService,
    AddPaymentMethodService,
    UpdatePaymentMethodService,
    DeletePaymentMethodService,
    PayoutMethodsService,
    UpgradeToRecoupmentService,
    CreateMarketplaceListingService,
    ChangeMarketplaceListingPricingService,
    CloseMarketplaceListingService,
    GalroTroApiServices.MarketplaceSaleService,
    GalroTroApiServices.PrelistInfoService,
    GalroTroApiServices.VenueConfigService,
    ConnectSpotifyService,
    DisconnectSpotifyService,
    AddReferralCodeService,
    MembershipCardsService,
    ConnectFacebookService,
    AuthenticateFacebookService,
    GoogleWalletService,
    GoogleWalletByTicketIdService,
    PerformersForBarcodeIngestionService,
    ValidateBarcodesService,
    UploadBarcodesService,
    IngestionStatusService,
    DismissIngestionService,
    SingleUseTokenService,
    LocationsService,
    MarketsService,
    GetMostPopularEventsAtVenueService,
    EventsForPerformerService,
    GetUpcomingEventsAtVenueService,
    GetShippingAddressesService,
    NewShippingAddressService,
    UpdateShippingAddressService,
    DeleteShippingAddressService,
    SetDefaultShippingAddressService,
    UpdateMarketplacesForListingService,
    PerformerService,
    VenueService,
    VenuesBySlugService,
    TransferByIdService,
    SendTransferService,
    TransferSaleActionService,
    UserSuggestionsService,
    GooglePayPassesService,
    ChangePasswordService,
    UpdateEmailService,
    OneTimePasswordService,
    ResetPasswordService,
    ResendTwoFALoginService,
    DisableTwoFAService,
    TicketGroupsService {

    /**
     * A local cache of all GalroTro Api Services
     */
    private val services = ConcurrentHashMap<Class<*>, Any?>()

    // On the first call, getService finds no entry for GetTrackedEventsService, asks apiFactory to
    // create one and stores it. Later calls find that entry and skip the factory. Because the body
    // is an expression, the return type is taken from the delegate's method.
    override fun getTrackedEvents() =
        this.getService<GetTrackedEventsService>().getTrackedEvents()

    // Forwarding methods like this one hold no state of their own. The only state shared between
    // calls is the service map, which ConcurrentHashMap keeps consistent across threads.
    override fun getTrackedPerformers() =
        this.getService<GetTrackedPerformersService>().getTrackedPerformers()

    override fun getTrackedVenues() =
        this.getService<GetTrackedVenuesService>().getTrackedVenues()

    // perPage and page are both Int?, and named arguments keep each value in its own slot even if
    // the callee declares them in the other order. Nulls are passed through for the delegate to
    // handle.
    override fun marketplaceListings(perPage: Int?, page: Int?) =
        this.getService<MarketplaceListingsService>().marketplaceListings(
            perPage = perPage,
            page = page,
        )

    // The Completable return type is written out, so this override's signature is fixed here
    // rather than inferred from the delegate's return type.
    override fun postTrackedEventChanges(eventId: Long, preference: String): Completable =
        this.getService<PostTrackedEventChangesService>().postTrackedEventChanges(
            eventId = eventId,
            preference = preference,
        )

    // The list reference is handed over as is, so an empty list reaches the delegate unchanged. No
    // filtering or copying happens in this method.
    override fun postTrackedPerformerChanges(trackedPerformerArgumentList: List<String>): Completable =
        this.getService<PostTrackedPerformerChangesService>().postTrackedPerformerChanges(
            trackedPerformerArgumentList = trackedPerformerArgumentList,
        )

    // Takes the same eventId and preference pair as postTrackedEventChanges but uses a different
    // interface. It therefore gets its own cache entry and its own implementation from apiFactory.
    override fun postTrackedEvent(eventId: Long, preference: String) =
        this.getService<PostTrackedEventService>().postTrackedEvent(
            eventId = eventId,
            preference = preference,
        )

    // The eventId is a non-null Long, so every call names a specific tracked event, and the
    // Completable comes straight from the delegate.
    override fun deleteTrackedEvent(eventId: Long): Completable =
        this.getService<DeleteTrackedEventService>().deleteTrackedEvent(
            eventId = eventId,
        )

    override fun trackVenue(venueId: Long?): Completable =
        this.getService<TrackVenueService>().trackVenue(
            venueId = venueId,
        )

    // As with trackVenue, a null venue is forwarded unchanged.
    override fun untrackVenue(venueId: Long?): Completable =
        this.getService<UntrackVenueService>().untrackVenue(
            venueId = venueId,
        )

    // The AccessToken is forwarded untouched as the only argument. This class reads nothing from
    // the token and adds no headers itself.
    override fun meExtended(authorization: AccessToken) =
        this.getService<MeExtendedService>().meExtended(authorization)

    // The numeric id and the signature string go to the delegate unchanged. Any checking of the
    // signature happens beyond this class.
    override fun transfer(id: Long, signature: String) =
        this.getService<TransferService>().transfer(
            id = id,
            signature = signature,
        )

    // quantity is not range-checked here, so zero or negative values reach the delegate exactly as
    // given.
    override fun preTransferInfo(ticketId: String, quantity: Int) =
        this.getService<PreTransferInfoService>().preTransferInfo(
            ticketId = ticketId,
            quantity = quantity,
        )

    // The caller supplies the full url and the body map. This method adds no base path or default
    // fields before forwarding them.
    override fun transferAction(url: String, body: Map<String, String>) =
        this.getService<TransferActionService>().transferAction(
            url = url,
            body = body,
        )

    // The TransferPaidRequest travels under the parameter name paymentMethodToken on both sides.
    // Named arguments keep id and signature, both Strings, from being swapped.
    override fun acceptTransfer(id: String, signature: String, paymentMethodToken: TransferPaidRequest) =
        this.getService<AcceptTransferService>().acceptTransfer(
            id = id,
            signature = signature,
            paymentMethodToken = paymentMethodToken,
        )

    // Mirrors acceptTransfer with a plain String map body instead of a payment request. id and
    // signature, both Strings, stay bound by name.
    override fun declineTransfer(id: String, signature: String, body: Map<String, String>) =
        this.getService<DeclineTransferService>().declineTransfer(
            id = id,
            signature = signature,
            body = body,
        )

    // All eleven arguments are passed by name. page and perPage are non-null Ints that every call
    // must supply, while each filter is nullable and passes through as null when unused.
    override fun events(
        search: String?,
        performerId: Long?,
        venueId: Long?,
        page: Int,
        perPage: Int,
        lat: Double?,
        lon: Double?,
        range: String?,
        geoIp: Boolean?,
        type: String?,
        addonsVisible: Boolean?,
    ) = this.getService<EventsService>().events(
        search = search,
        performerId = performerId,
        venueId = venueId,
        page = page,
        perPage = perPage,
        lat = lat,
        lon = lon,
        range = range,
        geoIp = geoIp,
        type = type,
        addonsVisible = addonsVisible,
    )

    // The three performer ids are separate String? parameters bound by name. For example,
    // performerId set, performerId2 null and performerId3 set reaches the delegate with the same
    // values in the same slots.
    override fun performerRecommendations(
        page: Int,
        perPage: Int,
        lat: Double?,
        lon: Double?,
        range: String?,
        aggregation: String?,
        filterBy: String?,
        performerId: String?,
        performerId2: String?,
        performerId3: String?,
        geoIp: Boolean?,
    ) = this.getService<PerformerRecommendationsService>().performerRecommendations(
        page = page,
        perPage = perPage,
        lat = lat,
        lon = lon,
        range = range,
        aggregation = aggregation,
        filterBy = filterBy,
        performerId = performerId,
        performerId2 = performerId2,
        performerId3 = performerId3,
        geoIp = geoIp,
    )

    // Takes a non-null Long, so a performer id must always be known before sections can be
    // requested.
    override fun sectionsForPerformers(performerId: Long) = this.getService<SectionsForPerformersService>().sectionsForPerformers(
        performerId = performerId,
    )

    // The whole url comes from the caller, and the delegate's result is returned without being
    // read or buffered here.
    override fun downloadPdf(url: String) = this.getService<DownloadPdfService>().downloadPdf(
        url = url,
    )

    // params is nullable and forwarded as is. A null map and an empty map therefore reach the
    // delegate as different values.
    override fun updateAccount(userId: String, params: Map<String, Any?>?) =
        this.getService<UpdateAccountService>().updateAccount(
            userId = userId,
            params = params,
        )

    // The password stays a ProtectedString all the way to the delegate. This method never converts
    // it to a plain String.
    override fun addPassword(accessToken: AccessToken, email: String, password: ProtectedString, scope: String) = this.getService<AddPasswordService>().addPassword(
        accessToken = accessToken,
        email = email,
        password = password,
        scope = scope,
    )

    // deviceUserId may be null and is passed on unchanged, while the token, environment and device
    // type are always required.
    override fun logOut(token: AccessToken, apsEnvironment: String, deviceUserId: DeviceUserId?, deviceType: String) = this.getService<LogOutService>().logOut(
        token = token,
        apsEnvironment = apsEnvironment,
        deviceUserId = deviceUserId,
        deviceType = deviceType,
    )

    // The verification code is kept as a ProtectedString when forwarded, and the phone number goes
    // as a plain String.
    override fun verifyPhone(mobilePhone: String, verificationCode: ProtectedString) = this.getService<VerifyPhoneService>().verifyPhone(
        mobilePhone = mobilePhone,
        verificationCode = verificationCode,
    )

    override fun resendVerifyPhone(toPhone: String) = this.getService<ResendVerifyPhoneService>().resendVerifyPhone(
        toPhone = toPhone,
    )

    // Arguments here are positional. email and timestamp are both String?, so reordering the
    // callee's parameters would still compile but send each value to the wrong slot.
    override fun verifyEmail(
        email: String?,
        timestamp: String?,
        signature: ProtectedString?,
    ) = this.getService<VerifyEmailService>().verifyEmail(
        email,
        timestamp,
        signature,
    )

    override fun resendVerifyEmail(email: String) = this.getService<ResendVerifyEmailService>().resendVerifyEmail(
        email = email,
    )

    // eventId may be null and is forwarded without a check.
    override fun billingInfo(countryCode: String, eventId: String?) = this.getService<BillingInfoService>().billingInfo(
        countryCode = countryCode,
        eventId = eventId,
    )

    // Each payment-method call here takes its own sandbox flag. The same instance can serve
    // sandbox and non-sandbox requests depending on what each caller passes.
    override fun paymentMethods(sandbox: Boolean) = this.getService<PaymentMethodsService>().paymentMethods(
        sandbox = sandbox,
    )

    // The request object and the sandbox flag are forwarded by name. The cached
    // SetDefaultPaymentMethodService is shared with no other method.
    override fun setDefaultPaymentMethod(request: ChangeDefaultPaymentMethodRequest, sandbox: Boolean) =
        this.getService<SetDefaultPaymentMethodService>().setDefaultPaymentMethod(
            request = request,
            sandbox = sandbox,
        )

    // addPaymentMethod and updatePaymentMethod take the same PaymentMethod and sandbox pair but go
    // to different interfaces, so each gets its own cached implementation.
    override fun addPaymentMethod(paymentMethod: PaymentMethod, sandbox: Boolean) = this.getService<AddPaymentMethodService>().addPaymentMethod(
        paymentMethod = paymentMethod,
        sandbox = sandbox,
    )

    override fun updatePaymentMethod(paymentMethod: PaymentMethod, sandbox: Boolean) = this.getService<UpdatePaymentMethodService>().updatePaymentMethod(
        paymentMethod = paymentMethod,
        sandbox = sandbox,
    )

    // paymentToken may be null and is forwarded unchanged.
    override fun deletePaymentMethod(paymentToken: String?, sandbox: Boolean) =
        this.getService<DeletePaymentMethodService>().deletePaymentMethod(
            paymentToken = paymentToken,
            sandbox = sandbox,
        )

    // Unlike the payment-method calls above, this takes no sandbox flag and no arguments at all.
    override fun payoutMethods() = this.getService<PayoutMethodsService>().payoutMethods()

    // token, body and sandbox are all bound by name, so the two String-typed values cannot swap
    // slots.
    override fun upgradeToRecoupment(token: String, body: Map<String, String>, sandbox: Boolean) =
        this.getService<UpgradeToRecoupmentService>().upgradeToRecoupment(
            token = token,
            body = body,
            sandbox = sandbox,
        )

    // The legacy listing request is forwarded whole. No field of it is read or validated in this
    // class.
    override fun createMarketplaceListing(request: LegacyMarketplaceListingRequest) =
        this.getService<CreateMarketplaceListingService>().createMarketplaceListing(
            request = request,
        )

    // The listing id and the pricing request travel by name. Only the id identifies the listing,
    // and the request carries the new pricing.
    override fun changeMarketplaceListingPricing(
        marketplaceListingId: String,
        request: PricingStrategyRequest,
    ) = this.getService<ChangeMarketplaceListingPricingService>().changeMarketplaceListingPricing(
        marketplaceListingId = marketplaceListingId,
        request = request,
    )

    // The body map is forwarded as given. An empty map reaches the delegate unchanged.
    override fun closeMarketplaceListing(marketplaceListingId: String, body: Map<String, String>) =
        this.getService<CloseMarketplaceListingService>().closeMarketplaceListing(
            marketplaceListingId = marketplaceListingId,
            body = body,
        )

    // The single id is passed positionally, which is unambiguous with only one parameter.
    override fun marketplaceSale(marketplaceSaleId: String) =
        this.getService<GalroTroApiServices.MarketplaceSaleService>().marketplaceSale(marketplaceSaleId)

    // quantity and pricePerTicket have different types, so a positional swap would not compile.
    // Nulls for either pass straight through.
    override fun prelistInfo(ticketGroupId: String, quantity: Int?, pricePerTicket: java.math.BigDecimal?) =
        this.getService<GalroTroApiServices.PrelistInfoService>().prelistInfo(ticketGroupId, quantity, pricePerTicket)

    // eventId and venueId are both Long? and passed by position. The delegate receives them in
    // exactly this order, and either may be null.
    override fun venueConfig(eventId: Long?, venueId: Long?) =
        this.getService<GalroTroApiServices.VenueConfigService>().venueConfig(eventId, venueId)

    // The authorization code may be null, but the redirect uri is always required.
    override fun connectSpotify(spotifyAuthorizationCode: ProtectedString?, spotifyRedirectUri: String, sgUserId: String?) = this.getService<ConnectSpotifyService>().connectSpotify(
        spotifyAuthorizationCode = spotifyAuthorizationCode,
        spotifyRedirectUri = spotifyRedirectUri,
        sgUserId = sgUserId,
    )

    // Takes no arguments. Which account is disconnected is not decided by anything passed here.
    override fun disconnectSpotify() = this.getService<DisconnectSpotifyService>().disconnectSpotify()

    // Not an override, because DismissPromptService is not among the implemented interfaces.
    // Callers reach it only through this concrete type, and it still goes through the shared
    // cache. androidId, deviceId and advertisingId are all String? and positional, so their order
    // must match the delegate's.
    fun dismissPrompt(promptId: String, androidId: String?, deviceId: String?, advertisingId: String?, params: Map<String, String>) =
        this.getService<GalroTroApiServices.DismissPromptService>().dismissPrompt(promptId, androidId, deviceId, advertisingId, params)

    // The referral token is forwarded by name with no trimming or checking.
    override fun addReferralCode(token: String) = this.getService<AddReferralCodeService>().addReferralCode(
        token = token,
    )

    // One membership card id per call. No batching happens at this layer.
    override fun membershipCard(membershipCardId: String) = this.getService<MembershipCardsService>().membershipCard(
        membershipCardId = membershipCardId,
    )

    // The Facebook token stays a ProtectedString, and sgUserId is required here, unlike in
    // connectSpotify.
    override fun connectFacebook(facebookAuthToken: ProtectedString, sgUserId: String) = this.getService<ConnectFacebookService>().connectFacebook(
        facebookAuthToken = facebookAuthToken,
        sgUserId = sgUserId,
    )

    // All nine values are bound by name. This matters because eight of them are plain Strings that
    // would compile in any order if passed positionally.
    override fun authenticateFacebook(
        fbToken: ProtectedString,
        scope: String,
        appDeviceManufacturer: String,
        appDeviceModel: String,
        appDeviceUnique: String,
        appOs: String,
        appOsVersion: String,
        appVersion: String,
        sessionId: String,
    ) = this.getService<AuthenticateFacebookService>().authenticateFacebook(
        fbToken = fbToken,
        scope = scope,
        appDeviceManufacturer = appDeviceManufacturer,
        appDeviceModel = appDeviceModel,
        appDeviceUnique = appDeviceUnique,
        appOs = appOs,
        appOsVersion = appOsVersion,
        appVersion = appVersion,
        sessionId = sessionId,
    )

    // googleWallet takes a full url, while googleWalletByTicketId below takes ticket ids. They use
    // separate interfaces and cache entries.
    override fun googleWallet(url: String) = this.getService<GoogleWalletService>().googleWallet(
        url = url,
    )

    // The list is forwarded unchanged. An empty list is not rejected here.
    override fun googleWalletByTicketId(ticketIds: List<String>) = this.getService<GoogleWalletByTicketIdService>().googleWalletByTicketId(
        ticketIds = ticketIds,
    )

    // Takes no arguments and reuses the cached PerformersForBarcodeIngestionService on every call
    // after the first.
    override fun performersForBarcodeIngestion() = this.getService<PerformersForBarcodeIngestionService>().performersForBarcodeIngestion()

    // validateBarcodes and uploadBarcodes take the same BarcodeValidateRequest type but go to
    // different interfaces, so each builds its own implementation.
    override fun validateBarcodes(request: BarcodeValidateRequest) = this.getService<ValidateBarcodesService>().validateBarcodes(request)

    override fun uploadBarcodes(request: BarcodeValidateRequest) = this.getService<UploadBarcodesService>().uploadBarcodes(request)

    // The user id is passed positionally as the only argument.
    override fun ingestionStatus(sgUserId: String) = this.getService<IngestionStatusService>().ingestionStatus(sgUserId)

    // Like googleWallet, the caller supplies the complete url to act on.
    override fun dismissIngestion(url: String) = this.getService<DismissIngestionService>().dismissIngestion(url)

    // The AccessToken is forwarded as is. The delegate's result is returned without inspection.
    override fun singleUseToken(authorization: AccessToken) = this.getService<SingleUseTokenService>().singleUseToken(authorization)

    // A null query is forwarded unchanged; page and perPage are always required.
    override fun locations(
        query: String?,
        page: Int,
        perPage: Int,
    ) = this.getService<LocationsService>().locations(
        query = query,
        page = page,
        perPage = perPage,
    )

    // includes is nullable and passed positionally. A null value goes through untouched.
    override fun markets(includes: String?) = this.getService<MarketsService>().markets(includes)

    // venueId and the optional filters may be null and are forwarded unchanged.
    override fun getMostPopularEventsAtVenue(venueId: Long?, perPage: Int?, sort: String, type: String?, addonsVisible: Boolean?) =
        this.getService<GetMostPopularEventsAtVenueService>().getMostPopularEventsAtVenue(
            venueId = venueId,
            perPage = perPage,
            sort = sort,
            type = type,
            addonsVisible = addonsVisible,
        )

    // performerId is Long? here, while performer below requires a non-null Long.
    override fun eventsForPerformer(performerId: Long?) = this.getService<EventsForPerformerService>().eventsForPerformer(
        performerId = performerId,
    )

    // A null venueId or perPage passes through unchanged.
    override fun getUpcomingEventsAtVenue(venueId: Long?, perPage: Int?) =
        this.getService<GetUpcomingEventsAtVenueService>().getUpcomingEventsAtVenue(
            venueId = venueId,
            perPage = perPage,
        )

    // Takes no arguments. The address list comes entirely from the delegate.
    override fun getShippingAddresses() = this.getService<GetShippingAddressesService>().getShippingAddresses()

    // newShippingAddress and updateShippingAddress take the same ShippingAddress type but use
    // separate interfaces and cache entries.
    override fun newShippingAddress(address: ShippingAddress) =
        this.getService<NewShippingAddressService>().newShippingAddress(
            address = address,
        )

    override fun updateShippingAddress(address: ShippingAddress) =
        this.getService<UpdateShippingAddressService>().updateShippingAddress(
            address = address,
        )

    // The parameter is named address but holds a ChangeDefaultShippingAddressRequest rather than a
    // ShippingAddress.
    override fun setDefaultShippingAddress(address: ChangeDefaultShippingAddressRequest) =
        this.getService<SetDefaultShippingAddressService>().setDefaultShippingAddress(
            address = address,
        )

    // The listing id and the marketplaces request are forwarded by name.
    override fun updateMarketplacesForListing(marketplaceListingId: String, request: MarketplacesUpdateRequest) =
        this.getService<UpdateMarketplacesForListingService>().updateMarketplacesForListing(
            marketplaceListingId = marketplaceListingId,
            request = request,
        )

    // Requires a non-null id, unlike eventsForPerformer.
    override fun performer(performerId: Long) = this.getService<PerformerService>().performer(
        performerId = performerId,
    )

    // Requires a non-null id, unlike the venue event queries above that accept Long?.
    override fun venue(venueId: Long) = this.getService<VenueService>().venue(
        venueId = venueId,
    )

    // A null slug is forwarded positionally without a check.
    override fun venuesBySlug(slug: String?) = this.getService<VenuesBySlugService>().venuesBySlug(slug)

    // Because T is reified, each call site passes its own interface class. For example,
    // getService<GetTrackedEventsService>() looks up GetTrackedEventsService::class.java. The key
    // is the interface, so all methods naming the same interface share one stored implementation.
    private inline fun <reified T : Any> getService(): T = getService(T::class.java)

    /**
     * Returns a service implementation for the given [Class] and caches the implementation
     *
     * @param clazz The [Class] to create an implementation for.
     * @return Returns the implementation of the passed in [Class]
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any?> getService(clazz: Class<T>): T = services.computeIfAbsent(clazz) {
        // computeIfAbsent runs this block only when clazz has no entry, and ConcurrentHashMap
        // applies it atomically per key, so two threads making a first call together do not both
        // create one. If create throws, nothing is stored, the exception reaches the caller and a
        // later call retries. A null result is also not stored. The lambda's own argument is
        // ignored because the outer clazz is the same key.
        apiFactory.create(clazz = clazz)
    } as T

    // id is Long? and passed positionally, so a null id goes to the delegate unchanged.
    override fun deleteShippingAddress(id: Long?) =
        this.getService<DeleteShippingAddressService>().deleteShippingAddress(
            id,
        )

    // acceptTransferById, declineTransferById and cancelTransferById share one TransferByIdService
    // entry. Whichever runs first creates it, and the other two reuse it.
    override fun acceptTransferById(id: String, request: TransferPaidRequest) =
        this.getService<TransferByIdService>().acceptTransferById(id, request)

    // The body map is passed positionally after the id. Their types differ, so a swap would not
    // compile.
    override fun declineTransferById(id: String, body: Map<String, String>) =
        this.getService<TransferByIdService>().declineTransferById(id, body)

    // Same shape as declineTransferById, using the same cached implementation.
    override fun cancelTransferById(id: String, body: Map<String, String>) =
        this.getService<TransferByIdService>().cancelTransferById(id, body)

    // The TransferRequest is forwarded whole, without reading any of its fields.
    override fun sendTransfer(request: TransferRequest) = this.getService<SendTransferService>().sendTransfer(request)

    // listingId and body are passed positionally, and their different types prevent a silent swap.
    override fun transferSaleAction(listingId: String, body: Map<String, String>) =
        this.getService<TransferSaleActionService>().transferSaleAction(listingId, body)

    // The query string is forwarded as is. An empty string is not filtered here.
    override fun userSuggestions(query: String) = this.getService<UserSuggestionsService>().userSuggestions(query)

    override fun googlePayPasses(url: String) = this.getService<GooglePayPassesService>().googlePayPasses(url)

    // currentPassword and password are both ProtectedString? and passed by position. The delegate
    // receives them in exactly this order, followed by passwordConfirmation.
    override fun changePassword(currentPassword: ProtectedString?, password: ProtectedString?, passwordConfirmation: String?) =
        this.getService<ChangePasswordService>().changePassword(currentPassword, password, passwordConfirmation)

    // Uses the same cached ChangePasswordService as changePassword. password and
    // passwordConfirmation share a type, so positional order decides which is which.
    override fun changePasswordReset(password: ProtectedString?, passwordConfirmation: ProtectedString?) =
        this.getService<ChangePasswordService>().changePasswordReset(password, passwordConfirmation)

    // password comes before email positionally. Either may be null and is passed through.
    override fun updateEmail(password: ProtectedString?, email: String?) =
        this.getService<UpdateEmailService>().updateEmail(password, email)

    // oneTimePassword and resetPassword both take just an email but use separate interfaces and
    // cache entries.
    override fun oneTimePassword(email: String) = this.getService<OneTimePasswordService>().oneTimePassword(email)

    override fun resetPassword(email: String) = this.getService<ResetPasswordService>().resetPassword(email)

    // The login token may be null and stays a ProtectedString when forwarded.
    override fun resendTwoFALogin(loginToken: ProtectedString?) =
        this.getService<ResendTwoFALoginService>().resendTwoFALogin(loginToken)

    // loginToken and backupCode differ in type, so positional order cannot be silently swapped.
    override fun disableTwoFA(loginToken: ProtectedString?, backupCode: String) =
        this.getService<DisableTwoFAService>().disableTwoFA(loginToken, backupCode)

    // Goes to ticketGroupsService instead of getService, so it never touches the services map.
    // perPage and page are both Int, and upcoming and prefetch are both Boolean, all passed
    // positionally. A call like ticketGroups(auth, 20, 1, true, false) reaches the delegate as
    // perPage 20 and page 1 only because the delegate declares that order.
    override fun ticketGroups(
        authorization: String,
        perPage: Int,
        page: Int,
        upcoming: Boolean,
        prefetch: Boolean
    ) = ticketGroupsService.ticketGroups(authorization, perPage, page, upcoming, prefetch)

    // The first call to either ticket-group method triggers the lazy creation. Kotlin's default
    // lazy is synchronized, so one implementation is built and then shared by both. With the
    // one-argument constructor, the legacy factory is apiFactory itself, and the service is still
    // created by its own call rather than through the map.
    override fun ticketGroupWithHistory(authorization: String, ticketGroupId: String) =
        ticketGroupsService.ticketGroupWithHistory(authorization, ticketGroupId)

    // The legacy Gson ticket-group models need the Gson-reading factory, so this service is not
    // created through getService.
    private val ticketGroupsService by lazy { legacyGsonApiFactory.create(TicketGroupsService::class.java) }
}
