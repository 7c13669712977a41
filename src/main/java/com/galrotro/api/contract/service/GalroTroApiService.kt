package com.galrotro.api.contract.service

import com.galrotro.api.contract.GalroTroApiServices.AcceptTransferService
import com.galrotro.api.contract.GalroTroApiServices.AddPasswordService
import com.galrotro.api.contract.GalroTroApiServices.AddPaymentMethodService
import com.galrotro.api.contract.GalroTroApiServices.AddReferralCodeService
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
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.api.model.request.ChangeDefaultPaymentMethodRequest
import com.galrotro.api.model.request.ChangeDefaultShippingAddressRequest
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeValidateRequest
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.listing.LegacyMarketplaceListingRequest
import com.galrotro.domain.common.model.listing.PricingStrategyRequest
import com.galrotro.domain.common.model.transfers.TransferPaidRequest
import com.galrotro.networking.di.factory.ApiFactory

import io.reactivex.Completable

import java.util.concurrent.ConcurrentHashMap

/**
 * A collection of services encompassing GalroTro's backend APIs
 *
 * @param apiFactory The [ApiFactory] to be used for rest api requests
 */
@Deprecated("")
public class GalroTroApiService(
    private val apiFactory: ApiFactory,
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
    VenuesBySlugService {

    /**
     * A local cache of all GalroTro Api Services
     */
    private val services = ConcurrentHashMap<Class<*>, Any?>()

    // Every override below follows this pattern: fetch, or create on first use, the implementation
    // for its own interface, then forward the arguments. The first call to any method pays the
    // creation cost. The type argument decides which implementation serves the call, so it must
    // match the interface of the method being overridden.
    override fun getTrackedEvents() =
        this.getService<GetTrackedEventsService>().getTrackedEvents()

    override fun getTrackedPerformers() =
        this.getService<GetTrackedPerformersService>().getTrackedPerformers()

    override fun getTrackedVenues() =
        this.getService<GetTrackedVenuesService>().getTrackedVenues()

    // Both paging values may be null and are forwarded unchanged.
    override fun marketplaceListings(page: Int?, perPage: Int?) =
        this.getService<MarketplaceListingsService>().marketplaceListings(
            page = page,
            perPage = perPage,
        )

    override fun postTrackedEventChanges(event: Long, action: String): Completable =
        this.getService<PostTrackedEventChangesService>().postTrackedEventChanges(
            event = event,
            action = action,
        )

    // The annotation keeps wildcards out of the generated JVM signature, so the element type
    // appears exactly as written.
    override fun postTrackedPerformerChanges(performers: List<@JvmSuppressWildcards TrackedPerformersRequestBody>): Completable =
        this.getService<PostTrackedPerformerChangesService>().postTrackedPerformerChanges(
            performers = performers,
        )

    override fun postTrackedEvent(event: Long, add: String) =
        this.getService<PostTrackedEventService>().postTrackedEvent(
            event = event,
            add = add,
        )

    // The local name event is forwarded as the callee's eventID.
    override fun deleteTrackedEvent(event: Long): Completable =
        this.getService<DeleteTrackedEventService>().deleteTrackedEvent(
            eventID = event,
        )

    // A null venue is forwarded unchanged; nothing here rejects it.
    override fun trackVenue(venue: Long?): Completable =
        this.getService<TrackVenueService>().trackVenue(
            venueID = venue,
        )

    // As with trackVenue, a null venue is forwarded as venueID unchanged.
    override fun untrackVenue(venue: Long?): Completable =
        this.getService<UntrackVenueService>().untrackVenue(
            venueID = venue,
        )

    override fun meExtended(accessToken: AccessToken) =
        this.getService<MeExtendedService>().meExtended(accessToken)

    override fun transfer(id: Long, enc: String) =
        this.getService<TransferService>().transfer(
            id = id,
            enc = enc,
        )

    override fun preTransferInfo(id: String, offset: Int) =
        this.getService<PreTransferInfoService>().preTransferInfo(
            id = id,
            offset = offset,
        )

    // Kotlin's Map is covariant in its values and Any is not final, so without the annotation the
    // JVM signature would take a wildcard value type. The same holds for the other Map parameters
    // below.
    override fun transferAction(id: String, request: Map<String, @JvmSuppressWildcards Any>) =
        this.getService<TransferActionService>().transferAction(
            id = id,
            request = request,
        )

    // The checksum is forwarded under the callee's parameter name uid.
    override fun acceptTransfer(id: String, checksum: String, request: TransferPaidRequest) =
        this.getService<AcceptTransferService>().acceptTransfer(
            id = id,
            uid = checksum,
            request = request,
        )

    // As in acceptTransfer, the checksum is forwarded as uid.
    override fun declineTransfer(id: String, checksum: String, request: Map<String, @JvmSuppressWildcards Any>) =
        this.getService<DeclineTransferService>().declineTransfer(
            id = id,
            uid = checksum,
            request = request,
        )

    // page and perPage are always required, while every other filter is nullable and forwarded
    // unchanged when null.
    override fun events(
        search: String?,
        eventId: Long?,
        performerId: Long?,
        page: Int,
        perPage: Int,
        lat: Double?,
        lon: Double?,
        order: String?,
        isFeatured: Boolean?,
        includeDate: String?,
        includeOneOffs: Boolean?,
    ) = this.getService<EventsService>().events(
        search = search,
        eventId = eventId,
        performerId = performerId,
        page = page,
        perPage = perPage,
        lat = lat,
        lon = lon,
        order = order,
        isFeatured = isFeatured,
        includeDate = includeDate,
        includeOneOffs = includeOneOffs,
    )

    override fun sectionsForPerformers(id: Long) = this.getService<SectionsForPerformersService>().sectionsForPerformers(
        id = id,
    )

    override fun downloadPdf(id: String) = this.getService<DownloadPdfService>().downloadPdf(
        id = id,
    )

    override fun updateAccount(id: String, request: Map<String, @JvmSuppressWildcards Any>?) =
        this.getService<UpdateAccountService>().updateAccount(
            id = id,
            request = request,
        )

    override fun addPassword(accessToken: AccessToken, name: String, password: ProtectedString, confirmPassword: String) = this.getService<AddPasswordService>().addPassword(
        accessToken = accessToken,
        name = name,
        password = password,
        confirmPassword = confirmPassword,
    )

    // apiKey goes out as tracker and token as httpOriginId. apiKey and cookies are both String, so
    // only the named arguments keep them in the right slots.
    override fun logOut(accessToken: AccessToken, apiKey: String, token: String?, cookies: String) = this.getService<LogOutService>().logOut(
        accessToken = accessToken,
        tracker = apiKey,
        httpOriginId = token,
        cookies = cookies,
    )

    override fun verifyPhone(accessToken: String, phone: ProtectedString) = this.getService<VerifyPhoneService>().verifyPhone(
        accessToken = accessToken,
        phone = phone,
    )

    override fun resendVerifyPhone(accessToken: String) = this.getService<ResendVerifyPhoneService>().resendVerifyPhone(
        accessToken = accessToken,
    )

    // Arguments here are positional. userId and token are both String?, so reordering the callee's
    // parameters would still compile but send each value to the wrong slot.
    override fun verifyEmail(
        userId: String?,
        token: String?,
        code: ProtectedString?,
    ) = this.getService<VerifyEmailService>().verifyEmail(
        userId,
        token,
        code,
    )

    override fun resendVerifyEmail(userId: String) = this.getService<ResendVerifyEmailService>().resendVerifyEmail(
        userId = userId,
    )

    // token may be null and is forwarded as accessToken without a check.
    override fun billingInfo(id: String, token: String?) = this.getService<BillingInfoService>().billingInfo(
        id = id,
        accessToken = token,
    )

    override fun paymentMethods(useCaseFilteringEnabled: Boolean) = this.getService<PaymentMethodsService>().paymentMethods(
        useCaseFilteringEnabled = useCaseFilteringEnabled,
    )

    override fun setDefaultPaymentMethod(changeDefaultPaymentMethodRequest: ChangeDefaultPaymentMethodRequest, useCaseFilteringEnabled: Boolean) =
        this.getService<SetDefaultPaymentMethodService>().setDefaultPaymentMethod(
            changeDefaultPaymentMethodRequest = changeDefaultPaymentMethodRequest,
            useCaseFilteringEnabled = useCaseFilteringEnabled,
        )

    override fun addPaymentMethod(token: PaymentMethod, useCaseFilteringEnabled: Boolean) = this.getService<AddPaymentMethodService>().addPaymentMethod(
        token = token,
        useCaseFilteringEnabled = useCaseFilteringEnabled,
    )

    // The payment method is forwarded under the parameter name token, the same name
    // addPaymentMethod uses.
    override fun updatePaymentMethod(paymentMethod: PaymentMethod, useCaseFilteringEnabled: Boolean) = this.getService<UpdatePaymentMethodService>().updatePaymentMethod(
        token = paymentMethod,
        useCaseFilteringEnabled = useCaseFilteringEnabled,
    )

    // billingId may be null and is forwarded as id unchanged.
    override fun deletePaymentMethod(billingId: String?, useCaseFilteringEnabled: Boolean) =
        this.getService<DeletePaymentMethodService>().deletePaymentMethod(
            id = billingId,
            useCaseFilteringEnabled = useCaseFilteringEnabled,
        )

    override fun payoutMethods() = this.getService<PayoutMethodsService>().payoutMethods()

    // objects becomes the callee's request. logTransaction is forwarded as given.
    override fun upgradeToRecoupment(id: String, objects: Map<String, @JvmSuppressWildcards Any>, logTransaction: Boolean) =
        this.getService<UpgradeToRecoupmentService>().upgradeToRecoupment(
            id = id,
            request = objects,
            logTransaction = logTransaction,
        )

    override fun createMarketplaceListing(request: LegacyMarketplaceListingRequest) =
        this.getService<CreateMarketplaceListingService>().createMarketplaceListing(
            request = request,
        )

    override fun changeMarketplaceListingPricing(
        id: String,
        request: PricingStrategyRequest,
    ) = this.getService<ChangeMarketplaceListingPricingService>().changeMarketplaceListingPricing(
        id = id,
        request = request,
    )

    // Values in this map may be null; they are forwarded as they are.
    override fun closeMarketplaceListing(id: String, parameter: Map<String, @JvmSuppressWildcards Any?>) =
        this.getService<CloseMarketplaceListingService>().closeMarketplaceListing(
            id = id,
            parameter = parameter,
        )

    override fun connectSpotify(code: ProtectedString?, state: String, nonce: String?) = this.getService<ConnectSpotifyService>().connectSpotify(
        code = code,
        state = state,
        nonce = nonce,
    )

    override fun disconnectSpotify() = this.getService<DisconnectSpotifyService>().disconnectSpotify()

    override fun addReferralCode(code: String) = this.getService<AddReferralCodeService>().addReferralCode(
        code = code,
    )

    override fun membershipCard(membershipOrganizationId: String) = this.getService<MembershipCardsService>().membershipCard(
        membershipOrganizationId = membershipOrganizationId,
    )

    override fun connectFacebook(code: ProtectedString, redirectId: String) = this.getService<ConnectFacebookService>().connectFacebook(
        code = code,
        redirectId = redirectId,
    )

    override fun authenticateFacebook(
        fbToken: ProtectedString,
        password: String,
        firstName: String,
        lastName: String,
        email: String,
        dateOfBirth: String,
        gender: String,
        zipCode: String,
        termsUuid: String,
    ) = this.getService<AuthenticateFacebookService>().authenticateFacebook(
        fbToken = fbToken,
        password = password,
        firstName = firstName,
        lastName = lastName,
        email = email,
        dateOfBirth = dateOfBirth,
        gender = gender,
        zipCode = zipCode,
        termsUuid = termsUuid,
    )

    override fun googleWallet(ticketId: String) = this.getService<GoogleWalletService>().googleWallet(
        ticketId = ticketId,
    )

    override fun googleWalletByTicketId(ticketIds: MutableList<String>) = this.getService<GoogleWalletByTicketIdService>().googleWalletByTicketId(
        ticketIds = ticketIds,
    )

    override fun performersForBarcodeIngestion() = this.getService<PerformersForBarcodeIngestionService>().performersForBarcodeIngestion()

    override fun validateBarcodes(ingestionReq: BarcodeValidateRequest) = this.getService<ValidateBarcodesService>().validateBarcodes(ingestionReq)

    override fun uploadBarcodes(ingestionReq: BarcodeValidateRequest) = this.getService<UploadBarcodesService>().uploadBarcodes(ingestionReq)

    override fun ingestionStatus(ingestionId: String) = this.getService<IngestionStatusService>().ingestionStatus(ingestionId)

    override fun dismissIngestion(ingestionId: String) = this.getService<DismissIngestionService>().dismissIngestion(ingestionId)

    override fun singleUseToken(accessToken: AccessToken) = this.getService<SingleUseTokenService>().singleUseToken(accessToken)

    // A null ip is forwarded unchanged; page and perPage are always required.
    override fun locations(
        ip: String?,
        page: Int,
        perPage: Int,
    ) = this.getService<LocationsService>().locations(
        ip = ip,
        page = page,
        perPage = perPage,
    )

    override fun markets(query: String?) = this.getService<MarketsService>().markets(query)

    // The camelCase parameters map onto the callee's snake_case names, and eventsSlug is sent as
    // events. id and the optional filters may be null and are forwarded unchanged.
    override fun getMostPopularEventsAtVenue(id: Long?, maxUpcomingEvents: Int?, eventsSlug: String, order: String?, includeInvalid: Boolean?) =
        this.getService<GetMostPopularEventsAtVenueService>().getMostPopularEventsAtVenue(
            id = id,
            max_upcoming_events = maxUpcomingEvents,
            events = eventsSlug,
            order = order,
            include_invalid = includeInvalid,
        )

    override fun eventsForPerformer(id: Long?) = this.getService<EventsForPerformerService>().eventsForPerformer(
        id = id,
    )

    // maxUpcomingEvents is forwarded as max_upcoming_events; a null id or limit passes through
    // unchanged.
    override fun getUpcomingEventsAtVenue(id: Long?, maxUpcomingEvents: Int?) =
        this.getService<GetUpcomingEventsAtVenueService>().getUpcomingEventsAtVenue(
            id = id,
            max_upcoming_events = maxUpcomingEvents,
        )

    override fun getShippingAddresses() = this.getService<GetShippingAddressesService>().getShippingAddresses()

    override fun newShippingAddress(request: ShippingAddress) =
        this.getService<NewShippingAddressService>().newShippingAddress(
            request = request,
        )

    override fun updateShippingAddress(request: ShippingAddress) =
        this.getService<UpdateShippingAddressService>().updateShippingAddress(
            request = request,
        )

    override fun setDefaultShippingAddress(request: ChangeDefaultShippingAddressRequest) =
        this.getService<SetDefaultShippingAddressService>().setDefaultShippingAddress(
            request = request,
        )

    // The request object is forwarded under the callee's name options.
    override fun updateMarketplacesForListing(id: String, request: MarketplacesUpdateRequest) =
        this.getService<UpdateMarketplacesForListingService>().updateMarketplacesForListing(
            id = id,
            options = request,
        )

    override fun performer(id: Long) = this.getService<PerformerService>().performer(
        id = id,
    )

    override fun venue(id: Long) = this.getService<VenueService>().venue(
        id = id,
    )

    override fun venuesBySlug(slug: String?) = this.getService<VenuesBySlugService>().venuesBySlug(slug)

    // T::class.java is the cache key, so getService<VenueService>() and
    // getService(VenueService::class.java) share one entry. The reified parameter lets every
    // override name its service by type alone, with no class literal.
    private inline fun <reified T : Any> getService(): T = getService(T::class.java)

    /**
     * Returns a service implementation for the given [Class] and caches the implementation
     *
     * @param clazz The [Class] to create an implementation for.
     * @return Returns the implementation of the passed in [Class]
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any?> getService(clazz: Class<T>): T = services.computeIfAbsent(clazz) {
        // computeIfAbsent runs this factory call at most once per class, and concurrent callers
        // asking for the same class wait for that result instead of building a second
        // implementation. Each service interface therefore gets one implementation, shared for the
        // life of this object. If create throws, nothing is stored, the exception reaches the
        // caller, and the next call tries again. A null result is also not stored, so it is
        // re-created on every call. The unchecked cast relies on this lambda being the only place
        // that fills the map, always storing the result of create(clazz) under clazz itself.
        apiFactory.create(value = clazz)
    } as T

    // The nullable id is passed positionally and unchanged as the callee's only argument.
    override fun deleteShippingAddress(id: Long?) =
        this.getService<DeleteShippingAddressService>().deleteShippingAddress(
            id,
        )
}
