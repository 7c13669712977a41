package com.galrotro.legacy.checkout.view

import android.content.res.Configuration
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldarix.android.Affirm
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.buyer_guarantee.BuyerGuaranteeModalNavigator
import com.galrotro.android.contract.StringResolver
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.legacy.checkout.view.LegacyListingBackgroundView
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.utilities.DebouncingOnClickListener
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.view.SnackBarViewParentOverride
import com.galrotro.checkout.presentation.props.AdaViewProps
import com.galrotro.checkout.presentation.props.MarketProps
import com.galrotro.checkout.presentation.props.PriceViewProps
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.legacy.checkout.data.CheckoutFragmentState
import com.galrotro.legacy.checkout.presentation.CheckoutAnnouncementsView
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddonsUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootPriceTypeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutSummaryUIView
import com.galrotro.legacy.checkout.presentation.GooglePayContract
import com.galrotro.legacy.checkout.view.databinding.ActivityCheckoutBinding
import com.galrotro.legacy.checkout.view.databinding.CheckoutHeaderInfoBinding
import com.galrotro.maps.helper.LegacyListingHelper
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.presentation.props.AsyncProps
import kotlin.math.max
import kotlinx.collections.immutable.toImmutableList

class LegacyCheckoutFragment :
    BaseGalroTroFragment<CheckoutFragmentState, LegacyCheckoutFragment.Injector>(),
    SnackBarViewParentOverride,
    BuyerGuaranteeModalNavigator,
    CheckoutPromoCodeUIView,
    CheckoutSummaryUIView,
    GooglePayContract.GooglePayView,
    CheckoutRootAddonsUIView,
    CheckoutRootPriceTypeUIView,
    CheckoutAnnouncementsView,
    Affirm.VcnCheckoutCallbacks,
    StringResolver {

    lateinit var activityCheckoutBinding: ActivityCheckoutBinding
    var colorTextSecondary: Int = 0
    var colorRedPrimary: Int = 0
    lateinit var shippingCardInnerViewDependencies: ShippingCheckoutCardInnerView.Dependencies

    /**
     * Held in Compose state so the composables below recompose whenever these props are
     * reassigned.
     */
    private var priceViewProps: PriceViewProps? by mutableStateOf(null)
    private var marketInfoProps: MarketProps? by mutableStateOf(null)

    /**
     * Keys passed to updateCalloutVisibilityStatus, one for each callout that can appear in the
     * checkout sections.
     */
    enum class Callout {
        SWAPS,
        BUYER_GUARANTEE,
        NFL_AUTHENTICATED
    }

    interface Injector {
        fun inject(fragment: LegacyCheckoutFragment)
    }

    /**
     * Injection must happen before this runs. The shipping dependencies are lateinit, and reading
     * them uninitialized throws.
     */
    public override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = ActivityCheckoutBinding.inflate(layoutInflater)
        activityCheckoutBinding = root

        // Set up shipping sub-view
        checkoutSectionsBinding.includeShipping.viewShippingAddresses.setDependencies(shippingCardInnerViewDependencies)

        // Set up click listeners
        checkoutSectionsBinding.includePayment.layoutPaymentHeader.setOnClickListener { checkoutInteractor.setPaymentMode() }
        checkoutSectionsBinding.includeContact.layoutContact.setOnClickListener { checkoutInteractor.setContactMode() }
        checkoutSectionsBinding.includeShipping.layoutShippingHeader.setOnClickListener { checkoutInteractor.setShippingMode() }
        promoCodeBinding.layoutCodesHeader.setOnClickListener { checkoutInteractor.setPromoCodeMode() }
        checkoutSectionsBinding.includeSwapsIneligibleCallout.viewCheckoutSwapsIneligibleCallout.setImage(R.drawable.ic_exclamation_circle_outline)
        checkoutSectionsBinding.includeSwapsIneligibleCallout.viewCheckoutSwapsIneligibleCallout.setImageTint(R.attr.colorIconPrimary)
        checkoutSectionsBinding.includeSwapsEligibleCallout.viewCheckoutSwapsEligibleCallout.setImage(R.drawable.ic_tuner)
        promoCodeBinding.imagePromoCodeNotSupportedHelp.setOnClickListener { checkoutInteractor.setPromoCodeNotSupportedMode() }
        checkoutSectionsBinding.includeLogin.layoutLogIn.setOnClickListener { checkoutInteractor.onLogInClicked() }
        checkoutSectionsBinding.includeCheckoutError.imageDismiss.setOnClickListener { checkoutInteractor.onErrorDismiss() }
        checkoutSectionsBinding.includePayment.buttonAddPaymentMethod.setOnClickListener { checkoutInteractor.onAddPaymentMethod() }

        // Resolved from the current theme when the view is created, so they follow the active
        // theme.
        colorTextSecondary = getThemeColorCompat(R.attr.colorTextSecondary, requireContext())
        colorRedPrimary = getThemeColorCompat(R.attr.colorRedPrimary, requireContext())

        // Set up google pay view
        disableGooglePayTouch()

        // Set up payment method view
        checkoutSectionsBinding.includePayment.recyclerPaymentMethods.layoutManager = LinearLayoutManager(requireContext())
        checkoutSectionsBinding.includePayment.recyclerPaymentMethods.adapter = paymentMethodsListController.adapter
        // With no item animator, payment method rows update in place without change animations.
        checkoutSectionsBinding.includePayment.recyclerPaymentMethods.itemAnimator = null
        // Reloaded after the adapter is attached, so results go to the adapter that is already on
        // screen.
        paymentMethodsPresenter.reload()

        // Expand view if necessary
        if (fragmentState.sectionPaymentExpanded) {
            val paymentHeader = checkoutSectionsBinding.includePayment.layoutPaymentHeader
            paymentHeader.setExpanded(true, animate = false)
            checkoutSectionsBinding.includePayment.layoutPaymentMethods.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            checkoutSectionsBinding.includePayment.layoutPaymentMethods.isVisible = true
        }

        if (fragmentState.sectionShippingExpanded) {
            checkoutSectionsBinding.includeShipping.layoutShipping.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            checkoutSectionsBinding.includeShipping.layoutShipping.isVisible = true
        }
        if (fragmentState.sectionShippingAddressesExpanded) {
            val shippingCollapsedView = checkoutSectionsBinding.includeShipping.layoutShippingHeader
            shippingCollapsedView.setExpanded(true, animate = false)
            checkoutSectionsBinding.includeShipping.layoutShippingAddresses.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            checkoutSectionsBinding.includeShipping.layoutShippingAddresses.isVisible = true
        }

        // Expand view if necessary
        if (fragmentState.sectionDeliveryExpanded) {
            checkoutSectionsBinding.includeDelivery.layoutDelivery.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            checkoutSectionsBinding.includeDelivery.layoutDelivery.isVisible = true
        }

        if (fragmentState.sectionPromoCodeExpanded) {
            promoCodeBinding.layoutCodesHeader.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            promoCodeBinding.layoutCodesHeader.isVisible = true
        }

        if (fragmentState.sectionPromoCodeNotSupportedExpanded) {
            promoCodeBinding.layoutPromoCodeNotSupported.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            promoCodeBinding.layoutPromoCodeNotSupported.isVisible = true
        }

        // Get stuff
        val legacyListing = checkoutInteractor.initialData.legacyListing

        val listing = checkoutInteractor.initialData.listing
        val eventDomain = checkoutInteractor.initialData.event

        // Set up buyers guarantee callout
        val market = legacyListing.market
        // The buyer's guarantee callout is marked visible unconditionally, unlike the NFL callout.
        updateCalloutVisibilityStatus(Callout.BUYER_GUARANTEE, true)

        checkoutSectionsBinding.includeBuyerGuaranteeCallout.viewCheckoutBuyersGuaranteeCallout.setTitle(getString(R.string.buyers_guarantee_callout_title))
        checkoutSectionsBinding.includeBuyerGuaranteeCallout.viewCheckoutBuyersGuaranteeCallout.setSubtitle(getString(R.string.pdp_buyers_guarantee_learn_more))
        checkoutSectionsBinding.includeBuyerGuaranteeCallout.viewCheckoutBuyersGuaranteeCallout.setImage(R.drawable.ic_verified_badge)
        checkoutSectionsBinding.includeBuyerGuaranteeCallout.viewCheckoutBuyersGuaranteeCallout.setLearnMoreListener { navigateToBuyerGuarantee() }
        checkoutSectionsBinding.includeBuyerGuaranteeCallout.viewCheckoutBuyersGuaranteeCallout.isVisible = true

        // Add NFL authenticated callout
        val mark = legacyListing.mark
        val primaryPerformer = eventDomain.primaryPerformer
        // All three conditions are required: a mark, a verified-primary listing and an NFL primary
        // performer. A null primary performer fails the check.
        val shouldDisplayAuthCallout = mark != null && legacyListing.isVerifiedPrimary && primaryPerformer?.performerType == Performer.PerformerType.NFL

        updateCalloutVisibilityStatus(Callout.NFL_AUTHENTICATED, shouldDisplayAuthCallout)
        // mark is checked again so it is smart-cast for the URL below.
        if (shouldDisplayAuthCallout && mark != null) {
            checkoutSectionsBinding.includeNflAuthenticatedCallout.viewCheckoutNflAuthenticatedCallout.isVisible = true

            checkoutSectionsBinding.includeNflAuthenticatedCallout.viewCheckoutNflAuthenticatedCallout.setTitle(getString(R.string.checkout_nfl_authenticated_callout))
            checkoutSectionsBinding.includeNflAuthenticatedCallout.viewCheckoutNflAuthenticatedCallout.setImage(Uri.parse(mark.url))
            checkoutSectionsBinding.includeNflAuthenticatedCallout.viewCheckoutNflAuthenticatedCallout.setLearnMoreListener { navigateToAuthenticityModal() }
        } else {
            checkoutSectionsBinding.includeNflAuthenticatedCallout.viewCheckoutNflAuthenticatedCallout.isGone = true
        }

        // The fragment itself is passed as the string resolver for the call-to-action content.
        checkoutSectionsBinding.cta.setContent {
            CheckoutCta(interactor = checkoutInteractor, stringResolver = this)
        }

        checkoutSectionsBinding.viewCheckoutEventInformation.apply {
            setContent {
                CheckoutEventInformation(interactor = checkoutInteractor, stringResolver = this@LegacyCheckoutFragment)
            }
        }

        // set up contact details view - this only fills it with the saved values
        setContactDetails(checkoutDataMemoryStore.email, checkoutDataMemoryStore.phone)

        // set up quantity spinner
        adapterQuantity.apply {
            // The adapter is notified only when the e-ticket flag changes, so an unchanged listing
            // does not rebind every row.
            if (isEticket != legacyListing.isEticket) {
                isEticket = legacyListing.isEticket
                notifyDataSetChanged()
            }
        }

        val splits = legacyListing.splits
        if (splits.isNotNullOrEmpty()) {
            setSplits(splits)

            val listingSplits = splits
            // A quantity saved in the memory store wins over the filter quantity. Zero means
            // nothing was saved.
            val quantity =
                if (checkoutDataMemoryStore.selectedQuantity > 0) checkoutDataMemoryStore.selectedQuantity else checkoutInteractor.initialData.filterQuantity

            // indexOfFirst returns -1 when the quantity is not offered. max() then falls back to
            // the first split: with splits [2, 4, 6] and quantity 5, position 0 (quantity 2) is
            // selected.
            val quantityIndex = listingSplits.indexOfFirst { split -> split == quantity }
            checkoutSectionsBinding.includeCheckoutQuantity.quantitySpinner.setSelection(max(quantityIndex, 0))
            // Cleared so a later recreation starts from the filter quantity again, not this saved
            // one.
            checkoutDataMemoryStore.selectedQuantity = 0 // clear from memory store, not needed anymore
            // The interactor is given the item actually shown in the spinner, not the requested
            // quantity, because that quantity may have been replaced by the first split.
            checkoutInteractor.setSelectedQuantity(adapterQuantity.getItem(checkoutSectionsBinding.includeCheckoutQuantity.quantitySpinner.selectedItemPosition))
        }

        // set up delivery methods
        val deliverySpinner = checkoutSectionsBinding.includeDelivery.spinnerDelivery
        deliverySpinner.setAdapter(deliveryAdapter)

        // Set up addresses
        setShippingAddress(checkoutInteractor.selectedShippingAddress)

        // set up promo codes
        promoCodeBinding.recyclerCodes.layoutManager = LinearLayoutManager(requireContext())
        promoCodeBinding.recyclerCodes.adapter = promoCodeAdapter

        // set up line items
        checkoutSectionsBinding.includeCheckoutLineItems.recyclerLineItems.layoutManager = LinearLayoutManager(requireContext())

        // other views
        if (market != null) {
            promoCodeBinding.buttonAddCode.setOnClickListener { checkoutInteractor.addPromoCode() }
            promoCodeBinding.buttonAddCode.isVisible = true
        } else {
            promoCodeBinding.buttonAddCode.isVisible = false
        }

        // set up acknowledgements
        val acknowledgementsController: CheckoutAcknowledgementsController = checkoutAcknowledgementsController
        acknowledgementsController.setOnExplicitAcknowledgementChangeListener { uiModel -> checkoutInteractor.onExplicitAcknowledgementChanged(uiModel) }
        acknowledgementsController.setLinkLauncher { link -> checkoutInteractor.handleAcknowledgementLink(link) }

        checkoutSectionsBinding.includeAcknowledgements.recyclerAcknowledgements.layoutManager = LinearLayoutManager(requireContext())
        checkoutSectionsBinding.includeAcknowledgements.recyclerAcknowledgements.adapter = acknowledgementsController.adapter

        // Set up error receivers of API error.
        val paymentErrorController = object : ApiErrorReceiver {
            // Payment errors that carry a message are shown in a snackbar. Errors without one fall
            // back to the general receiver.
            override fun generalError(error: ApiError) {
                if (error.hasMessage) {
                    showErrorSnackBar(error.fullMessage)
                } else {
                    this@LegacyCheckoutFragment.generalApiErrorReceiver.generalError(error)
                }
            }
        }
        apiErrorController.apply {
            // Verification code errors in the payment category go to the CVV receiver, not the
            // category receiver.
            setParameterizedReceiver(
                ApiErrorCategory.PAYMENT,
                ApiErrorParameter.PAYMENT_VERIFICATION_CODE,
                cvvRecacheErrorReceiver
            )

            setCategoryGeneralReceiver(ApiErrorCategory.PAYMENT, paymentErrorController)
            // Only parameter-level contact errors are handled here, and only validation errors
            // with a message are shown. The rest are not surfaced by this receiver.
            setCategoryGeneralReceiver(ApiErrorCategory.CONTACT, object : ApiErrorReceiver {
                override fun parameterError(parameter: ApiErrorParameter, error: ApiError) {
                    if (error.isValidationError && error.hasMessage) {
                        showErrorSnackBar(error.fullMessage)
                    }
                }
            })
            setCategoryGeneralReceiver(ApiErrorCategory.SHIPPING_ADDRESS, object : ApiErrorReceiver {
                override fun generalError(error: ApiError) {
                    if (error.isValidationError && error.hasMessage) {
                        showErrorSnackBar(error.fullMessage)
                    } else {
                        this@LegacyCheckoutFragment.generalApiErrorReceiver.generalError(error)
                    }
                }
            })
            setCategoryGeneralReceiver(ApiErrorCategory.DELIVERY_METHOD, object : ApiErrorReceiver {
                override fun generalError(error: ApiError) {
                    if (error.isValidationError && error.hasMessage) {
                        showErrorSnackBar(error.fullMessage)
                    } else {
                        this@LegacyCheckoutFragment.generalApiErrorReceiver.generalError(error)
                    }
                }
            })
            // Discount errors are handled per parameter. Anything other than a validation error
            // with a message goes to the general receiver.
            setCategoryGeneralReceiver(ApiErrorCategory.DISCOUNT, object : ApiErrorReceiver {
                override fun parameterError(parameter: ApiErrorParameter, error: ApiError) {
                    if (error.isValidationError && error.hasMessage) {
                        showErrorSnackBar(error.fullMessage)
                    } else {
                        this@LegacyCheckoutFragment.generalApiErrorReceiver.generalError(error)
                    }
                }
            })
            setCategoryGeneralReceiver(ApiErrorCategory.FATAL, object : ApiErrorReceiver {
                override fun generalError(error: ApiError) {
                    if (error.isValidationError && error.hasMessage) {
                        showErrorSnackBar(error.fullMessage)
                    } else {
                        this@LegacyCheckoutFragment.generalApiErrorReceiver.generalError(error)
                    }
                }
            })
            setCategoryGeneralReceiver(ApiErrorCategory.GENERAL, this@LegacyCheckoutFragment.generalApiErrorReceiver)

            // Register a general-category interceptor: if only the four blank checkout fields are reported,
            // drop the validation failures to prevent overlapping error messages.
            val multiKeyMap = errorInterceptors.errorInterceptors.k1and2Map.multiKeyMap
            // Registered under the general category with a null parameter. It sees general errors
            // before the receiver does, and returns either the same error or a copy of it.
            if (!multiKeyMap.containsKey(ApiErrorCategory.GENERAL)) {
                multiKeyMap[ApiErrorCategory.GENERAL] = HashMap()
            }
            multiKeyMap[ApiErrorCategory.GENERAL]!![null] = interceptor@{ originalApiError ->
                val dataNode = originalApiError.validationFailures?.data
                // The size check runs before any property lookup. A missing validation node counts
                // as zero properties, so the error passes through unchanged. Exactly four
                // properties are required: four matching reasons plus a fifth property of any kind
                // leaves the error untouched.
                if ((dataNode?.properties?.size ?: 0) != 4) {
                    return@interceptor originalApiError
                }

                // The reasons are compared as exact server strings. Any change in wording or key
                // name means the error is no longer filtered.
                val isEmailBlank = dataNode?.properties?.get("email")?.reason == "is not an email."
                val isPaymentStreetBlank = dataNode?.properties?.get("v0.payments.address.description")?.reason == "has length of 0."
                val isPaymentPostalCodeBlank = dataNode?.properties?.get("v0.payments.address.postalCode")?.reason == "has length of 0."
                val isPaymentCountryBlank = dataNode?.properties?.get("v0.payments.address.country")?.reason == "is not a valid country code."

                // The failures are dropped only when all four checks match. Three matches and one
                // different reason returns the original error with its validation failures intact.
                if (isEmailBlank && isPaymentStreetBlank && isPaymentPostalCodeBlank && isPaymentCountryBlank) {
                    return@interceptor originalApiError.copy(validationFailures = null)
                } else {
                    return@interceptor originalApiError
                }
            }
            // Assigned after the interceptor is in place, so the controller's general receiver is
            // the fragment's own.
            generalApiErrorReceiver = this@LegacyCheckoutFragment.generalApiErrorReceiver
        }

        // Show delivery method if we already selected one
        if (checkoutInteractor.selectedDeliveryMethod != null) {
            setSelectedDeliveryMethod(checkoutInteractor.selectedDeliveryMethod)
        }

        // Set up price view
        priceViewProps = PriceViewProps(
            seatLocation = listing.seatLocation,
            priceDisplayType = listing.priceType,
            mapKey = listing.mapKey,
            pricing = listing.pricing,
            pricingOption = checkoutInteractor.initialData.filterPricingOption,
            dealQuality = listing.dealQuality,
            dealQualityBucketLabels = checkoutInteractor.initialData.dealQualityBucketLabels,
            quantitiesOffered = listing.splits.toImmutableList(),
            pricingSelection = AsyncProps.Loading,
            countryCode = checkoutInteractor.initialData.event.venue?.country
        )

        checkoutSectionsBinding.priceView.apply {
            setContent {
                CheckoutPriceView(
                    priceViewPropsFlow = priceViewProps,
                    onShowFeesAndTaxesClicked = checkoutInteractor::showFeesAndTaxes,
                )
            }
        }

        // Set up Market Info
        marketInfoProps = MarketProps.newInstance(
            market = listing.market,
            eligibleForPromo = listing.eligibleForPromo,
            isOpen = eventDomain.isOpenEvent,
        )

        checkoutSectionsBinding.includeCheckoutMarketInfo.viewCheckoutMarketInfo.apply {
            setContent {
                CheckoutMarketInfo(marketInfoProps = marketInfoProps)
            }
        }

        checkoutSectionsBinding.includeSeatInfo.seatInfo.apply {
            setContent {
                CheckoutSeatInfo(legacyListing = listing)
            }
        }

        checkoutSectionsBinding.includeCheckoutNotes.sellerNotes.apply {
            setContent {
                CheckoutSellerNotes(
                    legacyListing = listing,
                    onSwapsClicked = {
                        if (listing.swapPolicy == LegacyListing.SwapPolicy.DISABLED) {
                            navigateToSwapsIneligibleModal()
                        } else {
                            navigateToSwapsModal()
                        }
                    },
                )
            }
        }

        checkoutSectionsBinding.viewCheckoutGalrotroNotes.apply {
            setContent {
                CheckoutGalrotroNotes(
                    legacyListing = listing,
                )
            }
        }

        checkoutSectionsBinding.viewListingOwner.apply {
            setContent {
                CheckoutListingOwner(
                    onContactSellerClicked = checkoutInteractor::onContactSellerClicked,
                )
            }
        }

        // The ADA content is attached only when the listing has ADA details. For NoAda the view is
        // left without content.
        val adaViewProps = listing.adaInfo?.adaDetails?.let { adaInfo ->
            AdaViewProps.Ada(adaInfo)
        } ?: AdaViewProps.NoAda

        if (adaViewProps is AdaViewProps.Ada) {
            checkoutSectionsBinding.includeAda.viewCheckoutAda.apply {
                setContent {
                    CheckoutAda(adaViewProps = adaViewProps)
                }
            }
        }

        checkoutSectionsBinding.includeObstructedView.viewCheckoutObstructedView.apply {
            setContent {
                CheckoutObstructedView(
                    onSeeMoreClicked = checkoutInteractor::onSeeMoreClicked,
                    onSeeLessClicked = checkoutInteractor::onSeeLessClicked,
                )
            }
        }

        checkoutSectionsBinding.includeCheckoutPackages.checkoutPackages.apply {
            setContent {
                CheckoutPackages(
                    onTicketIncludedInfoClicked = checkoutInteractor::onTicketIncludedInfoClicked,
                    onPackageTagClicked = checkoutInteractor::onPackageTagClicked,
                )
            }
        }

        val sectionFormat = getString(R.string.ticket_section_fmt)
        val generalAdmission = getString(R.string.ticket_general_admission)
        LegacyListingHelper.getPrettySectionName(
            legacyListing.formattedSectionName,
            legacyListing.normalizedSectionName,
            sectionFormat,
            generalAdmission
        )

        val rowFormat = getString(R.string.ticket_row_fmt)
        LegacyListingHelper.getPrettyRowName(
            legacyListing.formattedRowName,
            legacyListing.normalizedRowName,
            rowFormat
        )

        // Internal references to landscape and portrait mode in the header
        val isPortraitMode = requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // The two branches use different views, which are nullable in the binding. The !! calls
        // throw if the layout for the current orientation lacks the view used here.
        if (isPortraitMode) {
            val appBarLayout = activityCheckoutBinding.appBarLayout!!
            val checkoutHeaderView: CheckoutHeaderView = activityCheckoutBinding.checkoutHeader!!

            // collapse the app bar for taxonomies that don't show the checkout header
            if (!checkoutInteractor.initialData.event.taxonomyType.showCheckoutHeader) {
                // Collapsed without animation, so the header never flashes open on first layout.
                appBarLayout.setExpanded(false, false)
            }
            // Posted so the behavior's offset is read after layout. An offset of 0 means the bar
            // is fully expanded, and the header is then made fully opaque.
            appBarLayout.post {
                val behavior = (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior

                val listingBackground = checkoutHeaderView
                if (behavior is AppBarLayout.Behavior) {
                    if (behavior.topAndBottomOffset == 0) {
                        listingBackground.alpha = 1f
                    }
                }
            }

            // Set up the checkout header actions and background
            val checkoutHeader: BaseCheckoutHeaderView = activityCheckoutBinding.checkoutHeader!!
            checkoutHeader.setUpActions(
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_expand_white_borderless),
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_arrow_left_white_borderless),
                { navigateToCarousel() },
                { requireActivity().onBackPressed() }
            )
            val seatViewUrl = checkoutInteractor.initialData.seatViewUrl
            val sectionMapUrl = checkoutInteractor.initialData.sectionMapUrl
            val rowMapUrl = checkoutInteractor.initialData.rowMapUrl
            val event = checkoutInteractor.initialData.event
            checkoutHeader.callback = { navigateToCarousel() }
            checkoutHeader.viewBackground.setData(seatViewUrl, sectionMapUrl, rowMapUrl, event.getImage(Image.LandscapeSize.MONGO))
            // The fullscreen icon shows only when the background actually has images to open in
            // the carousel.
            checkoutHeader.imageFullscreen.isVisible = checkoutHeader.binding.viewBackground.images.isNotEmpty()
        } else {
            val checkoutHeaderView: LegacyListingBackgroundView = activityCheckoutBinding.listingBackground!!
            val fullScreenButton = CheckoutHeaderInfoBinding.bind(activityCheckoutBinding.rootView).imageFullscreen
            val customTitleToolbar = activityCheckoutBinding.toolbarRounded!!

            checkoutHeaderView.setData(
                zoneMap = checkoutInteractor.initialData.seatViewUrl,
                sectionMap = checkoutInteractor.initialData.sectionMapUrl,
                rowMap = checkoutInteractor.initialData.rowMapUrl,
                eventImage = checkoutInteractor.initialData.event.getImage(Image.LandscapeSize.MONGO)
            )

            // The empty title and subtitle leave the rounded toolbar showing only the back action.
            customTitleToolbar.setUp("", "", AppCompatResources.getDrawable(requireContext(), R.drawable.ic_arrow_left_white_borderless)) { requireActivity().onBackPressed() }

            // One debouncing listener is shared by the header and the button, so a tap on each in
            // quick succession is treated as a single navigation. Without images, nothing is wired
            // and the button is hidden.
            if (checkoutHeaderView.images.isNotEmpty()) {
                val onClickListener = { _: View -> navigateToCarousel() }
                val listener = DebouncingOnClickListener(onClickListener)
                checkoutHeaderView.setOnClickListener(listener)
                fullScreenButton.setOnClickListener(listener)
            } else {
                fullScreenButton.isVisible = false
            }
        }

        val hintColor = MaterialColors.getColor(
            requireContext(),
            R.attr.colorTextPrimary,
            "attr not available in theme"
        )
        val hintText = getString(R.string.pdp_login_text)
        // The space is appended before the start is measured, so the colored span covers only the
        // log-in label. With a 10-character hint, the span starts at 11 and ends at the full
        // length.
        val builder = SpannableStringBuilder(hintText).append(' ')
        val logInStart = builder.length

        builder.append(getString(R.string.button_log_in))
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start of the label takes the color,
        // but text appended after it does not.
        builder.setSpan(
            ForegroundColorSpan(hintColor),
            logInStart,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        checkoutSectionsBinding.includeLogin.textLogIn.text = builder

        // Saved payment, shipping and contact details are restored only for a logged-out user, and
        // only the first time. Once the flag is set, recreating the view does not overwrite
        // anything entered since.
        if (authController.isLoggedIn()) {
            // Do nothing....
        } else if (fragmentState.hasRestoredCheckoutDetails) {
        } else {
            setPaymentMethod(checkoutDataMemoryStore.card, checkoutDataMemoryStore.paymentMethod)
            setShippingAddress(checkoutDataMemoryStore.shippingAddress)
            setContactDetails(checkoutDataMemoryStore.email, checkoutDataMemoryStore.phone)
        }

        // Set on every pass, including when the user is logged in, so a later logout in the same
        // state does not restore stale memory-store values.
        fragmentState.hasRestoredCheckoutDetails = true

        return root.root
    }

    /**
     * Anchored to the root of the fragment's binding and shown for the long duration.
     */
    private fun showErrorSnackBar(message: String) {
        Snackbar.make(activityCheckoutBinding.root, message, Snackbar.LENGTH_LONG)
            .show()
    }
}
