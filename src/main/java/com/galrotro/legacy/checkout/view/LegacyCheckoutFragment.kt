/*
 * Runs the legacy ticket checkout screen: it builds the quantity, seat, delivery, shipping,
 * contact, payment, promo code, add-on and acknowledgement sections, and acts as the view for
 * several presenters that are bound in onStart and unbound in onStop. User choices are written to
 * CheckoutInteractor and CheckoutDataMemoryStore and then trigger refreshPurchaseSummary, whose
 * results come back through the setter overrides. A purchase goes through purchase, which may
 * first show an email confirmation sheet, and then executePurchase, whose stream is bound to a
 * callback id kept in fragment state so it can be rebound after recreation; card verification and
 * re-vaulting use a second id of the same kind. API errors are routed by category through
 * apiErrorController to receivers set up in onCreateCustomView, and syncLoadingState blocks
 * touches while a purchase or verification subscription is live.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.googlepay.GooglePayAvailableState
import com.galrotro.legacy.checkout.presentation.props.CheckoutPriceViewProps
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.eldarix.android.Affirm
import com.airbnb.epoxy.SimpleEpoxyController
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buyer_guarantee.BuyerGuaranteeModalNavigator
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.analytics.DeviceInfoHandler
import com.galrotro.android.contract.StringResolver
import com.galrotro.android.experimentation.Flagging
import com.galrotro.android.experimentation.sevenpack.SevenpackClient
import com.galrotro.android.googlepay.GooglePayController
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.vault.RxPaymentCardVault
import com.galrotro.android.playstoreprompt.PlayStoreReviewController
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.getObservableOnFirstResume
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.view.SnackBarViewParentOverride
import com.galrotro.checkout.core.repository.CheckoutRepository
import com.galrotro.checkout.data.memory.CheckoutDataMemoryStore
import com.galrotro.contract.navigation.Navigator
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.featureflag.core.logic.IsFeatureFlagEnabledLogic
import com.galrotro.legacy.checkout.core.CheckoutAnalytics
import com.galrotro.legacy.checkout.data.CheckoutFragmentState
import com.galrotro.legacy.checkout.presentation.CheckoutAnnouncementsPresenter
import com.galrotro.legacy.checkout.presentation.CheckoutAnnouncementsView
import com.galrotro.legacy.checkout.presentation.CheckoutCartAbandonmentController
import com.galrotro.legacy.checkout.presentation.CheckoutCtaController
import com.galrotro.legacy.checkout.presentation.CheckoutInteractor
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodePresenter
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddOnsPresenter
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddonsUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootPriceTypePresenter
import com.galrotro.legacy.checkout.presentation.CheckoutRootPriceTypeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutSummaryPresenter
import com.galrotro.legacy.checkout.presentation.CheckoutSummaryUIView
import com.galrotro.legacy.checkout.presentation.GooglePayContract
import com.galrotro.legacy.checkout.presentation.affirm.ValidateAffirmVirtualCardLogic
import com.galrotro.legacy.checkout.presentation.purchase.Purchaser
import com.galrotro.legacy.checkout.presentation.purchase.PurchaseRequestParams
import com.galrotro.legacy.checkout.view.databinding.ActivityCheckoutBinding
import com.galrotro.maps.mapbox.StaticMapDataBridge
import com.galrotro.maps.mapbox.event.UnavailableListingsController
import com.galrotro.maps.util.EventUserPreferences
import com.galrotro.paymentmethodsui.PaymentMethodsPresenter
import java.util.ArrayList
import java.util.LinkedHashMap
import javax.inject.Inject
import rx.Subscription
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.android.ui.utilities.launchLink
import io.reactivex.ObservableTransformer
import arrow.core.None
import arrow.core.Option
import com.galrotro.java.tracker.TrackerAction
import com.galrotro.java.tracker.TsmCheckoutFieldEdit
import com.galrotro.java.tracker.TsmEnumUserPaymentEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentUiOrigin
import com.galrotro.java.tracker.TsmEnumUserShippingUiOrigin
import com.galrotro.android.payment.AddEditMode
import com.galrotro.checkout.presentation.AddUpdateAddressMode
import com.galrotro.java.tracker.TsmCheckoutItemClick
import com.galrotro.java.tracker.TsmEnumCheckoutFieldDataField
import com.galrotro.java.tracker.TsmEnumCheckoutFieldEditType
import com.galrotro.java.tracker.TsmEnumCheckoutItemItemType
import com.galrotro.java.tracker.TsmCheckoutSectionEdit
import com.galrotro.java.tracker.TsmEnumCheckoutSectionEditType
import android.view.View
import androidx.core.widget.NestedScrollView
import com.galrotro.android.contract.CheckoutInputMethodType
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.json.ApiErrorDelegate
import com.galrotro.android.rx.RxLoggerTransformer
import com.galrotro.android.rx.RxUtils
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.ui.fragments.MoreInfoDialogFragment
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.ui.utilities.ScrollViewUtil
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PurchaseResponse
import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.checkout.presentation.props.ListingOwnerViewProps
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.legacy.checkout.core.IllegalPaymentMethodState
import com.galrotro.legacy.checkout.presentation.PaymentMethodsCheckoutController
import com.galrotro.legacy.checkout.presentation.SelectedCheckoutMethod
import com.galrotro.legacy.checkout.presentation.paymentMethod
import com.galrotro.legacy.checkout.view.databinding.CheckoutSectionsBinding
import com.galrotro.legacy.checkout.view.databinding.ViewCheckout2PromoCodeBinding
import com.galrotro.paymentmethodsui.PaymentMethodsError
import com.galrotro.paymentmethodsui.PaymentMethodsUiView
import retrofit2.HttpException
import androidx.fragment.app.Fragment
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.dagger.subcomponents.LegacyCheckoutFragmentComponent
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.java.tracker.TsmCheckoutError
import com.galrotro.java.tracker.TsmEnumCheckoutErrorCategory
import com.galrotro.java.tracker.TsmEnumCheckoutPromocodeType
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.legacy.checkout.presentation.displayString
import com.galrotro.legacy.checkout.presentation.hasPriceType
import com.galrotro.legacy.checkout.presentation.toTrackerType
import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import rx.Observable
import rx.Single
import rx.functions.Actions
import rx.functions.Func1
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.eldarix.android.model.CardDetails
import com.eldarix.android.model.VcnReason
import com.galrotro.android.experimentation.sevenpack.matchesBucket
import com.galrotro.android.lifecycle.doOnFirstResume
import com.galrotro.android.utilities.Intents
import com.galrotro.domain.common.model.error.ApiErrorCategory
import rx.Subscriber
import rx.subscriptions.BooleanSubscription
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import com.galrotro.android.rx.binder.isNotNone
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.ui.BaseGalroTroFragment.FragmentCreationState
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.SingleSubscriber
import android.content.res.Configuration
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.legacy.checkout.view.LegacyListingBackgroundView
import com.galrotro.android.ui.utilities.DebouncingOnClickListener
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.checkout.presentation.props.AdaViewProps
import com.galrotro.checkout.presentation.props.MarketProps
import com.galrotro.checkout.presentation.props.PriceViewProps
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.legacy.checkout.view.databinding.CheckoutHeaderInfoBinding
import com.galrotro.maps.helper.LegacyListingHelper
import com.galrotro.presentation.props.AsyncProps
import kotlin.math.max
import kotlinx.collections.immutable.toImmutableList
import androidx.core.os.bundleOf
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.domain.view.util.ThreadUtils
import com.galrotro.legacy.checkout.core.CheckoutException
import com.galrotro.legacy.checkout.presentation.AddOnSelection
import com.galrotro.legacy.checkout.presentation.AddOnsPair
import android.content.Context
import androidx.compose.runtime.internal.composableLambdaInstance
import com.galrotro.android.common.PhoneNumbers
import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.checkout.core.model.CartDisplayLineItem
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.sales.LineItem
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.kotlin.extensions.mapToListOrEmpty
import com.galrotro.legacy.checkout.data.AffirmState
import com.galrotro.legacy.checkout.presentation.PurchaseAcknowledgementUiModel
import java.math.BigDecimal
import com.galrotro.android.checkout.Card
import com.galrotro.android.ui.animation.EasyAnimator
import com.galrotro.checkout.ShippingAddressDisplay
import com.galrotro.domain.common.model.event.Event
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodesViewModel
import com.galrotro.legacy.checkout.presentation.MarketInfo
import com.galrotro.legacy.checkout.presentation.util.CheckoutUtil
import com.galrotro.domain.common.model.listings.ReturnPolicy
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.galrotro.android.payment.util.SdkCardUtils
import com.galrotro.legacy.checkout.R
import com.galrotro.paymentmethodsui.AffirmPaymentOptionView
import com.galrotro.paymentmethodsui.setAffirmBrandedSpannedString
import java.lang.ref.WeakReference
import com.galrotro.android.payment.utilities.CardUtil
import com.galrotro.api.model.checkout.PurchasePayment
import com.galrotro.api.model.checkout.CartCoupon
import com.galrotro.contract.navigation.AuthNavigable
import com.galrotro.contract.navigation.CheckoutNavigable
import com.galrotro.contract.navigation.ContactInfoNavigable
import com.galrotro.contract.navigation.EventShareNavigable
import com.galrotro.contract.navigation.PaymentMethodsNavigable
import com.galrotro.contract.navigation.PromoCodeNavigable
import com.galrotro.contract.navigation.ShippingAddressNavigable
import com.galrotro.contract.navigation.VerifyCardNavigable
import com.galrotro.contract.navigation.ViewFromSeatNavigable
import com.galrotro.legacy.checkout.presentation.selectedAddOns
import com.galrotro.legacy.checkout.presentation.legacyListing
import com.galrotro.legacy.checkout.presentation.mapGeometry

/**
 * The fragment serves as the view for the promo code, summary, Google Pay, add-ons, price type and
 * announcements presenters. It also resolves strings for them, chooses the snack bar parent and
 * receives Affirm virtual card callbacks. Dependencies arrive by field injection through Injector.
 * View state that must survive recreation lives in fragmentState, a CheckoutFragmentState built by
 * createInitialState.
 */
