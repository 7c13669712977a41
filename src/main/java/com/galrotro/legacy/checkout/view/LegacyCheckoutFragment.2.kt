package com.galrotro.legacy.checkout.view

import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.widget.NestedScrollView
import com.eldarix.android.Affirm
import com.airbnb.epoxy.SimpleEpoxyController
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buyer_guarantee.BuyerGuaranteeModalNavigator
import com.galrotro.android.contract.CheckoutInputMethodType
import com.galrotro.android.contract.StringResolver
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.json.ApiErrorDelegate
import com.galrotro.android.rx.RxLoggerTransformer
import com.galrotro.android.rx.RxUtils
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.dialogs.MoreInfoDialogFragment
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.ui.utilities.ScrollViewUtil
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.view.SnackBarViewParentOverride
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PurchaseResponse
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.checkout.presentation.props.ListingOwnerViewProps
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.legacy.checkout.core.IllegalPaymentMethodState
import com.galrotro.legacy.checkout.data.CheckoutFragmentState
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddonsUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootPriceTypeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutSummaryUIView
import com.galrotro.legacy.checkout.presentation.GooglePayContract
import com.galrotro.legacy.checkout.presentation.PaymentMethodsCheckoutController
import com.galrotro.legacy.checkout.presentation.SelectedCheckoutMethod
import com.galrotro.legacy.checkout.presentation.getPaymentMethod
import com.galrotro.legacy.checkout.presentation.CheckoutAnnouncementsView
import com.galrotro.legacy.checkout.view.databinding.ActivityCheckoutBinding
import com.galrotro.legacy.checkout.view.databinding.CheckoutSectionsBinding
import com.galrotro.legacy.checkout.view.databinding.ViewCheckout2PromoCodeBinding
import com.galrotro.paymentmethodsui.PaymentMethodsError
import com.galrotro.paymentmethodsui.PaymentMethodsUiView
import java.util.ArrayList
import rx.Subscription
import retrofit2.HttpException

