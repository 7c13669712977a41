/*
 * Builds the screen state for checkout as one value: a sealed hierarchy that is Uninitialized,
 * FatalError or Initialized. Only Initialized carries data. It holds one props object per section,
 * and its companion factory derives those from the checkout Model, a few props built elsewhere,
 * and the UI callbacks. Many sections come straight from model.args and do not depend on the cart.
 * Cart-dependent sections mirror the loading, success or failure state of model.cartAsync. Every
 * cart failure is reported as GalroTroGenericFailureDomain, and the factory throws when the loaded
 * cart offers delivery methods without a selected one.
 */
package com.galrotro.checkout.presentation.props

import com.galrotro.checkout.core.model.CartCustomerInfo
import com.galrotro.checkout.core.model.CartDeliveryMethod
import com.galrotro.checkout.core.model.CartListing
import com.galrotro.checkout.presentation.AddPromoCodeActivityResultContract
import com.galrotro.checkout.presentation.EditCustomerInfoActivityResultContract
import com.galrotro.checkout.presentation.Model
import com.galrotro.checkout.presentation.ShippingAddressActivityResultContract
import com.galrotro.checkout.presentation.props.InHandDateProps.Companion.fromInHandDate
import com.galrotro.domain.common.failure.domain.GalroTroGenericFailureDomain
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.promo.PromoCode
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.listingdetail.presentation.props.GalroTroNotesViewProps
import com.galrotro.listingdetail.presentation.props.SeatInfoProps
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import kotlinx.collections.immutable.toImmutableList

/**
 * Sealed, so a `when` over the screen state must handle Uninitialized, FatalError and Initialized
 * and needs no else branch.
 */
internal sealed class CheckoutProps {

    /**
     * Carries no data. It is a single shared instance, so every state check against it compares
     * one object.
     */
    object Uninitialized : CheckoutProps()

    /**
     * Holds a nullable message and the action for closing the screen. As a data class it compares
     * closeAction by lambda reference, so two FatalErrors with the same message but different
     * lambdas are not equal.
     */
    data class FatalError(
        val message: String?,
        val closeAction: () -> Unit
    ) : CheckoutProps()

