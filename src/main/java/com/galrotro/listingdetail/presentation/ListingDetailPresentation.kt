/*
 * Drives the listing detail screen as an Oolong message loop, where `init` starts the first batch
 * of effects, `update` turns each message and the current `Model` into a new `Model` plus an
 * effect, and `view` hands the model to `ListingDetailViewReducer`. Data loading, navigation and
 * checkout side work go through `ListingDetailEffects`, while analytics go through
 * `ListingDetailTrackerEffects`, whose effects are adapted with `asListingDetailEffect`. State
 * lives only in the immutable `Model`, which each branch either returns unchanged or rebuilds with
 * `copy`. Results of effects come back as further messages, so most features are a request branch
 * followed by Success/Failure branches.
 */
package com.galrotro.listingdetail.presentation

import com.galrotro.android.contract.Logger
import com.galrotro.android.support.platform.HelpDestination
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.listings.AffirmEligibility
import com.galrotro.domain.common.model.listings.AreaMarketIntelBadge
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.MarketIntelBadge
import com.galrotro.domain.common.model.listings.MarqueeModePrices
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.java.tracker.TsmEnumEventListingAssetContentType
import com.galrotro.java.tracker.TsmEnumEventListingAssetMediaType
import com.galrotro.java.tracker.TsmEnumEventListingFeeChoice
import com.galrotro.java.tracker.TsmEnumEventListingMarketIntel
import com.galrotro.java.tracker.TsmEnumModalItemItemType
import com.galrotro.java.tracker.TsmEnumModalItemModalType
import com.galrotro.java.tracker.TsmEnumModalModalType
import com.galrotro.java.tracker.TsmEnumModalShowModalType
import com.galrotro.java.tracker.TsmEnumModalShowUiOrigin
import com.galrotro.java.tracker.TsmEnumModalUiOrigin
import com.galrotro.java.tracker.TsmEnumUserHelpHelpType
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.listingdetail.presentation.props.AdditionalInfoRow
import com.galrotro.listingdetail.core.logic.IsAffirmEligibleForOrderLogic
import com.galrotro.listingdetail.presentation.ListingDetailMessage.*
import com.galrotro.listingdetail.presentation.props.ListingDetailProps
import com.galrotro.listingdetail.presentation.props.ListingDetailViewReducer
import com.galrotro.listingdetail.presentation.props.SpotlightAsset
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import kotlinx.collections.immutable.toPersistentList
import oolong.effect.Effect
import oolong.effect.batch
import oolong.effect.none
import oolong.effect.effect
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Built by Metro constructor injection, and it keeps no mutable fields of its own, so every piece
 * of screen state must travel through `Model`.
 */
