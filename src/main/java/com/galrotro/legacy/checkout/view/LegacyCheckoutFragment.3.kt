package com.galrotro.legacy.checkout.view

import android.view.View
import androidx.fragment.app.Fragment
import com.eldarix.android.Affirm
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buyer_guarantee.BuyerGuaranteeModalNavigator
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.contract.StringResolver
import com.galrotro.android.dagger.subcomponents.LegacyCheckoutFragmentComponent
import com.galrotro.android.googlepay.GooglePayController
import com.galrotro.android.rx.RxLoggerTransformer
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.view.SnackBarViewParentOverride
import com.galrotro.java.tracker.TsmCheckoutError
import com.galrotro.java.tracker.TsmEnumCheckoutErrorCategory
import com.galrotro.java.tracker.TsmEnumCheckoutPromocodeType
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.legacy.checkout.core.CheckoutAnalytics
import com.galrotro.legacy.checkout.data.CheckoutFragmentState
import com.galrotro.legacy.checkout.presentation.CheckoutAnnouncementsView
import com.galrotro.legacy.checkout.presentation.CheckoutCtaController
import com.galrotro.legacy.checkout.presentation.CheckoutPriceTypeUtil
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddonsUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootPriceTypeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutSummaryUIView
import com.galrotro.legacy.checkout.presentation.GooglePayContract
import com.galrotro.legacy.checkout.presentation.getPaymentMethod
import com.galrotro.legacy.checkout.presentation.purchase.Purchaser
import com.galrotro.legacy.checkout.view.databinding.ActivityCheckoutBinding
import com.galrotro.maps.model.listing.LegacyListing
import rx.Observable
import rx.Single
import rx.Subscription
import rx.functions.Actions
import rx.functions.Func1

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
    lateinit var authController: AuthController
    lateinit var checkoutAnalytics: CheckoutAnalytics
    lateinit var checkoutCtaController: CheckoutCtaController
    lateinit var googlePayController: GooglePayController
    var purchaseSubscription: Subscription? = null
    lateinit var purchaser: Purchaser
    var verifySubscription: Subscription? = null
    /**
     * A BehaviorRelay replays the latest enable/disable action to a checkout button that
     * subscribes later, so the button picks up the current state.
     */
    private val checkoutButtonDelegate: BehaviorRelay<(View) -> Unit> = BehaviorRelay.create()
    val apiErrorController: ApiErrorController by provideInstanceDelayed()
    private val listingWarningsCallback: ListingWarningsTransformer.ListingWarningsCallback

    override fun createInitialState(): CheckoutFragmentState {
        return CheckoutFragmentState(
            0,
            null,
            RxBinder.StateCallbackIdHolder(),
            RxBinder.StateCallbackIdHolder(),
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            LinkedHashSet(),
            LinkedHashSet(),
            LinkedHashSet(),
            false,
            0,
            null,
            ArrayList()
        )
    }

    interface Injector {
        fun inject(fragment: LegacyCheckoutFragment)
    }

    interface Host {
        fun buildFragmentInjector(): LegacyCheckoutFragmentComponent
    }

    private fun generateCheckoutErrorForTracker(
        clickId: Long?,
        errorCode: Long,
        errorMessage: String?,
        errorCategory: TsmEnumCheckoutErrorCategory,
        userGooglePayEligible: Boolean
    ): TsmCheckoutError {
        // A missing market or characteristics counts as not eligible.
        val marketApplePayEligible =
            checkoutInteractor.getInitialData().legacyListing.market?.characteristics?.supportsApplePay == true
        val marketGooglePayEligible =
            checkoutInteractor.getInitialData().legacyListing.market?.characteristics?.supportsGooglePay == true

        val error = TsmCheckoutError(
            errorCode,
            errorMessage,
            checkoutInteractor.getInitialData().event.getMap() != null,
            checkoutInteractor.getInitialData().legacyListing.isEticket,
            checkoutInteractor.getInitialData().event.isGeneralAdmission(),
            marketApplePayEligible,
            checkoutInteractor.getInitialData().legacyListing.marketName,
            false
        )
        error.delivery_method = DeliveryMethodNameEvaluator.evaluate(
            requireContext(),
            checkoutInteractor.getSelectedDeliveryMethod()
        )
        error.has_price_types = checkoutInteractor.hasPriceType()
        error.click_id = clickId
        error.payment_type = CheckoutPriceTypeUtil.toTrackerType(checkoutInteractor.getSelectedPurchasePaymentType())
        error.promocode_id = checkoutInteractor.getSelectedPromoCodeId()
        // The promo code type is DISCOUNT for any non-blank promo code id and null otherwise.
        error.promocode_type = if (checkoutInteractor.getSelectedPromoCodeId().isNullOrBlank()) {
            null
        } else {
            TsmEnumCheckoutPromocodeType.DISCOUNT
        }
        error.error_category = errorCategory
        error.has_deal_score = checkoutInteractor.getInitialData().hasDealScore
        error.market_google_pay_eligible = marketGooglePayEligible
        error.user_google_pay_eligible = userGooglePayEligible
        // has_seat_info is set only when a seat is selected. Otherwise it keeps the tracker
        // object's default.
        if (checkoutInteractor.getPurchaseProduct().selectedSeat != null) {
            val selectedSeat = checkoutInteractor.getPurchaseProduct().selectedSeat
            error.has_seat_info = selectedSeat?.getSeatsFormatted() != null
        }
        return error
    }

    private fun startAffirmCheckout() {
        val hasEmail = checkoutDataMemoryStore.email.isNotNullOrBlank()
        val hasPhone = checkoutDataMemoryStore.phone.isNotNullOrBlank()
        // Affirm starts only with a non-blank email, a non-blank phone and no recorded contact
        // errors. The click id may be null because clickIdSingle maps failures to null.
        if (hasEmail && hasPhone && fragmentState.contactErrors.isEmpty()) {
            clickIdSingle()
                .subscribeOn(rxSchedulerFactory.api())
                .observeOn(rxSchedulerFactory.main())
                .subscribe(
                    { clickId -> Affirm.startVcnCheckout(this, checkoutInteractor.getAffirmCheckout(clickId), false) },
                    Actions.errorNotImplemented()
                )
        } else {
            // Surfaces the missing or invalid contact details to the user
            localValidateContactDetailsCompleted()
        }
    }

    fun allowPaymentMethodTouches() {
        checkoutSectionsBinding.includePayment.layoutPaymentHeader.isClickable = true
    }

    /**
     * Resolves to null rather than failing. onErrorReturn also covers toSingle's error when the
     * source completes empty or emits more than once.
     */
    override fun clickIdSingle(): Single<Long?> {
        return purchaser.clickId(
            checkoutInteractor.getInitialData().legacyListing,
            checkoutInteractor.getInitialData().event,
            checkoutInteractor.getSelectedQuantity()
        )
            .toV1()
            .subscribeOn(rxBinder.subscribeScheduler)
            .observeOn(rxBinder.observeScheduler)
            .doOnNext { clickId -> checkoutDataMemoryStore.clickId = clickId }
            .toSingle()
            // A missing click id must not block the checkout
            .onErrorReturn { null }
    }

    fun clickSection(formSection: TsmEnumCheckoutSectionFormSection) {
        // executePurchase resets this to false when a purchase is attempted.
        fragmentState.hasInteracted = true
        track { analytics -> analytics.trackSectionClick(formSection) }
    }

    fun collapseShippingSection() {
        fragmentState.sectionShippingAddressesExpanded = false

        checkoutSectionsBinding.includeShipping.layoutShippingHeader.apply {
            // triggerListener is false, so collapsing here does not call back into the header's
            // listener. collapsePaymentSection passes true.
            setExpanded(expanded = false, triggerListener = false)
        }

        // The view is hidden only after the collapse animation finishes. Hiding it earlier would
        // cut the animation off.
        AnimationUtils.animateCollapseHeight(checkoutSectionsBinding.includeShipping.layoutShippingAddresses) {
            checkoutSectionsBinding.includeShipping.layoutShippingAddresses.visibility = View.GONE
        }
    }

    fun collapsePaymentSection() {
        if (fragmentState.noPaymentRequired) {
            // Do not collapse the payment section if no payment is required.
            return
        }

        fragmentState.sectionPaymentExpanded = false

        checkoutSectionsBinding.includePayment.layoutPaymentHeader.apply {
            setExpanded(expanded = false, triggerListener = true)
        }

        // Unlike the shipping section, this hides the methods at once, with no animation.
        checkoutSectionsBinding.includePayment.layoutPaymentMethods.visibility = View.GONE
    }

    fun expandCodesSection() {
        // Returns early if the section is already expanded, so the expand animation and scroll do
        // not run twice.
        if (promoCodeBinding.layoutCodesHeader.expanded) {
            return
        }

        fragmentState.sectionPromoCodeExpanded = true
        promoCodeBinding.layoutCodesHeader.setExpanded(expanded = true, triggerListener = false)
        // Scrolls only after the expand animation ends, so layoutCodes.top is read at its final
        // position.
        AnimationUtils.animateExpandHeight(promoCodeBinding.layoutCodes, portraitScrollView.width) {
            portraitScrollView.smoothScrollTo(0, promoCodeBinding.layoutCodes.top)
        }
        // Collapsing the app bar leaves more room for the expanded codes section.
        activityCheckoutBinding.appBarLayout?.setExpanded(false)
    }

    override fun disableCheckoutTouchForAcknowledgments() {
        checkoutCtaController.disableCtaOptions()
        checkoutButtonDelegate.accept { it.isEnabled = false }
    }

    override fun disableGooglePayTouch() {
        checkoutCtaController.disableGooglePlayClick()
    }

    override fun enableCheckoutTouchForAcknowledgements() {
        // CTA options are re-enabled only when there is no Affirm checkout error.
        checkoutCtaController.enableCtaOptions(
            checkoutInteractor.getAffirmCheckoutError() == null
        )

        checkoutButtonDelegate.accept { it.isEnabled = true }
    }

    override fun enableGooglePayTouch() {
        checkoutCtaController.enableGooglePlayClick()
    }

    /**
     * Purchase Methods
     */

    fun executePurchase(
        loadCheckout: (LegacyListing) -> Observable<out Any>,
        showListingWarnings: Boolean,
        bypassVerification: Boolean
    ) {
        fragmentState.hasInteracted = false
        var purchaseObservable: Observable<*>
        val verification = checkoutDataMemoryStore.verification

        // Branch order matters. A cached verification string is resubmitted even while a purchase,
        // summary or verify call is still pending. Only then do the duplicate-submission guards
        // apply.
        when {
            verification.isNotNullOrBlank() -> {
                // Use the cached verification string for the pending purchase
                checkoutDataMemoryStore.verification = null
                fragmentState.pendingVerifyPaymentMethod = checkoutInteractor.getSelectedCheckoutMethod().getPaymentMethod()
                recacheAndSubmitPurchase(verification)
            }
            isPurchasePending() ||
                checkoutSummaryPresenter.isSummaryPending() -> {
                // Check our flags to prevent multiple purchases from being submitted.
                // do nothing
            }
            // An unfinished verify subscription blocks a new purchase unless the caller passes
            // bypassVerification.
            !bypassVerification &&
                verifySubscription?.isUnsubscribed == false -> {
                // isUnsubscribe() false means we still subscribed to something
                // do nothing
            }
            else -> {
                val listingObservable: Observable<LegacyListing> = Observable.just(checkoutInteractor.getInitialData().legacyListing)
                val listingTransform: Func1<Observable<LegacyListing>, Observable<LegacyListing>> =
                    if (showListingWarnings && !fragmentState.hasShownWarning) {
                        ListingWarningsTransformer(
                            requireActivity(),
                            logger,
                            listingWarningsCallback
                        )
                    } else {
                        Func1 { it }
                    }
                val checkoutLoaded: Observable<Any> = listingTransform.call(listingObservable)
                    .flatMap { listing -> loadCheckout(listing) }

                val googlePayEnabled = googlePayController.currentGooglePayAvailableState().toV1().toObservable()
                // zipWith pairs each loaded checkout with the Google Pay availability emitted in
                // the same position, so a purchase starts only after both have emitted.
                purchaseObservable = checkoutLoaded
                    .zipWith(googlePayEnabled) { checkout, googlePayAvailable -> checkout to googlePayAvailable }
                    .doOnNext { _ ->
                        fragmentState.hasShownWarning = true
                    }
                    .observeOn(rxSchedulerFactory.checkout())
                    .flatMap { (checkout, googlePayAvailable) ->
                        purchaser.purchase(checkout, googlePayAvailable)
                    }
                    .observeOn(rxSchedulerFactory.main())
                    .compose(
                        bind(
                            rxBinder,
                            this,
                            fragmentState.pendingPurchaseStateCallbackIdHolder
                        )
                    )
                    .compose(RxLoggerTransformer("Checkout", logger))
                // Assigned before syncLoadingState so the loading state can see the pending
                // purchase.
                purchaseSubscription = purchaseObservable.subscribe(purchaseObserver)
                syncLoadingState()
            }
        }
    }

    /**
     * Finds a Host on this fragment first, then on each ancestor fragment from nearest to
     * farthest, and finally on the activity once the parent chain runs out. The first non-null
     * Host wins.
     */
    override fun generateFragmentComponent(parentComponent: Any): LegacyCheckoutFragmentComponent {
        // Looks for a Host on this fragment, then up the parent fragments, then on the activity
        val visited = ArrayList<Class<*>>()
        val visit: (Class<*>) -> Unit = { visited.add(it) }
        visit(LegacyCheckoutFragment::class.java)

        var host: Host? = (this as? InstanceProvider)?.provideInstance(Host::class.java)
        if (host == null) {
            var parent: Fragment? = parentFragment
            while (true) {
                if (parent == null) {
                    host = (activity as? InstanceProvider)?.provideInstance(Host::class.java)
                    break
                }
                visit(parent.javaClass)
                val parentHost = (parent as? InstanceProvider)?.provideInstance(Host::class.java)
                if (parentHost != null) {
                    host = parentHost
                    break
                }
                parent = parent.parentFragment
            }
        }

        // Throws IllegalArgumentException when no Host was found anywhere, for example "visited
        // LegacyCheckoutFragment, ParentA, ParentB".
        requireNotNull(host) {
            "Required instance was not found; visited " + visited.joinToString(", ") { it.simpleName }
        }
        return host.buildFragmentInjector()
    }
}
