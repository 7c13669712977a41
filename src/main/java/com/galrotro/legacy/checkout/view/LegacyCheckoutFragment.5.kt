package com.galrotro.legacy.checkout.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.eldarix.android.Affirm
import com.eldarix.android.model.CardDetails
import com.galrotro.android.buyer_guarantee.BuyerGuaranteeModalNavigator
import com.galrotro.android.contract.StringResolver
import com.galrotro.android.playstoreprompt.PlayStoreReviewController
import com.galrotro.android.rx.RxLoggerTransformer
import com.galrotro.android.rx.binder.isNotNone
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.BaseGalroTroFragment.FragmentCreationState
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.ui.utilities.ScrollViewUtil
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.view.SnackBarViewParentOverride
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection
import com.galrotro.legacy.checkout.data.CheckoutFragmentState
import com.galrotro.legacy.checkout.presentation.CheckoutAnnouncementsPresenter
import com.galrotro.legacy.checkout.presentation.CheckoutAnnouncementsView
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddonsUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootPriceTypeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutSummaryUIView
import com.galrotro.legacy.checkout.presentation.GooglePayContract
import com.galrotro.legacy.checkout.presentation.SelectedCheckoutMethod
import com.galrotro.legacy.checkout.presentation.getPaymentMethod
import com.galrotro.legacy.checkout.view.databinding.ActivityCheckoutBinding
import com.galrotro.maps.mapbox.StaticMapDataBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.SingleSubscriber
import rx.Subscription

/**
 * Checkout screen that implements the view contracts of several checkout presenters, plus the
 * Affirm VCN callbacks, and restores an in-flight purchase after recreation.
 */