@Inject
internal class ListingDetailPresentation(
    private val effects: ListingDetailEffects,
    customTabEffects: CustomTabEffects,
    private val trackerEffects: ListingDetailTrackerEffects,
    private val logger: Logger,
    private val viewReducer: ListingDetailViewReducer,
    isAffirmEligibleForOrderLogic: IsAffirmEligibleForOrderLogic
) : OolongPresentation<ListingDetailMessage, Model, ListingDetailProps> {

    /**
     * Startup effects run as one batch: the ownership check, a single-use token, the Sixpack
     * client id, the Affirm check, auth-user observation, Google Pay availability and, when
     * possible, UGC metadata. The Affirm check uses the listing's `displayAllInPrice` and the
     * quantity already selected in `splitsModel`, so it matches what `UserSelectedQuantity` would
     * compute for the same quantity.
     */
    override val init: (Model) -> Effect<ListingDetailMessage> = { model ->
        batch(
            model.args.listing
                .let { listing ->
                    listOf(
                        effect<ListingDetailMessage> { dispatch -> effects.checkIfUserOwnsListing(listingId = listing.id, dispatch = dispatch) },
                        effect<ListingDetailMessage> { dispatch -> effects.getSingleUseToken(dispatch) },
                        effect<ListingDetailMessage> { dispatch -> effects.getSixpackClientId(dispatch) },
                        getAffirmPromotionEffect(
                            affirmEligibility = model.args.affirmEligibility,
                            listing = listing,
                            allInPrice = listing.pricing.displayAllInPrice,
                            quantity = model.splitsModel.selectedQuantity
                        )
                    )
                }
                .plus(
                    listOf(
                        effect<ListingDetailMessage> { dispatch -> effects.observeAuthUser(dispatch) },
                        effect<ListingDetailMessage> { dispatch -> effects.requestGooglePayAvailability(dispatch) }
                    )
                )
                .plus(
                    model.args.let { args ->
                        val venueId = args.event.venueId
                        // UGC metadata is fetched only when at least one submission has asset URLs
                        // and the event has a venue id. The taxonomy id comes from the last
                        // taxonomy and is null when the event has none.
                        if (args.ugcSubmissions.any { it.assetUrls.isNotEmpty() } && venueId != null) {
                            // `venueId` is captured as a local above so the smart-cast non-null
                            // value is what the effect closure uses.
                            effect<ListingDetailMessage> { dispatch ->
                                effects.fetchUgcMetadata(
                                    venueId = venueId,
                                    taxonomyId = args.event.taxonomies.lastOrNull()?.id?.toLong(),
                                    dispatch = dispatch
                                )
                            }
                        } else {
                            // Returning `none()` keeps the list the same shape, so `batch` always
                            // receives one entry per slot even when the UGC fetch is skipped.
                            none()
                        }
                    }
                )
        )
    }

    /**
     * Branches that only fire analytics return `currentModel` untouched, and only the branches
     * that build a new model change screen state. Navigation messages are routed to
     * `updateNavigation`, and the bottom sheet is cleared on the way.
     */
    override val update: (ListingDetailMessage, Model) -> Pair<Model, Effect<ListingDetailMessage>> = { message, currentModel ->
        val args = currentModel.args
        val listing = args.listing
        val event = args.event

        when (message) {
            is FetchUserListings.Failure -> {
                // On failure the error is only logged, so `userOwnsListing` keeps whatever value
                // the model already had.
                logger.e(
                    "ListingDetailPresentation",
                    "Failed to determine if user owns listing on Listing Detail",
                    message.failure
                )
                // `commit` with no lambda returns the model as is and `none()` as the effect.
                commit(currentModel)
            }

            is FetchUserListings.Success -> {
                // `commit` is called with a trailing lambda, so its effect parameter stays at the
                // default `none()`.
                commit(currentModel) {
                    it.copy(userOwnsListing = message.userOwnsListing)
                }
            }

            // Any navigation dismisses the bottom sheet
            is Navigation -> currentModel.copy(bottomSheet = Model.BottomSheet.None) to
                updateNavigation(message, currentModel)

            // Only the bottom sheet is dismissed here, and selections in `splitsModel` are left as
            // they were.
            CloseBottomSheet -> commit(currentModel) { it.copy(bottomSheet = Model.BottomSheet.None) }

            is UserSelectedQuantity -> {
                // A new quantity closes the sheet and trims `selectedSeats` to the first
                // `quantity` listing seats, so seats [A, B, C, D] with quantity 2 becomes [A, B].
                // When the listing has no seats, the selection stays null.
                val quantity = message.quantity
                // Authentication is reset to `Loading` while a fresh token is requested, and
                // Affirm is re-evaluated, because the order total changes with quantity.
                currentModel.copy(
                    bottomSheet = Model.BottomSheet.None,
                    splitsModel = currentModel.splitsModel.copy(
                        selectedQuantity = quantity,
                        selectedSeats = args.listing.seats?.take(quantity)?.toPersistentList()
                    ),
                    webViewModel = currentModel.webViewModel.copy(
                        authentication = Model.Authentication.SingleUseToken.Loading
                    )
                ) to batch(
                    listOf(
                        getAffirmPromotionEffect(
                            affirmEligibility = args.affirmEligibility,
                            listing = listing,
                            allInPrice = listing.pricing.displayAllInPrice,
                            quantity = quantity
                        ),
                        effect<ListingDetailMessage> { dispatch -> effects.getSingleUseToken(dispatch) }
                    )
                )
            }

            is SingleUseToken.Failure -> {
                // On failure no error object is logged, and authentication drops to `Unnecessary`,
                // so the web view model no longer sits in `Loading`.
                logger.e("ListingDetailPresentation", "Failed to retrieve single use token")
                commit(currentModel) {
                    it.copy(
                        webViewModel = it.webViewModel.copy(
                            authentication = Model.Authentication.SingleUseToken.Unnecessary
                        )
                    )
                }
            }

            is SingleUseToken.Success -> {
                // Success can still carry a null token, so the token is read once here and checked
                // below.
                commit(currentModel) {
                    val token = message.token
                    it.copy(
                        webViewModel = it.webViewModel.copy(
                            authentication = if (token == null) {
                                Model.Authentication.SingleUseToken.Unnecessary
                            } else {
                                Model.Authentication.SingleUseToken.Available(token)
                            }
                        )
                    )
                }
            }

            is AdditionalInfoRowMoreInfoClicked -> commit(currentModel) {
                // Whatever the message carries, the sheet always opens on the `Delivery` row. The
                // lambda copies `currentModel`, which is the same value `commit` passes in as
                // `it`.
                currentModel.copy(bottomSheet = Model.BottomSheet.AdditionalInfo(AdditionalInfoRow.Delivery))
            }

            // This only opens the quantity sheet, and the choice itself arrives later as
            // `UserSelectedQuantity`.
            UserTappedQuantityButton -> commit(currentModel) { it.copy(bottomSheet = Model.BottomSheet.QuantitySelect) }

            // Opens the cost breakdown sheet, and no analytics are sent for it.
            UserTappedCostItemization -> commit(currentModel) {
                it.copy(bottomSheet = Model.BottomSheet.CostItemization)
            }

            // Opens the seat picker, whose result comes back as `UserSelectedSeats`.
            UserTappedSeatsButton -> commit(currentModel) { it.copy(bottomSheet = Model.BottomSheet.SeatSelection) }

            is UserSelectedSeats -> commit(currentModel) {
                // Seats are stored as strings and the sheet is closed. `selectedQuantity` is not
                // touched, so the count of seats and the quantity are not forced to match here.
                it.copy(
                    bottomSheet = Model.BottomSheet.None,
                    splitsModel = it.splitsModel.copy(
                        selectedSeats = message.seats.map { seat -> seat.toString() }.toPersistentList()
                    )
                )
            }

            // Opens the buyer guarantee sheet with no effect.
            UserTappedBuyerGuaranteeCallout -> commit(currentModel) {
                it.copy(bottomSheet = Model.BottomSheet.BuyerGuaranteeTrustSignal)
            }

            is Affirm.PromotionFailed -> commit(currentModel) {
                // The error is logged and the promotion is marked `Ineligible`, which is also
                // where the null-eligibility and out-of-range paths of `getAffirmPromotionEffect`
                // end up.
                logger.e("ListingDetailPresentation", "Failed to load Affirm promotion", message.error)
                it.copy(affirmModel = Model.AffirmModel.Ineligible)
            }

            is Affirm.PromotionReceived -> currentModel.copy(
                affirmModel = Model.AffirmModel.Eligible(message.text, message.requestData)
            ) to trackerEffects.eventItemShowEffectService.eventItemShowEffect(event.id).asListingDetailEffect()

            // `Loading` is one step on the way to an outcome. `PromotionFailed` ends in
            // `Ineligible`, and `PromotionReceived` stores the text and request data as `Eligible`
            // and also fires the event item-show tracker for this event.
            Affirm.PromotionLoading -> commit(currentModel) { it.copy(affirmModel = Model.AffirmModel.Loading) }

            is WebViewReadinessChanged -> commit(currentModel) {
                // Readiness is reported by the web view itself, and `Checkout.Success` resets it
                // to false.
                it.copy(
                    webViewModel = it.webViewModel.copy(isWebViewReady = message.ready)
                )
            }

            is SixpackClientIdReceived -> commit(currentModel) {
                // Stores the device user id from the startup Sixpack request for use by the web
                // view.
                it.copy(
                    webViewModel = it.webViewModel.copy(deviceUserId = message.deviceUserId)
                )
            }

            is RefreshSingleUseToken -> {
                // A change of user records the new user and restarts the token cycle.
                // Authentication is `Loading` until a `SingleUseToken` Success or Failure arrives.
                currentModel.copy(
                    currentUser = message.user,
                    webViewModel = currentModel.webViewModel.copy(
                        authentication = Model.Authentication.SingleUseToken.Loading
                    )
                ) to effect<ListingDetailMessage> { dispatch -> effects.getSingleUseToken(dispatch) }
            }

            // Edit leads to the event tickets screen with `postPurchase` false, and taxonomy ids
            // are narrowed to `Int` for this request.
            UserTappedEditListingButton -> {
                // Calling `navigate` directly skips the `Navigation` branch, so the bottom sheet
                // is not cleared by this path.
                currentModel to navigate(
                    Navigation.Request.EventTickets(
                        eventId = EventId.fromLegacy(event.id),
                        postPurchase = false,
                        eventTaxonomyIds = event.taxonomies.map { it.id.toInt() },
                        incentiveProgramPurchase = null
                    )
                )
            }

            // Failure navigates back and clears the incentive-program precheck that
            // `Checkout.Started` set up, and both effects run as one batch.
            Checkout.Failure -> currentModel to batch(
                listOf(
                    navigate(Navigation.Request.Back),
                    effect { effects.clearIncentiveProgramPurchasePrecheck() }
                )
            )

            // Exiting only clears the precheck and stays on the screen.
            Checkout.Exited -> {
                // `Checkout.Success` marks the web view not ready and passes the returned
                // single-use token to `navigateOnSuccessfulPurchase`.
                currentModel to effect { effects.clearIncentiveProgramPurchasePrecheck() }
            }

            is Checkout.Success -> currentModel.copy(
                webViewModel = currentModel.webViewModel.copy(
                    isWebViewReady = false
                )
            ) to effect { dispatch ->
                effects.navigateOnSuccessfulPurchase(
                    eventId = EventId.fromLegacy(event.id),
                    token = message.singleUseToken,
                    eventTaxonomyIds = event.taxonomies.map { it.id },
                    dispatch = dispatch
                )
            }

            is Checkout.TimedOut -> {
                currentModel to trackerEffects.checkoutWebviewTimeoutEffectService.checkoutWebviewTimeoutEffect(
                    eventId = event.id,
                    listingId = listing.id,
                    domain = message.pageUrl?.toHttpUrlOrNull()?.host,
                    url = message.pageUrl?.toHttpUrlOrNull()?.newBuilder()?.query(null)?.fragment(null)?.build()
                        ?.toString()
                ).asListingDetailEffect()
            }

            // The exit-confirmation dialog is tracked in three branches (shown, confirmed,
            // dismissed), each with its own tracker enum types, and none of them changes the
            // model.
            Checkout.ExitDialogShown -> {
                // The dialog is reported with the `EXIT_CONFIRMATION` type and the `CHECKOUT`
                // origin.
                currentModel to trackerEffects.modalShowEffectService.modalShowEffect(
                    modalType = TsmEnumModalShowModalType.EXIT_CONFIRMATION,
                    uiOrigin = TsmEnumModalShowUiOrigin.CHECKOUT
                ).asListingDetailEffect()
            }

            // Confirming only records the click, because the actual exit arrives separately as
            // `Checkout.Exited`.
            Checkout.ExitDialogConfirmed -> {
                // The confirm click is sent with the `CONFIRM` item type.
                currentModel to trackerEffects.modalItemClickEffectService.modalItemClickEffect(
                    modalType = TsmEnumModalItemModalType.EXIT_CONFIRMATION,
                    itemType = TsmEnumModalItemItemType.CONFIRM,
                    uiOrigin = TsmEnumModalUiOrigin.CHECKOUT
                ).asListingDetailEffect()
            }

            // Dismissing keeps the user in checkout and is only tracked.
            Checkout.ExitDialogDismissed -> {
                // The dismissal uses the modal-type enum, not the show or item enums above.
                currentModel to trackerEffects.modalDismissEffectService.modalDismissEffect(
                    modalType = TsmEnumModalModalType.EXIT_CONFIRMATION,
                    uiOrigin = TsmEnumModalUiOrigin.CHECKOUT
                ).asListingDetailEffect()
            }

            is ListingShown -> {
                // This is non-null only when the listing's market-intel props are marquee prices.
                // It drives both `isMarqueeActive` and `strikethroughPrice` below.
                val marqueeModePrices = listing.marketIntelProps as? MarqueeModePrices
                // Image and video counts are taken across the assets of all seat features, with
                // null asset lists counted as empty, and are passed as `BigDecimal`. Seats are
                // sent as a comma-joined string, such as "5,6", only when the listing allows
                // showing seats and has at least one; otherwise null. Quantity comes from the
                // filter, not from the selection in `splitsModel`.
                currentModel to trackerEffects.eventListingShowEffectService.eventListingShowEffect(
                    dq = listing.dealQuality.absolute,
                    eventId = event.id,
                    hasMap = event.map != null,
                    hasNotes = listing.brokerNotes.isNotNullOrEmpty() || listing.galroTroAddedNotes.isNotNullOrEmpty(),
                    hasViewFromSeat = listing.seatViews != null,
                    isEticket = listing.isEticket,
                    isGa = event.isGeneralAdmission,
                    listingId = listing.id,
                    marketApplePayEligible = listing.market.characteristics.isApplePaySupported,
                    marketName = listing.market.name,
                    promocodeEligible = listing.eligibleForPromo,
                    quantity = args.filterQuantity.toLong(),
                    totalPrice = listing.allInPrice,
                    feeChoice = when (
                        args.filterPricingOption ==
                            PricingOption.AIP
                    ) {
                        // Fees count as shown only when the filter pricing option is `AIP`, and
                        // every other option reports `HIDE_FEES`.
                        true -> TsmEnumEventListingFeeChoice.SHOW_FEES
                        false -> TsmEnumEventListingFeeChoice.HIDE_FEES
                    },
                    hasVerifiedMessaging = currentModel.verifiedByGalroTroEnabled,
                    marketIntel = when (val marketIntelProps = listing.marketIntelProps) {
                        // Each market-intel badge maps to one tracker value, and the section
                        // badges also depend on the map selection.
                        MarketIntelBadge.CHEAPEST -> TsmEnumEventListingMarketIntel.LOWEST_PRICE
                        MarketIntelBadge.BEST_DEAL -> TsmEnumEventListingMarketIntel.BEST_DEAL
                        // A cheapest-in-section badge is reported as in-section only when exactly
                        // one section is selected on the map, and otherwise as the global variant.
                        MarketIntelBadge.CHEAPEST_IN_SECTION -> {
                            // `isSingleSectionSelectedOnMap` comes from the screen arguments and
                            // is not recomputed here.
                            if (args.isSingleSectionSelectedOnMap) {
                                TsmEnumEventListingMarketIntel.LOWEST_PRICE_IN_SECTION
                            } else {
                                TsmEnumEventListingMarketIntel.GLOBAL_LOWEST_PRICE_IN_SECTION
                            }
                        }

                        // Best deal in section follows the same single-section rule as cheapest in
                        // section.
                        MarketIntelBadge.BEST_DEAL_IN_SECTION -> {
                            if (args.isSingleSectionSelectedOnMap) {
                                TsmEnumEventListingMarketIntel.BEST_DEAL_IN_SECTION
                            } else {
                                TsmEnumEventListingMarketIntel.GLOBAL_BEST_DEAL_IN_SECTION
                            }
                        }

                        is AreaMarketIntelBadge -> when (marketIntelProps.kind) {
                            // Area badges are told apart by `kind`, not by subtype.
                            AreaMarketIntelBadge.Kind.CHEAPEST -> TsmEnumEventListingMarketIntel.CHEAPEST_AREA
                            // The `BEST_DEAL` kind maps to `BEST_AREA_DEAL`.
                            AreaMarketIntelBadge.Kind.BEST_DEAL -> TsmEnumEventListingMarketIntel.BEST_AREA_DEAL
                        }

                        is MarqueeModePrices -> TsmEnumEventListingMarketIntel.MARQUEE_MODE
                        // A listing with no badge sends a null market-intel value.
                        null -> null
                    },
                    numImages = listing.seatFeatures
                        .flatMap { it.assets.orEmpty() }
                        .count { !it.assetType.isVideoAsset() }
                        .toLong()
                        .toBigDecimal(),
                    numVideos = listing.seatFeatures.let { seatFeatures ->
                        seatFeatures
                            .flatMap { it.assets.orEmpty() }
                            .count { it.assetType.isVideoAsset() }
                            .toLong()
                            .toBigDecimal()
                    },
                    numSeatFeatures = listing.seatFeatures.size.toLong().toBigDecimal(),
                    isMarqueeEligible = listing.marqueeModeEnabled,
                    isMarqueeActive = marqueeModePrices != null,
                    strikethroughPrice = marqueeModePrices?.let {
                        // The strikethrough price follows the same `AIP` rule as `feeChoice`, so
                        // the all-in price is paired with `SHOW_FEES` and the base price with
                        // `HIDE_FEES`.
                        if (args.filterPricingOption == PricingOption.AIP) it.displayAllInPrice else it.displayBasePrice
                    },
                    numUgcImages = message.numUgcImages,
                    venueArea = args.venueArea,
                    section = listing.mapKey?.section,
                    row = listing.mapKey?.row,
                    seats = listing.let { listingDetail ->
                        listingDetail.seats
                            ?.takeIf { listingDetail.shouldDisplaySeats && it.isNotEmpty() }
                            ?.joinToString(",")
                    }
                ).asListingDetailEffect()
            }

            // Tracks the first scroll of the detail page, and only the event and listing ids are
            // sent.
            ScrolledFirst -> currentModel to
                trackerEffects.eventListingDetailsScrollFirstEffectService.eventListingDetailsScrollFirstEffect(
                    listingId = listing.id,
                    eventId = event.id
                ).asListingDetailEffect()

            is Checkout.Started -> {
                // Checkout tracking uses the quantity selected on this screen, unlike
                // `ListingShown`, which reports the filter quantity.
                val quantity = currentModel.splitsModel.selectedQuantity
                // Tracking and the incentive-program precheck run as one batch, and the precheck
                // is later cleared by `Checkout.Failure` or `Checkout.Exited`.
                currentModel to batch(
                    listOf(
                        trackerEffects.eventListingCheckoutEffectService.eventListingCheckoutEffect(
                            eventId = event.id,
                            hasNotes = listing.brokerNotes.isNotNullOrEmpty() || listing.galroTroAddedNotes.isNotNullOrEmpty(),
                            hasMap = event.map != null,
                            dq = listing.dealQuality.absolute,
                            marketApplePayEligible = listing.market.characteristics.isApplePaySupported,
                            isEticket = listing.isEticket,
                            isGa = event.isGeneralAdmission,
                            listingId = listing.id,
                            marketName = listing.market.name,
                            pricePerTicket = listing.allInPrice,
                            promocodeEligible = listing.eligibleForPromo,
                            quantity = quantity.toLong(),
                            uiOrigin = message.uiOrigin
                        ).asListingDetailEffect(),
                        effect {
                            // The precheck effect dispatches nothing back into this loop.
                            effects.precheckIncentiveProgramPurchase(
                                eventId = EventId.fromLegacy(event.id),
                                eventTaxonomyIds = event.taxonomies.map { it.id }
                            )
                        }
                    )
                )
            }

            is GooglePay.GooglePayAvailabilityResult -> commit(currentModel) {
                // Stores the result of the `requestGooglePayAvailability` call made at startup.
                it.copy(googlePayAvailable = message.available)
            }

            is AssetGallery.Shown -> {
                // The counts are computed as in `ListingShown` but passed as `Long`. The panorama
                // count is 1 when a spherical seat-view URL exists and 0 otherwise.
                currentModel to trackerEffects.eventListingAssetGalleryShowEffectService
                    .eventListingAssetGalleryShowEffect(
                        eventId = event.id,
                        numImages = listing.seatFeatures
                            .flatMap { it.assets.orEmpty() }
                            .count { !it.assetType.isVideoAsset() }
                            .toLong(),
                        numPanos = listing.sphericalSeatViewUrl.let { if (it == null) 0L else 1L },
                        numSeatFeatures = listing.seatFeatures.size.toLong(),
                        numVideos = listing.seatFeatures
                            .flatMap { it.assets.orEmpty() }
                            .count { it.assetType.isVideoAsset() }
                            .toLong(),
                        uiOrigin = message.uiOrigin,
                        listingId = listing.id,
                        numUgcImages = message.numUgcImages,
                        contentType = message.contentType
                    ).asListingDetailEffect()
            }

            // Tracks the first scroll inside the gallery, separately from the page scroll.
            AssetGallery.ScrolledFirst -> currentModel to
                trackerEffects.eventListingAssetGalleryScrollFirstEffectService
                    .eventListingAssetGalleryScrollFirstEffect(
                        eventId = event.id,
                        listingId = listing.id
                    ).asListingDetailEffect()

            // Tracks the gallery collapsing, and the model is unchanged.
            AssetGallery.Collapsed -> currentModel to
                trackerEffects.eventListingAssetGalleryCollapseEffectService
                    .eventListingAssetGalleryCollapseEffect(
                        eventId = event.id,
                        listingId = listing.id
                    ).asListingDetailEffect()

            is VideoControlClicked -> {
                // Video control clicks are sent as event item clicks, using the item type from the
                // message.
                currentModel to trackerEffects.eventItemClickEffectService.eventItemClickEffect(
                    eventId = event.id,
                    itemType = message.itemType,
                    listingId = listing.id
                ).asListingDetailEffect()
            }

            is SpotlightAssetShown -> {
                // Each spotlight asset is split into a content type, a media type and an optional
                // perk key. Only a perk supplies that key, taken from its seat feature.
                val (contentType, mediaType, perkUid) = when (val asset = message.asset) {
                    is SpotlightAsset.YourSeat -> Triple(
                        when (asset.imageType) {
                            // For a "your seat" asset, the content type depends on whether the
                            // image is a seat view or a static map.
                            YourSeatImageType.VIEW_FROM_SEAT -> TsmEnumEventListingAssetContentType.VIEW_FROM_SEAT
                            // The media type for this case still comes from the asset's own type
                            // through `mediaTypeFor`.
                            YourSeatImageType.STATIC_MAP -> TsmEnumEventListingAssetContentType.STATIC_MAP
                        },
                        ListingDetailTrackerEffects.mediaTypeFor(asset.assetType),
                        null
                    )

                    is SpotlightAsset.Perk -> Triple(
                        TsmEnumEventListingAssetContentType.SEAT_FEATURE,
                        ListingDetailTrackerEffects.mediaTypeFor(asset.asset.assetType),
                        asset.asset.seatFeatureKey
                    )

                    is SpotlightAsset.Ugc -> Triple(
                        TsmEnumEventListingAssetContentType.USER_GENERATED_CONTENT,
                        TsmEnumEventListingAssetMediaType.FLAT,
                        null
                    )
                }
                // `seatFeatureId` is the perk key parsed as a `Long`. It is null for non-perk
                // assets and for keys that are not numeric, such as "abc".
                currentModel to trackerEffects.eventListingAssetShowEffectService.eventListingAssetShowEffect(
                    contentType = contentType,
                    mediaType = mediaType,
                    eventId = event.id,
                    listingId = listing.id,
                    seatFeatureId = perkUid?.toLongOrNull(),
                ).asListingDetailEffect()
            }

            is FetchUgcMetadata.Success -> commit(currentModel) {
                // The metadata is kept as `Async.Success` so the view can tell it apart from a
                // failure.
                it.copy(ugcMetadataAsync = Async.Success(message.metadata))
            }

            is FetchUgcMetadata.Failure -> {
                // The failure is put into the log text instead of being passed as a throwable.
                logger.e("ListingDetailPresentation", "Failed to fetch UGC metadata: ${message.failure}")
                // The failure is stored as `Async.Failure` rather than dropped, so the view can
                // react to it.
                commit(currentModel) { it.copy(ugcMetadataAsync = Async.Failure(message.failure)) }
            }
        }
    }

    /**
     * Requests are forwarded to `effects.navigate`. Success results need no effect, and an opened
     * help destination is tracked with its help type.
     */
    private val updateNavigation: (Navigation, Model) -> Effect<ListingDetailMessage> = { message, currentModel ->
        when (message) {
            is Navigation.Request -> navigate(message)
            is Navigation.Result.Success -> none()
            is Navigation.Result.HelpOpened -> {
                // Only help openings are tracked here; other navigation results send nothing.
                trackerEffects.userHelpClickEffectService.userHelpClickEffect(
                    helpType = when (message.destination) {
                        // Contact support is reported as the `ZENDESK` help type.
                        HelpDestination.CONTACT_SUPPORT -> TsmEnumUserHelpHelpType.ZENDESK
                        // Native chat is reported as the `NATIVE` help type.
                        HelpDestination.NATIVE_CHAT -> TsmEnumUserHelpHelpType.NATIVE
                    }
                ).asListingDetailEffect()
            }
        }
    }

    /**
     * The view is computed entirely by the reducer from the model.
     */
    override val view = viewReducer::invoke

    /**
     * Applies `update` to the model and pairs the result with `effect`. With the defaults it
     * returns the model unchanged and `none()`, and because callers pass a trailing lambda, the
     * effect stays `none()` in every call shown.
     */
    fun commit(
        model: Model,
        effect: Effect<ListingDetailMessage> = none(),
        update: (Model) -> Model = { it }
    ): Pair<Model, Effect<ListingDetailMessage>> = update(model) to effect

    /**
     * Chooses the Affirm outcome without a network call unless every condition holds, and every
     * non-request path still dispatches `PromotionFailed`, so the model always reaches a final
     * state.
     */
    fun getAffirmPromotionEffect(
        affirmEligibility: AffirmEligibility?,
        listing: Listing,
        allInPrice: BigDecimal,
        quantity: Int,
    ): Effect<ListingDetailMessage> {
        // `toLong` drops the fractional part, so a price of 45.75 with quantity 3 gives 137.25,
        // which becomes 137.
        val orderTotal = allInPrice
            .multiply(quantity.toBigDecimal())
            .toLong()

        // Without eligibility data, failure is reported at once, so the model ends up
        // `Ineligible`.
        if (affirmEligibility == null) {
            // This is returned as a bare suspend lambda, not wrapped with `effect`.
            return { dispatch ->
                dispatch(
                    ListingDetailMessage.Affirm.PromotionFailed(IllegalStateException("Affirm eligibility not available"))
                )
            }
        }

        // A null maximum makes the order ineligible even when the other conditions hold.
        val maximumOrderTotal = affirmEligibility.maximumOrderTotal
        // Both bounds are inclusive. With a minimum of 50 and a maximum of 3000, a total of 137
        // passes, while 49 or 3001 fails. The event and the listing must also both be eligible.
        if (maximumOrderTotal != null &&
            affirmEligibility.isEventEligible &&
            listing.isAffirmEligible &&
            orderTotal >= affirmEligibility.minimumOrderTotal &&
            orderTotal <= maximumOrderTotal
        ) {
            // The promotion is requested with the unit price and quantity, not with the truncated
            // `orderTotal`.
            return effect { dispatch -> effects.requestAffirmPromotion(allInPrice, quantity, dispatch) }
        }

        // This one message covers an ineligible event, an ineligible listing and an out-of-range
        // total.
        return { dispatch ->
            dispatch(
                ListingDetailMessage.Affirm.PromotionFailed(IllegalStateException("Order total outside Affirm range"))
            )
        }
    }

    /**
     * All screen navigation goes through this single effect, and results come back as `Navigation`
     * messages.
     */
    private fun navigate(request: Navigation.Request): Effect<ListingDetailMessage> =
        effect { dispatch -> effects.navigate(request, dispatch) }

    /** Runs a tracker effect inside this presentation; whatever it dispatches is a ListingDetailMessage. */
    private fun <A> (suspend CoroutineScope.((A) -> Unit) -> Unit).asListingDetailEffect(): Effect<ListingDetailMessage> =
        { dispatch -> this@asListingDetailEffect(this) { dispatch(it as ListingDetailMessage) } }
}