class LegacyCheckoutFragment :
    CheckoutPromoCodeUIView,
    CheckoutSummaryUIView,
    CheckoutRootAddonsUIView,
    CheckoutRootPriceTypeUIView,
    CheckoutAnnouncementsView,
    BuyerGuaranteeModalNavigator,
    SnackBarViewParentOverride,
    StringResolver,
    GooglePayContract.GooglePayView,
    Affirm.VcnCheckoutCallbacks,
    BaseGalroTroFragment<CheckoutFragmentState, LegacyCheckoutFragment.Injector>() {

    // view binding

    lateinit var activityCheckoutBinding: ActivityCheckoutBinding

    /**
     * These lazy bindings must not be read before activityCheckoutBinding is assigned. The first
     * value is then kept for the life of this fragment object.
     */
    val portraitScrollView: NestedScrollView by lazy {
        activityCheckoutBinding.layoutScroll
    }

    val checkoutSectionsBinding: CheckoutSectionsBinding by lazy {
        CheckoutSectionsBinding.bind(activityCheckoutBinding.root)
    }

    private val promoCodeBinding: ViewCheckout2PromoCodeBinding by lazy {
        ViewCheckout2PromoCodeBinding.bind(activityCheckoutBinding.root)
    }

    /**
     * The relay starts with CheckoutButtonDelegateAction, and each new subscriber immediately
     * receives the latest action.
     */
    protected val checkoutButtonDelegate: BehaviorRelay<CheckoutButtonDelegateAction> = BehaviorRelay.createDefault(
        CheckoutButtonDelegateAction
    )

    val apiErrorController: ApiErrorController by lazy {
        ApiErrorController("LegacyCheckoutFragment", logger)
    }

    private var verifySubscription: Subscription? = null

    /**
     * These are Compose state holders, so assigning a new value triggers recomposition of the
     * views that read them.
     */
    private var priceViewProps: PriceViewProps? by mutableStateOf<PriceViewProps?>(null)
    private var marketInfoProps: MarketInfoProps? by mutableStateOf<MarketInfoProps?>(null)
    private var listingOwnerViewProps: ListingOwnerViewProps by mutableStateOf<ListingOwnerViewProps>(ListingOwnerViewProps.UserDoesNotOwnListing)

    private val generalApiErrorReceiver = object : ApiErrorReceiver {
        private var firstLineBulleted = false
        override fun showError(error: ApiError) {
            checkoutSectionsBinding.includeCheckoutError.layoutError.run {
                visibility = View.VISIBLE

                val fullError = checkoutSectionsBinding.includeCheckoutError.textError.text
                // The first error is shown bare. When a second one arrives, the existing text is
                // bulleted along with the new line. After that the flag stays true, so the
                // accumulated text is kept as is and only each new line gets a bullet. For errors
                // A, B and C the text becomes "A", then bulleted A and B, then bulleted A, B and
                // C.
                val formattedError = if (fullError.isEmpty()) {
                    firstLineBulleted = false
                    error.verboseMessageOrMessageIfEmpty
                } else {
                    String.format(
                        getString(R.string.checkout_concatenated_error_lines),
                        if (!firstLineBulleted) getBulletedErrorLine(fullError) else fullError,
                        getBulletedErrorLine(error.verboseMessageOrMessageIfEmpty)
                    ).also { firstLineBulleted = true }
                }

                checkoutSectionsBinding.includeCheckoutError.textError.text = formattedError

                // The error layout has only just been made visible, so its height is measured
                // against the scroll view's width here rather than read from a finished layout
                // pass.
                ScrollViewUtil.scrollIntoViewVertically(portraitScrollView, this, ViewUtils.getMeasuredHeight(this, portraitScrollView.width))
            }
        }

        // Clearing the text makes the next showError take the empty branch, which resets the
        // bullet flag.
        override fun resetError() {
            checkoutSectionsBinding.includeCheckoutError.run {
                textError.text = null
                layoutError.visibility = View.GONE
            }
        }

        private fun getBulletedErrorLine(error: CharSequence) = String.format(
            getString(R.string.checkout_bulleted_error_line),
            error
        )
    }

    private var isFirstAuthEvent = true

    enum class Callout {
        SWAPS, BUYER_GUARANTEE, NFL_AUTHENTICATED
    }

    /**
     * Every callout starts hidden until a presenter reports otherwise.
     */
    private val calloutVisibilities = mutableMapOf(
        Callout.SWAPS to false,
        Callout.BUYER_GUARANTEE to false,
        Callout.NFL_AUTHENTICATED to false,
    )

    private val purchaseErrorDelegate = object : ApiErrorDelegate<PurchaseResponse, ApiError>() {
        override fun onHttpError(e: HttpException?, message: String) {
            logger.e("LegacyCheckoutFragment", "Http error", e)
            FragmentUtils.showError(this@LegacyCheckoutFragment, getText(R.string.Api_ErrorDesc_Network), 4000)
        }

        override fun onUnauthorized(e: HttpException, errors: MutableList<ApiError>) {
            handleUnauthorized()
        }

        override fun onApiErrors(purchaseResponse: PurchaseResponse, errors: List<ApiError>) {
            // An API error response clears the must-login flag, so a later unauthorized response
            // can show that modal again.
            fragmentState.mustLoginModalShown = false
            checkoutSummaryPresenter.setPurchaseResponseOnError(purchaseResponse)
        }

        override fun onUnknownError(e: Throwable) {
            logger.e("LegacyCheckoutFragment", "Unknown purchase error", e)
            logger.e("LegacyCheckoutFragment", "Network error", null)
            FragmentUtils.showError(this@LegacyCheckoutFragment, getText(R.string.Api_ErrorDesc_Network), 4000)
        }
    }

    private val cvvRecacheErrorReceiver: ApiErrorReceiver = object : ApiErrorReceiver {
        override fun showError(error: ApiError) {
            val paymentMethod = checkoutInteractor.selectedCheckoutMethod.getPaymentMethod()
            // A CVV_RECACHE_REQUIRED code opens the verify flow with no error message. Any other
            // code passes its own message through.
            val errorMessage = if (error.errorCode == ErrorCode.CVV_RECACHE_REQUIRED) null else error.message

            // Cache data we need later
            fragmentState.pendingVerifyPaymentMethod = paymentMethod
            // Both values are stored in fragmentState before branching, because every path below,
            // including the relay action, picks them up from there.
            fragmentState.pendingVerifyPaymentMethodError = errorMessage

            // Trigger action to pull this pending data into the verify flow
            if (checkoutInteractor.selectedCheckoutMethod.value is SelectedCheckoutMethod.GPay) {
                checkoutButtonDelegate.accept(DoVerifyCardAction)
            } else if (!authController.isLoggedIn && !fragmentState.hasRevaultedOnce) {
                // Here we re-vault the payment method
                fragmentState.hasRevaultedOnce = true
                // Any earlier verify subscription is dropped so that two vault results never reach
                // verifyCardObserver.
                RxUtils.safeUnsubscribe(verifySubscription)

                // Only the first emission is used. The work runs on the api scheduler, and the
                // result is delivered on main through rxBinder under the id held in fragmentState.
                verifySubscription = vaultCard(null)
                    .take(1)
                    .compose(RxLoggerTransformer("verifyCard()", logger))
                    .subscribeOn(rxSchedulerFactory.api())
                    .observeOn(rxSchedulerFactory.main())
                    .compose(
                        bind(
                            rxBinder,
                            this@LegacyCheckoutFragment,
                            fragmentState.pendingVaultStateCallbackIdHolder
                        )
                    )
                    .subscribe(verifyCardObserver)

                // This is called after the subscription is stored so the loading state includes
                // the pending vault.
                syncLoadingState()
            } else {
                val type = paymentMethod?.cardType
                if (type != null && paymentMethod != null) {
                    // The card type is passed as its enum ordinal, so reordering that enum changes
                    // the value the verify screen receives.
                    val cardTypeInfo = type.ordinal
                    requireNavigation().verifyCard.navigateToVerifyCard(cardTypeInfo, this@LegacyCheckoutFragment, paymentMethod.lastFourDigits, errorMessage)
                } else {
                    // A card type is needed to open the verify screen. Without one, the state is
                    // reported and a generic checkout error is shown instead.
                    crashReporter.failsafe(IllegalPaymentMethodState())
                    FragmentUtils.showError(this@LegacyCheckoutFragment, getString(R.string.Api_Error_Checkout_UnknownError), 4000)
                }
            }
        }

        override fun resetError() = Unit
    }

    @JvmField
    val loadingTokens: java.util.ArrayList<String> = ArrayList<String>()

    private val paymentMethodsListener = object : PaymentMethodsCheckoutController.Listener {
        override fun onClick(paymentMethod: PaymentMethod) {
            // This is read before setPaymentMethod replaces it, so the check below can tell
            // whether the selection actually changed.
            val original = checkoutInteractor.selectedCheckoutMethod.getPaymentMethod()

            checkoutInteractor.selectedCheckoutMethod.value?.let {
                val inputMethodType = when (it) {
                    is SelectedCheckoutMethod.Affirm -> CheckoutInputMethodType.AFFIRM
                    SelectedCheckoutMethod.GPay -> CheckoutInputMethodType.GOOGLE_PAY
                    else -> CheckoutInputMethodType.GALROTRO
                }
                checkoutAnalytics.onCheckoutPaymentSelected(inputMethodType, paymentMethod)
                track(TrackPaymentMethodSelectedAction)
            }

            // Picking a card leaves the Affirm-only state that onAffirmSelected enters through
            // excludeAllButAffirm.
            checkoutCtaController.cancelAffirmExclusiveState()

            setPaymentMethod(null, paymentMethod)

            collapsePaymentSection()

            // The purchase summary is refreshed only when a different payment method was picked.
            if (original != paymentMethod) {
                refreshPurchaseSummary()
            }
        }

        override fun onClickDelete(paymentMethod: PaymentMethod) {
            paymentMethodsPresenter.delete(paymentMethod)
            checkoutAnalytics.onCheckoutPaymentDeleted(paymentMethod)
        }

        override fun onClickMakeDefault(paymentMethod: PaymentMethod) {
            paymentMethodsPresenter.setDefault(paymentMethod)
        }

        override fun onClickEdit(paymentMethod: PaymentMethod) {
        }

        override fun onAffirmSelected() {
            checkoutInteractor.selectedCheckoutMethod.accept(SelectedCheckoutMethod.Affirm)
            collapsePaymentSection()
            checkoutCtaController.excludeAllButAffirm()
            syncPaymentData()
        }
    }

    private val paymentMethodsListController by lazy {
        // requireContext throws if the fragment is detached, so the first access must happen while
        // it is attached.
        PaymentMethodsCheckoutController(requireContext(), paymentMethodsListener)
    }

    private val paymentMethodsUiViewDelegate = object : PaymentMethodsUiView {
        override fun setState(state: PaymentMethodsUiView.State) {
            // While Affirm is selected, every update is ignored. The card list and error are not
            // re-rendered and no default card is chosen.
            if (checkoutInteractor.selectedCheckoutMethod.value == SelectedCheckoutMethod.Affirm) return

            val selectedCheckoutPaymentMethod = checkoutInteractor.selectedCheckoutMethod.getPaymentMethod()?.token
            val paymentMethodsContentAction = PaymentMethodsContentAction(this@LegacyCheckoutFragment)
            val paymentMethodsDefaultAction = PaymentMethodsDefaultAction(this@LegacyCheckoutFragment)
            val paymentMethodsErrorAction = PaymentMethodsErrorAction(this@LegacyCheckoutFragment)

            val paymentMethods: List<PaymentMethod>
            val paymentMethodsLoading: Set<String>
            val paymentMethodsError: PaymentMethodsError?

            when (state) {
                is PaymentMethodsUiView.State.ContentAndError -> {
                    paymentMethods = state.paymentMethods
                    paymentMethodsLoading = state.loadingTokens
                    paymentMethodsError = state.error
                }
                is PaymentMethodsUiView.State.Content -> {
                    paymentMethods = state.paymentMethods
                    paymentMethodsLoading = state.loadingTokens
                    paymentMethodsError = null
                }
                is PaymentMethodsUiView.State.Error -> {
                    paymentMethods = emptyList()
                    paymentMethodsLoading = emptySet()
                    paymentMethodsError = state.error
                }
                else -> {
                    paymentMethods = emptyList()
                    paymentMethodsLoading = emptySet()
                    paymentMethodsError = null
                }
            }

            val actualSelectedPaymentMethod = paymentMethods.find { it.token == selectedCheckoutPaymentMethod }

            // The selected payment method is not in the list: fall back to the default card,
            // or the first card if there is no default
            if (actualSelectedPaymentMethod == null && state !is PaymentMethodsUiView.State.LoggedOut) {
                paymentMethodsDefaultAction(paymentMethods.firstOrNull { it.isDefault } ?: paymentMethods.firstOrNull())
            }

            // send data to renderers
            paymentMethodsContentAction(paymentMethods, paymentMethodsLoading)
            paymentMethodsErrorAction(paymentMethodsError)
        }
    }

    private val shippingAddressListener = object : ShippingCheckoutCardInnerView.ShippingAddressInteractionListener {
        override fun onAddClicked() {
            onClickAddShipping(null, false)
        }

        override fun onEditClicked(shippingAddress: ShippingAddress) {
            onClickAddShipping(shippingAddress, false)
        }

        override fun onShippingAddressMadeDefault(address: ShippingAddress) = Unit

        override fun onShippingAddressDeleted(remainingAddresses: List<ShippingAddress>) {
            checkoutAnalytics.onCheckoutShippingAddressDeleted()
            // When no addresses remain, including an empty list, the header hides its expansion
            // indicator.
            val hasAddress = remainingAddresses.isNotNullOrEmpty()
            checkoutSectionsBinding.includeShipping.layoutShippingHeader.setShowExpansionIndicator(
                hasAddress
            )
        }
    }

    private val listingWarningsCallback: ListingWarningsTransformer.ListingWarningsCallback = object : ListingWarningsTransformer.ListingWarningsCallback {
        override fun onListingWarningsIgnored() {
            checkoutButtonDelegate.accept(ListingWarningsIgnoredAction)
        }
    }

    private val seatAdapter = CheckoutSeatAdapter()
    private val adapterQuantity = CheckoutQuantityAdapter()
    private val deliveryAdapter = CheckoutDeliveryMethodAdapter()
    private val promoCodeAdapter = CheckoutPromoCodeAdapter(
        { selectedCode -> checkoutPromoCodePresenter.setSelectedPromoCode(selectedCode) },
        {
            checkoutSummaryPresenter.removeSgoCode()
        }
    )
    private val lineItemsEpoxyController = SimpleEpoxyController()
    private val checkoutAcknowledgementsController = CheckoutAcknowledgementsController()

    private val checkoutPriceTypeBottomSheetFragmentListener = object : CheckoutPriceTypeBottomSheetFragment.Companion.Listener {
        override fun showMoreDescriptionDialog(priceTypeName: String, moreText: String) {
            MoreInfoDialogFragment.show(priceTypeName, moreText, childFragmentManager)
        }

        override fun onPriceTypesChanged() {
            refreshPurchaseSummary()
        }
    }

    interface Injector {
        fun inject(fragment: LegacyCheckoutFragment)
    }

    companion object
}