class LegacyCheckoutFragment :
    BaseGalroTroFragment<CheckoutFragmentState, LegacyCheckoutFragment.Injector>(),
    StringResolver,
    SnackBarViewParentOverride,
    BuyerGuaranteeModalNavigator,
    CheckoutPromoCodeUIView,
    CheckoutSummaryUIView,
    GooglePayContract.GooglePayView,
    CheckoutRootAddonsUIView,
    CheckoutRootPriceTypeUIView,
    CheckoutAnnouncementsView,
    Affirm.VcnCheckoutCallbacks {

    interface Injector {
        fun inject(fragment: LegacyCheckoutFragment)
    }

    /**
     * Ties Rx streams to the fragment through StateCallbackIdHolder ids kept in fragmentState.
     * bind starts a tracked stream, and rebind reattaches to that stream after the fragment is
     * recreated, which is what onAfterCreateView and onResume do.
     */
    @Inject internal lateinit var rxBinder: RxBinder2

    @Inject internal lateinit var navigator: Navigator
    @Inject internal lateinit var checkoutInteractor: CheckoutInteractor
    @Inject internal lateinit var authController: AuthController
    @Inject internal lateinit var authLogoutController: AuthLogoutController
    @Inject internal lateinit var rxSchedulerFactory: RxSchedulerFactory
    @Inject internal lateinit var purchaser: Purchaser
    @Inject internal lateinit var paymentMethodsPresenter: PaymentMethodsPresenter
    @Inject internal lateinit var rxPaymentCardVault: RxPaymentCardVault
    @Inject internal lateinit var flagging: Flagging
    @Inject internal lateinit var sevenpackClient: SevenpackClient
    @Inject internal lateinit var preferences: EventUserPreferences
    @Inject internal lateinit var playStoreReviewController: PlayStoreReviewController

    @Inject internal lateinit var checkoutAnalytics: CheckoutAnalytics
    @Inject internal lateinit var checkoutCtaController: CheckoutCtaController
    @Inject internal lateinit var checkoutPromoCodePresenter: CheckoutPromoCodePresenter
    @Inject internal lateinit var checkoutCartAbandonmentController: CheckoutCartAbandonmentController
    @Inject internal lateinit var resourcesHelper: ResourcesHelper
    /**
     * Null while nobody is signed in; AuthUserChangeListener keeps it current.
     */
    @Inject internal var currentUser: AuthUser? = null
    @Inject internal lateinit var checkoutSummaryPresenter: CheckoutSummaryPresenter
    @Inject internal lateinit var googlePayPresenter: GooglePayContract.GooglePayPresenter
    @Inject internal lateinit var googlePayController: GooglePayController
    @Inject internal lateinit var paymentMethodsStore: RxPaymentMethodsStore
    @Inject internal lateinit var checkoutRootPriceTypePresenter: CheckoutRootPriceTypePresenter
    @Inject internal lateinit var checkoutRootAddOnsPresenter: CheckoutRootAddOnsPresenter
    @Inject internal lateinit var shippingCardInnerViewDependencies: ShippingCheckoutCardInnerView.Dependencies
    @Inject internal lateinit var deviceInfoHandler: DeviceInfoHandler
    @Inject internal lateinit var crashReporter: CrashReporter
    @Inject internal lateinit var checkoutAnnouncementsPresenter: CheckoutAnnouncementsPresenter
    @Inject internal lateinit var checkoutArch2Repository: CheckoutRepository
    @Inject internal lateinit var checkoutDataMemoryStore: CheckoutDataMemoryStore
    @Inject internal lateinit var staticMapDataBridge: StaticMapDataBridge
    @Inject internal lateinit var unavailableListingsController: UnavailableListingsController
    @Inject internal lateinit var isFeatureFlagEnabled: IsFeatureFlagEnabledLogic
    @Inject internal lateinit var affirmPaymentOrError: ValidateAffirmVirtualCardLogic

    @VisibleForTesting
    internal var hasShownFatal = false

    //
    // Navigation
    //

    var navigation: Navigation? = null

    /**
     * Theme color for secondary text, resolved in onCreateCustomView. It stays 0 until then, so
     * the shipping, contact and payment text colors taken from it are only correct after view
     * creation.
     */
    private var colorTextSecondary: Int = 0
    /**
     * Critical text color from the theme. showPaymentError and showShippingError apply it to mark
     * a field that is in error.
     */
    internal var colorRedPrimary: Int = 0
    /**
     * Assigned at the start of onCreateCustomView. Reading it before then throws
     * UninitializedPropertyAccessException, and the lazy bindings below are subject to the same
     * rule.
     */
    private lateinit var activityCheckoutBinding: ActivityCheckoutBinding
    /**
     * Read from the binding on first use and then cached by lazy for the rest of the fragment's
     * lifetime.
     */
    internal val portraitScrollView by lazy { activityCheckoutBinding.layoutScroll }
    internal val checkoutSectionsBinding by lazy { activityCheckoutBinding.checkoutSectionsBinding }
    internal val promoCodeBinding by lazy { activityCheckoutBinding.promoCoupon }
    /**
     * Carries actions to run against the checkout button. Callers accept a function such as {
     * it.isEnabled = false }, and the BehaviorRelay hands the latest one to any subscriber that
     * arrives later, so a button that attaches late still gets the current state.
     */
    internal val checkoutButtonDelegate: BehaviorRelay<(CheckoutButtonView) -> Unit> = BehaviorRelay.create()
    /**
     * Created on first use with the fragment's logger. onCreateCustomView fills in its category
     * receivers and its interceptor, and setErrors passes errors to it.
     */
    val apiErrorController: ApiErrorController by lazy {
        ApiErrorController("LegacyCheckoutFragment", logger)
    }

    /**
     * Compose state read by the Compose contents set up in onCreateCustomView, so assigning a new
     * value redraws them. priceViewProps must be set before setLineItems runs, because that method
     * copies it with !!.
     */
    internal var priceViewProps by mutableStateOf<CheckoutPriceViewProps?>(null)
    internal var marketInfoProps by mutableStateOf<MarketProps?>(null)
    internal var listingOwnerViewProps by mutableStateOf<ListingOwnerViewProps?>(null)

    /**
     * Writes API errors into the shared error box and builds them up as a bulleted list instead of
     * replacing the text. Example: error A shows as plain A. Error B then turns the text into the
     * concatenation of bullet A and bullet B. Error C appends bullet C to that already bulleted
     * text.
     */
    internal val generalApiErrorReceiver = object : ApiErrorReceiver {
        // Records whether the first line in the box has already become a bullet, so it is not
        // wrapped a second time when a third or later error is added.
        private var firstLineBulleted = false
        override fun showError(error: ApiError) {
            checkoutSectionsBinding.includeCheckoutError.layoutError.run {
                visibility = View.VISIBLE

                val fullError = checkoutSectionsBinding.includeCheckoutError.textError.text
                // An empty box means this is the first error since resetError, so the flag is
                // reset and the message is shown without a bullet. The verbose message is
                // preferred, and null becomes empty text.
                val formattedError = if (fullError.isEmpty()) {
                    firstLineBulleted = false
                    error.getVerboseMessageOrMessageIfEmpty().orEmpty()
                } else {
                    String.format(
                        getString(R.string.checkout_concatenated_error_lines),
                        if (!firstLineBulleted) getBulletedErrorLine(fullError) else fullError,
                        getBulletedErrorLine(error.getVerboseMessageOrMessageIfEmpty().orEmpty())
                    ).also { firstLineBulleted = true }
                }

                checkoutSectionsBinding.includeCheckoutError.textError.text = formattedError

                // Scrolls the portrait scroll view toward the error box, passing the box's height
                // measured at the scroll view's width.
                ScrollViewUtil.scrollIntoViewVertically(portraitScrollView, this, ViewUtils.getMeasuredHeight(this, portraitScrollView.width))
            }
        }

        // Emptying the text matters because showError treats empty text as the start of a new
        // list.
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

    internal var isFirstAuthEvent = true

    /**
     * Holds one entry per Callout, and all entries start false. updateCalloutVisibilityStatus
     * changes an entry and shows the bottom keyline while any entry is true.
     */
    private val calloutVisibilities = mutableMapOf(
        Callout.SWAPS to false,
        Callout.BUYER_GUARANTEE to false,
        Callout.NFL_AUTHENTICATED to false,
    )

    /**
     * Handles the failure kinds of a purchase call. Network and unknown errors show a four-second
     * message, unauthorized errors restart checkout through handleUnauthorized, and API errors are
     * passed to the summary presenter.
     */
    internal val purchaseErrorDelegate = object : ApiErrorDelegate<ApiErrorProvider, ApiError> {
        override fun onHttpError(e: HttpException) {
            logger.e("LegacyCheckoutFragment", "Http error", e)
            FragmentUtils.showError(this@LegacyCheckoutFragment, getText(R.string.Api_ErrorDesc_Network), 4000)
        }

        override fun onUnauthorized(errors: List<ApiErrorProvider>) {
            handleUnauthorized()
        }

        override fun onApiErrors(purchaseResponse: ApiErrorProvider, errors: List<ApiErrorProvider>) {
            fragmentState.mustLoginModalShown = false
            // The cast requires the provider to be a PurchaseApiResponse; any other type throws
            // ClassCastException. mustLoginModalShown is cleared before the response is handed
            // over.
            checkoutSummaryPresenter.setPurchaseResponseOnError(purchaseResponse as PurchaseApiResponse)
        }

        override fun onUnknownError(e: Throwable) {
            logger.e("LegacyCheckoutFragment", "Unknown purchase error", e)
            logger.e("LegacyCheckoutFragment", "Network error", null)
            FragmentUtils.showError(this@LegacyCheckoutFragment, getText(R.string.Api_ErrorDesc_Network), 4000)
        }
    }

    /**
     * Registered for payment errors that carry the verification code parameter. It stores the
     * current card and message in fragmentState, then starts one of three recovery paths depending
     * on how the user is paying.
     */
    private val cvvRecacheErrorReceiver: ApiErrorReceiver = object : ApiErrorReceiver {
        override fun showError(error: ApiError) {
            val paymentMethod = checkoutInteractor.selectedCheckoutMethod.paymentMethod
            // For CVV_RECACHE_REQUIRED the message is dropped, so the verify flow receives null.
            // Other errors pass their message through.
            val errorMessage = if (error.errorCode == ErrorCode.CVV_RECACHE_REQUIRED) null else error.message

            // Cache data we need later
            fragmentState.pendingVerifyPaymentMethod = paymentMethod
            fragmentState.pendingVerifyPaymentMethodError = errorMessage

            // Trigger action to pull this pending data into the verify flow
            if (checkoutInteractor.selectedCheckoutMethod.value is SelectedCheckoutMethod.GPay) {
                // With Google Pay, the verify click action is pushed to the checkout button, and
                // that action pulls in the pending data stored just above.
                checkoutButtonDelegate.accept(VerifyCardClick)
            } else if (!authController.isLoggedIn && !fragmentState.hasRevaultedOnce) {
                // Here we re-vault the payment method
                fragmentState.hasRevaultedOnce = true
                RxUtils.safeUnsubscribe(verifySubscription)

                // vaultCard(null) re-vaults without a CVV. The stream takes one result, works on
                // the API scheduler and returns to main. It is bound through
                // pendingVaultStateCallbackIdHolder so that onResume can rebind it after
                // recreation.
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

                // With verifySubscription now live, this call shows the progress overlays and
                // blocks scrolling touches.
                syncLoadingState()
            } else {
                // The verify screen needs the card type, passed as its enum ordinal, and the last
                // four digits. Without a card type, the state is reported to crash reporting and a
                // generic four-second error is shown.
                val type = paymentMethod?.cardType
                if (type != null && paymentMethod != null) {
                    val cardTypeInfo = type.ordinal
                    requireNavigation().verifyCard.navigateToVerifyCard(cardTypeInfo, this@LegacyCheckoutFragment, paymentMethod.lastFourDigits, errorMessage)
                } else {
                    crashReporter.failsafe(IllegalPaymentMethodState())
                    FragmentUtils.showError(this@LegacyCheckoutFragment, getString(R.string.Api_Error_Checkout_UnknownError), 4000)
                }
            }
        }

        override fun resetError() = Unit
    }

    /**
     * Tokens passed as the loading set in the payment list view model that syncPaymentData builds.
     */
    internal val loadingTokens = ArrayList<String>()
    /**
     * Receives taps from the payment methods list. A selection goes through setPaymentMethod, so
     * the memory store, the interactor and the Google Pay state are updated together.
     */
    private val paymentMethodsListener = object : PaymentMethodsCheckoutController.Listener {
        override fun onClick(paymentMethod: PaymentMethod) {
            // Captured before setPaymentMethod replaces it, so the summary is only refreshed when
            // the tapped card differs from the previous one.
            val original = checkoutInteractor.selectedCheckoutMethod.paymentMethod

            // Analytics fire only when a checkout method was already set. The input type reported
            // here is always GALROTRO.
            checkoutInteractor.selectedCheckoutMethod.value?.let {
                // The tapped card is what is selected, so the selection is reported as a card.
                val inputMethodType = CheckoutInputMethodType.GALROTRO
                checkoutAnalytics.onCheckoutPaymentSelected(inputMethodType, paymentMethod)
                track(CheckoutSectionSelectFactory(TsmEnumCheckoutSectionFormSection.PAYMENT))
            }

            // Choosing a card ends the Affirm-only CTA state that onAffirmSelected turns on.
            checkoutCtaController.cancelAffirmExclusiveState()

            setPaymentMethod(null, paymentMethod)

            collapsePaymentSection()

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

        // Affirm becomes the checkout method without going through setPaymentMethod, so the card
        // in the memory store is left unchanged. The CTAs are then limited to Affirm and the
        // payment section is redrawn.
        override fun onAffirmSelected() {
            checkoutInteractor.selectedCheckoutMethod.accept(SelectedCheckoutMethod.Affirm)
            collapsePaymentSection()
            checkoutCtaController.excludeAllButAffirm()
            syncPaymentData()
        }
    }

    /**
     * Built lazily because requireContext only works once the fragment is attached.
     */
    private val paymentMethodsListController by lazy {
        PaymentMethodsCheckoutController(requireContext(), paymentMethodsListener)
    }

    /**
     * Bound to paymentMethodsPresenter in onStart. Each state is flattened into a list, a set of
     * loading tokens and an optional error. A fallback selection is then applied, and the results
     * are passed to the renderers.
     */
    private val paymentMethodsUiViewDelegate = object : PaymentMethodsUiView {
        override fun setState(state: PaymentMethodsUiView.State) {
            // While Affirm is the checkout method, list updates are ignored so that they cannot
            // replace it with a card.
            if (checkoutInteractor.selectedCheckoutMethod.value == SelectedCheckoutMethod.Affirm) return

            val selectedCheckoutPaymentMethod = checkoutInteractor.selectedCheckoutMethod.paymentMethod?.token
            val paymentMethodsContentAction = PaymentMethodsStateUpdate(this@LegacyCheckoutFragment)
            val paymentMethodsDefaultAction = PaymentMethodSelected(this@LegacyCheckoutFragment)
            val paymentMethodsErrorAction = PaymentMethodsErrorHandler(this@LegacyCheckoutFragment)

            // ContentAndError keeps both the list and the error, Content clears the error, and
            // Error clears the list. Any other state, including LoggedOut, yields empty values.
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
                // Skipped for LoggedOut, so a guest's entered card stays selected. Example: with
                // cards A and B where B is the default, B is picked; with no default, A is picked;
                // an empty list passes null.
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

        // The shipping header shows its expansion arrow only while at least one address remains.
        override fun onShippingAddressDeleted(remainingAddresses: List<ShippingAddress>) {
            checkoutAnalytics.onCheckoutShippingAddressDeleted()
            val hasAddress = remainingAddresses.isNotNullOrEmpty()
            checkoutSectionsBinding.includeShipping.layoutShippingHeader.setShowExpansionIndicator(
                hasAddress
            )
        }
    }

    /**
     * When the user goes on past the listing warnings, a no-op action is pushed to the checkout
     * button.
     */
    private val listingWarningsCallback: ListingWarningsTransformer.ListingWarningsCallback = object : ListingWarningsTransformer.ListingWarningsCallback {
        override fun onListingWarningsIgnored() {
            checkoutButtonDelegate.accept(CheckoutButtonNoOp)
        }
    }

    /**
     * Live purchase stream; isPurchasePending is true while it is still subscribed. It is set by
     * executePurchase and by the rebinding in onAfterCreateView.
     */
    @JvmField
    var purchaseSubscription: Subscription? = null

    /**
     * Live verification or re-vault stream. Each place that sets it first calls
     * RxUtils.safeUnsubscribe on the old one, and onStop unsubscribes it.
     */
    var verifySubscription: Subscription? = null

    /**
     * Spinner adapters for seats, quantity and delivery methods. Their data comes from
     * setSeatInformation, setSplits and setDeliveryMethods.
     */
    internal val seatAdapter = CheckoutSeatAdapter()
    internal val adapterQuantity = CheckoutQuantityAdapter()
    internal val deliveryAdapter = CheckoutDeliveryMethodAdapter()
    /**
     * Selecting a code reports it to the promo presenter. The second callback removes the access
     * code coupon through the summary presenter.
     */
    private val promoCodeAdapter = CheckoutPromoCodeAdapter(
        { selectedCode -> checkoutPromoCodePresenter.setSelectedPromoCode(selectedCode) },
        {
            checkoutSummaryPresenter.removeSgoCode()
        }
    )
    /**
     * Filled by setLineItems, and attached to the line items list only when that list has no
     * adapter yet.
     */
    private val lineItemsEpoxyController = SimpleEpoxyController()
    private val checkoutAcknowledgementsController = CheckoutAcknowledgementsController()

    /**
     * Given to the price type sheet both when the sheet is opened and in onResume, so a sheet
     * recreated by the fragment manager gets it back.
     */
    private val checkoutPriceTypeBottomSheetFragmentListener = object : CheckoutPriceTypeBottomSheetFragment.Companion.Listener {
        override fun showMoreDescriptionDialog(priceTypeName: String, moreText: String) {
            MoreInfoDialogFragment.show(priceTypeName, moreText, childFragmentManager)
        }

        // A price type change alters the cart, so the summary is reloaded.
        override fun onPriceTypesChanged() {
            refreshPurchaseSummary()
        }
    }

    /**
     * Factories that turn a click id into a tracker event. They are passed to track, which fetches
     * the click id first.
     */
    companion object {
        const val TAG = "LegacyCheckoutFragment"

        // Field- and section-level events for a quantity change, built like the delivery
        // method ones (DeliveryMethodSelectedFieldEdit / DeliveryMethodSelectedSectionEdit).
        internal val trackQuantitySelected1: (Long?) -> TrackerAction = { clickId ->
            TsmCheckoutFieldEdit(TsmEnumCheckoutFieldDataField.QUANTITY, TsmEnumCheckoutFieldEditType.UPDATE).apply { click_id = clickId }
        }
        internal val trackQuantitySelected2: (Long?) -> TrackerAction = { clickId ->
            TsmCheckoutSectionEdit(TsmEnumCheckoutSectionFormSection.QUANTITY, TsmEnumCheckoutSectionEditType.USE_SAVED).apply { click_id = clickId }
        }
        /**
         * Uses ShippingAddressSectionEdit directly as the factory.
         */
        internal val TrackShippingAddressSelected1: (Long?) -> TrackerAction = ShippingAddressSectionEdit
        // Field- and section-level events for a seat choice, built like the quantity ones.
        internal val TrackSeatSelected1: (Long?) -> TrackerAction = { clickId ->
            TsmCheckoutFieldEdit(TsmEnumCheckoutFieldDataField.SEAT, TsmEnumCheckoutFieldEditType.UPDATE).apply { click_id = clickId }
        }
        internal val TrackSeatSelected2: (Long?) -> TrackerAction = { clickId ->
            TsmCheckoutSectionEdit(TsmEnumCheckoutSectionFormSection.SEATS, TsmEnumCheckoutSectionEditType.USE_SAVED).apply { click_id = clickId }
        }

        /**
         * An item-click event for [itemType] on this checkout, tagged with the click id.
         */
        internal fun trackItemClick(itemType: TsmEnumCheckoutItemItemType, fragment: LegacyCheckoutFragment): (Long?) -> TrackerAction = { clickId ->
            TsmCheckoutItemClick(itemType).apply { click_id = clickId }
        }
    }

    /**
     * Sends an item-click event for itemType through track, so the event carries the current click
     * id.
     */
    fun trackItemClick(itemType: TsmEnumCheckoutItemItemType) {
        track(trackItemClick(itemType, this))
    }

    /**
     * The arguments are positional, so each value lands in whichever CheckoutFragmentState field
     * holds that position: a zero, a null, two fresh StateCallbackIdHolders, a run of false flags,
     * three empty LinkedHashSets, a zero, a null and an empty list. Reordering constructor
     * parameters that share a type would change the meaning without any compile error.
     */
    override fun createInitialState(): CheckoutFragmentState {
        return CheckoutFragmentState(
            0,
            null,
            RxBinder2.StateCallbackIdHolder(),
            RxBinder2.StateCallbackIdHolder(),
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

    /**
     * Supplies the Dagger component. generateFragmentComponent finds one through InstanceProvider
     * on this fragment, on a parent fragment or on the activity.
     */
    fun interface Host {
        fun buildFragmentInjector(): LegacyCheckoutFragmentComponent
    }

    /**
     * Builds the checkout error event from the listing, the event and the current selections in
     * the interactor.
     */
    internal fun generateCheckoutErrorForTracker(
        clickId: Long?,
        errorCode: Long,
        errorMessage: String?,
        errorCategory: TsmEnumCheckoutErrorCategory?,
        userGooglePayEligible: Boolean
    ): TsmCheckoutError {
        // A missing market or missing characteristics counts as not eligible, because only true
        // passes the == true check.
        val marketApplePayEligible =
            checkoutInteractor.initialData.legacyListing.market?.characteristics?.supportsApplePay == true
        val marketGooglePayEligible =
            checkoutInteractor.initialData.legacyListing.market?.characteristics?.supportsGooglePay == true

        // Positional constructor: error code, message, whether the event has a map, e-ticket,
        // general admission, Apple Pay eligibility, market name and a final false.
        val error = TsmCheckoutError(
            errorCode,
            errorMessage,
            checkoutInteractor.initialData.event.map != null,
            checkoutInteractor.initialData.legacyListing.isEticket,
            checkoutInteractor.initialData.event.isGeneralAdmission,
            marketApplePayEligible,
            checkoutInteractor.initialData.legacyListing.marketName,
            false
        )
        error.delivery_method = DeliveryMethodNameEvaluator.evaluate(
            requireContext(),
            checkoutInteractor.selectedDeliveryMethod
        )
        error.has_price_types = checkoutInteractor.hasPriceType()
        error.click_id = clickId
        error.payment_type = checkoutInteractor.selectedPurchasePaymentType.toTrackerType()
        error.promocode_id = checkoutInteractor.selectedPromoCodeId
        // Any non-blank promo code id is reported as DISCOUNT; a blank or null id reports no type.
        error.promocode_type = if (checkoutInteractor.selectedPromoCodeId.isNullOrBlank()) {
            null
        } else {
            TsmEnumCheckoutPromocodeType.DISCOUNT
        }
        error.error_category = errorCategory
        error.has_deal_score = checkoutInteractor.initialData.hasDealScore
        error.market_google_pay_eligible = marketGooglePayEligible
        error.user_google_pay_eligible = userGooglePayEligible
        // has_seat_info is only assigned when a seat is selected; otherwise the event keeps its
        // default value.
        if (checkoutInteractor.purchaseProduct.selectedSeat != null) {
            val selectedSeat = checkoutInteractor.purchaseProduct.selectedSeat
            error.has_seat_info = selectedSeat?.seatsFormatted != null
        }
        return error
    }

    /**
     * Starts Affirm checkout only when the memory store has a non-blank email and phone and no
     * contact errors are stored. Otherwise the local contact check runs to bring up the problem.
     */
    fun startAffirmCheckout() {
        val hasEmail = checkoutDataMemoryStore.email.isNotNullOrBlank()
        val hasPhone = checkoutDataMemoryStore.phone.isNotNullOrBlank()
        if (hasEmail && hasPhone && fragmentState.contactErrors.isEmpty()) {
            // The click id is fetched on the API scheduler, and then AffirmCheckoutAction runs
            // with it on main. Actions.errorNotImplemented rethrows any error, although
            // clickIdSingle already turns its own failures into None.
            clickIdSingle()
                .toNullableV1()
                .subscribeOn(rxSchedulerFactory.api())
                .observeOn(rxSchedulerFactory.main())
                .subscribe(
                    { clickId -> AffirmCheckoutAction(this)(clickId) },
                    Actions.errorNotImplemented()
                )
        } else {
            // Surfaces the missing or invalid contact details to the user
            localValidateContactDetailsCompleted()
        }
    }

    /**
     * Lets the payment header respond to taps again.
     */
    fun allowPaymentMethodTouches() {
        checkoutSectionsBinding.includePayment.layoutPaymentHeader.isClickable = true
    }

    /**
     * Asks the purchaser for a click id for the listing, event and quantity, stores it in the
     * memory store and wraps it in Option. singleOrError fails on zero or several emissions. That
     * failure, and any other, becomes None, so tracking and navigation still go ahead.
     */
    override fun clickIdSingle(): io.reactivex.Single<Option<Long>> {
        return purchaser.clickId(
            checkoutInteractor.initialData.legacyListing,
            checkoutInteractor.initialData.event,
            checkoutInteractor.selectedQuantity
        )
            .subscribeOn(rxBinder.subscribeScheduler)
            .observeOn(rxBinder.observeScheduler)
            .doOnNext { clickId -> checkoutDataMemoryStore.clickId = clickId as Long? }
            .map { clickId -> Option.fromNullable(clickId as Long?) }
            .singleOrError()
            // A missing click id must not block the checkout
            .onErrorReturn { None }
    }

    /**
     * Marks that the user has touched the form and tracks the section selection. executePurchase
     * clears the flag.
     */
    fun clickSection(formSection: TsmEnumCheckoutSectionFormSection) {
        fragmentState.hasInteracted = true
        track(CheckoutSectionSelectFactory(formSection))
    }

    /**
     * Collapses the saved-address list under the shipping header with an animation, and
     * CollapseShippingCallback runs when it finishes.
     */
    fun collapseShippingSection() {
        fragmentState.sectionShippingAddressesExpanded = false

        checkoutSectionsBinding.includeShipping.layoutShippingHeader.apply {
            setExpanded(isExpanded = false)
        }

        AnimationUtils.animateCollapseHeight(checkoutSectionsBinding.includeShipping.layoutShippingAddresses, CollapseShippingCallback(this))
    }

    /**
     * Hides the payment method list at once, without animation, and records the section as
     * collapsed.
     */
    fun collapsePaymentSection() {
        if (fragmentState.noPaymentRequired) {
            // Do not collapse the payment section if no payment is required.
            return
        }

        fragmentState.sectionPaymentExpanded = false

        checkoutSectionsBinding.includePayment.layoutPaymentHeader.apply {
            setExpanded(isExpanded = false)
        }

        checkoutSectionsBinding.includePayment.layoutPaymentMethods.visibility = View.GONE
    }

    /**
     * Does nothing if the section is already expanded. After the expand animation, the scroll view
     * scrolls to the codes list and the app bar collapses.
     */
    fun expandCodesSection() {
        if (promoCodeBinding.layoutCodesHeader.expanded) {
            return
        }

        fragmentState.sectionPromoCodeExpanded = true
        promoCodeBinding.layoutCodesHeader.setExpanded(isExpanded = true)
        AnimationUtils.animateExpandHeight(promoCodeBinding.layoutCodes, portraitScrollView.width, object : AnimationUtils.HeightCallback() {
            override fun onComplete() {
                portraitScrollView.smoothScrollTo(0, promoCodeBinding.layoutCodes.top)
            }
        })
        // The binding's app bar is nullable, and the safe call skips any layout that lacks one.
        activityCheckoutBinding.appBarLayout?.setExpanded(false)
    }

    /**
     * Disables the CTA options and the checkout button together.
     */
    override fun disableCheckoutTouchForAcknowledgments() {
        checkoutCtaController.disableCtaOptions()
        checkoutButtonDelegate.accept { it.isEnabled = false }
    }

    override fun disableGooglePayTouch() {
        checkoutCtaController.disableGooglePlayClick()
    }

    /**
     * The CTA options are enabled with a flag that says whether Affirm has no checkout error; the
     * checkout button is then enabled.
     */
    override fun enableCheckoutTouchForAcknowledgements() {
        checkoutCtaController.enableCtaOptions(
            checkoutInteractor.affirmCheckoutError == null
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
        // Clears the interaction flag and then takes the first matching case. A cached
        // verification string is used once for a recache and submit. A purchase or summary in
        // progress does nothing, and so does a live verification unless bypassVerification is set.
        // Otherwise a new purchase stream starts.
        fragmentState.hasInteracted = false
        var purchaseObservable: Observable<*>
        val verification = checkoutDataMemoryStore.verification

        when {
            verification.isNotNullOrBlank() -> {
                // Use the cached verification string for the pending purchase
                checkoutDataMemoryStore.verification = null
                fragmentState.pendingVerifyPaymentMethod = checkoutInteractor.selectedCheckoutMethod.paymentMethod
                recacheAndSubmitPurchase(verification)
            }
            // Guards against submitting while a purchase or a summary refresh is still running.
            isPurchasePending ||
                checkoutSummaryPresenter.isSummaryPending -> {
                // Check our flags to prevent multiple purchases from being submitted.
                // do nothing
            }
            !bypassVerification &&
                verifySubscription?.isUnsubscribed == false -> {
                // isUnsubscribe() false means we still subscribed to something
                // do nothing
            }
            else -> {
                // The purchase starts from the initial listing. loadCheckout turns it into request
                // parameters, and an error there ends the stream through the purchase observer.
                val listingObservable: io.reactivex.Observable<LegacyListing> = io.reactivex.Observable.just(checkoutInteractor.initialData.legacyListing)
                val listingTransform: ObservableTransformer<LegacyListing, LegacyListing> =
                    if (showListingWarnings && !fragmentState.hasShownWarning) {
                        ListingWarningsTransformer(
                            requireActivity(),
                            logger,
                            listingWarningsCallback
                        )
                    } else {
                        ObservableTransformer { it }
                    }
                val checkoutLoaded: Observable<Any> = listingObservable.compose(listingTransform).toV1()
                    .flatMap { listing -> loadCheckout(listing) }

                // zipWith pairs the first checkout value with the first Google Pay availability
                // value, so the purchase result carries the Google Pay state on to
                // PurchaseObserverSubscriber.
                val googlePayEnabled = googlePayController.currentGooglePayAvailableState().toV1().toObservable()
                // The purchase runs on the checkout scheduler, and the cast requires loadCheckout
                // to emit PurchaseRequestParams; any other type throws ClassCastException into the
                // error path. Results return on main and are bound through
                // pendingPurchaseStateCallbackIdHolder, which onAfterCreateView checks in order to
                // rebind a purchase that is still running.
                purchaseObservable = checkoutLoaded
                    .zipWith(googlePayEnabled) { checkout, googlePayAvailable -> checkout to googlePayAvailable }
                    .doOnNext { _ ->
                        fragmentState.hasShownWarning = true
                    }
                    .observeOn(rxSchedulerFactory.checkout())
                    .flatMap { (checkout, googlePayAvailable) ->
                        purchaser.purchase(checkout as PurchaseRequestParams, logger).toV1().map { it to googlePayAvailable }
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
                // Storing the subscription before syncLoadingState makes isPurchasePending true,
                // so the overlays appear and scrolling is blocked.
                purchaseSubscription = purchaseObservable.subscribe(purchaseObserver)
                syncLoadingState()
            }
        }
    }

    /**
     * Searches for a Host on this fragment first, then on each parent fragment from the nearest
     * outward, and last on the activity, stopping at the first InstanceProvider that returns one.
     * Example: for this fragment inside P with no grandparent, the search checks this fragment,
     * then P, then the activity.
     */
    override fun generateFragmentComponent(parentComponent: Any): LegacyCheckoutFragmentComponent {
        // Looks for a Host on this fragment, then up the parent fragments, then on the activity
        val visited = ArrayList<Class<*>>()
        // visited is used only for the failure message.
        val visit: (Class<*>) -> Unit = { visited.add(it) }
        visit(LegacyCheckoutFragment::class.java)

        var host: Host? = (this as? InstanceProvider)?.provideInstance(Host::class.java) as Host?
        if (host == null) {
            var parent: Fragment? = parentFragment
            while (true) {
                if (parent == null) {
                    host = (activity as? InstanceProvider)?.provideInstance(Host::class.java) as Host?
                    break
                }
                visit(parent.javaClass)
                val parentHost = (parent as? InstanceProvider)?.provideInstance(Host::class.java) as Host?
                if (parentHost != null) {
                    host = parentHost
                    break
                }
                parent = parent.parentFragment
            }
        }

        // With no Host found anywhere, this throws IllegalArgumentException naming each visited
        // class, for example LegacyCheckoutFragment, P.
        requireNotNull(host) {
            "Required instance was not found; visited " + visited.joinToString(", ") { it.simpleName }
        }
        return host.buildFragmentInjector()
    }

    /**
     * A getter, so each call builds a new array from the current binding. syncLoadingState fades
     * the two overlays together.
     */
    val progressViews: Array<ViewGroup> get() = arrayOf(
        activityCheckoutBinding.includeCheckoutProgress1.layoutCheckoutProgress,
        activityCheckoutBinding.includeCheckoutProgress2.layoutCheckoutProgress,
    )

    /**
      * A getter, so each access builds a fresh subscriber. The added subscription hides every
      * progress overlay when the subscriber is unsubscribed; success and errors are handled by
      * PurchaseObserverSubscriber.
      */
    val purchaseObserver: Subscriber<Any>
        get() {
            // The purchase stream emits the response paired with the Google Pay state.
            @Suppress("UNCHECKED_CAST")
            val subscriber = PurchaseObserverSubscriber(this) as Subscriber<Any>
            // Hide the progress overlays once the purchase request is done
            subscriber.add(BooleanSubscription.create { progressViews.forEach { it.visibility = View.GONE } })
            return subscriber
        }

    /**
     * Builds a new subscriber on each read. It ignores values and completion and turns an error
     * into a general ApiError with code 0 and the exception message. On unsubscribe it hides the
     * overlays and recomputes the loading state.
     */
    val verifyCardObserver: Subscriber<Any>
        get() {
            val subscriber = object : Subscriber<Any>() {
                override fun onCompleted() = Unit

                override fun onError(e: Throwable) {
                    setError(ApiError.Builder(0, e.message.orEmpty()).build())
                }

                override fun onNext(result: Any) = Unit
            }
            // Hide the progress overlays and resync the loading state once the card verification is done
            subscriber.add(BooleanSubscription.create {
                progressViews.forEach { it.visibility = View.GONE }
                syncLoadingState()
            })
            return subscriber
        }

    /**
     * True only while purchaseSubscription exists and is still subscribed; null counts as not
     * pending.
     */
    val isPurchasePending get() = purchaseSubscription?.isUnsubscribed == false

    /**
     * Restarts the checkout screen first. The unauthorized error is then posted to the decor view,
     * so it is set on a later main-thread pass rather than inside this call.
     */
    override fun handleUnauthorized() {
        requireNavigation().restartCheckoutScreen()
        requireActivity().window.decorView.post {
            setError(UnauthorizedOperationError())
        }
    }

    // An add-ons or price type sheet that is showing takes the snack bar; otherwise the scroll view does
    override fun getSnackBarViewParent(): View = (
        childFragmentManager.findFragmentByTag(CheckoutAddOnsBottomSheetFragment.TAG) as? CheckoutAddOnsBottomSheetFragment
            ?: (childFragmentManager.findFragmentByTag(CheckoutPriceTypeBottomSheetFragment.TAG) as? CheckoutPriceTypeBottomSheetFragment)
        )?.takeIf { sheet -> sheet.isVisible }?.root ?: portraitScrollView

    /**
     * Expands the not-supported notice and records the codes section as collapsed. The codes
     * header is animated away unless it is already gone.
     */
    override fun hidePromoCodeFields() {
        fragmentState.sectionPromoCodeNotSupportedExpanded = true
        AnimationUtils.animateExpandHeight(
            promoCodeBinding.layoutPromoCodeNotSupported,
            portraitScrollView.width,
            null,
        )
        fragmentState.sectionPromoCodeExpanded = false
        if (promoCodeBinding.layoutCodesHeader.visibility != View.GONE) {
            AnimationUtils.animateCollapseHeight(promoCodeBinding.layoutCodesHeader, CollapsePromoCodeCallback(this))
        }
    }

    /**
     * Returns true when Google Pay is selected, or when both email and phone are non-blank.
     * Otherwise it raises a CONTACT category error asking for them and returns false.
     */
    fun localValidateContactDetailsCompleted(): Boolean {
        val hasLocalContactInfo = checkoutDataMemoryStore.email.isNotNullOrBlank() && checkoutDataMemoryStore.phone.isNotNullOrBlank()
        return if (checkoutInteractor.selectedCheckoutMethod.value == SelectedCheckoutMethod.GPay || hasLocalContactInfo) {
            true
        } else {
            setError(
                ApiError.Builder(0, getString(R.string.checkout_error_validate_contact_email_phone))
                    .setCategory(ApiErrorCategory.CONTACT)
                    .build(),
            )
            false
        }
    }

    override fun injectSelf(fragmentComponent: Injector) {
        fragmentComponent.inject(this)
    }

    /**
     * Routes activity results by request code: 1076 from onClickAddPayment, 1077 from
     * onClickAddShipping, 1078 with contact details, 1079 to the promo presenter, 1075 with a
     * verification code, 463 for Affirm's virtual card, and any other code to the Google Pay
     * presenter. super is called in every case.
     */
    @Suppress("LongMethod", "UnsafeCallOnNullableType")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A result code of 1234 restarts checkout as unauthorized, and RESULT_OK applies the
            // card. Other result codes do nothing here.
            1076 -> {
                if (resultCode == 1234) {
                    handleUnauthorized()
                } else if (resultCode == Activity.RESULT_OK) {
                    // The result is applied only when the memory store holds a card; with no card
                    // cached, the returned payment method is ignored.
                    checkoutDataMemoryStore.card?.let { cachedCard ->
                        val cardMethod = data?.getParcelableExtra<PaymentMethod?>("com.galrotro.android.extraKeys.PAYMENT_METHOD")

                        // A returned payment method marks that a saved option exists.
                        checkoutCtaController.setHasSavedOption(cardMethod != null)

                        val selectedMethod = when {
                            cardMethod != null -> {
                                SelectedCheckoutMethod.Card(cardMethod)
                            }
                            else -> null
                        }

                        if (cardMethod != null) {
                            checkoutAnalytics.onCheckoutPaymentAdded(
                                type = when (selectedMethod) {
                                    is SelectedCheckoutMethod.Affirm -> CheckoutInputMethodType.AFFIRM
                                    SelectedCheckoutMethod.GPay -> CheckoutInputMethodType.GOOGLE_PAY
                                    else -> CheckoutInputMethodType.GALROTRO
                                },
                                paymentMethod = cardMethod,
                            )
                            track { clickId -> TsmCheckoutSectionEdit(TsmEnumCheckoutSectionFormSection.PAYMENT, TsmEnumCheckoutSectionEditType.ADD).apply { click_id = clickId } }
                        }

                        // Only a signed-in user has the new method added to the presenter's saved
                        // list.
                        if (authController.isLoggedIn && cardMethod != null) {
                            paymentMethodsPresenter.add(cardMethod)
                        }
                        // Selects the returned method together with the cached card, then reloads
                        // the summary and redraws the payment section.
                        setPaymentMethod(cachedCard, cardMethod)
                        refreshPurchaseSummary()
                        syncPaymentData()
                    }
                }
            }

            1077 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let { intent ->
                        val shippingAddress = Intents.requireParcelableExtra<ShippingAddress>(
                            intent,
                            "com.galrotro.android.extraKeys.SHIPPING_ADDRESS",
                        )

                        // Applies the returned address and reloads the summary before the result
                        // is tracked.
                        setShippingAddress(shippingAddress)
                        refreshPurchaseSummary()

                        // A missing action code defaults to 3. Codes 1 and 3, and any value other
                        // than 2, are tracked as an added address and show the shipping expansion
                        // arrow. Code 2 is tracked as an edit.
                        val actionCode = intent.getIntExtra("com.galrotro.android.extraKeys.ACTION_CODE", 3)

                        when (actionCode) {
                            1, 3 -> {
                                checkoutAnalytics.onCheckoutShippingAddressAdded()
                                track { clickId -> TsmCheckoutSectionEdit(TsmEnumCheckoutSectionFormSection.DELIVERY_ADDRESS, TsmEnumCheckoutSectionEditType.ADD).apply { click_id = clickId } }
                                checkoutSectionsBinding.includeShipping.layoutShippingHeader.setShowExpansionIndicator(true)
                            }

                            2 -> {
                                checkoutAnalytics.onCheckoutShippingAddressEdited()
                                track { clickId -> TsmCheckoutSectionEdit(TsmEnumCheckoutSectionFormSection.DELIVERY_ADDRESS, TsmEnumCheckoutSectionEditType.EDIT_SAVED).apply { click_id = clickId } }
                            }

                            else -> {
                                checkoutAnalytics.onCheckoutShippingAddressAdded()
                                track { clickId -> TsmCheckoutSectionEdit(TsmEnumCheckoutSectionFormSection.DELIVERY_ADDRESS, TsmEnumCheckoutSectionEditType.ADD).apply { click_id = clickId } }
                                checkoutSectionsBinding.includeShipping.layoutShippingHeader.setShowExpansionIndicator(true)
                            }
                        }

                        // A signed-in user gets the address selected in the saved list, while a
                        // guest keeps it in the memory store instead.
                        if (authController.isLoggedIn) {
                            checkoutSectionsBinding.includeShipping.viewShippingAddresses.setSelectedAddress(shippingAddress)
                        } else {
                            checkoutDataMemoryStore.shippingAddress = shippingAddress
                        }
                    }
                }
            }

            1078 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The first setContactDetails call stores the returned email and phone, unless
                    // Google Pay data overrides them. Contact errors are then cleared, and the
                    // second call applies the stored values again so the section redraws with no
                    // errors recorded.
                    data?.let { intent ->
                        setContactDetails(
                            email = intent.getStringExtra("com.galrotro.android.extraKeys.EMAIL"),
                            phone = intent.getStringExtra("com.galrotro.android.extraKeys.PHONE"),
                        )
                        fragmentState.contactErrors.clear()
                        setContactDetails(
                            email = checkoutDataMemoryStore.email,
                            phone = checkoutDataMemoryStore.phone,
                        )
                        refreshPurchaseSummary()

                        checkoutAnalytics.onCheckoutContactEdited()
                        track(ContactEditedTrackerEvent)

                        // The user is enrolled in the email confirmation experiment before the
                        // bucket is read. The confirmation sheet is scheduled only for the
                        // on_contact bucket, with an unconfirmed email and no signed-in user.
                        sevenpackClient.participate("android_email_confirmation")
                        if (sevenpackClient.matchesBucket("on_contact") &&
                            !checkoutDataMemoryStore.isEmailConfirmed &&
                            !authController.isLoggedIn
                        ) {
                            val confirmEmailListener = EmailConfirmationListener(this)

                            // doOnFirstResume puts off opening the sheet until the first resume
                            // after this result.
                            lifecycle.doOnFirstResume(OpenEmailConfirmation(this, confirmEmailListener))
                        }
                    }
                }
            }

            1079 -> {
                checkoutPromoCodePresenter.handlePromoCodeResult(resultCode, data)
            }

            // RESULT_OK carries the verification code, which goes straight into
            // recacheAndSubmitPurchase.
            1075 -> {
                if (resultCode == Activity.RESULT_OK) {
                    recacheAndSubmitPurchase(
                        Intents.requireStringExtra(data, "com.galrotro.android.extraKeys.VERIFICATION_CODE"),
                    )
                }
            }

            // Affirm virtual card checkout results
            463 -> {
                // Because of the inner check, only Affirm.vcnCheckoutRequest is handled here.
                // data!! assumes an intent is present for success and for the -8575 result.
                if (requestCode == Affirm.vcnCheckoutRequest) {
                    when (resultCode) {
                        // Success hands the returned card details to onAffirmVcnCheckoutSuccess.
                        Activity.RESULT_OK -> onAffirmVcnCheckoutSuccess(data!!.getParcelableExtra<Parcelable>("credit_details") as CardDetails)
                        -8576 -> onAffirmVcnCheckoutError(VcnReason.builder().setReason("Checkout canceled").build().reason())
                        -8575 -> onAffirmVcnCheckoutError(data!!.getStringExtra("checkout_error"))
                        // A plain cancel passes null, so onAffirmVcnCheckoutError resets the
                        // selection without showing a message or reporting anything.
                        Activity.RESULT_CANCELED -> onAffirmVcnCheckoutError(null)
                    }
                }
            }

            else -> {
                // Request codes not matched above go to the Google Pay presenter.
                googlePayPresenter.onActivityResult(requestCode, resultCode, data)
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAfterCreateView(
        creationState: FragmentCreationState,
        savedInstanceState: Bundle?
    ) {
        // On first creation, the listing, map config and geometry are pushed to the static map
        // bridge. On restoration and revival, a purchase bound under
        // pendingPurchaseStateCallbackIdHolder is rebound to a new purchase observer, so its
        // result still reaches this fragment.
        when (creationState) {
            FragmentCreationState.INITIAL -> {
                val event = checkoutInteractor.initialData.legacyListing
                staticMapDataBridge.listing.accept(event)
                val mapConfig = checkoutInteractor.initialData.venueConfig?.mapConfig
                if (mapConfig != null) {
                    staticMapDataBridge.mapConfig.accept(mapConfig)
                }

                checkoutInteractor.initialData.mapGeometry?.let { staticMapDataBridge.mapGeometry.accept(it) }
            }
            FragmentCreationState.RESTORATION -> {
                // Restoration also ends the checkout screen through navigation before any
                // rebinding.
                requireNavigation().endCheckoutScreen()
                // An id other than -1 means a purchase stream was bound before recreation.
                if (fragmentState.pendingPurchaseStateCallbackIdHolder.id != -1) {
                    // a pending callback id means a purchase is ongoing, so listen to it again
                    purchaseSubscription = rxBinder
                        .rebind(this, fragmentState.pendingPurchaseStateCallbackIdHolder)
                        .toV1()
                        .compose(RxLoggerTransformer("Checkout", logger))
                        .subscribe(purchaseObserver)

                    syncLoadingState()
                }
            }
            FragmentCreationState.REVIVAL -> {
                if (fragmentState.pendingPurchaseStateCallbackIdHolder.isNotNone) {
                    // a pending callback id means a purchase is ongoing, so listen to it again
                    purchaseSubscription = rxBinder
                        .rebind(this, fragmentState.pendingPurchaseStateCallbackIdHolder)
                        .toV1()
                        .compose(RxLoggerTransformer("Checkout", logger))
                        .subscribe(purchaseObserver)

                    syncLoadingState()
                }
            }
        }
        // Every creation path publishes the saved login-pending flag to the interactor.
        checkoutInteractor.loginIsPending.accept(fragmentState.loginIsPending)
    }

    /**
     * Marks the screen as valid for a store review prompt, copies the access code in as the coupon
     * code, and tells the presenters about the event and about whether the market supports Google
     * Pay.
     */
    override fun onCreate() {
        playStoreReviewController.setOnValidScreen()
        checkoutInteractor.sgoCouponCode = checkoutInteractor.initialData.accessCode
        val event = checkoutInteractor.initialData.legacyListing
        val market = event.market
        logger.v("LegacyCheckoutFragment", String.format("listing:a %s", event))

        checkoutAnnouncementsPresenter.setInitialData(checkoutInteractor.initialData.event)
        val characteristics = market?.characteristics
        // False when there is no market or no characteristics.
        val supportsGooglePay = market != null && characteristics != null && characteristics.supportsGooglePay
        googlePayPresenter.setMarketSupportsGooglePay(supportsGooglePay)

        // The listing ownership check runs only for a signed-in user, inside the lifecycle scope.
        if (authController.isLoggedIn) {
            lifecycleScope.launch {
                onCreateRoutine()
            }
        }
    }

    /**
     * Tapping the payment header toggles the method list. With no saved methods it opens the add
     * screen instead, in card-entry-only mode for guests. When no payment is required it does not
     * expand. The tap is tracked in every case.
     */
    fun onClickPayment() {
        val binding = checkoutSectionsBinding.includePayment
        if (binding.layoutPaymentMethods.visibility == View.VISIBLE) {
            collapsePaymentSection()
        } else {
            if (fragmentState.paymentMethods.isEmpty()) {
                onClickAddPayment(!authController.isLoggedIn)
            } else if (!fragmentState.noPaymentRequired) {
                fragmentState.sectionPaymentExpanded = true
                val binding = checkoutSectionsBinding.includePayment
                binding.layoutPaymentHeader.setExpanded(true, true)
                binding.layoutPaymentMethods.visibility = View.VISIBLE

                // Brings the whole method list into view and collapses the app bar.
                ScrollViewUtil.scrollIntoViewVertically(
                    portraitScrollView,
                    binding.layoutPaymentMethods,
                    ViewUtils.getMeasuredHeight(binding.layoutPaymentMethods, binding.layoutPaymentMethods.width)
                )

                activityCheckoutBinding.appBarLayout?.setExpanded(false)
            }
        }
        clickSection(TsmEnumCheckoutSectionFormSection.PAYMENT)
    }

    /**
     * When step4 is true, the add screen opens in EntryOnly mode; otherwise it opens in Add mode.
     * The click id is fetched first, and since its failures are already mapped to None, onError
     * here only logs.
     */
    fun onClickAddPayment(step4: Boolean) {

        clickIdSingle()
            .toNullableV1()
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
            .subscribe(object : SingleSubscriber<Long?>() {
                override fun onSuccess(value: Long?) {
                    // step4 (logged out) opens the screen for card entry only; 1076 is handled in
                    // onActivityResult.
                    startActivityForResult(
                        requireNavigation().paymentMethods.getNavigateToAddPaymentMethodIntent(
                            requireActivity(),
                            value,
                            checkoutInteractor.initialData.event.id.toString(),
                            TsmEnumUserPaymentUiOrigin.CHECKOUT,
                            TsmEnumUserPaymentInfoUiOrigin.CHECKOUT,
                            TsmEnumUserPaymentEditUiOrigin.CHECKOUT,
                            if (step4) AddEditMode.EntryOnly else AddEditMode.Add,
                            checkoutInteractor.selectedCheckoutMethod.paymentMethod
                        ),
                        1076
                    )
                }

                override fun onError(error: Throwable) {
                    logger.w("LegacyCheckoutFragment", error.message)
                }
            })
    }

    /**
     * Chooses the address screen mode. Example: (null, false) is step 1, ADD; (a saved address,
     * false) is step 2, EDIT; address2 set to true is step 3, ADD_GUEST, whatever address is
     * passed.
     */
    fun onClickAddShipping(address: ShippingAddress?, address2: Boolean) {
        val step = when {
            address2 -> 3
            address == null -> 1
            else -> 2
        }

        // 1077 is handled in onActivityResult.
        startActivityForResult(
            requireNavigation().shippingAddress.getAddShippingAddressIntent(
                requireContext(),
                TsmEnumUserShippingUiOrigin.CHECKOUT,
                when (step) {
                    1 -> AddUpdateAddressMode.ADD
                    2 -> AddUpdateAddressMode.EDIT
                    else -> AddUpdateAddressMode.ADD_GUEST
                },
                address,
                emptyList(),
                checkoutInteractor.selectedCheckoutMethod.paymentMethod
            ),
            1077
        )
    }

    /**
     * Returns true, consuming the back press, only while a purchase is pending. In that case it
     * shows a dialog whose negative button finishes the activity and whose positive button's
     * listener does nothing. Otherwise it collapses the shipping addresses or payment methods if
     * they are visible, and returns false.
     */
    fun onBackPressed(): Boolean {
        if (isPurchasePending) {
            val activity = requireActivity()

            // Here the ongoing purchase dialog object only holds the leave listener that the
            // negative button calls.
            val builder = CheckoutOngoingPurchaseDialog(activity).apply {
                listener = object : CheckoutOngoingPurchaseDialog.Listener {
                    override fun onLeave() {
                        requireActivity().finish()
                    }
                }
            }

            GalroTroAlertDialogBuilder(activity).apply {
                setTitle(R.string.ticket_alert_title)
                contentText = activity.getText(R.string.ticket_alert_message)

                setPositiveButton(R.string.allow)
                positiveClickListener = GalroTroAlertDialogBuilder.OnDialogButtonClickListener { _, _ -> }

                negativeText = activity.getString(R.string.cancel)
                negativeClickListener =
                    GalroTroAlertDialogBuilder.OnDialogButtonClickListener { _, _ -> builder.listener?.onLeave() }

                build()?.show()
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

        return false
    }

    /**
     * Starts the Affirm purchase on the IO dispatcher, then disables the Affirm button and clears
     * the checkout method right away, without waiting for the purchase to finish.
     */
    override fun onAffirmVcnCheckoutSuccess(cardDetails: CardDetails) {
        lifecycleScope.launch(Dispatchers.IO) {
            purchaseWithAffirm(cardDetails)
        }
        checkoutCtaController.disableAffirmButton()
        checkoutInteractor.selectedCheckoutMethod.accept(SelectedCheckoutMethod.None)
    }

    /**
     * A non-null message is shown for four seconds and reported as a non-fatal on the IO
     * dispatcher. In every case the checkout method resets, the Affirm-only state ends and the
     * summary reloads.
     */
    override fun onAffirmVcnCheckoutError(message: String?) {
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

    /**
     * The callouts whose visibility decides whether the bottom keyline shows.
     */
    enum class Callout {
        SWAPS,
        BUYER_GUARANTEE,
        NFL_AUTHENTICATED
    }

    /**
     * Inflates the layout, wires the click listeners and lists, and restores saved section
     * expansion without animation. It then fills the static views from the initial data and sets
     * up error routing. For guests, on the first view creation, it also restores the details kept
     * in the memory store.
     */
    public override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = ActivityCheckoutBinding.inflate(layoutInflater)
        // Assigned before anything else, since the lazy bindings and every later step read it.
        activityCheckoutBinding = root

        // Set up shipping sub-view
        checkoutSectionsBinding.includeShipping.viewShippingAddresses.dependencies = shippingCardInnerViewDependencies

        // Set up click listeners
        checkoutSectionsBinding.includePayment.layoutPaymentHeader.setOnClickListener(LegacyCheckoutFragmentExternalSyntheticLambda2(this, 1))
        checkoutSectionsBinding.includeContact.layoutContact.setOnClickListener(LegacyCheckoutFragmentExternalSyntheticLambda2(this, 2))
        checkoutSectionsBinding.includeShipping.layoutShippingHeader.setOnClickListener(LegacyCheckoutFragmentExternalSyntheticLambda2(this, 3))
        promoCodeBinding.layoutCodesHeader.setOnClickListener(LegacyCheckoutFragmentExternalSyntheticLambda2(this, 4))
        checkoutSectionsBinding.includeSwapsIneligibleCallout.viewCheckoutSwapsIneligibleCallout.setImage(R.drawable.ic_exclamation_circle_outline)
        checkoutSectionsBinding.includeSwapsIneligibleCallout.viewCheckoutSwapsIneligibleCallout.setImageTint(R.attr.sgColorIconPrimary)
        checkoutSectionsBinding.includeSwapsEligibleCallout.viewCheckoutSwapsEligibleCallout.setImage(R.drawable.ic_tuner)
        promoCodeBinding.imagePromoCodeNotSupportedHelp.setOnClickListener(LegacyCheckoutFragmentExternalSyntheticLambda2(this, 5))
        checkoutSectionsBinding.includeLogin.layoutLogIn.setOnClickListener(LegacyCheckoutFragmentExternalSyntheticLambda2(this, 6))
        checkoutSectionsBinding.includeCheckoutError.imageDismiss.setOnClickListener(LegacyCheckoutFragmentExternalSyntheticLambda2(this, 7))
        checkoutSectionsBinding.includePayment.buttonAddPaymentMethod.setOnClickListener(LegacyCheckoutFragmentExternalSyntheticLambda2(this, 8))

        // Colors resolved from theme attributes, for later text styling.
        colorTextSecondary = getThemeColorCompat(R.attr.sgColorTextSecondary, requireContext())
        colorRedPrimary = getThemeColorCompat(R.attr.sgColorTextCritical, requireContext())

        // Set up google pay view
        disableGooglePayTouch()

        // Set up payment method view
        checkoutSectionsBinding.includePayment.recyclerPaymentMethods.layoutManager = LinearLayoutManager(requireContext())
        checkoutSectionsBinding.includePayment.recyclerPaymentMethods.adapter = paymentMethodsListController.adapter
        // With no item animator, list updates redraw without change animations.
        checkoutSectionsBinding.includePayment.recyclerPaymentMethods.itemAnimator = null
        // Asks the presenter to load the saved methods. Results arrive through
        // paymentMethodsUiViewDelegate once it is bound in onStart.
        paymentMethodsPresenter.reload()

        // Expand view if necessary
        if (fragmentState.sectionPaymentExpanded) {
            // Sections recorded as expanded are shown at full height with no animation.
            val paymentHeader = checkoutSectionsBinding.includePayment.layoutPaymentHeader
            paymentHeader.setExpanded(true, animated = false)
            checkoutSectionsBinding.includePayment.layoutPaymentMethods.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            checkoutSectionsBinding.includePayment.layoutPaymentMethods.isVisible = true
        }

        if (fragmentState.sectionShippingExpanded) {
            checkoutSectionsBinding.includeShipping.layoutShipping.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            checkoutSectionsBinding.includeShipping.layoutShipping.isVisible = true
        }
        if (fragmentState.sectionShippingAddressesExpanded) {
            val shippingCollapsedView = checkoutSectionsBinding.includeShipping.layoutShippingHeader
            shippingCollapsedView.setExpanded(true, animated = false)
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
        // The buyer guarantee callout is always shown, so the keyline is visible from the start.
        updateCalloutVisibilityStatus(Callout.BUYER_GUARANTEE, true)

        checkoutSectionsBinding.includeBuyerGuaranteeCallout.viewCheckoutBuyersGuaranteeCallout.setTitle(getString(R.string.buyers_guarantee_callout_title))
        checkoutSectionsBinding.includeBuyerGuaranteeCallout.viewCheckoutBuyersGuaranteeCallout.setSubtitle(getString(R.string.pdp_buyers_guarantee_learn_more))
        checkoutSectionsBinding.includeBuyerGuaranteeCallout.viewCheckoutBuyersGuaranteeCallout.setImage(R.drawable.ic_verified_badge)
        checkoutSectionsBinding.includeBuyerGuaranteeCallout.viewCheckoutBuyersGuaranteeCallout.setLearnMoreListener(BuyerGuaranteeCalloutListener(this))
        checkoutSectionsBinding.includeBuyerGuaranteeCallout.viewCheckoutBuyersGuaranteeCallout.isVisible = true

        // Add NFL authenticated callout
        val mark = legacyListing.mark
        val primaryPerformer = eventDomain.primaryPerformer
        // The NFL callout needs a listing mark, a verified primary listing and a primary performer
        // of type NFL; otherwise it is hidden.
        val shouldDisplayAuthCallout = mark != null && legacyListing.isVerifiedPrimary && primaryPerformer?.performerType == Performer.PerformerType.NFL

        updateCalloutVisibilityStatus(Callout.NFL_AUTHENTICATED, shouldDisplayAuthCallout)
        if (shouldDisplayAuthCallout && mark != null) {
            checkoutSectionsBinding.includeNflAuthenticatedCallout.viewCheckoutNflAuthenticatedCallout.isVisible = true

            checkoutSectionsBinding.includeNflAuthenticatedCallout.viewCheckoutNflAuthenticatedCallout.setTitle(getString(R.string.checkout_nfl_authenticated_callout))
            checkoutSectionsBinding.includeNflAuthenticatedCallout.viewCheckoutNflAuthenticatedCallout.setImage(Uri.parse(mark.url))
            checkoutSectionsBinding.includeNflAuthenticatedCallout.viewCheckoutNflAuthenticatedCallout.setLearnMoreListener(NflAuthenticatedCalloutListener(this))
        } else {
            checkoutSectionsBinding.includeNflAuthenticatedCallout.viewCheckoutNflAuthenticatedCallout.isGone = true
        }

        // The Compose contents read the props fields, so later assignments to those fields redraw
        // them.
        checkoutSectionsBinding.cta.setContent {
            PurchaseOptionsContent(this@LegacyCheckoutFragment).Content()
        }

        checkoutSectionsBinding.viewCheckoutEventInformation.apply {
            setContent {
                EventInfoContent(this@LegacyCheckoutFragment).Content()
            }
        }

        // set up contact details view - this only fills it with the saved values
        setContactDetails(checkoutDataMemoryStore.email, checkoutDataMemoryStore.phone)

        // set up quantity spinner
        adapterQuantity.apply {
            // The adapter is refreshed only when the e-ticket flag changes.
            if (isEticket != legacyListing.isEticket) {
                isEticket = legacyListing.isEticket
                notifyDataSetChanged()
            }
        }

        val splits = legacyListing.splits
        if (splits != null && splits.isNotEmpty()) {
            setSplits(splits)

            val listingSplits = splits
            // A quantity kept in the memory store wins over the filter quantity. Example: with
            // splits [1, 2, 4] and filter 2, index 1 is selected. Filter 3 is not found, so
            // max(-1, 0) selects index 0.
            val quantity =
                if (checkoutDataMemoryStore.selectedQuantity > 0) checkoutDataMemoryStore.selectedQuantity else checkoutInteractor.initialData.filterQuantity

            val quantityIndex = listingSplits.indexOfFirst { split -> split == quantity }
            checkoutSectionsBinding.includeCheckoutQuantity.quantitySpinner.setSelection(max(quantityIndex, 0))
            // Cleared so that later setSplits calls do not apply it again.
            checkoutDataMemoryStore.selectedQuantity = 0 // clear from memory store, not needed anymore
            // The interactor takes the quantity the spinner actually shows, which can differ from
            // the requested one.
            checkoutInteractor.selectedQuantity = adapterQuantity.getItem(checkoutSectionsBinding.includeCheckoutQuantity.quantitySpinner.selectedItemPosition) as Int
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
            // Adding a code needs a market, since openPromoCodeScreen uses its name; without one
            // the button is hidden.
            promoCodeBinding.buttonAddCode.setOnClickListener(LegacyCheckoutFragmentExternalSyntheticLambda2(this, 9))
            promoCodeBinding.buttonAddCode.isVisible = true
        } else {
            promoCodeBinding.buttonAddCode.isVisible = false
        }

        // set up acknowledgements
        val acknowledgementsController: CheckoutAcknowledgementsController = checkoutAcknowledgementsController
        // Explicit acknowledgement toggles go to the summary presenter. Links open through the
        // activity and show an error by code if they fail.
        acknowledgementsController.setOnExplicitAcknowledgementChangeListener { explicit, isChecked -> checkoutSummaryPresenter.acknowledgementChanged(explicit, isChecked) }
        acknowledgementsController.setLinkLauncher(object : LinkLauncher {
            override fun launchLink(link: String) {
                activity?.launchLink(link) { errorCode -> FragmentUtils.showError(this@LegacyCheckoutFragment, errorCode) }
            }
        })

        checkoutSectionsBinding.includeAcknowledgements.recyclerAcknowledgements.layoutManager = LinearLayoutManager(requireContext())
        checkoutSectionsBinding.includeAcknowledgements.recyclerAcknowledgements.adapter = acknowledgementsController.adapter

        // Set up error receivers of API error.
        val paymentErrorController = object : ApiErrorReceiver {
            override fun resetError() = Unit

            // A payment error with a message goes to a snack bar; one without a message goes to
            // the general error box.
            override fun showError(error: ApiError) {
                if (error.hasMessage) {
                    showErrorSnackBar(error.fullMessage)
                } else {
                    this@LegacyCheckoutFragment.generalApiErrorReceiver.showError(error)
                }
            }
        }
        // Routes errors by category. A payment error with the verification code parameter goes to
        // cvvRecacheErrorReceiver. Other payment errors go to a snack bar or the error box.
        // Contact errors reach a snack bar only when they are validation errors with a message.
        // Shipping, delivery, discount and fatal errors go to a snack bar for validation messages
        // and to the error box otherwise.
        apiErrorController.apply {
            setParameterizedReceiver(
                ApiErrorCategory.PAYMENT,
                ApiErrorParameter.PAYMENT_VERIFICATION_CODE,
                cvvRecacheErrorReceiver
            )

            categoryReceivers[ApiErrorCategory.PAYMENT] = (paymentErrorController)
            // This receiver drops any contact error that is not a validation error with a message.
            categoryReceivers[ApiErrorCategory.CONTACT] = (object : ApiErrorReceiver {
                override fun resetError() = Unit

                override fun showError(error: ApiError) {
                    if (error.isValidationError && error.hasMessage) {
                        showErrorSnackBar(error.fullMessage)
                    }
                }
            })
            categoryReceivers[ApiErrorCategory.SHIPPING_ADDRESS] = (object : ApiErrorReceiver {
                override fun resetError() = Unit

                override fun showError(error: ApiError) {
                    if (error.isValidationError && error.hasMessage) {
                        showErrorSnackBar(error.fullMessage)
                    } else {
                        this@LegacyCheckoutFragment.generalApiErrorReceiver.showError(error)
                    }
                }
            })
            categoryReceivers[ApiErrorCategory.DELIVERY_METHOD] = (object : ApiErrorReceiver {
                override fun resetError() = Unit

                override fun showError(error: ApiError) {
                    if (error.isValidationError && error.hasMessage) {
                        showErrorSnackBar(error.fullMessage)
                    } else {
                        this@LegacyCheckoutFragment.generalApiErrorReceiver.showError(error)
                    }
                }
            })
            categoryReceivers[ApiErrorCategory.DISCOUNT] = (object : ApiErrorReceiver {
                override fun resetError() = Unit

                override fun showError(error: ApiError) {
                    if (error.isValidationError && error.hasMessage) {
                        showErrorSnackBar(error.fullMessage)
                    } else {
                        this@LegacyCheckoutFragment.generalApiErrorReceiver.showError(error)
                    }
                }
            })
            categoryReceivers[ApiErrorCategory.FATAL] = (object : ApiErrorReceiver {
                override fun resetError() = Unit

                override fun showError(error: ApiError) {
                    if (error.isValidationError && error.hasMessage) {
                        showErrorSnackBar(error.fullMessage)
                    } else {
                        this@LegacyCheckoutFragment.generalApiErrorReceiver.showError(error)
                    }
                }
            })
            // General errors go straight to the accumulating error box, which is also set as the
            // controller's general receiver below.
            categoryReceivers[ApiErrorCategory.GENERAL] = (this@LegacyCheckoutFragment.generalApiErrorReceiver)

            // Register a general-category interceptor: if only the four blank checkout fields are reported,
            // drop the validation failures to prevent overlapping error messages.
            val multiKeyMap = errorInterceptors.errorInterceptors.k1and2Map.multiKeyMap
            // Creates the GENERAL entry when it is absent, so the interceptor can be stored under
            // the null key.
            if (!multiKeyMap.containsKey(ApiErrorCategory.GENERAL)) {
                multiKeyMap[ApiErrorCategory.GENERAL] = HashMap()
            }
            multiKeyMap[ApiErrorCategory.GENERAL]!![null] = interceptor@{ originalApiError: ApiError ->
                val dataNode = originalApiError.validationFailures?.data
                // Only an error with exactly four validation properties is considered; anything
                // else passes through unchanged.
                if ((dataNode?.properties?.size ?: 0) != 4) {
                    return@interceptor originalApiError
                }

                val isEmailBlank = dataNode?.properties?.get("email")?.reason == "is not an email."
                val isPaymentStreetBlank = dataNode?.properties?.get("v0.payments.address.description")?.reason == "has length of 0."
                val isPaymentPostalCodeBlank = dataNode?.properties?.get("v0.payments.address.postalCode")?.reason == "has length of 0."
                val isPaymentCountryBlank = dataNode?.properties?.get("v0.payments.address.country")?.reason == "is not a valid country code."

                // When all four reasons match, the error is copied without validationFailures. Any
                // mismatch returns it unchanged.
                if (isEmailBlank && isPaymentStreetBlank && isPaymentPostalCodeBlank && isPaymentCountryBlank) {
                    return@interceptor originalApiError.copy(validationFailures = null)
                } else {
                    return@interceptor originalApiError
                }
            }
            generalApiErrorReceiver = this@LegacyCheckoutFragment.generalApiErrorReceiver
        }

        // Show delivery method if we already selected one
        if (checkoutInteractor.selectedDeliveryMethod != null) {
            // A delivery method chosen earlier is shown again.
            setSelectedDeliveryMethod(checkoutInteractor.selectedDeliveryMethod)
        }

        // Set up price view
        priceViewProps = CheckoutPriceViewProps(
            seatLocation = listing.seatLocation,
            listingsPackage = listing.priceType,
            mapKey = listing.mapKey,
            pricing = listing.pricing,
            filterPricingOption = checkoutInteractor.initialData.filterPricingOption,
            dealQuality = listing.dealQuality,
            dealQualityBucketLabels = checkoutInteractor.initialData.dealQualityBucketLabels,
            splits = listing.splits.toImmutableList(),
            venueCountry = checkoutInteractor.initialData.event.venue?.country,
            seats = listing.seats,
        )

        // Each Compose host reads props or initial data, and the market props assigned next drive
        // the market info content.
        checkoutSectionsBinding.priceView.apply {
            setContent {
                PriceViewContent(this@LegacyCheckoutFragment).Content()
            }
        }

        // Set up Market Info
        marketInfoProps = MarketProps.newInstance(
            market = listing.market,
            eligibleForPromo = listing.eligibleForPromo,
            isSgoEvent = eventDomain.isOpenEvent,
        )

        checkoutSectionsBinding.includeCheckoutMarketInfo.viewCheckoutMarketInfo.apply {
            setContent {
                MarketInfoContent(this@LegacyCheckoutFragment).Content()
            }
        }

        checkoutSectionsBinding.includeSeatInfo.seatInfo.apply {
            setContent {
                SeatInfoContent(checkoutInteractor.initialData.listing).Content()
            }
        }

        checkoutSectionsBinding.includeCheckoutNotes.sellerNotes.apply {
            setContent {
                SellerNotesContent(checkoutInteractor.initialData.listing, this@LegacyCheckoutFragment).Content()
            }
        }

        checkoutSectionsBinding.viewCheckoutGalrotroNotes.apply {
            setContent {
                GalroTroNotesContent(checkoutInteractor.initialData.listing).Content()
            }
        }

        checkoutSectionsBinding.viewListingOwner.apply {
            setContent {
                ListingOwnerContent(this@LegacyCheckoutFragment).Content()
            }
        }

        // The ADA view is only filled when the listing has ADA details.
        val adaViewProps = listing.adaInfo?.adaDetails?.let { adaInfo ->
            AdaViewProps.Ada(adaInfo)
        } ?: AdaViewProps.NoAda

        if (adaViewProps is AdaViewProps.Ada) {
            checkoutSectionsBinding.includeAda.viewCheckoutAda.apply {
                setContent {
                    AdaContent(adaViewProps).Content()
                }
            }
        }

        checkoutSectionsBinding.includeObstructedView.viewCheckoutObstructedView.apply {
            setContent {
                ObstructedViewContent(this@LegacyCheckoutFragment).Content()
            }
        }

        checkoutSectionsBinding.includeCheckoutPackages.checkoutPackages.apply {
            setContent {
                PackageViewContent(this@LegacyCheckoutFragment).Content()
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
        // Portrait uses the collapsing app bar and the checkout header, while landscape uses the
        // listing background and a rounded toolbar. The !! reads assume each layout has its own
        // views.
        if (isPortraitMode) {
            val appBarLayout = activityCheckoutBinding.appBarLayout!!
            val checkoutHeaderView: CheckoutHeaderView = activityCheckoutBinding.checkoutHeader!!

            // collapse the app bar for taxonomies that don't show the checkout header
            if (!checkoutInteractor.initialData.event.taxonomyType.showCheckoutHeader) {
                // For event taxonomies that hide the checkout header, the app bar starts
                // collapsed, without animation.
                appBarLayout.setExpanded(false, false)
            }
            // Posted so that the behavior's offset is read after layout. An offset of 0 means the
            // bar is fully expanded, so the header is made fully opaque.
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
            // Wires the expand and back icons; back goes through the activity's back handling.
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
            checkoutHeader.callback = CheckoutHeaderFullscreenCallback(this)
            checkoutHeader.viewBackground.setData(seatViewUrl, sectionMapUrl, rowMapUrl, event.getImage(Image.LandscapeSize.MONGO))
            // The fullscreen icon shows only when the header background has images.
            checkoutHeader.imageFullscreen.isVisible = checkoutHeader.binding.viewBackground.images.isNotEmpty()
        } else {
            val checkoutHeaderView: LegacyListingBackgroundView = activityCheckoutBinding.listingBackground!!
            val fullScreenButton = CheckoutHeaderInfoBinding.bind(activityCheckoutBinding.rootView).imageFullscreen
            val customTitleToolbar = activityCheckoutBinding.toolbarRounded!!

            checkoutHeaderView.setData(
                checkoutInteractor.initialData.seatViewUrl,
                checkoutInteractor.initialData.sectionMapUrl,
                checkoutInteractor.initialData.rowMapUrl,
                checkoutInteractor.initialData.event.getImage(Image.LandscapeSize.MONGO)
            )

            // Empty title and subtitle; the back icon is handled by ToolbarListener.
            customTitleToolbar.setUp("", "", AppCompatResources.getDrawable(requireContext(), R.drawable.ic_arrow_left_white_borderless), ToolbarListener(this))

            // With images, the background and the fullscreen button share one
            // DebouncingOnClickListener. Without images, the button is hidden.
            if (checkoutHeaderView.images.isNotEmpty()) {
                val onClickListener = ListingBackgroundClickListener(checkoutHeaderView, this)
                val listener = DebouncingOnClickListener(onClickListener)
                checkoutHeaderView.setOnClickListener(listener)
                fullScreenButton.setOnClickListener(listener)
            } else {
                fullScreenButton.isVisible = false
            }
        }

        val hintColor = MaterialColors.getColor(
            requireContext(),
            R.attr.sgColorTextPrimary,
            "attr not available in theme"
        )
        val hintText = getString(R.string.pdp_login_text)
        // Builds the login prompt from the hint text, a space and then the log-in label in the
        // primary text color. Example: a hint of length 10 makes logInStart 11, and the span runs
        // from 11 to the end.
        val builder = SpannableStringBuilder(hintText).append(' ')
        val logInStart = builder.length

        builder.append(getString(R.string.button_log_in))
        builder.setSpan(
            ForegroundColorSpan(hintColor),
            logInStart,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        checkoutSectionsBinding.includeLogin.textLogIn.text = builder

        // Memory store details are restored only for guests, and only on the first view creation
        // for this state. hasRestoredCheckoutDetails is set afterwards, so later recreations keep
        // the current values.
        if (authController.isLoggedIn) {
            // Do nothing....
        } else if (fragmentState.hasRestoredCheckoutDetails) {
        } else {
            setPaymentMethod(checkoutDataMemoryStore.card, checkoutDataMemoryStore.paymentMethod)
            setShippingAddress(checkoutDataMemoryStore.shippingAddress)
            setContactDetails(checkoutDataMemoryStore.email, checkoutDataMemoryStore.phone)
        }

        fragmentState.hasRestoredCheckoutDetails = true

        return root.root
    }

    /**
     * A long snack bar on the binding root, used by the category error receivers.
     */
    private fun showErrorSnackBar(message: String) {
        Snackbar.make(activityCheckoutBinding.root, message, Snackbar.LENGTH_LONG)
            .show()
    }

    /**
     * Cleanup runs only when the activity is finishing, not on a configuration change. The header
     * callback is dropped, the Google Pay data is cleared and the summary presenter is torn down.
     * The cart is reported as abandoned unless checkout succeeded.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (requireActivity().isFinishing) {
            activityCheckoutBinding.checkoutHeader?.callback = null

            // Manually reset the Google Pay data held by the memory store
            checkoutDataMemoryStore.googlePayPaymentData = null
            checkoutSummaryPresenter.tearDown()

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
        // Hides the keyboard for the focused view before pausing.
        KeyboardUtils.hideKeyboard(requireActivity().window.currentFocus, true)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Subscribes to auth user changes on each resume, tied to the lifecycle by
        // bindToLifecycle, with errors sent to crash reporting.
        authController.authUserUpdates().compose(bindToLifecycle())
            .toNullableV1().observeOn(rxSchedulerFactory.main())
            .subscribe({ AuthUserChangeListener(this)(it) }, { CrashReportingErrorListener(this)(it) })

        // A verification stream bound before recreation is reattached to a new observer.
        if (fragmentState.pendingVaultStateCallbackIdHolder.isNotNone) {
            RxUtils.safeUnsubscribe(verifySubscription)
            verifySubscription = rxBinder.rebind(this, fragmentState.pendingVaultStateCallbackIdHolder)
                .toV1()
                .subscribe(verifyCardObserver)
        }

        syncLoadingState()

        // The spinner and shipping list listeners are attached again on each resume.
        checkoutSectionsBinding.includeDelivery.spinnerDelivery.onItemSelectedListener =
            DeliveryItemSelectedListener(
                this
            )
        checkoutSectionsBinding.includeCheckoutQuantity.quantitySpinner.onItemSelectedListener =
            QuantityItemSelectedListener(
                this
            )
        checkoutSectionsBinding.includeCheckoutSeats.seatSpinner.onItemSelectedListener =
            SeatItemSelectedListener(
                this
            )

        checkoutSectionsBinding.includeShipping.viewShippingAddresses.setOnInitialDataLoadListener(
            ShippingInitialLoadListener(this)
        )
        checkoutSectionsBinding.includeShipping.viewShippingAddresses.setShippingAddressInteractionListener(
            shippingAddressListener
        )
        checkoutSectionsBinding.includeShipping.viewShippingAddresses.setOnSelectedShippingAddressChangedListener(
            ShippingAddressChangedListener(this)
        )

        (childFragmentManager.findFragmentByTag(CheckoutPriceTypeBottomSheetFragment.TAG) as? CheckoutPriceTypeBottomSheetFragment)?.apply {
            // A price type sheet restored by the fragment manager gets its listener back.
            listener = checkoutPriceTypeBottomSheetFragmentListener
        }

        // Wire up listeners for CheckoutCTA clicks
        checkoutCtaController.setClickListeners(
            ChangeGalroTroAndPaymentClick(this),
            CheckoutClickReference(this),
            AffirmButtonClick(this),
            GooglePayOpener(this),
            EventTicketsNavigation(this),
        )
    }

    /**
     * Binds the presenters to this view. If an ambiguous or row-range dialog is showing, a
     * purchase starts again with ignoreErrors set to true. A guest who left to log in and came
     * back still logged out has the checkout method and Google Pay reset.
     */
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
                purchaseRequestParamsFunction = PurchaseWithCreditCardListing(this),
                ignoreErrors = true,
                isRetry = false,
            )
        }

        if (fragmentState.loginIsPending && !authController.isLoggedIn) {
            checkoutInteractor.selectedCheckoutMethod.accept(SelectedCheckoutMethod.None)
            checkoutCtaController.cancelGooglePayReadyToCheckout()
            googlePayPresenter.resetGooglePay()
        }

        // The payment list delegate is bound last, after the other presenters.
        paymentMethodsPresenter.bind(paymentMethodsUiViewDelegate)
    }

    /**
     * Unbinds the presenters and then stops any verification stream after super.onStop.
     * purchaseSubscription is not touched here.
     */
    override fun onStop() {
        checkoutSummaryPresenter.unbind()
        checkoutPromoCodePresenter.unbind()
        googlePayPresenter.unbind()
        paymentMethodsPresenter.unbind()
        checkoutRootAddOnsPresenter.unbind()
        checkoutRootPriceTypePresenter.unbind()
        checkoutAnnouncementsPresenter.unbind()

        super.onStop()
        RxUtils.safeUnsubscribe(verifySubscription)
    }

    override fun openAddOnsBottomSheet(
        addOns: AddOnsPair,
        origin: CheckoutRootAddonsUIView.Origin,
    ) {
        // Reuses a sheet already held by the fragment manager, and shows it with the new add-on
        // data only when it is not already added.
        val tag = CheckoutAddOnsBottomSheetFragment.TAG
        val fragmentManager = childFragmentManager
        val addOnBSF =
            fragmentManager.findFragmentByTag(tag) as? CheckoutAddOnsBottomSheetFragment
                ?: CheckoutAddOnsBottomSheetFragment()

        if (!addOnBSF.isAdded) {
            addOnBSF.addOnData.accept(Pair(addOns, origin))
            addOnBSF.show(fragmentManager, tag)
        }
    }

    /**
     * Shows the email confirmation sheet only when an email exists and the experiment bucket is
     * not control.
     */
    fun openEmailConfirmationBottomSheet(listener: EmailConfirmationBottomSheetFragment.Listener) {
        val email = checkoutDataMemoryStore.email
        val bucket = sevenpackClient.getBucket("android_email_confirmation")

        if (email.isNullOrBlank() || bucket == "control") return

        // The on_contact bucket gives ON_CONTACT; any other non-control bucket gives ON_PAYMENT.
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

                // Only the ON_PAYMENT sheet can be dismissed by the user.
                isCancelable = type == EmailConfirmationBottomSheetFragment.Type.ON_PAYMENT
            }
        }

        // The listener is also set on a reused sheet, so a restored sheet reports to the current
        // caller.
        if (!fragment.isAdded) {
            fragment.listener = listener
            fragment.show(fragmentManager, tag)
        }
    }

    /**
     * wasOpenedAutomatically is stored only when a new sheet is created; a reused sheet keeps its
     * original arguments.
     */
    override fun openPriceTypesBottomSheet(priceTypes: List<PurchaseProduct.PriceType>, wasOpenedAutomatically: Boolean) {
        val tag = CheckoutPriceTypeBottomSheetFragment.TAG
        val fragmentManager = childFragmentManager
        val checkoutPriceTypeBSF =
            fragmentManager.findFragmentByTag(tag) as? CheckoutPriceTypeBottomSheetFragment
                ?: CheckoutPriceTypeBottomSheetFragment().apply {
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
        // Without a market there is nothing to open.
        val market = checkoutInteractor.initialData.legacyListing.market ?: return
        requireNavigation().promoCode.navigateToPromoCode(
            this,

            checkoutInteractor.initialData.event.id,
            market.name,
        )
    }

    /**
     * Opens the add-on quantity dialog unless it is already added. It preselects the default price
     * type, or the first one if none is default, and the current quantity, which is at least 1.
     */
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
            // first() throws NoSuchElementException if the add-on has no price types.
            val type =
                selection.addOn.priceTypes.firstOrNull { it.default } ?: selection.addOn.priceTypes.first()
            // A selection of 0 opens the dialog at 1.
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
        purchaseRequestParamsFunction: (LegacyListing) -> Observable<PurchaseRequestParams>,
        ignoreErrors: Boolean,
        isRetry: Boolean,
    ) {
        // Must run on main because it reads and writes views and fragment state directly; any
        // other thread gets a CheckoutException.
        if (!ThreadUtils.isMainThread()) {
            throw CheckoutException("Cannot call purchase(...) from background thread")
        }

        // Enrollment in the experiment happens before its bucket is checked below.
        sevenpackClient.participate("android_email_confirmation")

        // The cases are checked in order, so a confirmed email, a signed-in user or Affirm each
        // skip the sheet before the bucket is read.
        val showEducationSheet = when {
            // Email already confirmed? No prompt
            checkoutDataMemoryStore.isEmailConfirmed -> false

            // User is logged in? No prompt
            authController.isLoggedIn -> false

            // Affirm, no prompt
            checkoutInteractor.selectedCheckoutMethod.getValue() is SelectedCheckoutMethod.Affirm -> false

            // On Payment variant shows the prompt
            sevenpackClient.matchesBucket("on_payment") -> true

            // Not in the bucket, we're good to go
            else -> false
        }

        if (showEducationSheet) {
            // The sheet's listener resumes the purchase with the same arguments once the user is
            // done.
            openEmailConfirmationBottomSheet(
                listener = EmailConfirmationSubmitListener(
                    fragment = this,
                    purchaseRequestParamsFunction = purchaseRequestParamsFunction,
                    showWarnings = ignoreErrors,
                    isFromVerify = isRetry,
                )
            )
        } else {
            // ignoreErrors becomes executePurchase's showListingWarnings, and isRetry becomes its
            // bypassVerification.
            executePurchase(
                purchaseRequestParamsFunction,
                ignoreErrors,
                isRetry,
            )
        }
    }

    /**
     * Pairs the verification value with the payment method saved in fragmentState and waits for
     * the first resume. It then runs RecacheAndSubmitPurchase on the API scheduler, takes one
     * result, and binds it under the vault callback id so it survives recreation.
     */
    fun recacheAndSubmitPurchase(value: String) {
        val pendingVerifyPaymentMethod = fragmentState.pendingVerifyPaymentMethod
        RxUtils.safeUnsubscribe(verifySubscription)

        val observable = getObservableOnFirstResume(this, Observable.just(Pair(value, pendingVerifyPaymentMethod)))
            .observeOn(rxSchedulerFactory.api())
            .flatMap(RecacheAndSubmitPurchase(this))
            .take(1)
            .observeOn(rxSchedulerFactory.main())

        verifySubscription = observable
            .compose(bind(rxBinder, this, fragmentState.pendingVaultStateCallbackIdHolder))
            .subscribe(verifyCardObserver)
        syncLoadingState()
    }

    /**
     * Does nothing while a purchase is pending; otherwise it asks for a new summary and updates
     * the loading overlays.
     */
    public override fun refreshPurchaseSummary() {
        if (isPurchasePending) return
        checkoutSummaryPresenter.refreshPurchaseSummary()
        syncLoadingState()
    }

    /**
     * Throws IllegalArgumentException if navigation was never set.
     */
    fun requireNavigation(): Navigation {
        return requireNotNull(navigation) { "Navigation requested when navigation wasn't set up" }
    }

    /**
     * Updates the Compose price props and the line item list together. Missing labels become empty
     * strings and missing amounts become zero; for example, a tax item with a null total shows as
     * 0.
     */
    override fun setLineItems(lineItems: List<LineItem>) {
        // !! requires priceViewProps to have been set in onCreateCustomView first.
        priceViewProps = priceViewProps!!.copy(
            displayLineItems = AsyncProps.Success(
                lineItems
                    .map { lineItem ->
                        when (lineItem.role) {
                            is LineItemRole.Item -> CartDisplayLineItem.WithQuantity.Item(
                                label = lineItem.label ?: "",
                                amountTotal = lineItem.totalPrice ?: BigDecimal.ZERO,
                                amountEach = lineItem.unitPrice ?: BigDecimal.ZERO,
                                quantity = lineItem.quantity,
                            )

                            is LineItemRole.Fees -> CartDisplayLineItem.WithQuantity.Fees(
                                label = lineItem.label ?: "",
                                amountTotal = lineItem.totalPrice ?: BigDecimal.ZERO,
                                amountEach = lineItem.unitPrice ?: BigDecimal.ZERO,
                                quantity = lineItem.quantity,
                            )

                            is LineItemRole.AddOn -> CartDisplayLineItem.WithQuantity.AddOn(
                                label = lineItem.label ?: "",
                                amountTotal = lineItem.totalPrice ?: BigDecimal.ZERO,
                                amountEach = lineItem.unitPrice ?: BigDecimal.ZERO,
                                quantity = lineItem.quantity,
                            )

                            is LineItemRole.DeliveryFee -> CartDisplayLineItem.DeliveryFee(
                                label = lineItem.label ?: "",
                                amountTotal = lineItem.totalPrice ?: BigDecimal.ZERO,
                            )

                            is LineItemRole.Discount -> CartDisplayLineItem.Discount(
                                label = lineItem.label ?: "",
                                amountTotal = lineItem.totalPrice ?: BigDecimal.ZERO,
                            )

                            is LineItemRole.OrderFee -> CartDisplayLineItem.OrderFee(
                                label = lineItem.label ?: "",
                                amountTotal = lineItem.totalPrice ?: BigDecimal.ZERO,
                            )

                            LineItemRole.Tax -> CartDisplayLineItem.Tax(
                                label = lineItem.label ?: "",
                                amountTotal = lineItem.totalPrice ?: BigDecimal.ZERO,
                            )

                            LineItemRole.Total -> CartDisplayLineItem.Total(
                                label = lineItem.label ?: "",
                                amountTotal = lineItem.totalPrice ?: BigDecimal.ZERO,
                            )

                            // Positional: the named form matches both of Unknown's constructors.
                            is LineItemRole.Default -> CartDisplayLineItem.WithQuantity.Unknown(
                                lineItem.label ?: "",
                                lineItem.totalPrice ?: BigDecimal.ZERO,
                                lineItem.unitPrice ?: BigDecimal.ZERO,
                                lineItem.quantity,
                                lineItem.role.serializedName,
                            )
                        }
                    }
                    .toImmutableList()
            )
        )

        // Builds the list models with ConvertLineItemToModel from the venue and 0.
        val venue = checkoutInteractor.initialData.event.venue
        lineItemsEpoxyController.setModels(
            lineItems.mapToListOrEmpty(
                ConvertLineItemToModel(venue, 0)
            )
        )

        // The adapter is attached only the first time; later calls just replace the models.
        with(checkoutSectionsBinding.includeCheckoutLineItems.recyclerLineItems) {
            if (adapter == null) {
                adapter = lineItemsEpoxyController.adapter
            }
        }

        // Update the UI
        AnimationUtils.animateExpandHeight(
            checkoutSectionsBinding.includeCheckoutLineItems.layoutLineItems,
            portraitScrollView.width,
            null,
        )
    }

    /**
     * Marks the CTA as free and pushes the free ticket text to the checkout button.
     */
    override fun setFreeTicketTextOnCheckoutButton() {
        checkoutCtaController.setIsFree(isFree = true)

        checkoutButtonDelegate.accept(FreeTicketButtonText)
    }

    /**
     * Refills the delivery spinner with its listener removed. It keeps the user's choice when that
     * method is still offered and falls back to the first method otherwise. With no methods, it
     * clears the selection and shows a shipping address error.
     */
    override fun setDeliveryMethods(purchaseDeliveries: MutableList<PurchaseDelivery>) {
        val spinnerDelivery = checkoutSectionsBinding.includeDelivery.spinnerDelivery
        spinnerDelivery.onItemSelectedListener = null
        if (purchaseDeliveries.isEmpty()) {
            // No valid delivery methods, we need to inform the user
            checkoutInteractor.selectedDeliveryMethod = null
            // Display the error
            setError(
                ApiError.Builder(
                    code = 0,
                    message = getString(R.string.eticket_restrict_shipping_error)
                )
                    .setCategory(ApiErrorCategory.SHIPPING_ADDRESS)
                    .build()
            )
        } else {
            // The method shown before the update, read only when the adapter already has data.
            var explicitlySelectedPosition: PurchaseDelivery? = null
            val deliveryAdapter = deliveryAdapter
            if (deliveryAdapter.count > 0) {
                explicitlySelectedPosition =
                    deliveryAdapter.getItem(spinnerDelivery.selectedItemPosition)
            }

            // A single method locks the spinner.
            spinnerDelivery.isEnabled = purchaseDeliveries.size > 1
            deliveryAdapter.setData(purchaseDeliveries)
            // Restores the saved spinner position before checking whether it is still valid.
            spinnerDelivery.setSelection((fragmentState).spinnerDeliveryPosition)
            // Falls back to the first method when nothing is selected, when the previous choice is
            // no longer offered, or when the interactor has no method. Example: a previous choice
            // of Mail that is absent from [Email, Will call] selects Email.
            if (spinnerDelivery.selectedItemPosition < 0
                || (explicitlySelectedPosition != null && !purchaseDeliveries.contains(
                    explicitlySelectedPosition
                ))
                || checkoutInteractor.selectedDeliveryMethod == null
            ) {
                checkoutInteractor.selectedDeliveryMethod =
                    purchaseDeliveries[0]
                spinnerDelivery.setSelection(0)
                syncDeliveryAndShippingLayouts()
            }
        }
        syncDeliveryAndShippingLayouts()

        // Reattached last, after the programmatic selections above.
        checkoutSectionsBinding.includeDelivery.spinnerDelivery.onItemSelectedListener =
            DeliveryItemSelectedListener(this)
    }

    /**
     * Hides the section for an empty list; otherwise it fills the section and expands it.
     */
    override fun setAcknowledgements(acknowledgements: List<Acknowledgement>) {
        val checkoutAcknowledgements = checkoutSectionsBinding.includeAcknowledgements.layoutAcknowledgements

        if (acknowledgements.isEmpty()) {
            checkoutAcknowledgements.visibility = View.GONE
            return
        }

        val uiModels = acknowledgements.map { PurchaseAcknowledgementUiModel(it) }

        checkoutAcknowledgementsController.setData(uiModels)
        AnimationUtils.animateExpandHeight(
            checkoutAcknowledgements,
            portraitScrollView.width,
            null
        )
    }

    /**
     * Listing-level Google Pay support goes to the presenter, which already has market support
     * from onCreate.
     */
    override fun setGooglePayAvailable(isAvailable: Boolean) {
        googlePayPresenter.setListingSupportsGooglePay(isAvailable)
    }

    /**
     * Null or empty input is logged and ignored. Null entries are dropped, analytics get the rest,
     * a tracker event goes out for the first error, and all errors go to the controller for
     * display.
     */
    override fun setErrors(errors: List<ApiError?>?) {
        if (errors.isNullOrEmpty()) {
            logger.w(
                "LegacyCheckoutFragment",
                "setErrors() called with a null errors collection! ignoring, but could be a problem!"
            )
            return
        }

        // Prevent analytics from firing with null errors
        val nonNullErrors = errors.filterNotNull()
        checkoutAnalytics.onCheckoutErrors(
            errors = ArrayList(nonNullErrors),
        )

        // Only the first non-null error is tracked, paired with the current Google Pay
        // availability, on a subscription tied to the lifecycle.
        googlePayController.currentGooglePayAvailableState()
            .toObservable()
            .compose(bindToLifecycle())
            .toV1()
            .subscribe { eligibility ->
                track { clickId ->
                    LegacyCheckoutFragmentExternalSyntheticLambda11(this, eligibility)
                        .call(clickId, nonNullErrors.first()) as TrackerAction
                }
            }

        apiErrorController.showErrors(ArrayList(nonNullErrors))
    }

    /**
     * Resets the Google Pay state:
     * - Re-enables payment method touches
     * - Updates the payment and contact details UI
     * - Resets the loading state
     * - Puts CheckoutCtaController back into normal mode to allow Google Pay again
     */
    override fun resetGooglePayState() {
        allowPaymentMethodTouches()
        syncPaymentData()
        syncContactDetailsData()
        syncLoadingState()

        checkoutCtaController.cancelGooglePayReadyToCheckout()

        enableGooglePayTouch()
    }

    /**
     * Hides the error layout at once and collapses the error text with an animation.
     */
    override fun resetPromoCodeError() {
        promoCodeBinding.layoutPromoCodeError.visibility = View.GONE
        AnimationUtils.animateCollapseHeight(
            promoCodeBinding.textPromoCodeError,
            null
        )
    }

    override fun resolveString(resId: Int): String {
        return getString(resId)
    }

    /**
     * Replaces the seller notes content with the broker notes, using empty text for null.
     */
    override fun setBrokerNotes(brokerNotes: String?) {
        checkoutSectionsBinding.includeCheckoutNotes.sellerNotes.setContent {
            BrokerNotesContent(this@LegacyCheckoutFragment, brokerNotes.orEmpty())()
        }
    }

    /**
     * Shows Affirm's ineligibility error only while Affirm is selected and tracks the first time
     * Affirm is eligible. It then passes the state to the CTA controller and redraws the ad and
     * the payment section.
     */
    override fun setAffirmViews(affirmState: AffirmState) {
        if (affirmState is AffirmState.NotEligible && checkoutInteractor.selectedCheckoutMethod.value is SelectedCheckoutMethod.Affirm) {
            affirmState.error?.let { showPaymentError(it) }
        }

        val eligible = affirmState is AffirmState.Eligible
        // The counter is read and then incremented, and only when Affirm is eligible. Example: a
        // count of 0 tracks and becomes 1; a count of 1 fails the check and becomes 2, so the show
        // event fires once per fragment state.
        if (eligible && fragmentState.affirmMessagingShownCount++ < 1) {
            track(AffirmItemShow(this))
        }

        // The Affirm promo is disabled while Affirm is selected or while it is not eligible.
        checkoutCtaController.updateAffirm(
            affirmState = affirmState,
            showAffirmInPromonentPosition = checkoutInteractor.selectedCheckoutMethod.value is SelectedCheckoutMethod.Affirm,
            onAffirmPromoClick = { promoRequestData -> promoRequestData?.let { AffirmLearnMoreClick(this)(it) } },
            onAffirmCheckoutClick = AffirmCheckoutClick(this),
            shouldDisableAffirmPromo = checkoutInteractor.selectedCheckoutMethod.value is SelectedCheckoutMethod.Affirm || !eligible
        )

        checkoutSectionsBinding.affirmAd.setContent {
            AffirmAdvertisementLineItem(this@LegacyCheckoutFragment)()
        }

        syncPaymentData()
    }

    /**
     * Scrolls so that the view's top sits at the top of the scroll view, 100 ms after the call;
     * view.top is read when the delayed block runs.
     */
    fun scrollToViewTop(view: View) {
        val layoutScroll = activityCheckoutBinding.layoutScroll
        layoutScroll.postDelayed(
            { layoutScroll.scrollTo(0, view.top) },
            100
        )
    }

    fun setContactDetails(
        email: String?,
        phone: String?
    ) {
        // When Google Pay is selected and its data is present, that data replaces the passed
        // values. The phone is formatted for the API before it is stored, and null stays null.
        var finalEmail = email
        var finalPhone = phone
        val data = checkoutInteractor.googlePaymentDataOption.orNull()

        if (checkoutInteractor.selectedCheckoutMethod
                .value is SelectedCheckoutMethod.GPay
            && data != null
        ) {
            finalEmail = data.email
            finalPhone = data.phoneNumber
        }
        checkoutDataMemoryStore.email = finalEmail
        checkoutDataMemoryStore.phone =
            finalPhone?.let {
                PhoneNumbers.formatPhoneNumberForApi(
                    requireContext(),
                    it
                )
            }

        syncContactDetailsData()
    }

    /**
     * Wraps a single error for setErrors.
     */
    internal fun setError(error: ApiError) {
        setErrors(listOf(error))
    }

    /**
     * Builds market props from the listing and the event. If the result is a displayed market, the
     * seller name and primary flag come from marketInfo, while the promo and event flags are kept.
     * Any other props are used as built.
     */
    override fun setMarketInfo(marketInfo: MarketInfo, event: Event) = with(checkoutInteractor) {
        val listing = initialData.listing
        val market = listing.market

        val marketProps = MarketProps.newInstance(
            market = market,
            eligibleForPromo = listing.eligibleForPromo,
            isSgoEvent = event.isOpenEvent,
        ).let { props ->
            if (props is MarketProps.Displayed) {
                MarketProps.Displayed(
                    sellerName = marketInfo.marketName,
                    isPrimary = marketInfo.isPrimary,
                    eligibleForPromo = props.eligibleForPromo,
                    isSgoEvent = props.isSgoEvent,
                )
            } else {
                props
            }
        }

        marketInfoProps = marketProps
    }

    /**
     * Stores the card and method in the memory store. A non-null method becomes the checkout
     * method and resets Google Pay, while null leaves the checkout method unchanged. The payment
     * section redraws in either case.
     */
    fun setPaymentMethod(card: Card?, paymentMethod: PaymentMethod?) {
        checkoutDataMemoryStore.setCard(card, paymentMethod)

        if (paymentMethod != null) {
            checkoutInteractor.selectedCheckoutMethod.accept(
                SelectedCheckoutMethod.Card(
                    paymentMethod
                )
            )

            googlePayPresenter.resetGooglePay()
        }

        syncPaymentData()
    }

    /**
     * The fade-out and the Google Pay notice run only on the change from required to not required,
     * so repeated calls only update the CTA.
     */
    override fun setPaymentMethodNotRequired() {
        checkoutCtaController.setRequiresPaymentMethod(false)

        val state = fragmentState
        if (!state.noPaymentRequired) {
            state.noPaymentRequired = true
            state.sectionPaymentExpanded = false

            // Fade the payment section out and hide it once the animation ends
            val layoutPayment = checkoutSectionsBinding.includePayment.layoutPayment
            // EasyAnimator fades the section from 1 to 0 over 300 ms and leaves it GONE.
            val animator = EasyAnimator(layoutPayment)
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

    /**
     * The reverse of setPaymentMethodNotRequired: only on the change back does the section become
     * visible at alpha 0 and fade in over 300 ms, with Google Pay taps enabled.
     */
    override fun setPaymentMethodRequired() {
        checkoutCtaController.setRequiresPaymentMethod(true)

        val state: CheckoutFragmentState = fragmentState
        if (state.noPaymentRequired) {
            state.noPaymentRequired = false

            // Show the payment section and fade it in
            val layoutPayment = checkoutSectionsBinding.includePayment.layoutPayment
            val animator = EasyAnimator(layoutPayment)
            animator.startVisibility = View.VISIBLE
            val viewPropertyAnimator = animator.viewPropertyAnimator
            viewPropertyAnimator.setListener(animator.animatorListener)
            layoutPayment.alpha = 0.0f
            viewPropertyAnimator.alpha(1.0f)
            viewPropertyAnimator.setDuration(300)

            googlePayPresenter.paymentRequired()
            enableGooglePayTouch()
        }
    }

    /**
     * Replaces the adapter's items in place and shows the subtitle only when it is non-blank.
     */
    override fun setPromoCodes(checkoutPromoCodesViewModel: CheckoutPromoCodesViewModel) {
        val items = promoCodeAdapter.items
        items.clear()
        items.addAll(checkoutPromoCodesViewModel.viewModels)
        promoCodeAdapter.notifyDataSetChanged()
        promoCodeBinding.textCodesHeader.setText(checkoutPromoCodesViewModel.title)

        val subtitle = checkoutPromoCodesViewModel.subtitle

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
        // Seat choice priority: first the seat kept in the memory store; then, with no selected
        // option, the default option or the first; otherwise the given selected option or the
        // first.
        val specificSeatSpinner = checkoutSectionsBinding.includeCheckoutSeats.seatSpinner

        // With no seat options, the section is hidden and the spinner is left untouched.
        if (seatOptions.isEmpty()) {
            checkoutSectionsBinding.includeCheckoutSeats.layoutSeats.setVisibility(View.GONE)
            return
        }

        // The listener is removed while the data and selection change, and reattached afterwards.
        specificSeatSpinner.setOnItemSelectedListener(null)
        specificSeatSpinner.setEnabled(seatOptions.size > 1)
        seatAdapter.setData(seatOptions)

        if (specificSeatSpinner.getAdapter() == null) {
            specificSeatSpinner.setAdapter(seatAdapter)
        }

        // A stored seat that is no longer offered is cleared.
        val previousSeatIndex =
            CheckoutUtil.getIndexOfSeat(checkoutDataMemoryStore.selectedSeat, seatOptions)

        if (previousSeatIndex == -1) {
            checkoutDataMemoryStore.selectedSeat = null
        }

        // setSelection with false skips the animation. Example: with no stored seat, no selected
        // option and the default at index 2, index 2 is selected; with no default, index 0 is
        // selected.
        if (previousSeatIndex >= 0) {
            specificSeatSpinner.setSelection(previousSeatIndex, false)
        } else if (selectedSeatOption == null) {
            var indexDefaultOption = -1
            for (i in seatOptions.indices) {
                if (seatOptions[i].default) {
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
            SeatItemSelectedListener(this)
        )

        AnimationUtils.animateExpandHeight(
            checkoutSectionsBinding.includeCheckoutSeats.layoutSeats,
            portraitScrollView.getWidth(),
            null
        )
    }

    /**
     * Analytics, tracking and the section click run only when a different method replaces an
     * existing one; the first selection is stored silently.
     */
    fun setSelectedDeliveryMethod(purchaseDelivery: PurchaseDelivery?) {
        if (checkoutInteractor.selectedDeliveryMethod != null && checkoutInteractor.selectedDeliveryMethod != purchaseDelivery) {
            purchaseDelivery?.let {
                checkoutAnalytics.onCheckoutDeliverySelected(
                    requireContext(),
                    it
                )
            }
            track(DeliveryMethodSelectedFieldEdit)
            track(DeliveryMethodSelectedSectionEdit)

            clickSection(TsmEnumCheckoutSectionFormSection.DELIVERY_OPTION)
        }

        checkoutInteractor.selectedDeliveryMethod = purchaseDelivery

        syncDeliveryAndShippingLayouts()
    }

    /**
     * Stores the address, then shows the name and a single-line address, or the empty text with no
     * address line.
     */
    fun setShippingAddress(shippingAddress: ShippingAddress?) {
        checkoutInteractor.selectedShippingAddress = shippingAddress

        if (shippingAddress == null) {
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
            tvShippingAddressLine.setTextColor(colorTextSecondary)
        }

        syncDeliveryAndShippingLayouts()
    }

    /**
     * Sorts the non-null splits, picks the selected index and reattaches the quantity listener. An
     * empty list changes nothing.
     */
    override fun setSplits(splits: List<Int?>) {
        val quantitySpinner = checkoutSectionsBinding.includeCheckoutQuantity.quantitySpinner

        if (splits.isEmpty()) {
            return
        }

        val sortedSplits =
            splits.filterNotNull().sorted()

        // When the adapter is already filled, the interactor's current quantity is the default; on
        // the first fill, the smallest split is.
        val defaultQuantity =
            if (adapterQuantity.getCount() > 0) checkoutInteractor.selectedQuantity else (sortedSplits[0])

        val previouslySelectedQuantityIndex =
            sortedSplits.indexOfFirst { it == checkoutDataMemoryStore.selectedQuantity }

        quantitySpinner.setEnabled(sortedSplits.size > 1)
        adapterQuantity.setData(sortedSplits)

        if (quantitySpinner.getAdapter() == null) {
            quantitySpinner.setAdapter(adapterQuantity)
        }

        // A quantity in the memory store wins. A default not in the list falls back to quantity 2,
        // or to index 0 when 2 is absent. Otherwise the default's own index is used. Example:
        // splits [4, 1, 2] with the adapter filled and a current quantity of 3 sort to [1, 2, 4];
        // 3 is absent, so 2 at index 1 is selected.
        if (previouslySelectedQuantityIndex >= 0) {
            quantitySpinner.setSelection(previouslySelectedQuantityIndex)
        } else if (!sortedSplits.contains(defaultQuantity)) {
            val defaultQuantityIndex =
                sortedSplits.indexOfFirst { it == 2 }

            quantitySpinner.setSelection(max(0, defaultQuantityIndex))
        } else {
            quantitySpinner.setSelection(sortedSplits.indexOf(defaultQuantity))
        }

        checkoutSectionsBinding.includeCheckoutQuantity.quantitySpinner.setOnItemSelectedListener(
            QuantityItemSelectedListener(this)
        )
    }

    /**
     * Eligible shows the eligible callout with its texts and learn-more link, Ineligible shows the
     * other callout, and DontShow hides both. Only Eligible counts toward the keyline.
     */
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
                    SwapsReturnPolicyLearnMore(this, returnPolicy)
                )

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

    /**
     * Clears the free state and pushes the total to the checkout button.
     */
    override fun setTotalPriceOnCheckoutButton(totalPrice: BigDecimal) {
        checkoutCtaController.setIsFree(false)

        checkoutButtonDelegate.accept(
            TotalPriceOnCheckoutButton(
                totalPrice = totalPrice
            )
        )
    }

    /**
     * Portrait places announcements in the header's view and landscape in the separate
     * announcement view; !! assumes the current layout has that view.
     */
    override fun showAnnouncements(announcements: String) {
        val announcementView: CheckoutHeaderViewAnnouncement

        if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            announcementView = activityCheckoutBinding.checkoutHeader!!.announcement
        } else {
            announcementView = activityCheckoutBinding.viewAnnouncement!!
        }

        announcementView.setVisibility(View.VISIBLE)
        announcementView.text = announcements
    }

    /**
     * A Google Pay card was chosen: the payment and contact sections redraw, the add card button
     * is hidden, and Google Pay becomes clickable.
     */
    override fun showGooglePayCreditCardSelected() {
        syncPaymentData()
        syncContactDetailsData()

        checkoutCtaController.hideAddCreditSlashDebitCardButton()
        checkoutButtonDelegate.accept(ShowCheckoutButtonWithOrGooglePayAction)
        checkoutCtaController.enableGooglePlayClick()

        enableGooglePayTouch()
        allowPaymentMethodTouches()
    }

    /**
     * Shows the Google Pay option and makes both Google Pay and the payment header tappable.
     */
    override fun showGooglePayEligible() {
        checkoutCtaController.showGooglePay()

        syncPaymentData()
        syncContactDetailsData()

        enableGooglePayTouch()
        allowPaymentMethodTouches()
    }

    /**
     * Disables Google Pay taps, keeps payment method taps and switches the button to its
     * ineligible state.
     */
    override fun showGooglePayIneligible() {
        disableGooglePayTouch()
        allowPaymentMethodTouches()

        syncPaymentData()
        syncContactDetailsData()

        checkoutButtonDelegate.accept(ShowGooglePayIneligibleAction)

        syncPaymentData()
    }

    override fun showGooglePayInitialLoading() {
        disableGooglePayTouch()
    }

    /**
     * Passes null card and contact details. With Google Pay selected and its data present,
     * setContactDetails takes the contact details from that data. It then reloads the summary and
     * switches the button and CTAs to the Google Pay ready state.
     */
    override fun showGooglePayReadyToCheckout() {
        setPaymentMethod(null, null)
        setContactDetails(null, null)
        refreshPurchaseSummary()
        checkoutButtonDelegate.accept(ShowGooglePayReadyToCheckoutAction)
        checkoutCtaController.showGooglePayReadyToCheckout()

        syncPaymentData()
    }

    /**
     * Google Pay taps stay off during the secondary load.
     */
    override fun showGooglePaySecondaryLoading() {
        disableGooglePayTouch()
        checkoutCtaController.disableGooglePlayClick()
    }

    /**
     * The WeakReference keeps a pending animation callback from holding on to the fragment, and
     * the callback does nothing while the fragment is not resumed.
     */
    private class CollapsePromoCodeNotSupportedSection(fragment: LegacyCheckoutFragment) : Runnable {
        private val weakReference = WeakReference(fragment)

        override fun run() {
            val model = weakReference.get()
            if (model == null || model.isInitializing) {
                return
            }
            // Clears the animation and resets visibility, alpha and the input text so the notice
            // starts fresh the next time it is shown.
            model.promoCodeBinding.layoutPromoCodeNotSupported.clearAnimation()
            model.promoCodeBinding.layoutPromoCodeNotSupported.visibility = View.GONE
            model.promoCodeBinding.layoutPromoCodeNotSupported.alpha = 1.0f
            model.promoCodeBinding.editTextPromoCodeNotSupportedInput.setText("")
        }
    }

    /**
     * Shows the email and the display-formatted phone only when both are non-blank, along with the
     * confirmed marker when the email is confirmed; otherwise it shows the no contact text.
     */
    fun syncContactDetailsData() {
        val hasEmail =
            checkoutDataMemoryStore.email.isNotNullOrBlank()
        val hasPhone =
            checkoutDataMemoryStore.phone.isNotNullOrBlank()

        if (hasEmail && hasPhone) {
            checkoutSectionsBinding.includeContact.textCheckoutEmail.text = checkoutDataMemoryStore.email
            checkoutSectionsBinding.includeContact.textCheckoutPhoneNumber.text = PhoneNumbers.formatPhoneNumberForDisplay(
                requireContext(),
                checkoutDataMemoryStore.phone
            )
            checkoutSectionsBinding.includeContact.textCheckoutPhoneNumber.visibility = View.VISIBLE
            checkoutSectionsBinding.includeContact.textCheckoutPhoneNumber.setTextColor(colorTextSecondary)
            checkoutSectionsBinding.includeContact.textEmailConfirmed.visibility = if (checkoutDataMemoryStore.isEmailConfirmed) View.VISIBLE else View.GONE
        } else {
            checkoutSectionsBinding.includeContact.textCheckoutEmail.setText(R.string.no_contact_information)
            checkoutSectionsBinding.includeContact.textCheckoutPhoneNumber.visibility = View.GONE
        }
    }

    /**
     * Decides, from the delivery methods and the payment choice, whether the shipping and delivery
     * sections are expanded and which one comes first. It reorders them under the contact section
     * when needed and then posts the collapses.
     */
    fun syncDeliveryAndShippingLayouts() {
        val layoutSections = checkoutSectionsBinding.layoutSections
        var hasShipping = false
        var hasOtherDelivery = false

        // A type of ship marks shipping, any other non-null type marks another delivery kind, and
        // null is skipped.
        for (delivery in deliveryAdapter.data) {
            when (delivery.type) {
                null -> {}
                "ship" -> hasShipping = true
                else -> hasOtherDelivery = true
            }
        }

        val shippingExpanded: Boolean
        val deliveryExpanded: Boolean
        // if paying with google pay no shipping is necessary
        if (checkoutInteractor.selectedCheckoutMethod.value is SelectedCheckoutMethod.GPay) {
            // Google Pay collapses both sections and leaves their order as it is.
            shippingExpanded = false
            deliveryExpanded = false
        } else {
            val shippingFirst: Boolean
            // With mixed methods, shipping expands only when ship is the spinner's selection, and
            // delivery comes first. Example: [ship, eticket] with eticket selected leaves shipping
            // collapsed.
            if (hasShipping) {
                if (hasOtherDelivery) {
                    shippingExpanded = "ship" ==
                        deliveryAdapter.getItem(checkoutSectionsBinding.includeDelivery.spinnerDelivery.selectedItemPosition).type
                    shippingFirst = false
                    deliveryExpanded = true
                } else {
                    // shipping is the only option, so delivery opens once address and method are chosen
                    deliveryExpanded = checkoutInteractor.selectedShippingAddress != null && checkoutInteractor.selectedDeliveryMethod != null
                    // When shipping is the only option, it goes first and stays expanded.
                    shippingFirst = true
                    shippingExpanded = true
                }
            } else {
                // With no shipping, delivery shows if any other method exists.
                shippingFirst = false
                shippingExpanded = false
                deliveryExpanded = hasOtherDelivery
            }

            // order the views based on if shipping comes first, only when a change is necessary
            val currentlyShippingFirst =
                layoutSections.indexOfChild(checkoutSectionsBinding.includeShipping.layoutShipping) -
                    layoutSections.indexOfChild(checkoutSectionsBinding.includeDelivery.layoutDelivery) < 0
            // currentlyShippingFirst is true when shipping's child index is lower. Example:
            // shipping at 3 and delivery at 4 give -1, so true. The views move only when the order
            // must change.
            if (shippingFirst != currentlyShippingFirst) {
                // remove the views first
                layoutSections.removeView(checkoutSectionsBinding.includeDelivery.layoutDelivery)
                layoutSections.removeView(checkoutSectionsBinding.includeShipping.layoutShipping)

                // now based on what we need rearrange the order based on if shipping takes precedence
                val index = layoutSections.indexOfChild(checkoutSectionsBinding.includeContact.layoutContact) + 1
                // Both views are added at the index after contact, and the second add at the same
                // index ends up above the first. Example: contact at 2 gives index 3; adding
                // delivery and then shipping leaves shipping at 3 and delivery at 4.
                if (shippingFirst) {
                    layoutSections.addView(checkoutSectionsBinding.includeDelivery.layoutDelivery, index)
                    layoutSections.addView(checkoutSectionsBinding.includeShipping.layoutShipping, index)
                } else {
                    layoutSections.addView(checkoutSectionsBinding.includeShipping.layoutShipping, index)
                    layoutSections.addView(checkoutSectionsBinding.includeDelivery.layoutDelivery, index)
                }
            }
        }

        fragmentState.sectionShippingExpanded = shippingExpanded
        fragmentState.sectionDeliveryExpanded = deliveryExpanded
        // An expanded shipping section collapses payment; otherwise the address list collapses.
        // Both collapses are posted, so they run after this pass.
        if (shippingExpanded) {
            layoutSections.post { collapsePaymentSection() }
        } else {
            layoutSections.post { collapseShippingSection() }
        }
        // isInitializing is read when the posted block runs, not when it is posted.
        layoutSections.post {
            collapseDeliverySection(isInitializing, deliveryExpanded)
        }
    }

    /**
     * Brings the summary overlay, the checkout button and the main overlays in line with the
     * pending work.
     */
    override fun syncLoadingState() {
        // sync summary section
        val layoutLineItemsProgress = checkoutSectionsBinding.includeCheckoutLineItems.layoutLineItemsProgress
        layoutLineItemsProgress.visibility = View.VISIBLE
        val summaryAnimation = ViewCompat.animate(layoutLineItemsProgress)
        // The summary overlay fades to 0.7 while the summary is pending, and otherwise to 0 before
        // being hidden; the end action checks the pending flag again.
        summaryAnimation.alpha(if (checkoutSummaryPresenter.isSummaryPending) 0.7f else 0.0f)
        summaryAnimation.withEndAction(Runnable { layoutLineItemsProgress.visibility = if (checkoutSummaryPresenter.isSummaryPending) View.VISIBLE else View.GONE })
        summaryAnimation.start()

        // sync checkout button
        checkoutButtonDelegate.accept(LoadingStateAction(this))

        // sync main loading
        val verifySubscription = this.verifySubscription
        // With no live verification and no purchase, touches are allowed again and the overlays
        // fade out and hide. Otherwise the scroll view jumps to the top, swallows touches, and the
        // overlays fade in.
        if ((verifySubscription == null || verifySubscription.isUnsubscribed) && !isPurchasePending) {
            portraitScrollView.setOnTouchListener(null)
            for (progressView in progressViews) {
                val loadingAnimation = ViewCompat.animate(progressView)
                loadingAnimation.alpha(0.0f)
                loadingAnimation.withEndAction(Runnable { progressView.visibility = View.GONE })
                loadingAnimation.start()
            }
        } else {
            portraitScrollView.post { portraitScrollView.scrollTo(0, 0) }
            portraitScrollView.setOnTouchListener { _, _ ->
                // capture touch event and do nothing
                true
            }

            for (progressView in progressViews) {
                // Only a hidden overlay restarts from alpha 0, so one that is already showing does
                // not flicker.
                if (progressView.visibility != View.VISIBLE) {
                    progressView.alpha = 0.0f
                    progressView.visibility = View.VISIBLE
                }

                val loadingAnimation = ViewCompat.animate(progressView)
                loadingAnimation.alpha(1.0f)
                loadingAnimation.start()
            }
        }
    }

    /**
     * Redraws the payment header and the method list from the current checkout method, the Google
     * Pay data, the Affirm state and the saved methods.
     */
    fun syncPaymentData() {
        val paymentMethod = checkoutInteractor.selectedCheckoutMethod.paymentMethod
        val currentSelection = checkoutInteractor.selectedCheckoutMethod.value
        // A selected card or any saved method counts as available.
        val isPaymentMethodAvailable = paymentMethod != null ||
            fragmentState.paymentMethods.isNotEmpty()

        checkoutCtaController.setHasSavedOption(isPaymentMethodAvailable)

        val isAffirmSelection = currentSelection is SelectedCheckoutMethod.Affirm
        val isPaymentFetchError = checkoutInteractor.affirmCheckoutError != null
        // Affirm gets its logo tinted black; anything else gets the no-card icon tinted white.
        @DrawableRes val selectedPaymentIcon: Int = if (isAffirmSelection) R.drawable.ic_payment_logo_affirm else R.drawable.ic_payment_card_none
        @ColorRes val selectedPaymentIconColor: Int? = if (isAffirmSelection) R.color.black else R.color.white
        checkoutSectionsBinding.includePayment.layoutPaymentHeader.binding.imageIcon.apply {
            setImageResource(
                selectedPaymentIcon
            )
            clearColorFilter()
            if (selectedPaymentIconColor != null) {
                setColorFilter(
                    ResourcesCompat.getColor(
                        resources,
                        selectedPaymentIconColor,
                        context.theme
                    )
                )
            }
        }
        // An Affirm checkout error shows the unavailable title, which the branches below may
        // replace.
        checkoutSectionsBinding.includePayment.textPaymentCreditCard.setText(
            if (isPaymentFetchError) {
                R.string.title_payment_card_unavailable
            } else {
                R.string.title_payment_card_select
            }
        )
        checkoutSectionsBinding.includePayment.textPaymentCreditCard.visibility = View.VISIBLE
        if (isAffirmSelection && !isPaymentFetchError) {
            checkoutSectionsBinding.includePayment.textPaymentName.visibility = View.VISIBLE
            checkoutSectionsBinding.includePayment.textPaymentName.setTextColor(colorTextSecondary)
            checkoutSectionsBinding.includePayment.textPaymentName.setAffirmBrandedSpannedString()
        } else if (currentSelection is SelectedCheckoutMethod.None) {
            checkoutSectionsBinding.includePayment.textPaymentName.visibility = View.GONE
        }

        // sync google pay data
        val gPaySelected = currentSelection is SelectedCheckoutMethod.GPay
        checkoutSectionsBinding.includePayment.paymentMethodsGooglePaySelected.visibility = if (gPaySelected) View.VISIBLE else View.GONE
        if (gPaySelected) {
            checkoutSectionsBinding.includePayment.textPaymentCreditCard.setText(R.string.title_payment_card_google_pay)
            val description = checkoutInteractor.googlePaymentDataOption.orNull()?.description
            if (!description.isNullOrBlank()) {
                checkoutSectionsBinding.includePayment.textPaymentName.text = description
                checkoutSectionsBinding.includePayment.textPaymentName.visibility = View.VISIBLE
            } else {
                checkoutSectionsBinding.includePayment.textPaymentName.visibility = View.GONE
            }
            enableGooglePayTouch()
        } else if (!isAffirmSelection) {
            // On the card path with no method, the no card text is shown; with a method, its type
            // and last four digits plus the cardholder name are shown. Example: a Visa ending in
            // 4242 shows that type and 4242.
            if (paymentMethod == null) {
                checkoutSectionsBinding.includePayment.textPaymentCreditCard.setText(R.string.no_selected_card)
                checkoutSectionsBinding.includePayment.textPaymentName.visibility = View.GONE
            } else {
                checkoutSectionsBinding.includePayment.textPaymentCreditCard.text = getString(
                    R.string.selected_card_ending_format,
                    getString(SdkCardUtils.getCardTypeStringResource(paymentMethod.cardType)),
                    paymentMethod.lastFourDigits
                )
                checkoutSectionsBinding.includePayment.textPaymentName.text = getString(
                    R.string.credit_card_name_format,
                    paymentMethod.firstName,
                    paymentMethod.lastName
                )
                checkoutSectionsBinding.includePayment.textPaymentName.visibility = View.VISIBLE
                checkoutSectionsBinding.includePayment.textPaymentName.setTextColor(colorTextSecondary)
            }
        }

        // !! requires a checkout method value. None autofills the default saved method, or else
        // the first. Affirm autofills nothing, and other values are used as they are.
        val autofillPaymentMethod = when (val selectedMethod = checkoutInteractor.selectedCheckoutMethod.value!!) {
            is SelectedCheckoutMethod.Affirm -> null
            is SelectedCheckoutMethod.None -> {
                if (fragmentState.paymentMethods.isNotEmpty()) {
                    // prefer the default payment method, otherwise the first one
                    (fragmentState.paymentMethods.firstOrNull { it.isDefault } ?: fragmentState.paymentMethods.first())
                        .run(SelectedCheckoutMethod::Card)
                } else {
                    selectedMethod
                }
            }

            else -> selectedMethod
        }

        // The expansion arrow shows when a method is available or when Affirm failed.
        checkoutSectionsBinding.includePayment.layoutPaymentHeader.setShowExpansionIndicator(isPaymentMethodAvailable || isPaymentFetchError)
        // The Affirm option appears in the list only when Affirm is eligible and not already
        // chosen.
        val affirmModel: AffirmPaymentOptionView.ViewModel? = if (checkoutInteractor.affirmState.value is AffirmState.Eligible && !isAffirmSelection) AffirmPaymentOptionView.ViewModel() else null

        paymentMethodsListController.setData(
            affirmModel,
            PaymentMethodsCheckoutController.ViewModel(
                fragmentState.paymentMethods.toList(),
                autofillPaymentMethod,
                loadingTokens,
            )
        )
    }

    /**
     * Shows the message in the critical color under the payment header and scrolls to it.
     */
    fun showPaymentError(message: String?) {
        checkoutSectionsBinding.includePayment.textPaymentName.setTextColor(colorRedPrimary)
        checkoutSectionsBinding.includePayment.textPaymentName.text = message
        checkoutSectionsBinding.includePayment.textPaymentName.visibility = View.VISIBLE
        scrollToViewTop(checkoutSectionsBinding.includePayment.root)
    }

    /**
     * Collapses the not-supported notice if it is showing, resetting it afterwards through
     * CollapsePromoCodeNotSupportedSection, and expands the codes header.
     */
    override fun showPromoCodeFields() {
        fragmentState.sectionPromoCodeNotSupportedExpanded = false
        if (promoCodeBinding.layoutPromoCodeNotSupported.visibility != View.GONE) {
            AnimationUtils.animateCollapseHeight(promoCodeBinding.layoutPromoCodeNotSupported, object : AnimationUtils.HeightCallback() {
                override fun onComplete() = CollapsePromoCodeNotSupportedSection(this@LegacyCheckoutFragment).run()
            })
        }
        fragmentState.sectionPromoCodeExpanded = true
        AnimationUtils.animateExpandHeight(promoCodeBinding.layoutCodesHeader, portraitScrollView.width, null)
    }

    /**
     * Records the error in fragmentState and shows it in place of the address line.
     */
    fun showShippingError(apiError: ApiError) {
        fragmentState.shippingErrors.add(apiError)
        checkoutSectionsBinding.includeShipping.textShippingAddress.setTextColor(colorRedPrimary)
        checkoutSectionsBinding.includeShipping.textShippingAddress.text = apiError.message
        checkoutSectionsBinding.includeShipping.textShippingAddress.visibility = View.VISIBLE
        scrollToViewTop(checkoutSectionsBinding.includeShipping.textShippingAddress)
    }

    override fun showSummaryNetworkError() {
        FragmentUtils.showError(this, getText(R.string.network_issues_message), 4000)
    }

    override fun showSummaryUnknownError() {
        FragmentUtils.showError(this, getString(R.string.message_error_occurred_try_again), 4000)
    }

    /**
     * NoAddOns hides the row. Any other state shows it and flags pending add-on interaction for
     * PreEditAddOns; content states also set the action text and the summary.
     */
    override fun toggleAddOnsVisibility(state: CheckoutRootAddonsUIView.AddOnState) {
        when (state) {
            is CheckoutRootAddonsUIView.AddOnState.NoAddOns -> {
                checkoutSectionsBinding.includeAddOns.layoutAddonsHeader.visibility = View.GONE
            }
            else -> {
                checkoutSectionsBinding.includeAddOns.layoutAddonsHeader.visibility = View.VISIBLE
                checkoutCtaController.togglePendingAddonInteractionState(
                    state is CheckoutRootAddonsUIView.AddOnState.ContentState.PreEditAddOns
                )

                if (state is CheckoutRootAddonsUIView.AddOnState.ContentState) {
                    val hasAddOnsSelected = state.selectedAddOns().toList().isNotNullOrEmpty()
                    checkoutSectionsBinding.includeAddOns.addOnsAction.text =
                        if (hasAddOnsSelected) {
                            getString(R.string.manage)
                        } else {
                            getString(R.string.add)
                        }

                    // Joins the names with commas and adds a count when it is above 1. Example:
                    // [(Parking, 1), (Hat, 3)] gives Parking, Hat (x3); a null count shows the
                    // name only.
                    val concatenatedList = state.selectedAddOns().withIndex().fold("") { acc, (index, element) ->
                        val (name, count) = element
                        val append = if (count != null && count > 1) "$name (x$count)" else name
                        acc + if (index != 0) ", $append" else append
                    }

                    if (concatenatedList.isNotEmpty()) {
                        checkoutSectionsBinding.includeAddOns.textAddOns.text = concatenatedList
                    } else {
                        checkoutSectionsBinding.includeAddOns.textAddOns.setText(R.string.no_add_ons_available)
                    }
                }

                // The row and the action share one listener.
                val clickListener = LegacyCheckoutFragmentExternalSyntheticLambda2(this, 0)
                checkoutSectionsBinding.includeAddOns.layoutAddonsHeader.setOnClickListener(clickListener)
                checkoutSectionsBinding.includeAddOns.addOnsAction.setOnClickListener(clickListener)
            }
        }
    }

    override fun toggleCheckoutButtonState(state: CheckoutRootAddonsUIView.AddOnState) {
        checkoutButtonDelegate.accept(ToggleCheckoutButtonStateAction(state))
    }

    /**
     * True until the fragment first resumes; posted collapses and the promo code section's end
     * action skip their work while it is set.
     */
    internal val isInitializing: Boolean
        get() = !isResumed

    /**
     * The header's expand action opens its images fullscreen through the header callback.
     */
    private fun navigateToCarousel() {
        val checkoutHeader = activityCheckoutBinding.checkoutHeader ?: return
        checkoutHeader.callback?.onClickFullscreen(ViewCompat.getTransitionName(checkoutHeader.viewBackground).orEmpty())
    }

    /**
     * Shows the delivery section when it should stay expanded; otherwise hides it, at once while
     * the screen is still initializing and with the collapse animation after that.
     */
    private fun collapseDeliverySection(isInitializing: Boolean, expanded: Boolean) {
        val layoutDelivery = checkoutSectionsBinding.includeDelivery.layoutDelivery
        when {
            expanded -> layoutDelivery.isVisible = true
            isInitializing -> layoutDelivery.isVisible = false
            else -> AnimationUtils.animateCollapseHeight(layoutDelivery, null)
        }
    }

    /**
     * Asks whether the signed-in user owns the listing being bought; the answer drives the
     * listing owner line item. A failed check is only logged and leaves the line item as it was.
     */
    private suspend fun onCreateRoutine() {
        checkoutArch2Repository.isListingOwnedByUser(checkoutInteractor.initialData.listing.id).fold(
            ifLeft = { failure ->
                logger.e("LegacyCheckoutFragment", "Failed to determine if user owns listing on Checkout", failure)
            },
            ifRight = { userOwnsListing ->
                listingOwnerViewProps = if (userOwnsListing) {
                    ListingOwnerViewProps.UserOwnsListing
                } else {
                    ListingOwnerViewProps.UserDoesNotOwnListing
                }
            }
        )
    }

    /**
     * The Affirm virtual card error is reported to crash reporting as a non-fatal.
     */
    private suspend fun affirmVcnCheckoutErrorRoutine(message: String) {
        crashReporter.failsafe(CheckoutException(message))
    }

    /**
     * Fetches the click id, builds the event with function and sends it; errors go to crash
     * reporting.
     */
    fun track(function: (Long?) -> TrackerAction) {
        clickIdSingle()
            .toNullableV1()
            .map(function)
            .subscribe({ TrackAction(this)(it) }, { CrashReportingErrorListener(this)(it) })
    }

    /**
     * Example: SWAPS false and BUYER_GUARANTEE true keep the keyline visible, while all false
     * hides it.
     */
    fun updateCalloutVisibilityStatus(callout: Callout, visible: Boolean) {
        calloutVisibilities[callout] = visible
        checkoutSectionsBinding.calloutsBottomKeyline.visibility =
            if (calloutVisibilities.containsValue(true)) View.VISIBLE else View.GONE
    }

    /**
     * ShowPriceTypeRow shows the row with the state's display string and wires its clicks; any
     * other state hides the row and removes the listeners.
     */
    override fun updatePriceType(state: CheckoutRootPriceTypeUIView.ViewState) {
        when (state) {
            is CheckoutRootPriceTypeUIView.ViewState.ShowPriceTypeRow -> {
                val clickListener = LegacyCheckoutFragmentExternalSyntheticLambda2(this, 10)

                with(checkoutSectionsBinding.includePriceTypes) {
                    layoutPriceType.visibility = View.VISIBLE
                    textPriceType.text = state.displayString
                    layoutPriceType.setOnClickListener(clickListener)
                    priceTypeAction.setOnClickListener(clickListener)
                }
            }

            else -> {
                with(checkoutSectionsBinding.includePriceTypes) {
                    layoutPriceType.visibility = View.GONE
                    textPriceType.text = null
                    layoutPriceType.setOnClickListener(null)
                    priceTypeAction.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Passes the payment's promo eligibility, active code and available codes, together with the
     * coupons, to the promo presenter. A null payment does nothing.
     */
    override fun updatePromoCodeViewsIfPromoCodesEnabled(
        purchaseOrderResponse: PurchasePayment?,
        checkoutApplePayMethods: List<CartCoupon>
    ) {
        purchaseOrderResponse?.let {
            checkoutPromoCodePresenter.setPromoCodes(
                promoCodesEnabled = it.eligibleForPromo,
                activePromoCodeId = it.promoCodeId,
                promoCodesResponse = it.availablePromoCodes,
                checkoutMethods = checkoutApplePayMethods
            )
        }
    }

    /**
     * Vaults the card from the memory store, or one built from the selected method with cvv. With
     * neither available, it returns an error Observable carrying a CheckoutException.
     */
    fun vaultCard(cvv: String?): Observable<*> {
        val paymentMethod = checkoutInteractor.selectedCheckoutMethod.paymentMethod
        val card = checkoutDataMemoryStore.card
            ?: paymentMethod?.let {
                CardUtil.toCardWithVerificationCode(it, cvv)
            }

        return when (card) {
            null -> Observable.error<Any>(CheckoutException("No card or payment method available to vault, this is a programmer error"))
            else -> paymentMethodsStore.vaultCard(card)
                .toV1()
                .toObservable()
        }
    }

    /**
     * Navigation targets set from outside the fragment; requireNavigation throws when they are
     * absent.
     */
    data class Navigation(
        val viewFromSeat: ViewFromSeatNavigable,
        val shareEvent: EventShareNavigable,
        val auth: AuthNavigable,
        val checkout: CheckoutNavigable,
        val verifyCard: VerifyCardNavigable,
        val paymentMethods: PaymentMethodsNavigable,
        val shippingAddress: ShippingAddressNavigable,
        val promoCode: PromoCodeNavigable,
        val contactInfo: ContactInfoNavigable,
        val endCheckoutScreen: EndCheckoutScreen,
        val restartCheckoutScreen: RestartCheckoutScreen,
        val backButtonPressed: BackButtonPressed
    ) {
        /**
         * Single-method interfaces, called with invoke syntax such as endCheckoutScreen().
         */
        fun interface EndCheckoutScreen {
            operator fun invoke()
        }

        fun interface RestartCheckoutScreen {
            operator fun invoke()
        }

        fun interface BackButtonPressed {
            operator fun invoke()
        }
    }

}
