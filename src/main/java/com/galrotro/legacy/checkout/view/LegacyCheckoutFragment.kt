package com.galrotro.legacy.checkout.view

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
import com.galrotro.android.rx.binder.RxBinder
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
import com.galrotro.legacy.checkout.view.databinding.ActivityCheckoutBinding
import com.galrotro.maps.mapbox.StaticMapDataBridge
import com.galrotro.maps.mapbox.event.UnavailableListingsController
import com.galrotro.maps.util.EventUserPreferences
import com.galrotro.paymentmethodsui.PaymentMethodsPresenter
import java.util.ArrayList
import java.util.LinkedHashMap
import javax.inject.Inject
import rx.Subscription

/**
 * Each implemented view and callback interface is served by this one fragment, so the presenters
 * call back into the same instance they were bound to.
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

    @Inject internal lateinit var rxBinder: RxBinder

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
    @Inject internal lateinit var currentUser: AuthUser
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

    private lateinit var navigation: Navigation

    /**
     * Both colors hold 0 until they are assigned, so reading them before then gives 0 rather than
     * a real color.
     */
    private var colorTextSecondary: Int = 0
    internal var colorRedPrimary: Int = 0
    private lateinit var activityCheckoutBinding: ActivityCheckoutBinding
    /**
     * These lazy views read activityCheckoutBinding on first access, so the binding must be
     * assigned first. After that they keep returning views from the binding that was present at
     * first access, even if activityCheckoutBinding is reassigned later.
     */
    internal val portraitScrollView by lazy { activityCheckoutBinding.layoutScroll }
    internal val checkoutSectionsBinding by lazy { activityCheckoutBinding.checkoutSectionsBinding }
    internal val promoCodeBinding by lazy { activityCheckoutBinding.promoCoupon }
    /**
     * A BehaviorRelay replays its latest value to each new subscriber and emits nothing until the
     * first accept.
     */
    internal val checkoutButtonDelegate: BehaviorRelay<Boolean> = BehaviorRelay.create()
    internal val apiErrorController by lazy { activityCheckoutBinding.apiErrorController }

    /**
     * These are Compose state holders. Writing one recomposes whatever reads it, and null means
     * the value has not been set yet.
     */
    internal var priceViewProps by mutableStateOf<CheckoutPriceViewProps?>(null)
    internal var marketInfoProps by mutableStateOf<MarketInfoUiProps?>(null)
    internal var listingOwnerViewProps by mutableStateOf<ListingOwnerViewProps?>(null)

    internal val generalApiErrorReceiver = object : GeneralApiErrorReceiver {}

    /**
     * This starts true on every new fragment instance.
     */
    internal var isFirstAuthEvent = true

    /**
     * LinkedHashMap keeps keys in first-insertion order. Putting an existing key again updates its
     * value without moving it.
     */
    private val calloutVisibilities = LinkedHashMap<Any, Boolean>()
    internal val purchaseErrorDelegate = object : PurchaseErrorDelegate {}

    private val cvvRecacheErrorReceiver = object : CvvRecacheErrorReceiver {}

    /**
     * An ArrayList keeps duplicates, so adding the same token twice stores it twice, and one
     * remove() drops only one copy.
     */
    internal val loadingTokens = ArrayList<String>()
    private val paymentMethodsListener = object : PaymentMethodsListener {}
    private val paymentMethodsListController by lazy { activityCheckoutBinding.paymentMethodsListController }
    private val paymentMethodsUiViewDelegate = object : PaymentMethodsUiViewDelegate {}

    private val shippingAddressListener = object : ShippingAddressListener {}
    private val listingWarningsCallback: ListingWarningsTransformer.ListingWarningsCallback =
        object : ListingWarningsTransformer.ListingWarningsCallback {}

    /**
     * Reading either subscription before it is assigned throws. Use
     * ::purchaseSubscription.isInitialized or ::verifySubscription.isInitialized to check first.
     */
    private lateinit var purchaseSubscription: Subscription
    internal lateinit var verifySubscription: Subscription

    /**
     * The adapters and controllers are created with the fragment instance, not with its view, so
     * they outlive a recreated view.
     */
    internal val seatAdapter = CheckoutSeatAdapter()
    internal val adapterQuantity = CheckoutQuantityAdapter()
    internal val deliveryAdapter = CheckoutDeliveryMethodAdapter()
    private val promoCodeAdapter = CheckoutPromoCodeAdapter()
    private val lineItemsEpoxyController = SimpleEpoxyController()
    private val checkoutAcknowledgementsController = CheckoutAcknowledgementsController()

    private val checkoutPriceTypeBottomSheetFragmentListener = object : CheckoutPriceTypeBottomSheetFragmentListener {}
}