    /**
     * Holds one props value per checkout section. Three of them, for promo codes, customer info
     * and return policy, are typed as AsyncProps<*, *> so the view can show their loading or
     * failure states. Equality covers every field, including the callbacks captured inside the
     * props.
     */
    data class Initialized(
        val appBarProps: AppBarProps,
        val bottomSheetProps: BottomSheetProps,
        val imageCarouselProps: ImageCarouselProps,
        val priceViewProps: PriceViewProps,
        val listingOwnerViewProps: ListingOwnerViewProps,
        val adaViewProps: AdaViewProps,
        val obstructedViewProps: ObstructedViewProps,
        val seatInfoProps: SeatInfoProps,
        val eventInfoProps: EventInfoProps,
        val packageProps: PackageViewProps,
        val inHandDateProps: InHandDateProps,
        val sellerNotesProps: SellerNotesViewProps,
        val galroTroNotesProps: GalroTroNotesViewProps,
        val marketProps: MarketProps,
        val splitsProps: SplitsProps,
        val paymentMethodProps: PaymentMethodsLineItemProps,
        val affirmAdProps: AffirmAdProps,
        val shippingAddressesProps: ShippingAddressesProps,
        val deliveryMethodsProps: DeliveryMethodProps,
        val promoCodesAsyncProps: AsyncProps<*, *>,
        val loginPromptProps: LoginPromptProps,
        val customerInfoAsyncProps: AsyncProps<*, *>,
        val returnPolicyAsyncProps: AsyncProps<*, *>,
        val buyerGuaranteeProps: BuyerGuaranteeProps,
        val lineItemsProps: LineItemsProps,
        val acknowledgementsProps: AcknowledgementsProps,
        val ctaButtonProps: CtaButtonProps
    ) : CheckoutProps() {
        companion object {
            /**
             * Derives each section's props and wires each callback into the props that fires it.
             * Bottom sheet, payment method, Affirm ad, CTA button and splits props arrive already
             * built and are placed unchanged in the result. Calling it can throw
             * IllegalArgumentException from the delivery method check below.
             */
            fun createFromModel(
                model: Model,
                bottomSheetProps: BottomSheetProps,
                paymentMethodProps: PaymentMethodsLineItemProps,
                shippingAddressAsync: Async<List<ShippingAddress>, *>,
                affirmAdProps: AffirmAdProps,
                ctaButtonProps: CtaButtonProps,
                splitsProps: SplitsProps,
                onBackClicked: () -> Unit,
                onShareEventClicked: () -> Unit,
                onImageClicked: (ImageCarouselProps.CarouselImage?) -> Unit,
                onSellerNotesClicked: () -> Unit,
                shippingAddress: ShippingAddress?,
                onShippingAddressSelected: (ShippingAddress) -> Unit,
                onShippingAddressDefaulted: (ShippingAddress) -> Unit,
                onShippingAddressModified: (ShippingAddress?) -> Unit,
                onShippingAddressDeleted: (ShippingAddress) -> Unit,
                onDeliveryMethodSelected: (CartDeliveryMethod) -> Unit,
                onPromoCodeSelected: (PromoCode?) -> Unit,
                onPromoCodeSectionToggled: (isExpanded: Boolean) -> Unit,
                onPromoCodeAdded: (AddPromoCodeActivityResultContract.Result?) -> Unit,
                onLoginClicked: (String) -> Unit,
                onCustomerInfoEdited: (CartCustomerInfo?) -> Unit,
                onReturnPolicyMoreInfoClicked: () -> Unit,
                onBuyerGuaranteeClicked: () -> Unit,
                onAcknowledgementClicked: (Acknowledgement.Explicit) -> Unit,
                shippingAddressActivityResultContract: ShippingAddressActivityResultContract,
                editCustomerInfoActivityResultContract: EditCustomerInfoActivityResultContract,
                addPromoCodeActivityResultContract: AddPromoCodeActivityResultContract
            ): Initialized {
                // Read once here. Every cart-dependent section below is derived from this same
                // snapshot, so no two sections can disagree about the cart state.
                val cartAsync = model.cartAsync

                // Line items are wrapped in AsyncProps.Success by the success mapper. The failure
                // mapper ignores the actual failure and substitutes the generic domain failure.
                // The result is shared by priceViewProps and lineItemsProps.
                val lineItemsAsyncProps =
                    AsyncProps.flatMapToProps(
                        cartAsync,
                        { success ->
                            AsyncProps.Success(
                                success.lineItems.toImmutableList()
                            )
                        },
                        { failure -> AsyncProps.Failure(GalroTroGenericFailureDomain) }
                    )

                // Narrows the cart state to its listing while keeping the state itself. A failed
                // cart stays Failure with the same failure object, and Loading and Uninitialized
                // pass through unchanged.
                val listingAsync: Async<CartListing, *> = when (cartAsync) {
                    is Async.Success -> Async.Success(cartAsync.data?.listing)
                    is Async.Failure -> Async.Failure(cartAsync.failure)
                    Async.Loading -> Async.Loading
                    Async.Uninitialized -> Async.Uninitialized
                }

                // Shipping addresses are asked for only when the listing has loaded and at least
                // one available delivery method has addressRequired set. A cart that is still
                // loading, has failed, has null data, or offers only address-free methods yields
                // Unnecessary.
                val shippingAddressesProps = when {
                    listingAsync is Async.Success && listingAsync.data?.availableDeliveryMethods.orEmpty().any { it.addressRequired } -> {
                        // isLoggedIn only checks whether model.currentUser is non-null. Each
                        // address lambda forwards its argument, cast to ShippingAddress, to the
                        // matching callback passed into this factory.
                        ShippingAddressesProps.Required(
                            isLoggedIn = model.currentUser != null,
                            shippingAddressesAsyncProps = AsyncProps.mapToProps(
                                shippingAddressAsync,
                                { it.toImmutableList() },
                                { GalroTroGenericFailureDomain }
                            ),
                            selectedAddress = shippingAddress,
                            onAddressSelected = { onShippingAddressSelected(it as ShippingAddress) },
                            onAddressDefaulted = { onShippingAddressDefaulted(it as ShippingAddress) },
                            onAddressDeleted = { onShippingAddressDeleted(it as ShippingAddress) },
                            onAddressModified = { onShippingAddressModified(it as ShippingAddress?) },
                            activityResultContract = shippingAddressActivityResultContract
                        )
                    }
                    else -> ShippingAddressesProps.Unnecessary
                }

                // Follows the same state mirroring as listingAsync, but keeps only the listing's
                // selected delivery method. That method may be null inside a Success.
                val deliveryMethodAsync: Async<CartDeliveryMethod?, *> = when (cartAsync) {
                    is Async.Success -> Async.Success(cartAsync.data?.listing?.selectedDeliveryMethod)
                    is Async.Failure -> Async.Failure(cartAsync.failure)
                    Async.Loading -> Async.Loading
                    Async.Uninitialized -> Async.Uninitialized
                }

                // The venue is read once and shared by the delivery method picker and the line
                // items section.
                val venue = model.args.event.venue

                // Both values come from the Async wrappers built above rather than from the cart
                // directly. This keeps the delivery method decision consistent with the shipping
                // address decision.
                val availableDeliveryMethods = listingAsync.successOrNull()?.availableDeliveryMethods
                val selectedDeliveryMethod = deliveryMethodAsync.successOrNull()

                val deliveryMethodsProps = if (!availableDeliveryMethods.isNullOrEmpty()) {
                    // Throws IllegalArgumentException when the loaded cart lists delivery methods
                    // but none is selected. A null or empty list skips this branch and gives
                    // Unnecessary. Building these props fails outright instead of
                    // showing a picker with no choice.
                    requireNotNull(selectedDeliveryMethod) {
                        "When delivery methods are returned by the API, the client expects that the API will choose a default one. It did not."
                    }
                    // After requireNotNull, selectedDeliveryMethod is smart-cast to non-null. The
                    // picker therefore always receives the full available list together with a
                    // concrete selection.
                    DeliveryMethodProps.Required(
                        deliveryMethods = availableDeliveryMethods.toImmutableList(),
                        selectedDeliveryMethod = selectedDeliveryMethod,
                        venue = venue,
                        onDeliveryMethodSelected = onDeliveryMethodSelected
                    )
                } else {
                    // Covers both the case where no methods came back and the case where the cart
                    // has not loaded successfully.
                    DeliveryMethodProps.Unnecessary
                }

                // The selected promo code prefers the locally, optimistically chosen id over the
                // discount the cart reports as applied. For example, optimistic "A" with applied
                // "B" gives "A"; no optimistic id with applied "B" gives "B"; neither gives null.
                // Eligibility and the list of choices come from the cart, while expansion state,
                // the newly added id and the discount failure come from model.promoCodesModel and
                // model.failures.
                val promoCodesAsyncProps = AsyncProps.mapToProps(
                    cartAsync,
                    { success ->
                        PromoCodesProps(
                            eligibleForPromoCodes = success.listing.supportsDiscounts,
                            availablePromoCodes = success.availableDiscounts.toImmutableList(),
                            selectedPromoCodeId = model.promoCodesModel.optimisticallySelectedPromoCodeId ?: success.appliedDiscount?.id,
                            newPromoCodeId = model.promoCodesModel.newPromoCodeId,
                            onPromoCodeAdded = onPromoCodeAdded,
                            onPromoCodeSelected = onPromoCodeSelected,
                            onSectionToggled = onPromoCodeSectionToggled,
                            isSectionExpanded = model.promoCodesModel.isSectionExpanded,
                            failure = model.failures.discountFailure,
                            activityResultContract = addPromoCodeActivityResultContract,
                            addPromoCodeParams = AddPromoCodeActivityResultContract.Params(
                                eventId = model.args.event.id,
                                marketSlug = model.args.listing.market.name
                            )
                        )
                    },
                    { GalroTroGenericFailureDomain }
                )

                // The success mapper reads only model fields and not the cart value handed to it.
                // The cart's state therefore decides only which AsyncProps variant wraps the
                // result.
                val customerInfoAsyncProps = AsyncProps.mapToProps(
                    cartAsync,
                    {
                        // Checked first, so a stored customer info failure shows Invalid even when
                        // both the email and the phone are filled in.
                        val failure = model.failures.customerInfoFailure
                        val localCustomerInfo = model.localCustomerInfo
                        val email = localCustomerInfo.email
                        val mobilePhone = localCustomerInfo.mobilePhone

                        when {
                            failure != null -> CustomerInfoProps.Invalid(
                                failure = failure,
                                onCustomerInfoEdited = onCustomerInfoEdited,
                                activityResultContract = editCustomerInfoActivityResultContract
                            )
                            // Both fields must pass isNotNullOrBlank. For example, an email with a
                            // blank phone falls through to Empty rather than Valid.
                            email.isNotNullOrBlank() && mobilePhone.isNotNullOrBlank() -> CustomerInfoProps.Valid(
                                email = email,
                                phone = mobilePhone,
                                onCustomerInfoEdited = onCustomerInfoEdited,
                                activityResultContract = editCustomerInfoActivityResultContract
                            )
                            else -> CustomerInfoProps.Empty(
                                onCustomerInfoEdited = onCustomerInfoEdited,
                                activityResultContract = editCustomerInfoActivityResultContract
                            )
                        }
                    },
                    { GalroTroGenericFailureDomain }
                )

                // Displayed only when the listing in the loaded cart has a return policy. It
                // copies the summary and detail texts and hooks the more-info tap to
                // onReturnPolicyMoreInfoClicked; otherwise the section is None.
                val returnPolicyAsyncProps = AsyncProps.mapToProps(
                    cartAsync,
                    { success ->
                        val returnPolicy = success.listing.returnPolicy

                        if (returnPolicy != null) {
                            ReturnPolicyProps.Displayed(
                                summaryDisplayTitle = returnPolicy.summaryDisplayTitle,
                                summaryDisplayBody = returnPolicy.summaryDisplayBody,
                                detailDisplayTitle = returnPolicy.detailDisplayTitle,
                                richDetailDisplayBody = returnPolicy.richDetailDisplayBody,
                                moreInfoTapped = onReturnPolicyMoreInfoClicked
                            )
                        } else {
                            ReturnPolicyProps.None
                        }
                    },
                    { GalroTroGenericFailureDomain }
                )

                // The list is passed to AcknowledgementsProps without unwrapping, so that section
                // renders the cart's loading and failure states on its own.
                val acknowledgementsAsyncProps = AsyncProps.mapToProps(
                    cartAsync,
                    { success ->
                        success.acknowledgements.toImmutableList()
                    },
                    { GalroTroGenericFailureDomain }
                )

                // Sections from here on that are not assigned from a local above are built from
                // model.args and model.currentUser, so they do not depend on cartAsync.
                return Initialized(
                    appBarProps = AppBarProps(
                        onDismissCheckout = onBackClicked,
                        onShareEvent = onShareEventClicked
                    ),
                    bottomSheetProps = bottomSheetProps,
                    imageCarouselProps = ImageCarouselProps(
                        viewFromSeatImage = model.args.seatViewUrl?.let {
                            // Each carousel image exists only when its URL is non-null. The seat
                            // view and performer images are not inset by the status bar, while the
                            // section and row maps are.
                            ImageCarouselProps.CarouselImage(
                                url = it,
                                shouldBeInsetByStatusBar = false
                            )
                        },
                        sectionMapImage = model.args.sectionMapUrl?.let {
                            ImageCarouselProps.CarouselImage(
                                url = it,
                                shouldBeInsetByStatusBar = true
                            )
                        },
                        rowMapImage = model.args.rowMapUrl?.let {
                            ImageCarouselProps.CarouselImage(
                                url = it,
                                shouldBeInsetByStatusBar = true
                            )
                        },
                        performerImage = model.args.event.getImage(Image.LandscapeSize.MONGO)?.let {
                            // The performer image URL is taken from the event in the MONGO
                            // landscape size. A null result leaves that carousel slot empty.
                            ImageCarouselProps.CarouselImage(
                                url = it,
                                shouldBeInsetByStatusBar = false
                            )
                        },
                        onCarouselImageClicked = onImageClicked
                    ),

                    priceViewProps = PriceViewProps(
                        seatLocation = model.args.listing.seatLocation,
                        listingsPackage = model.args.listing.priceType,
                        mapKey = model.args.listing.mapKey,
                        pricing = model.args.listing.pricing,
                        filterPricingOption = model.args.filterPricingOption,
                        dealQuality = model.args.listing.dealQuality,
                        dealQualityBucketLabels = model.args.dealQualityBucketLabels,
                        splits = model.args.listing.splits.toImmutableList(),
                        lineItemsAsyncProps = lineItemsAsyncProps,
                        venueCountry = model.args.event.venue?.country
                    ),
                    listingOwnerViewProps = when (model.userOwnsListing) {
                        // Matching both Boolean values makes the when exhaustive without an else
                        // branch.
                        false -> ListingOwnerViewProps.UserDoesNotOwnListing
                        true -> ListingOwnerViewProps.UserOwnsListing
                    },
                    adaViewProps = when (val adaInfo = model.args.listing.adaInfo?.adaDetails) {
                        // A null adaInfo or a null adaDetails both give NoAda. Otherwise the
                        // details are passed through as they are.
                        null -> AdaViewProps.NoAda
                        else -> AdaViewProps.Ada(adaInfo)
                    },
                    obstructedViewProps = when (val obstructedViewCaption = model.args.listing.obstructedView?.caption) {
                        // A missing obstructedView or a null caption both count as unobstructed.
                        null -> ObstructedViewProps.UnobstructedView
                        else -> ObstructedViewProps.ObstructedView(obstructedViewCaption)
                    },
                    seatInfoProps = when (val caption = model.args.listing.seatInfo?.seatInfoCaption) {
                        // The seat info caption decides the variant. A null seatInfo or a null
                        // caption gives NoSeatInfo.
                        null -> SeatInfoProps.NoSeatInfo
                        else -> SeatInfoProps.WithSeatInfo(caption)
                    },
                    eventInfoProps = EventInfoProps.fromEvent(model.args.event),
                    packageProps = PackageViewProps.fromListingsPackage(lp = model.args.listing.priceType),
                    inHandDateProps = model.args.listing.inHandDate.fromInHandDate(),
                    sellerNotesProps = SellerNotesViewProps.fromNotesAndMarket(
                        notes = model.args.listing.brokerNotes,
                        market = model.args.listing.market,
                        onMoreInfoClicked = onSellerNotesClicked
                    ),
                    galroTroNotesProps = when (val galroTroAddedNotes = model.args.listing.galroTroAddedNotes) {
                        // Any non-null galroTroAddedNotes value, even an empty one, gives
                        // WithNotes.
                        null -> GalroTroNotesViewProps.NoNotes
                        else -> GalroTroNotesViewProps.WithNotes(galroTroAddedNotes)
                    },
                    marketProps = MarketProps.newInstance(
                        market = model.args.listing.market,
                        eligibleForPromo = model.args.listing.eligibleForPromo,
                        isSgoEvent = model.args.event.isOpenEvent
                    ),
                    splitsProps = splitsProps,
                    paymentMethodProps = paymentMethodProps,
                    affirmAdProps = affirmAdProps,
                    shippingAddressesProps = shippingAddressesProps,
                    deliveryMethodsProps = deliveryMethodsProps,
                    promoCodesAsyncProps = promoCodesAsyncProps,
                    loginPromptProps = when (model.currentUser) {
                        // The prompt is shown only to a signed-out user, the same currentUser
                        // check that sets isLoggedIn for shipping addresses. The click forwards
                        // its argument, cast to String, to onLoginClicked.
                        null -> LoginPromptProps.ShowLoginPrompt { onLoginClicked(it as String) }
                        else -> LoginPromptProps.Hidden
                    },
                    customerInfoAsyncProps = customerInfoAsyncProps,
                    returnPolicyAsyncProps = returnPolicyAsyncProps,
                    buyerGuaranteeProps = BuyerGuaranteeProps(onMoreInfoClicked = onBuyerGuaranteeClicked),
                    lineItemsProps = LineItemsProps(
                        venue = venue,
                        lineItemsAsyncProps = lineItemsAsyncProps
                    ),
                    acknowledgementsProps = AcknowledgementsProps(
                        acknowledgements = acknowledgementsAsyncProps,
                        onExplicitAcknowledgementToggled = { onAcknowledgementClicked(it as Acknowledgement.Explicit) }
                    ),
                    ctaButtonProps = ctaButtonProps
                )
            }
        }
    }
}
