package com.galrotro.legacy.checkout.view

import androidx.core.os.bundleOf
import com.eldarix.android.Affirm
import com.galrotro.android.buyer_guarantee.BuyerGuaranteeModalNavigator
import com.galrotro.android.contract.StringResolver
import com.galrotro.android.experimentation.sevenpack.matchesBucket
import com.galrotro.android.rx.RxUtils
import com.galrotro.android.rx.subscribeBy
import com.galrotro.android.rx.binder.RxBinders
import com.galrotro.android.rx.binder.isNotNone
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.view.SnackBarViewParentOverride
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.domain.view.util.ThreadUtils
import com.galrotro.legacy.checkout.core.CheckoutException
import com.galrotro.legacy.checkout.data.CheckoutFragmentState
import com.galrotro.legacy.checkout.presentation.AddOnSelection
import com.galrotro.legacy.checkout.presentation.AddOnsPair
import com.galrotro.legacy.checkout.presentation.CheckoutAnnouncementsPresenter
import com.galrotro.legacy.checkout.presentation.CheckoutAnnouncementsView
import com.galrotro.legacy.checkout.presentation.CheckoutCartAbandonmentController
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddonsUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootPriceTypePresenter
import com.galrotro.legacy.checkout.presentation.CheckoutRootPriceTypeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutSummaryUIView
import com.galrotro.legacy.checkout.presentation.GooglePayContract
import com.galrotro.legacy.checkout.presentation.SelectedCheckoutMethod
import com.galrotro.legacy.checkout.view.databinding.ActivityCheckoutBinding
import rx.Observable
import rx.Subscription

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

    interface Injector {
        fun inject(fragment: LegacyCheckoutFragment)
    }

    lateinit var checkoutAnnouncementsPresenter: CheckoutAnnouncementsPresenter

    lateinit var checkoutCartAbandonmentController: CheckoutCartAbandonmentController

    lateinit var checkoutRootPriceTypePresenter: CheckoutRootPriceTypePresenter

    var verifySubscription: Subscription? = null

    override fun onDestroy() {
        super.onDestroy()
        // Teardown runs only when the activity is finishing, so a configuration change keeps the
        // Google Pay data, the summary presenter and the cart.
        if (requireActivity().isFinishing) {
            activityCheckoutBinding.checkoutHeader?.callback = null

            // Manually reset the Google Pay data held by the memory store
            checkoutDataMemoryStore.googlePayPaymentData = null
            checkoutSummaryPresenter.tearDown()

            // The cart counts as abandoned only when checkout did not succeed; a completed
            // purchase is never reported.
            if (!fragmentState.hasSucceededCheckout) {
                checkoutCartAbandonmentController.abandonCart(checkoutSummaryPresenter.summaryResponse)
            }
        }
    }

    // BACK PRESS
    override fun onNavigationClick() {
        requireNavigation().backButtonPressed.invoke()
    }

    //
    // L I F E C Y C L E
    //

    override fun onPause() {
        KeyboardUtils.hideKeyboard(requireActivity().window.currentFocus, true)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        authController.authUserUpdates().toNullableV1().observeOn(rxSchedulerFactory.main())
            .compose(bindToLifecycle())
            .subscribeBy(AuthUserUpdateAction(this), AuthUserErrorAction(this))

        if (fragmentState.pendingVaultStateCallbackIdHolder.isNotNone()) {
            // The previous verify subscription is dropped first so the callback holder never feeds
            // two observers at once.
            RxUtils.safeUnsubscribe(verifySubscription)
            // A pending vault callback survives pause and recreation in the fragment state;
            // rebinding here delivers its result to verifyCardObserver.
            verifySubscription = rxBinder.rebind(this, fragmentState.pendingVaultStateCallbackIdHolder)
                .subscribe(verifyCardObserver)
        }

        syncLoadingState()

        checkoutSectionsBinding.includeDelivery.spinnerDelivery.onItemSelectedListener =
            DeliverySpinnerListener(
                this
            )
        checkoutSectionsBinding.includeCheckoutQuantity.quantitySpinner.onItemSelectedListener =
            QuantitySpinnerListener(
                this
            )
        checkoutSectionsBinding.includeCheckoutSeats.seatSpinner.onItemSelectedListener =
            SeatSpinnerListener(
                this
            )

        checkoutSectionsBinding.includeShipping.viewShippingAddresses.setOnInitialDataLoadListener(
            ShippingInitialDataListener(this)
        )
        checkoutSectionsBinding.includeShipping.viewShippingAddresses.setShippingAddressInteractionListener(
            shippingAddressListener
        )
        checkoutSectionsBinding.includeShipping.viewShippingAddresses.setOnSelectedShippingAddressChangedListener(
            ShippingAddressChangedListener(this)
        )

        (childFragmentManager.findFragmentByTag(CheckoutPriceTypeBottomSheetFragment.TAG) as? CheckoutPriceTypeBottomSheetFragment)?.apply {
            // A bottom sheet restored by the fragment manager comes back without its listener, so
            // it is reattached on every resume.
            listener = checkoutPriceTypeBottomSheetFragmentListener
        }

        // Wire up listeners for CheckoutCTA clicks
        checkoutCtaController.setClickListeners(
            CtaButtonListener1(this),
            CtaButtonListener2(this),
            CtaButtonListener3(this),
            CtaButtonListener4(this),
            CtaButtonListener5(this),
        )
    }

    override fun onStart() {
        super.onStart()

        checkoutPromoCodePresenter.bind(this)
        checkoutSummaryPresenter.bind(this)
        googlePayPresenter.bind(this)
        checkoutRootAddOnsPresenter.bind(this)
        checkoutRootPriceTypePresenter.bind(this)
        checkoutAnnouncementsPresenter.bind(this)

        val ambiguousError =
            childFragmentManager.findFragmentByTag("ambiguous_dialog") as GalroTroDialogBuilder.GalroTroDialog?
        val rowRange =
            childFragmentManager.findFragmentByTag("row_range") as GalroTroDialogBuilder.GalroTroDialog?
        if ((ambiguousError?.isAdded == true) || (rowRange?.isAdded == true)) {
            purchase(
                purchaseMethod = PurchaseWithCreditCard(this),
                ignoreErrors = true,
                isRetry = false,
            )
        }

        // A login started from checkout that did not complete clears the chosen method and any
        // Google Pay readiness, so the user must pick again.
        if (fragmentState.loginIsPending && !authController.isLoggedIn()) {
            checkoutInteractor.selectedCheckoutMethod.accept(SelectedCheckoutMethod.None)
            checkoutCtaController.cancelGooglePayReadyToCheckout()
            googlePayPresenter.resetGooglePay()
        }

        paymentMethodsPresenter.bind(paymentMethodsUiViewDelegate)
    }

    override fun onStop() {
        checkoutSummaryPresenter.unbind()
        checkoutPromoCodePresenter.unbind()
        googlePayPresenter.unbind()
        paymentMethodsPresenter.unbind()
        checkoutRootAddOnsPresenter.unbind()
        checkoutRootPriceTypePresenter.unbind()
        checkoutAnnouncementsPresenter.unbind()

        super.onStop()
        // Unsubscribing after super still leaves the pending callback id in the fragment state for
        // onResume to rebind.
        RxUtils.safeUnsubscribe(verifySubscription)
    }

    override fun openAddOnsBottomSheet(
        addOns: AddOnsPair,
        origin: CheckoutRootAddonsUIView.Origin,
    ) {
        val tag = CheckoutAddOnsBottomSheetFragment.TAG
        val fragmentManager = childFragmentManager
        val addOnBSF =
            fragmentManager.findFragmentByTag(tag) as? CheckoutAddOnsBottomSheetFragment
                ?: CheckoutAddOnsBottomSheetFragment()

        // The sheet is looked up by tag and shown only when not already added, so repeated calls
        // never stack duplicates.
        if (!addOnBSF.isAdded) {
            addOnBSF.addOnData.accept(Pair(addOns, origin))
            addOnBSF.show(fragmentManager, tag)
        }
    }

    fun openEmailConfirmationBottomSheet(listener: EmailConfirmationBottomSheetFragment.Listener) {
        val email = checkoutDataMemoryStore.email
        val bucket = sevenpackClient.getBucket("android_email_confirmation")

        // Nothing is shown when there is no email or the bucket is "control".
        if (email.isNullOrBlank() || bucket == "control") return

        // Only "on_contact" maps to ON_CONTACT; every other bucket, including null, gets
        // ON_PAYMENT.
        val type = when (bucket == "on_contact") {
            true -> EmailConfirmationBottomSheetFragment.Type.ON_CONTACT
            else -> EmailConfirmationBottomSheetFragment.Type.ON_PAYMENT
        }

        val fragmentManager = childFragmentManager
        val tag = EmailConfirmationBottomSheetFragment::class.simpleName!!
        var fragment = fragmentManager.findFragmentByTag(tag) as? EmailConfirmationBottomSheetFragment
        if (fragment == null) {
            fragment = EmailConfirmationBottomSheetFragment().apply {
                val params = EmailConfirmationBottomSheetFragment.InitializationParameters(
                    email,
                    type
                )

                arguments = bundleOf(
                    "INIT_PARAMS" to params
                )

                // Only the ON_PAYMENT sheet can be dismissed; the ON_CONTACT one needs an explicit
                // choice.
                isCancelable = type == EmailConfirmationBottomSheetFragment.Type.ON_PAYMENT
            }
        }

        // A sheet found by tag keeps the arguments it was created with; only the listener is
        // replaced.
        if (!fragment.isAdded) {
            fragment.listener = listener
            fragment.show(fragmentManager, tag)
        }
    }

    override fun openPriceTypesBottomSheet(priceTypes: List<PurchaseProduct.PriceType>, wasOpenedAutomatically: Boolean) {
        val tag = CheckoutPriceTypeBottomSheetFragment.TAG
        val fragmentManager = childFragmentManager
        val checkoutPriceTypeBSF =
            fragmentManager.findFragmentByTag(tag) as? CheckoutPriceTypeBottomSheetFragment
                ?: CheckoutPriceTypeBottomSheetFragment().apply {
                    // wasOpenedAutomatically applies only when a new sheet is created; a sheet
                    // found by tag keeps its original flag.
                    arguments = bundleOf(
                        "WAS_OPENED_AUTOMATICALLY" to wasOpenedAutomatically
                    )
                }

        if (!checkoutPriceTypeBSF.isAdded) {
            checkoutPriceTypeBSF.listener = checkoutPriceTypeBottomSheetFragmentListener
            checkoutPriceTypeBSF.show(fragmentManager, tag)
        }
    }

    //
    // P R O M O   C O D E
    //
    override fun openPromoCodeScreen() {
        // Without a market the promo code screen is not opened.
        val market = checkoutInteractor.getInitialData().legacyListing.market ?: return
        requireNavigation().promoCode.navigateToPromoCode(
            this,

            checkoutInteractor.getInitialData().event.id,
            market.name,
        )
    }

    override fun openQuantityDialog(
        addOn: PurchaseProduct.AddOn,
        selection: AddOnSelection
    ) {
        val tag = AddOnsQuantityDialogFragment.TAG
        val fragmentManager = childFragmentManager
        val quantityDialog =
            fragmentManager.findFragmentByTag(tag) as? AddOnsQuantityDialogFragment
                ?: AddOnsQuantityDialogFragment()

        if (!quantityDialog.isAdded) {
            // Falls back to the first price type when none is marked default; an empty list makes
            // first() throw NoSuchElementException.
            val type =
                selection.addOn.priceTypes.firstOrNull { it.default } ?: selection.addOn.priceTypes.first()
            // A zero or negative selected quantity opens the dialog at 1.
            val quantity = when {
                selection.quantity > 0 -> selection.quantity
                else -> 1
            }

            quantityDialog.model = AddOnsQuantityDialogFragment.Model(
                selection,
                type.id,
                quantity,
            )

            quantityDialog.updateProps()
            quantityDialog.show(fragmentManager, tag)
        }
    }

    //
    // P U R C H A S E
    //

    fun purchase(
        purchaseMethod: Function1<CheckoutCtaController.PurchaseProps, Unit>,
        ignoreErrors: Boolean,
        isRetry: Boolean,
    ) {
        // Purchase touches views and main-thread state, so any other thread gets a
        // CheckoutException.
        if (!ThreadUtils.isMainThread()) {
            throw CheckoutException("Cannot call purchase(...) from background thread")
        }

        // Participation is recorded on every purchase attempt, before deciding whether this user
        // sees the sheet.
        sevenpackClient.participate("android_email_confirmation")

        // Branches are checked in order; the first match wins, so a confirmed email or a logged-in
        // user skips the sheet whatever the bucket.
        val showEducationSheet = when {
            // Email already confirmed? No prompt
            checkoutDataMemoryStore.isEmailConfirmed -> false

            // User is logged in? No prompt
            authController.isLoggedIn() -> false

            // Affirm, no prompt
            checkoutInteractor.selectedCheckoutMethod.getValue() is SelectedCheckoutMethod.Affirm -> false

            // On Payment variant shows the prompt
            sevenpackClient.matchesBucket("on_payment") -> true

            // Not in the bucket, we're good to go
            else -> false
        }

        // The listener carries the purchase arguments so the purchase can go on once the sheet is
        // answered.
        if (showEducationSheet) {
            openEmailConfirmationBottomSheet(
                listener = EmailConfirmationListener(
                    fragment = this,
                    purchaseMethod = purchaseMethod,
                    ignoreErrors = ignoreErrors,
                    isRetry = isRetry,
                )
            )
        } else {
            executePurchase(
                purchaseMethod,
                ignoreErrors,
                isRetry,
            )
        }
    }

    fun recacheAndSubmitPurchase(value: String) {
        val pendingVerifyPaymentMethod = fragmentState.pendingVerifyPaymentMethod
        RxUtils.safeUnsubscribe(verifySubscription)

        // Work waits for the first resume, runs the recache on the api scheduler, takes one result
        // and delivers it on main.
        val observable = RxBinders.getObservableOnFirstResume(this, Observable.just(Pair(value, pendingVerifyPaymentMethod)))
            .observeOn(rxSchedulerFactory.api())
            .flatMap(RecacheAndSubmitPurchaseFunction(this))
            .take(1)
            .observeOn(rxSchedulerFactory.main())

        // Binding to the pending callback id holder lets onResume rebind this result if the
        // fragment is recreated mid-request.
        verifySubscription = observable
            .compose(rxBinder.bind(this, fragmentState.pendingVaultStateCallbackIdHolder))
            .subscribe(verifyCardObserver)
        syncLoadingState()
    }

    public override fun refreshPurchaseSummary() {
        // Refreshing while a purchase is in flight would replace the summary it is based on, so
        // the call is skipped.
        if (isPurchasePending()) return
        checkoutSummaryPresenter.refreshPurchaseSummary()
        syncLoadingState()
    }

    fun requireNavigation(): Navigation {
        // Throws IllegalArgumentException when navigation has not been set.
        return requireNotNull(navigation) { "Navigation requested when navigation wasn't set up" }
    }

    //
    // Navigation
    //

    var navigation: Navigation? = null

    lateinit var activityCheckoutBinding: ActivityCheckoutBinding
}
