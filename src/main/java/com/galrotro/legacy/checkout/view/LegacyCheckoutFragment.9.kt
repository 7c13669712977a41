package com.galrotro.legacy.checkout.view

import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.eldarix.android.Affirm
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buyer_guarantee.BuyerGuaranteeModalNavigator
import com.galrotro.android.contract.StringResolver
import com.galrotro.android.payment.model.Card
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.EasyAnimator
import com.galrotro.android.ui.view.SnackBarViewParentOverride
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.checkout.ShippingAddressDisplay
import com.galrotro.checkout.presentation.props.MarketProps
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.legacy.checkout.core.CheckoutAnalytics
import com.galrotro.legacy.checkout.data.CheckoutFragmentState
import com.galrotro.legacy.checkout.presentation.CheckoutAnnouncementsView
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodesViewModel
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddonsUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootPriceTypeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutSummaryUIView
import com.galrotro.legacy.checkout.presentation.GooglePayContract
import com.galrotro.legacy.checkout.presentation.MarketInfo
import com.galrotro.legacy.checkout.presentation.SelectedCheckoutMethod
import com.galrotro.legacy.checkout.presentation.util.CheckoutUtil
import com.galrotro.legacy.checkout.view.databinding.ActivityCheckoutBinding
import java.math.BigDecimal
import kotlin.math.max
import com.galrotro.domain.common.model.listings.ReturnPolicy