public class LegacyCheckoutFragment : BaseGalroTroFragment<CheckoutFragmentState, LegacyCheckoutFragment.Injector>(),
    SnackBarViewParentOverride, BuyerGuaranteeModalNavigator, CheckoutPromoCodeUIView, CheckoutSummaryUIView,
    GooglePayContract.GooglePayView, CheckoutRootAddonsUIView, CheckoutRootPriceTypeUIView, CheckoutAnnouncementsView,
    Affirm.VcnCheckoutCallbacks,
    StringResolver {

    lateinit var activityCheckoutBinding: ActivityCheckoutBinding

    lateinit var checkoutAnnouncementsPresenter: CheckoutAnnouncementsPresenter

    /**
     * Holds the purchase observer's subscription. It is reassigned whenever a pending purchase is
     * re-attached after recreation.
     */
    @JvmField
    var purchaseSubscription: Subscription? = null

    lateinit var staticMapDataBridge: StaticMapDataBridge

    lateinit var playStoreReviewController: PlayStoreReviewController

    override fun onAfterCreateView(
        creationState: FragmentCreationState,
        savedInstanceState: Bundle?
    ) {
        when (creationState) {
            FragmentCreationState.FRESH -> {
                val event = checkoutInteractor.getInitialData().legacyListing
                staticMapDataBridge.listing.accept(event)
                val mapConfig = checkoutInteractor.getInitialData().mapConfig
                if (mapConfig != null) {
                    staticMapDataBridge.mapConfig.accept(mapConfig)
                }

                checkoutInteractor.getInitialData().mapGeometry?.let { staticMapDataBridge.mapGeometry.accept(it) }
            }
            FragmentCreationState.CONFIG_CHANGED -> {
                requireNavigation().endCheckoutScreen()
                // An id of -1 means no purchase is pending, so there is nothing to re-attach.
                if (fragmentState.pendingPurchaseStateCallbackIdHolder.id != -1) {
                    // a pending callback id means a purchase is ongoing, so listen to it again
                    purchaseSubscription = rxBinder
                        .rebind(this, fragmentState.pendingPurchaseStateCallbackIdHolder)
                        .compose(RxLoggerTransformer("Checkout", logger))
                        .subscribe(purchaseObserver)

                    // Done after re-subscribing so the loading UI matches the purchase that is
                    // still running.
                    syncLoadingState()
                }
            }
            FragmentCreationState.RECREATED -> {
                // Same re-attach as a config change, but the pending id is tested with
                // isNotNone().
                if (fragmentState.pendingPurchaseStateCallbackIdHolder.isNotNone()) {
                    // a pending callback id means a purchase is ongoing, so listen to it again
                    purchaseSubscription = rxBinder
                        .rebind(this, fragmentState.pendingPurchaseStateCallbackIdHolder)
                        .compose(RxLoggerTransformer("Checkout", logger))
                        .subscribe(purchaseObserver)

                    syncLoadingState()
                }
            }
        }
        // Runs for every creation state, so the interactor always starts from the saved
        // loginIsPending value.
        checkoutInteractor.loginIsPending.accept(fragmentState.loginIsPending)
    }

    override fun onCreate() {
        playStoreReviewController.setOnValidScreen()
        checkoutInteractor.sgoCouponCode = checkoutInteractor.getInitialData().accessCode
        val event = checkoutInteractor.getInitialData().legacyListing
        val market = event.market
        logger.v("LegacyCheckoutFragment", String.format("listing:a %s", event))

        checkoutAnnouncementsPresenter.setInitialData(checkoutInteractor.getInitialData().event)
        val characteristics = market?.characteristics
        // False when the market or its characteristics are null, not only when the flag is off.
        val supportsGooglePay = market != null && characteristics != null && characteristics.supportsGooglePay
        googlePayPresenter.setMarketSupportsGooglePay(supportsGooglePay)

        // The create routine only runs for a logged-in user.
        if (authController.isLoggedIn) {
            lifecycleScope.launch {
                onCreateRoutine()
            }
        }
    }

    fun onClickPayment() {
        val binding = checkoutSectionsBinding.includePayment
        if (binding.layoutPaymentMethods.visibility == View.VISIBLE) {
            collapsePaymentSection()
        } else {
            // With no saved methods there is nothing to expand, so this goes straight to the
            // add-payment flow; step4 is true when logged out.
            if (fragmentState.paymentMethods.isEmpty()) {
                onClickAddPayment(!authController.isLoggedIn)
            } else if (!fragmentState.noPaymentRequired) {
                fragmentState.sectionPaymentExpanded = true
                val binding = checkoutSectionsBinding.includePayment
                binding.layoutPaymentHeader.setExpanded(true, true)
                binding.layoutPaymentMethods.visibility = View.VISIBLE

                ScrollViewUtil.scrollIntoViewVertically(
                    portraitScrollView,
                    binding.layoutPaymentMethods,
                    ViewUtils.getMeasuredHeight(binding.layoutPaymentMethods, binding.layoutPaymentMethods.width)
                )

                // Safe call: this layout may have no app bar.
                activityCheckoutBinding.appBarLayout?.setExpanded(false)
            }
        }
        clickSection(TsmEnumCheckoutSectionFormSection.PAYMENT)
    }

    fun onClickAddPayment(step4: Boolean) {

        // The id is fetched on the api scheduler and navigation runs on main. On error the failure
        // is only logged and no navigation happens.
        clickIdSingle()
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
            .subscribe(object : SingleSubscriber<Int>() {
                override fun onSuccess(value: Int) {
                    requireNavigation().enterPayment.navigateEnterPaymentFromCheckout(
                        this@LegacyCheckoutFragment,
                        step4,
                        value,
                        fragmentState.shippingErrors,
                        getPaymentMethod(checkoutInteractor.selectedCheckoutMethod)
                    )
                }

                override fun onError(error: Throwable) {
                    logger.w("LegacyCheckoutFragment", error)
                }
            })
    }

    fun onClickAddShipping(address: ShippingAddress?, address2: Boolean) {
        // address2 takes priority. A null address gives 1, an existing address 2, and address2 3.
        val step = when {
            address2 -> 3
            address == null -> 1
            else -> 2
        }

        requireNavigation().shippingAddress.navigateToAddShippingAddress(
            this,
            step,
            address,
            fragmentState.shippingErrors,
            getPaymentMethod(checkoutInteractor.selectedCheckoutMethod)
        )
    }

    fun onBackPressed(): Boolean {
        // While a purchase is pending, back is consumed and a dialog is shown. The positive button
        // only dismisses it, and the negative button finishes the activity.
        if (isPurchasePending()) {
            val activity = requireActivity()

            val builder = CheckoutOngoingPurchaseDialog(activity).apply {
                listener = { requireActivity().finish() }
            }

            GalroTroAlertDialogBuilder(activity).apply {
                setTitle(R.string.ticket_alert_title)
                contentText = activity.getText(R.string.ticket_alert_message)

                setPositiveButton(R.string.allow)
                positiveClickListener = DialogInterface.OnClickListener { _, _ -> }

                negativeText = activity.getString(R.string.cancel)
                negativeClickListener =
                    DialogInterface.OnClickListener { _, _ -> builder.listener?.invoke() }

                build().show()
            }

            return true
        }

        // collapse an expanded section that is visible on screen
        if (ViewUtils.isVisibleInsideParent(
                checkoutSectionsBinding.includeShipping.layoutShippingAddresses,
                portraitScrollView
            )
        ) {
            collapseShippingSection()
        } else if (ViewUtils.isVisibleInsideParent(
                checkoutSectionsBinding.includePayment.layoutPaymentMethods,
                portraitScrollView
            )
        ) {
            collapsePaymentSection()
        }

        // Returns false even after collapsing a section, so the caller still handles the back
        // press.
        return false
    }

    interface Injector {
        fun inject(target: LegacyCheckoutFragment)
    }

    override fun onAffirmVcnCheckoutSuccess(cardDetails: CardDetails) {
        // The purchase runs on IO, while the button is disabled and the method is reset right away
        // without waiting for it.
        lifecycleScope.launch(Dispatchers.IO) {
            purchaseWithAffirmRoutine(cardDetails)
        }
        checkoutCtaController.disableAffirmButton()
        checkoutInteractor.selectedCheckoutMethod.accept(SelectedCheckoutMethod.None)
    }

    override fun onAffirmVcnCheckoutError(message: String?) {
        // A null message skips the error display and the error routine, but the reset below still
        // runs.
        if (message != null) {
            FragmentUtils.showError(this, message, 4000)
            lifecycleScope.launch(Dispatchers.IO) {
                affirmVcnCheckoutErrorRoutine(message)
            }
        }
        // If the VCN flow errors out, reset the checkout method and re-enable the CTAs
        checkoutInteractor.selectedCheckoutMethod.accept(SelectedCheckoutMethod.None)
        checkoutCtaController.cancelAffirmExclusiveState()
        refreshPurchaseSummary()
    }
}