class LegacyCheckoutFragment : BaseGalroTroFragment<CheckoutFragmentState, LegacyCheckoutFragment.Injector>(),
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

    private val seatAdapter = CheckoutSeatAdapter()
    private val adapterQuantity = CheckoutQuantityAdapter()
    private val promoCodeAdapter = CheckoutPromoCodeAdapter()

    lateinit var checkoutAnalytics: CheckoutAnalytics

    /**
     * BehaviorRelay replays the latest action to each new subscriber, so the button can render the
     * current state after subscribing late.
     */
    private val checkoutButtonDelegate = BehaviorRelay.create<Any>()

    private var colorTextSecondary = 0

    private var marketInfoProps by mutableStateOf<MarketProps>(MarketProps.Undetermined)

    override fun setMarketInfo(marketInfo: MarketInfo, event: Event) = with(checkoutInteractor) {
        val listing = initialData.listing
        val market = listing.market

        val marketProps = MarketProps.newInstance(
            market = market,
            eligibleForPromo = listing.eligibleForPromo,
            isOpenEvent = event.isOpenEvent,
        ).let { props ->
            if (props is MarketProps.Displayed) {
                MarketProps.Displayed(
                    marketName = marketInfo.marketName,
                    isPrimary = marketInfo.isPrimary,
                    eligibleForPromo = props.eligibleForPromo,
                    isSgoEvent = props.isSgoEvent,
                )
            } else {
                props
            }
        }

        // marketInfoProps is Compose state, so this assignment recomposes whatever reads it.
        marketInfoProps = marketProps
    }

    fun setPaymentMethod(card: Card?, paymentMethod: PaymentMethod?) {
        checkoutDataMemoryStore.setCard(card, paymentMethod)

        // A null payment method still stores the card but leaves the selected checkout method and
        // Google Pay state untouched.
        if (paymentMethod != null) {
            checkoutInteractor.selectedCheckoutMethod.accept(
                SelectedCheckoutMethod.Card(
                    paymentMethod
                )
            )

            // Choosing a card replaces Google Pay, so its state is reset.
            googlePayPresenter.resetGooglePay()
        }

        syncPaymentData()
    }

    override fun setPaymentMethodNotRequired() {
        checkoutCtaController.setRequiresPaymentMethod(false)

        val state = fragmentState
        // The flag makes this a one-time transition, so repeated calls do not restart the
        // fade-out.
        if (!state.noPaymentRequired) {
            state.noPaymentRequired = true
            state.sectionPaymentExpanded = false

            // Fade the payment section out and hide it once the animation ends
            val layoutPayment = checkoutSectionsBinding.includePayment.layoutPayment
            val animator = EasyAnimator(layoutPayment)
            // Alpha is reset to fully opaque so the fade always starts from visible; the
            // animator's listener switches the view to GONE when the 300 ms fade ends.
            layoutPayment.alpha = 1.0f
            val viewPropertyAnimator = animator.viewPropertyAnimator
            viewPropertyAnimator.alpha(0.0f)
            animator.startVisibility = View.VISIBLE
            animator.destinationVisibility = View.GONE
            viewPropertyAnimator.setListener(animator.animatorListener)
            viewPropertyAnimator.setDuration(300)

            googlePayPresenter.paymentNotRequired()
        }
    }

    override fun setPaymentMethodRequired() {
        checkoutCtaController.setRequiresPaymentMethod(true)

        val state: CheckoutFragmentState = fragmentState
        // Acts only when coming back from the not-required state; sectionPaymentExpanded is not
        // restored here.
        if (state.noPaymentRequired) {
            state.noPaymentRequired = false

            // Show the payment section and fade it in
            val layoutPayment = checkoutSectionsBinding.includePayment.layoutPayment
            val animator = EasyAnimator(layoutPayment)
            animator.startVisibility = View.VISIBLE
            val viewPropertyAnimator = animator.viewPropertyAnimator
            viewPropertyAnimator.setListener(animator.animatorListener)
            // Alpha starts at 0 with the view already VISIBLE, so the section fades in over 300 ms
            // rather than popping in.
            layoutPayment.alpha = 0.0f
            viewPropertyAnimator.alpha(1.0f)
            viewPropertyAnimator.setDuration(300)

            googlePayPresenter.paymentRequired()
            enableGooglePayTouch()
        }
    }

    override fun setPromoCodes(checkoutPromoCodesViewModel: CheckoutPromoCodesViewModel) {
        // The whole promo list is replaced, not merged.
        val items = promoCodeAdapter.items
        items.clear()
        items.addAll(checkoutPromoCodesViewModel.viewModels)
        promoCodeAdapter.notifyDataSetChanged()
        promoCodeBinding.textCodesHeader.setText(checkoutPromoCodesViewModel.title)

        val subtitle = checkoutPromoCodesViewModel.subtitle

        // A null or blank subtitle hides the body text entirely.
        if (subtitle.isNotNullOrBlank()) {
            promoCodeBinding.textCodesBody.setText(subtitle)
            promoCodeBinding.textCodesBody.setVisibility(View.VISIBLE)
        } else {
            promoCodeBinding.textCodesBody.setVisibility(View.GONE)
        }
    }

    override fun setSeatInformation(
        selectedSeatOption: PurchaseProduct.SeatOption?,
        seatOptions: List<PurchaseProduct.SeatOption>
    ) {
        val specificSeatSpinner = checkoutSectionsBinding.includeCheckoutSeats.seatSpinner

        // With no options the seat section is hidden and the spinner, adapter and listener are
        // left untouched.
        if (seatOptions.isEmpty()) {
            checkoutSectionsBinding.includeCheckoutSeats.layoutSeats.setVisibility(View.GONE)
            return
        }

        // Detach the listener first so the programmatic setData/setSelection below does not fire
        // SeatSelectionListener; it is reattached once the selection is settled.
        specificSeatSpinner.setOnItemSelectedListener(null)
        // A single option leaves nothing to choose, so the spinner is disabled.
        specificSeatSpinner.setEnabled(seatOptions.size > 1)
        seatAdapter.setData(seatOptions)

        if (specificSeatSpinner.getAdapter() == null) {
            specificSeatSpinner.setAdapter(seatAdapter)
        }

        val previousSeatIndex =
            CheckoutUtil.getIndexOfSeat(checkoutDataMemoryStore.selectedSeat, seatOptions)

        // A remembered seat that is no longer offered is forgotten so it cannot be reused later.
        if (previousSeatIndex == -1) {
            checkoutDataMemoryStore.selectedSeat = null
        }

        // Priority: remembered seat, then (with no selectedSeatOption) the option flagged default
        // or else the first one, then selectedSeatOption's index or else the first one.
        if (previousSeatIndex >= 0) {
            specificSeatSpinner.setSelection(previousSeatIndex, false)
        } else if (selectedSeatOption == null) {
            var indexDefaultOption = -1
            for (i in seatOptions.indices) {
                if (seatOptions[i].getDefault()) {
                    indexDefaultOption = i
                    break
                }
            }

            specificSeatSpinner.setSelection(if (indexDefaultOption < 0) 0 else indexDefaultOption, false)
        } else {
            val selectedIndex =
                CheckoutUtil.getIndexOfSeat(selectedSeatOption, seatOptions)

            specificSeatSpinner.setSelection(if (selectedIndex < 0) 0 else selectedIndex, false)
        }

        checkoutSectionsBinding.includeCheckoutSeats.seatSpinner.setOnItemSelectedListener(
            SeatSelectionListener(this)
        )

        AnimationUtils.animateExpandHeight(
            checkoutSectionsBinding.includeCheckoutSeats.layoutSeats,
            portraitScrollView.getWidth(),
            null
        )
    }

    fun setSelectedDeliveryMethod(purchaseDelivery: PurchaseDelivery?) {
        // Analytics fire only when replacing an existing, different method; the first assignment
        // is not tracked.
        if (checkoutInteractor.selectedDeliveryMethod != null && checkoutInteractor.selectedDeliveryMethod != purchaseDelivery) {
            checkoutAnalytics.onCheckoutDeliverySelected(
                requireContext(),
                purchaseDelivery
            )
            track(DeliveryMethodTrackerOne)
            track(DeliveryMethodTrackerTwo)

            clickSection(TsmEnumCheckoutSectionFormSection.DELIVERY_OPTION)
        }

        checkoutInteractor.selectedDeliveryMethod = purchaseDelivery

        syncDeliveryAndShippingLayouts()
    }

    fun setShippingAddress(shippingAddress: ShippingAddress?) {
        checkoutInteractor.selectedShippingAddress = shippingAddress

        if (shippingAddress == null) {
            // With no address the name line shows the empty-state text and the address line is
            // hidden.
            checkoutSectionsBinding.includeShipping.textShippingName.setText(R.string.page_checkout2_shipping_empty_text)

            checkoutSectionsBinding.includeShipping.textShippingAddress.setVisibility(View.GONE)
        } else {
            checkoutSectionsBinding.includeShipping.textShippingName.setText(
                ShippingAddressDisplay.getFirstAndLastName(requireContext(), shippingAddress)
            )

            val tvShippingAddressLine = checkoutSectionsBinding.includeShipping.textShippingAddress

            tvShippingAddressLine.setText(
                ShippingAddressDisplay.getSingleLineAddress(
                    requireContext(),
                    shippingAddress
                )
            )
            tvShippingAddressLine.setVisibility(View.VISIBLE)
            // colorTextSecondary stays 0 unless assigned elsewhere before this runs.
            tvShippingAddressLine.setTextColor(colorTextSecondary)
        }

        syncDeliveryAndShippingLayouts()
    }

    override fun setSplits(splits: List<Int>) {
        val quantitySpinner = checkoutSectionsBinding.includeCheckoutQuantity.quantitySpinner

        // An empty list leaves the quantity spinner as it was.
        if (splits.isEmpty()) {
            return
        }

        val sortedSplits =
            splits.sorted()

        // First fill (empty adapter) defaults to the smallest split; later calls keep the
        // interactor's current quantity. Example: splits [6, 2, 4] sort to [2, 4, 6], giving a
        // first-fill default of 2.
        val defaultQuantity =
            if (adapterQuantity.getCount() > 0) checkoutInteractor.selectedQuantity else (sortedSplits[0])

        val previouslySelectedQuantityIndex =
            sortedSplits.indexOfFirst { it == checkoutDataMemoryStore.selectedQuantity }

        quantitySpinner.setEnabled(sortedSplits.size > 1)
        adapterQuantity.setData(sortedSplits)

        if (quantitySpinner.getAdapter() == null) {
            quantitySpinner.setAdapter(adapterQuantity)
        }

        // A remembered quantity still offered wins; with splits [2, 4, 6] and a remembered 4,
        // index 1 is selected.
        if (previouslySelectedQuantityIndex >= 0) {
            quantitySpinner.setSelection(previouslySelectedQuantityIndex)
        } else if (!sortedSplits.contains(defaultQuantity)) {
            val defaultQuantityIndex =
                sortedSplits.indexOfFirst { it == 2 }

            quantitySpinner.setSelection(max(0, defaultQuantityIndex))
        }

        checkoutSectionsBinding.includeCheckoutQuantity.quantitySpinner.setOnItemSelectedListener(
            QuantitySelectionListener(this)
        )
    }

    override fun setSwapsReturnPolicy(returnPolicy: ReturnPolicy) {
        when (returnPolicy) {
            is ReturnPolicy.Eligible -> {
                checkoutSectionsBinding.includeSwapsEligibleCallout.viewCheckoutSwapsEligibleCallout.setTitle(
                    returnPolicy.summaryDisplayTitle
                )

                checkoutSectionsBinding.includeSwapsEligibleCallout.viewCheckoutSwapsEligibleCallout.setSubtitle(
                    returnPolicy.summaryDisplayBody
                )

                checkoutSectionsBinding.includeSwapsEligibleCallout.viewCheckoutSwapsEligibleCallout.setLearnMoreListener(
                    SwapsReturnPolicyLearnMoreListener(this, returnPolicy)
                )

                // Only the Eligible policy reports the swaps callout as visible; at most one of
                // the two swaps callouts is ever shown.
                updateCalloutVisibilityStatus(Callout.SWAPS, true)

                checkoutSectionsBinding.includeSwapsEligibleCallout.viewCheckoutSwapsEligibleCallout.setVisibility(View.VISIBLE)
                checkoutSectionsBinding.includeSwapsIneligibleCallout.viewCheckoutSwapsIneligibleCallout.setVisibility(View.GONE)
            }

            is ReturnPolicy.Ineligible -> {
                checkoutSectionsBinding.includeSwapsIneligibleCallout.viewCheckoutSwapsIneligibleCallout.setTitle(
                    returnPolicy.ineligibleText
                )

                updateCalloutVisibilityStatus(Callout.SWAPS, false)

                checkoutSectionsBinding.includeSwapsEligibleCallout.viewCheckoutSwapsEligibleCallout.setVisibility(View.GONE)
                checkoutSectionsBinding.includeSwapsIneligibleCallout.viewCheckoutSwapsIneligibleCallout.setVisibility(View.VISIBLE)
            }

            is ReturnPolicy.DontShow -> {
                updateCalloutVisibilityStatus(Callout.SWAPS, false)

                checkoutSectionsBinding.includeSwapsEligibleCallout.viewCheckoutSwapsEligibleCallout.setVisibility(View.GONE)
                checkoutSectionsBinding.includeSwapsIneligibleCallout.viewCheckoutSwapsIneligibleCallout.setVisibility(
                    View.GONE
                )
            }
        }
    }

    override fun setTotalPriceOnCheckoutButton(totalPrice: BigDecimal) {
        // Any priced total clears the free state before the price action is pushed.
        checkoutCtaController.setIsFree(false)

        checkoutButtonDelegate.accept(
            TotalPriceCheckoutButtonAction(
                currentPrice = totalPrice
            )
        )
    }

    override fun showAnnouncements(announcements: String) {
        val announcementView: CheckoutHeaderViewAnnouncement

        // Portrait takes the announcement from the header, other orientations from a standalone
        // view; `!!` throws if the current layout lacks that view.
        if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            announcementView = activityCheckoutBinding.checkoutHeader!!.getAnnouncement()
        } else {
            announcementView = activityCheckoutBinding.viewAnnouncement!!
        }

        announcementView.setVisibility(View.VISIBLE)
        announcementView.setText(announcements)
    }

    override fun showGooglePayCreditCardSelected() {
        syncPaymentData()
        syncContactDetailsData()

        checkoutCtaController.hideAddCreditSlashDebitCardButton()
        checkoutButtonDelegate.accept(CheckoutButtonWithOrGooglePayAction)
        checkoutCtaController.enableGooglePlayClick()

        enableGooglePayTouch()
        allowPaymentMethodTouches()
    }

    override fun showGooglePayEligible() {
        checkoutCtaController.showGooglePay()

        syncPaymentData()
        syncContactDetailsData()

        enableGooglePayTouch()
        allowPaymentMethodTouches()
    }

    override fun showGooglePayIneligible() {
        disableGooglePayTouch()
        allowPaymentMethodTouches()

        syncPaymentData()
        syncContactDetailsData()

        checkoutButtonDelegate.accept(GooglePayIneligibleAction)

        syncPaymentData()
    }

    override fun showGooglePayInitialLoading() {
        disableGooglePayTouch()
    }

    override fun showGooglePayReadyToCheckout() {
        // Clears the stored card and contact details; with a null payment method setPaymentMethod
        // skips resetGooglePay and keeps the selected checkout method.
        setPaymentMethod(null, null)
        setContactDetails(null, null)
        refreshPurchaseSummary()
        checkoutButtonDelegate.accept(GooglePayReadyToCheckoutAction)
        checkoutCtaController.showGooglePayReadyToCheckout()

        syncPaymentData()
    }

    override fun showGooglePaySecondaryLoading() {
        disableGooglePayTouch()
        checkoutCtaController.disableGooglePlayClick()
    }

    interface Injector {
        fun inject(fragment: LegacyCheckoutFragment)
    }

    enum class Callout {
        SWAPS, BUYER_GUARANTEE, NFL_AUTHENTICATED
    }
}
