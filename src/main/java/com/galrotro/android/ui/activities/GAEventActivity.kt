/*
 * Shows the general admission listings of one event, taken from the intent's event extra, with a
 * collapsing header, a filters bottom sheet, promotion cards, access-code seatbars and a presales
 * sheet. Dependencies come from two scopes: the feature host component feeds the arch2 fields, and
 * the legacyScope fields go through the injected LegacyDependencies. setContentView builds the
 * view tree once, and onStart subscribes to the listing, filter, request-state, package and
 * promotion streams until onStop. Each change to the filtered listings or pricing option rebuilds
 * itemSpecs through updateListingController. The parcelable State holds whether the filters sheet
 * is open, the deep-link access code result, a click guard and the promotions. While the sheet is
 * open, listing updates and access-code messages wait; hideFilters replays the code result.
 */
package com.galrotro.android.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import coil.dispose
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.image.core.ListenerCallbacks
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.modules.CustomTabsControllerModule
import com.galrotro.android.dagger.modules.EventCheckoutModule
import com.galrotro.android.dagger.modules.GAEventAccessCodeHelperModule
import com.galrotro.android.dagger.modules.GAEventActivityModule
import com.galrotro.android.dagger.modules.GAEventExtraHandlerModule
import com.galrotro.android.dagger.subcomponents.GAEventActivityComponent
import com.galrotro.android.dagger.subcomponents.GAEventActivityInstanceComponent
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import com.galrotro.android.dagger.view.fragment.legacyScope
import com.galrotro.android.databinding.ActivityGaEventBinding
import com.galrotro.android.databinding.ViewGaEventContentBinding
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.event.analytics.GaListingFiltersAnalytics
import com.galrotro.android.event.ga.GaListingComposables
import com.galrotro.android.event.ga.GaListingItemSpec
import com.galrotro.android.event.ga.GaListingStateToItemSpecs
import com.galrotro.android.event.ga.GeneralAdmissionComposables
import com.galrotro.android.event.ga.GeneralAdmissionListingModel
import com.galrotro.android.event.ga.filters.GAFiltersViewModel
import com.galrotro.android.event.ga.filters.GAListingFiltersView
import com.galrotro.android.event.ga.filters.GAListingFiltersViewState
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.presales.PresalesBottomSheetFragment
import com.galrotro.android.event.presales.PresalesBottomSheetFragmentInjectorProvider
import com.galrotro.android.event.presales.PresalesData
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.promotions.EventPromotionView
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.event.promotions.EventPromotionsInteractor
import com.galrotro.android.event.promotions.EventPromotionsTracker
import com.galrotro.android.event.ui.CheckoutController
import com.galrotro.android.event.ui.listing.AdaWarningDialogComposables
import com.galrotro.android.event.ui.listing.Model
import com.galrotro.android.event.ui.listing.vertical.CrossCurrencyBannerProps
import com.galrotro.android.legacy.checkout.ListingsCheckoutControllerImpl
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.listings.core.GetListingDisplayPriceForEventLogic
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingsPackagesController
import com.galrotro.android.listings.core.ListingsPackagesControllerImpl
import com.galrotro.android.listings.core.ListingsPackagesController.Companion.NewPackageNotification
import com.galrotro.android.listings.core.UnavailableListingsRepository
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.ui.activities.BaseFragmentActivity.CreationState
import com.galrotro.android.ui.bottomsheet.BottomSheetStatusBarScrim
import com.galrotro.android.ui.multistateview.GaNoTicketsStateViewProvider
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.isInPortrait
import com.galrotro.android.utilities.Intents
import com.galrotro.android.utilities.ResourcesHelperImpl
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import com.galrotro.android.di.application.createActivityComponent
import com.galrotro.android.event.ga.filters.ListingFiltersViewListener
import com.galrotro.android.utilities.content.IntentUtils
import com.galrotro.android.utilities.content.UriUtils
import com.galrotro.android.utilities.datetime.diffDaysFromMillis
import com.galrotro.android.utilities.datetime.iso8601.Iso8601Formatter
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.api.model.request.RequestState
import com.galrotro.contract.navigation.destination.EventInfoWindowNavDestination
import com.galrotro.coroutines.rx2.disposeWith
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.di.host.activity.FeatureHostActivityHelper
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.isExpired
import com.galrotro.domain.common.model.event.getTaxonomyName
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.listings.legacy.LegacyListingAvailability
import com.galrotro.domain.common.model.listings.legacy.LegacyListingSuggestedRemediation
import com.galrotro.domain.common.model.listings.legacy.LegacyPresale
import com.galrotro.domain.common.model.performer.ChangingImageSize
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.event.core.EventCurrencyHolder
import com.galrotro.event.core.GaListingsDataController
import com.galrotro.event.core.repository.EventListingsRepositoryLegacyAdapter
import com.galrotro.java.tracker.TsmEnumEventFeeChoice
import com.galrotro.java.tracker.TsmEventShow
import com.galrotro.java.tracker.TsmEventSortAndFilterModalClose
import com.galrotro.java.tracker.TsmEventSortAndFilterModalShow
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.galrotro.pricing.core.logic.GetDefaultPricingOptionLogic
import com.galrotro.tracking.data.bridging.TrackingHandler
import com.galrotro.android.tracking.TrackingHandlerImpl
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable

/**
 * Hosts the GA event page and serves as the presales sheet's injector provider and listener. The
 * CheckResult lint check is off because many Rx subscribe calls here drop the returned disposable
 * and leave disposal to AutoDispose or disposeWith.
 */
@SuppressLint("CheckResult")
class GAEventActivity :
    InstanceComponentBaseFragmentActivity<GAEventActivity.State, GAEventActivityComponent, GAEventActivityInstanceComponent>(),
    PresalesBottomSheetFragmentInjectorProvider, PresalesContract.Listener,
    HybridDI<GAEventActivity.Dependencies, GAEventActivity.LegacyDependencies> {

    //region Dependencies

    private val provisioning: FeatureScopeProvisioning by arch2Scope()

    /**
     * Comes from the arch2 scope; Dependencies below has a field with the same name and type,
     * built from featureHostComponent.
     */
    internal val eventListingsRepositoryLegacyAdapter: EventListingsRepositoryLegacyAdapter by arch2Scope()

    /**
     * Each legacyScope field matches a LegacyDependencies field by name. That holder is reached
     * through legacyScopedDependencies, whose getter reads the lateinit legacyDependencies and
     * throws if it is read before being set.
     */
    private val accessCodeProvider: AccessCodeProvider by legacyScope()

    /**
     * handleListingClick casts this to ListingsCheckoutControllerImpl, the concrete type
     * LegacyDependencies declares for it, in order to call startCheckout.
     */
    internal val checkoutController: CheckoutController by legacyScope()

    /**
     * showRemediationGate casts this to CustomTabsControllerImpl to reach its session and warm up
     * the event URL; onClickToBrowser uses it to open the event page.
     */
    private val customTabsController: CustomTabsController by legacyScope()

    private val deeplinkAccessCodeHelper: EventActivityDeeplinkAccessCodeHelper by legacyScope()

    private val eventPromotionsInteractor: EventPromotionsInteractor by legacyScope()

    internal val eventPromotionsTracker: EventPromotionsTracker by legacyScope()

    internal val filtersAnalytics: GaListingFiltersAnalytics by legacyScope()

    private val gaEventExtraHandler: EventExtraHandler by legacyScope()

    /**
     * Supplies both the raw listings stream and the request-state flow. refreshListings is called
     * from onCreate and from the retry button in the error view.
     */
    internal val gaListingsDataController: GaListingsDataController by legacyScope()

    private val iso8601Formatter: Iso8601Formatter by legacyScope()

    /**
     * Source of filtered listings, ticket count, pricing option and sort. setQuantity writes the
     * ticket count back into it.
     */
    internal val listingFiltersController: ListingFiltersController by legacyScope()

    private val listingFiltersViewDependencies: GAListingFiltersView.Dependencies by legacyScope()

    /**
     * Several call sites cast this to ListingsPackagesControllerImpl to set its event, bind the
     * lifecycle owner, read packages and observe new-package notifications.
     */
    private val listingsPackagesController: ListingsPackagesController by legacyScope()

    internal val resourcesHelper: ResourcesHelper by legacyScope()

    internal val trackingHandler: TrackingHandler by legacyScope()

    internal val unavailableListingsRepository: UnavailableListingsRepository by legacyScope()

    private val getListingDisplayPriceForEvent: GetListingDisplayPriceForEventLogic by legacyScope()

    /**
     * Supplies the Canadian-user flag and the currency override that updateListingController uses
     * for rows and for the cross-currency banner.
     */
    internal val priceDisplayHelper: PriceDisplayHelper by legacyScope()

    /**
     * updateListingController invokes this with the seller-mode flag, and the screen-show tracking
     * in onStart invokes it with false.
     */
    private val getDefaultPricingOptionLogic: GetDefaultPricingOptionLogic by legacyScope()

    /**
     * current() gives the display currency for listing rows, the banner and the price-breakdown
     * props.
     */
    internal val currencyHolder: EventCurrencyHolder by legacyScope()

    //endregion

    internal val featureHostComponent by FeatureHostActivityHelper.registerFeatureHostScope(this) {
        // Builds the component that FeatureHostActivityHelper registers as this activity's feature
        // host scope. arch2ScopedDependencies reads provisioning and the repository adapter from
        // it.
        createActivityComponent()
    }

    /**
     * Lazy, so the feature host component is touched only when an arch2 dependency is first read.
     */
    override val arch2ScopedDependencies: Dependencies by lazy {
        Dependencies(
            provisioning = featureHostComponent.featureScopeProvisioning,
            eventListingsRepositoryLegacyAdapter = featureHostComponent.eventListingsRepositoryLegacyAdapter
        )
    }

    // region Legacy injection

    lateinit var legacyDependencies: LegacyDependencies

    /**
     * Field holder that injection fills for the legacy scope. navigator has no val, so it is only
     * a constructor parameter and not kept as a property. Three entries use concrete types (the
     * checkout controller, Iso8601Formatter.Impl and GetDefaultPricingOptionLogic.Impl), while the
     * matching activity fields use the broader types.
     */
    class LegacyDependencies(
        //region Properties

        val accessCodeProvider: AccessCodeProvider,
        val checkoutController: ListingsCheckoutControllerImpl,
        val customTabsController: CustomTabsController,
        val deeplinkAccessCodeHelper: EventActivityDeeplinkAccessCodeHelper,
        val eventPromotionsInteractor: EventPromotionsInteractor,
        val eventPromotionsTracker: EventPromotionsTracker,
        val filtersAnalytics: GaListingFiltersAnalytics,
        val gaEventExtraHandler: EventExtraHandler,
        val gaListingsDataController: GaListingsDataController,
        val iso8601Formatter: Iso8601Formatter.Impl,
        val listingFiltersController: ListingFiltersController,
        val listingFiltersViewDependencies: GAListingFiltersView.Dependencies,
        val listingsPackagesController: ListingsPackagesController,
        navigator: ActivitySafeNavigator,
        val resourcesHelper: ResourcesHelper,
        val trackingHandler: TrackingHandler,
        val unavailableListingsRepository: UnavailableListingsRepository,
        val getListingDisplayPriceForEvent: GetListingDisplayPriceForEventLogic,
        val getDefaultPricingOptionLogic: GetDefaultPricingOptionLogic.Impl,
        val priceDisplayHelper: PriceDisplayHelper,
        val currencyHolder: EventCurrencyHolder

        // endregion
    )

    /**
     * Getter, so every read returns whatever legacyDependencies holds at that moment instead of a
     * copy captured once.
     */
    override val legacyScopedDependencies: LegacyDependencies
        get() = legacyDependencies

    // endregion

    internal lateinit var binding: ActivityGaEventBinding

    /**
     * Lazy, so the content layout is inflated on first use: either when the Compose tree wraps it
     * in AndroidView, or earlier if another member touches it first.
     */
    internal val contentBinding: ViewGaEventContentBinding by lazy { ViewGaEventContentBinding.inflate(layoutInflater) }

    /**
     * Set in onCreate from the event extra. generateComponent reads the same extra on its own to
     * build the component.
     */
    internal lateinit var event: Event

    /**
     * Saved in onBeforeCreateView. onStart reads it to skip fetching promotions after a
     * restoration.
     */
    private var creationState: CreationState? = null

    /**
     * Set on a successful deep-link code. A non-null value makes showRemediationGate open the
     * presales sheet, and that method clears it once the fragment has the data.
     */
    private var deepLinkAppliedCode: AppliedCode? = null

    /**
     * Passed to ResaleDisclosure.fromConfigs; false unless changed.
     */
    internal var disambiguatePrimaryAndSecondary: Boolean = false

    /**
     * Null is treated as false when building the resale disclosure, because only an explicit true
     * counts.
     */
    internal var isPrimaryOnly: Boolean? = null

    /**
     * Reads the seller_mode query parameter of the launching URI, and falls back to false when
     * there is no data URI. Under Uri.getBooleanQueryParameter, "false" or "0" gives false and any
     * other present value, such as "1", gives true.
     */
    internal val isSellerMode by lazy {
        intent.data?.getBooleanQueryParameter(
            "seller_mode",
            false
        ) ?: false
    }

    /**
     * Last unfiltered response. It stays null until the first emission, and openEventInfoWindow
     * and openFiltersDialog return early while it is null.
     */
    internal var listingsResponse: ListingsResponse? = null

    /**
     * The currently-selected quantity
     */
    internal var quantity: Long = 0

    /**
     * Whether the user is tracking this event
     */
    internal var tracked: Boolean = false

    /**
     * Compose state read by the listings list. updateListingController replaces the whole list,
     * which triggers recomposition.
     */
    val itemSpecs = mutableStateOf<ImmutableList<GaListingItemSpec>>(persistentListOf())

    /**
     * Kept on the activity so the list scroll position lasts across recompositions of
     * listingsList.
     */
    val listState = LazyListState()

    /**
     * Fed with a quantity each time a list item is tapped. onStart throttles it and passes the
     * value to the filters controller, which sends it back through numTickets into quantity.
     */
    val updateQuantity = BehaviorRelay.create<Long>()

    /**
     * Behavior of the listingFilters sheet. It is set in setContentView and is null before that,
     * which is why each use goes through a safe call.
     */
    internal var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    internal lateinit var noTicketsStateViewProvider: GaNoTicketsStateViewProvider

    /**
     * Latest filtered listings; updateListingController reads it to build rows.
     */
    var listings = emptyList<Listing>()

    /**
     * Compose state: a non-null value shows the ADA dialog. Through the snapshotFlow in onCreate
     * it also becomes the listing inside props.
     */
    var adaWarningListing: Listing? by mutableStateOf(null)

    /**
     * Last progress value from the header's progressRelay, kept so the status bar look can be
     * restored after the filters sheet releases it.
     */
    internal var headerScrollProgress: Float = 0f

    /**
     * Props for the price-breakdown sheet. The listing starts null, with USD and unqualified
     * symbols, until the snapshotFlow in onCreate or openCostItemization replaces it.
     */
    var props by mutableStateOf(
        GeneralAdmissionComposables.Props(
            null,
            CurrencyCode.USD,
            false
        )
    )

    /**
     * Cached in showRemediationGate from the fragment manager by tag, so onBackPressed can offer
     * the back press to the sheet first.
     */
    private var presalesFragment: PresalesBottomSheetFragment? = null

    /**
     * Asks for a light status bar appearance only past the midpoint of the header scroll: progress
     * 0.6 gives true, 0.5 gives false.
     */
    internal fun applyHeaderStatusBarAppearance() {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            headerScrollProgress > 0.5f
    }

    /**
     * Screen state saved across recreation. writeToParcel and createFromParcel must keep the same
     * field order: int, string, int, int, int, parcelable, with booleans stored as 0 or 1.
     */
    data class State(
        /**
         * Whether we are showing the filters modal
         */
        var isShowingFilters: Boolean = false,
        /**
         * The last known access code that was entered by deeplink
         */
        var lastAccessCode: String? = null,
        /**
         * Whether we have ever had in error processing an access code
         */
        var hasAccessCodeError: Boolean = false,
        /**
         * Whether the access code result should still be shown to the user
         */
        var showAccessCodeSnackbar: Boolean = false,
        /**
         * Whether we're currently processing a click
         */
        var clickInProgress: Boolean = false,

        var promotions: EventPromotions? = null,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                // Reads fields in the order writeToParcel writes them. Any non-zero int counts as
                // true, and a null promotions entry comes back as null.
                override fun createFromParcel(parcel: Parcel): State {
                    return State(
                        isShowingFilters = parcel.readInt() != 0,
                        lastAccessCode = parcel.readString(),
                        hasAccessCodeError = parcel.readInt() != 0,
                        showAccessCodeSnackbar = parcel.readInt() != 0,
                        clickInProgress = parcel.readInt() != 0,
                        promotions = parcel.readParcelable(State::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Chained with also: each block ignores the previous result and writes the next field, so
         * the writes happen in declaration order and the expression returns Unit.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(
            if (isShowingFilters) 1 else 0
        ).also {
            dest.writeString(lastAccessCode)
        }.also {
            dest.writeInt(
                if (hasAccessCodeError) 1 else 0
            )
        }.also {
            dest.writeInt(
                if (showAccessCodeSnackbar) 1 else 0
            )
        }.also {
            dest.writeInt(
                if (clickInProgress) 1 else 0
            )
        }.also {
            // Promotions may be null, for example before the fetch finishes; writeParcelable
            // records a null marker that readParcelable turns back into null.
            dest.writeParcelable(promotions, flags)
        }

        /**
         * Zero because the state holds no file descriptors.
         */
        override fun describeContents() = 0
    }

    override fun createInitialState() = State()

    /**
     * Builds the activity-level component from the event extra and whether the intent is a deep
     * link. checkNotNull throws IllegalStateException if the activity has no intent.
     */
    override fun generateComponent(applicationComponent: ActivityComponent): GAEventActivityComponent {
        val event =
            Intents.requireParcelableExtra("com.galrotro.android.extraKeys.extras.EVENT", intent) as Event

        return applicationComponent
            .gaEventActivityBuilder()
            .create(
                GAEventActivityModule(
                    event,
                    IntentUtils.isDeeplink(intent)
                ),
                GAEventExtraHandlerModule(checkNotNull(intent)),
            )
    }

    /**
     * Builds the per-instance component. The access-code helper module gets this activity and
     * accessCodeHelperListener, so validation results come back through that listener.
     */
    override fun generateInstanceComponent(activityComponent: GAEventActivityComponent): GAEventActivityInstanceComponent {
        return activityComponent.gaEventActivityInstanceComponentBuilder().create(
            EventCheckoutModule(),
            CustomTabsControllerModule(this, false),
            GAEventAccessCodeHelperModule(
                this,
                accessCodeHelperListener,
            )
        )
    }

    override fun injectSelfWithInstanceComponent(instanceComponent: GAEventActivityInstanceComponent) {
        instanceComponent.inject(this)
    }

    /**
     * Listen for changes from the [EventActivityDeeplinkAccessCodeHelper]
     */
    private val accessCodeHelperListener = object : EventActivityDeeplinkAccessCodeHelper.AccessCodeHelperListener {
        // Records the failed code and arms a one-time message. While the filters sheet is open the
        // message waits, and hideFilters replays it through processAccessCodeResponse.
        override fun onAccessCodeValidationFailed(lastAccessCode: String) {
            state.lastAccessCode = lastAccessCode
            state.hasAccessCodeError = true
            state.showAccessCodeSnackbar = true

            // Don't show the error if the filters modal is showing
            if (!state.isShowingFilters) {
                processAccessCodeResponse()
            }
        }

        // Keeps the applied code for showRemediationGate and arms a one-time success message. The
        // message is deferred in the same way while the filters sheet is open.
        override fun onAccessCodeValidationSuccess(deepLinkAppliedCode: AppliedCode) {
            this@GAEventActivity.deepLinkAppliedCode = deepLinkAppliedCode
            state.lastAccessCode = deepLinkAppliedCode.code
            state.hasAccessCodeError = false
            state.showAccessCodeSnackbar = true

            // Don't show the result if the filters modal is showing
            if (!state.isShowingFilters) {
                processAccessCodeResponse()
            }
        }
    }

    /**
     * Id of the promotion card last reported as shown; the click handler looks the promotion up by
     * this id.
     */
    private var shownPromotionId: String? = null

    /**
     * Builds the view tree. The filters sheet behavior must exist before
     * BottomSheetStatusBarScrim.wire, which calls requireNotNull on it. The filters view gets its
     * dependencies before setEvent.
     */
    override fun setContentView() {
        binding = ActivityGaEventBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The Compose host wraps the classic content layout and draws the price-breakdown sheet
        // and the ADA dialog on top of it.
        setContent(binding.composeView, provisioning) {
            AndroidView(factory = { contentBinding.root }, modifier = Modifier.fillMaxSize())

            // Shown while props carry a listing; dismissing clears it and keeps the currency settings.
            GeneralAdmissionComposables.PriceBreakdownBottomSheet(
                props = props,
                onShow = {},
                onDismiss = { props = GeneralAdmissionComposables.Props(null, props.currencyCode, props.qualifyCurrencySymbols) },
            )

            // The dialog shows only while a listing is set; every one of its callbacks just clears
            // adaWarningListing, which closes it.
            if (adaWarningListing != null) {
                AdaWarningDialogComposables.AdaWarningDialog(
                    onDismissRequest = { adaWarningListing = null },
                    onCloseClick = { adaWarningListing = null },
                    // Checkout for the listing already started in handleListingClick.
                    onContinueClick = { adaWarningListing = null },
                )
            }
        }

        // Starts hidden. isHideable is set first so the sheet can take STATE_HIDDEN.
        val behavior = BottomSheetBehavior.from(contentBinding.listingFilters)
        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Only EXPANDED and HIDDEN change isShowingFilters; dragging, settling and collapsed
            // leave it as it was. The flag gates the listing streams, the access-code messages and
            // back handling.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Clear the accessCodeSeatbar from view while the filters are open
                    state.isShowingFilters = true
                    contentBinding.accessCodeSeatbar.hide()
                    contentBinding.viewFiltersBackgroundOverlay.visibility = View.VISIBLE
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    state.isShowingFilters = false
                    contentBinding.viewFiltersBackgroundOverlay.visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        bottomSheetBehavior = behavior

        // The first callback forces a light status bar while the sheet sits under the status bar.
        // The second restores the look that the header scroll progress calls for.
        BottomSheetStatusBarScrim.wire(
            this,
            contentBinding.listingFilters,
            requireNotNull(bottomSheetBehavior),
            contentBinding.listingFilters.getStatusBarScrim(),
            {
                WindowInsetsControllerCompat(
                    window,
                    window.decorView
                ).isAppearanceLightStatusBars = true
            },
            { _ ->
                applyHeaderStatusBarAppearance()
            }
        )

        // Dependencies go in before setEvent, and the same event is given to the packages
        // controller.
        contentBinding.listingFilters.dependencies = listingFiltersViewDependencies
        contentBinding.listingFilters.setEvent(event)
        (listingsPackagesController as ListingsPackagesControllerImpl).event = event
        contentBinding.listingFilters.listener = object : ListingFiltersViewListener {
            override fun onFilterClicked() {
                openFiltersDialog(GAListingFiltersViewState.ALL)
            }

            override fun onPackageClicked() {
                openFiltersDialog(GAListingFiltersViewState.PACKAGES_ONLY)
            }

            // Dismissing from the filters view also clears any pending ADA warning listing.
            override fun onDismissPressed() {
                adaWarningListing = null
            }
        }

        // Error view, made visible only when syncRequestState sees ERROR. Retry refreshes listings
        // and releases the click guard.
        contentBinding.listingsError.setContent(null) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = getString(R.string.generic_no_tickets_error), textAlign = TextAlign.Center)
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        // Force a refresh of listings
                        gaListingsDataController.refreshListings()
                        state.clickInProgress = false
                    }
                ) {
                    Text(getString(R.string.generic_retry_button))
                }
            }
        }

        // Back goes through onBackPressed so the presales and filters checks apply. Info opens the
        // info window, which does nothing until listings have loaded. The third action is a no-op.
        binding.slantHeader.setUpActions(
            AppCompatResources.getDrawable(this, R.drawable.sg_ic_arrow_back_white_24dp),
            AppCompatResources.getDrawable(this, R.drawable.ic_menu_info),
            { onBackPressed() },
            { openEventInfoWindow() },
            { },
            resources.getString(R.string.sg_back),
            resources.getString(R.string.sg_info)
        )

        val slantHeader = binding.slantHeader
        // Image sizes from the shared-element transition; when this extra is absent, both loads
        // ask for 800 by 400.
        val changingImageSize =
            intent.getParcelableExtra<ChangingImageSize>("com.galrotro.android.extraKeys.Transition.IMAGE_SIZE")

        val images = event.primaryPerformer?.images

        val loResHeader = images?.getBestPermissableSizeUrl(
            changingImageSize?.initialWidth ?: 800,
            changingImageSize?.initialHeight ?: 400
        )

        val finalHeader = images?.getBestPermissableSizeUrl(
            changingImageSize?.finalWidth ?: 800,
            changingImageSize?.finalHeight ?: 400,
        )

        // With no header URL, any pending load on the image is disposed. When the URL equals the
        // one already shown, no reload happens. Otherwise the low-resolution image loads first.
        if (finalHeader == null) {
            slantHeader.imageHeader.dispose()
        } else if (finalHeader != slantHeader.currentImage) {
            // Load the low resolution image first, then swap in the final one
            val loader = slantHeader.imageLoader.load(loResHeader.orEmpty())
            // The final image loads after the low-resolution request either succeeds or fails, so
            // a failed placeholder still ends with the final image.
            loader.listener(ListenerCallbacks(
                onStart = {},
                onSuccess = { slantHeader.imageLoader.load(finalHeader).into(slantHeader.imageHeader) },
                onError = { slantHeader.imageLoader.load(finalHeader).into(slantHeader.imageHeader) },
                onCancel = {},
            ))
            loader.into(slantHeader.imageHeader)
        }
        // Stored even when null, so a later call compares against what was last requested.
        slantHeader.currentImage = finalHeader

        // The left label appears only for general admission events.
        val leftSideText = if (event.isGeneralAdmission) {
            slantHeader.viewContext.resources.getString(R.string.sg_general_admission)
        } else {
            null
        }
        slantHeader.setData(
            leftSideText,
            event.shortTitle,
            slantHeader.eventDateFormatter.getEventDayDateTime(slantHeader.viewContext, event),
            event.primaryPerformer?.colors
        )

        val appBarLayout = binding.appBarLayout
        val headerElevation = ViewUtils.dpToPx(4f, this)
        val displayMetrics = resources.displayMetrics
        val screenSize = Point(displayMetrics.widthPixels, displayMetrics.heightPixels)
        // Portrait is decided from pixel size, height greater than width. doOnLayout waits until
        // totalScrollRange has been measured.
        if (screenSize.y > screenSize.x) {
            appBarLayout.doOnLayout {
                // Example: with a range of 300 px, an offset of -300 gives the 4 dp elevation, and
                // -299 gives none.
                val totalScrollRange = appBarLayout.totalScrollRange.toFloat()
                // Elevate the header once the app bar is fully collapsed
                appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                    slantHeader.elevation = if (-verticalOffset >= totalScrollRange) headerElevation else 0f
                })
            }
        }

        // Taps report a quantity that goes through the throttled updateQuantity relay, not
        // straight to the filters controller.
        contentBinding.listingsList.setContent(null) {
            GaListingComposables.GaListingContent(
                itemSpecs.value,
                listState,
                onItemClick = { quantity -> updateQuantity.accept(quantity.toLong()) },
                onHeaderClick = { openFiltersDialog(GAListingFiltersViewState.ALL) },
            )
        }

        // Pads the filters sheet by the bottom system bar inset so its content clears the
        // navigation bar. requestApplyInsets asks for a pass now instead of waiting for the next
        // one.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            contentBinding.listingFilters.updatePadding(bottom = systemBars.bottom)
            insets
        }
        ViewCompat.requestApplyInsets(binding.root)

        setUpNoTicketsState()

        // Outside portrait, the app bar is expanded once the coordinator has been laid out, since
        // the call needs measured views.
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            ViewUtils.runWhenLaidOut(binding.layoutCoordinator) {
                // In landscape, keep the slant header expanded
                binding.appBarLayout.setExpanded(true)
            }
        }

        contentBinding.viewFiltersBackgroundOverlay.visibility = View.GONE
        // Tapping the dimmed overlay closes the sheet and resets the local quantity to 0.
        contentBinding.viewFiltersBackgroundOverlay.setOnClickListener {
            hideFilters()
            quantity = 0
        }

        contentBinding.accessCodeSeatbar.hide()
        // The access-code seatbar opens the full filters; the packages seatbar opens them in
        // packages-only mode.
        contentBinding.accessCodeSeatbar.setOnClickListener {
            openFiltersDialog(GAListingFiltersViewState.ALL)
        }

        contentBinding.packagesSeatbar.hide()
        contentBinding.packagesSeatbar.setOnClickListener {
            openFiltersDialog(GAListingFiltersViewState.PACKAGES_ONLY)
        }

        val eventPromotionView = binding.eventPromotionView
        // Raised to 6 dp so the cards draw above the header.
        eventPromotionView.elevation = ViewUtils.dpToPx(6f, eventPromotionView.context)
        // The view reports only the id of the card it shows; the click goes to the card shown last.
        eventPromotionView.listener = object : EventPromotionView.Listener {
            // Example: with promotions [a, b, c] and b shown last, index 1 is tracked. If nothing
            // was shown or the id is missing, indexOfFirst gives -1, getOrNull returns null and
            // nothing is tracked.
            override fun onPromotionClicked() {
                val promotions = state.promotions?.promotions.orEmpty()
                val pageIndex = promotions.indexOfFirst { it.id == shownPromotionId }
                val promotion = promotions.getOrNull(pageIndex) ?: return
                eventPromotionsTracker.trackPromotionClicked(event.id, promotion, pageIndex)
            }

            // The id is saved before the lookup, so clicks can resolve it even if promotions
            // arrive later. An impression is tracked only when the id matches a stored promotion.
            override fun onPromotionShown(id: String) {
                shownPromotionId = id
                val promotion = state.promotions?.promotions?.firstOrNull { it.id == id } ?: return
                eventPromotionsTracker.trackPromotionsImpression(event.id, promotion)
            }
        }
        eventPromotionView.setWobbleView(binding.slantHeader.wobbleView)
        eventPromotionView.modeSet.accept(EventPromotionView.Mode.GA)

        // In portrait only, the card sits 4 dp below the status bar. With a 63 px inset and 4 dp
        // equal to 10.5 px, toInt gives 10, so the top margin is 73 px.
        isInPortrait {
            ViewCompat.setOnApplyWindowInsetsListener(eventPromotionView) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = systemBars.top + ViewUtils.dpToPx(4f, this@GAEventActivity).toInt()
                }
                insets
            }
        }
    }

    /**
     * Returns until a listings response exists. The promotions passed on can be null if the fetch
     * has not finished.
     */
    internal fun openEventInfoWindow() {
        listingsResponse ?: return

        navigator.navigate(
            EventInfoWindowNavDestination(
                event,
                gaEventExtraHandler.isHiddenEvent,
                state.promotions,
            )
        )
    }

    /**
     * Any returning result releases the click guard, so the next listing tap can start checkout
     * again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        state.clickInProgress = false
    }

    /**
     * Back goes first to the presales sheet, then closes the filters sheet, and only then leaves
     * the screen. The slide-out transition is used when the slide extra is set.
     */
    override fun onBackPressed() {
        val presalesFragment = presalesFragment
        if (presalesFragment != null && presalesFragment.goBack()) {
            return
        }

        if (state.isShowingFilters) {
            hideFilters()
            return
        }

        navigateBack()

        if (intent.getBooleanExtra("com.galrotro.android.extraKeys.SLIDE_ANIMATION", false)) {
            overridePendingTransition(R.anim.sg_animation_appears_from_left, R.anim.sg_animation_disappears_to_right)
        }
    }

    /**
     * The slide-in transition runs only on first creation, not when the activity is restored.
     */
    override fun onBeforeCreateView(state: CreationState, savedInstanceState: Bundle?) {
        super.onBeforeCreateView(state, savedInstanceState)
        creationState = state

        if (state == CreationState.INITIAL &&
            intent.getBooleanExtra("com.galrotro.android.extraKeys.SLIDE_ANIMATION", false)
        ) {
            overridePendingTransition(R.anim.sg_animation_appears_from_right, R.anim.sg_animation_disappears_to_left)
        }
    }

    /**
     * The event URL gets the launching intent's query parameters added. Both the controller's
     * fallback and any exception thrown while parsing or opening show the no-browser error.
     */
    override fun onClickToBrowser(event: Event?) {
        try {
            val uri = Uri.parse(event?.url)
            customTabsController.safeOpen(
                this,
                UriUtils.withQueryParametersFromIntentData(uri, intent)
            ) {
                showError(this, R.string.error_no_browser)
            }
        } catch (e: Exception) {
            showError(this, R.string.error_no_browser)
        }
    }

    /**
     * The presales sheet can't be dismissed while presales hold, so the event page closes with it.
     */
    override fun onNonAllowedDismissal() {
        finish()
    }

    /**
     * Edge-to-edge with a transparent dark-style status bar and an 80% white navigation scrim. The
     * detector lambda returns false, so the light variant is chosen, and both variants use the
     * same colour anyway. The event is read before the first listings refresh.
     */
    override fun onCreate() {
        val transparentWhite80 = ContextCompat.getColor(this, R.color.sg_white_alpha_80)

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(transparentWhite80, transparentWhite80) { false }
        )

        event = Intents.requireParcelableExtra("com.galrotro.android.extraKeys.extras.EVENT", intent) as Event
        gaListingsDataController.refreshListings()

        // Every change to adaWarningListing, including a reset to null, rebuilds props with the
        // current display currency. handleListingClick therefore feeds the price-breakdown sheet
        // as well. The collector lives in lifecycleScope.
        lifecycleScope.launch {
            // Keep the ADA warning props in sync with the selected listing
            snapshotFlow { adaWarningListing }.collect { listing ->
                props = GeneralAdmissionComposables.Props(listing, currencyHolder.current(), false)
            }
        }
    }

    /**
     * binding is checked because destruction can happen before setContentView ran. Resetting the
     * animators drops the text images they captured, so no bitmap outlives the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::binding.isInitialized) {
            val slantHeader = binding.slantHeader

            // Release the bitmaps held by the header's text reflow animators
            slantHeader.nameTextReflowAnimator?.let { animator ->
                animator.reset()
            }
            slantHeader.summaryTextReflowAnimator?.let { animator ->
                animator.reset()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // We should not be processing a click on this page at resume
        state.clickInProgress = false
        state.clickInProgress = false

        // AutoDispose ends subscriptions made in onResume at the matching onPause, so they are
        // made again on every resume.
        val scopeProvider = AndroidLifecycleScopeProvider.from(this)

        (trackingHandler as TrackingHandlerImpl).errorsRelay
            .filter { error -> error.id == event.id }
            .map { it.getGeneralTrackingErrorMessage(this) }
            .observeOn(rxSchedulerFactory2.main())
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { message -> showError(this, message) }

        // Keeps tracked in line with whether the user follows this event.
        trackingHandler.isTracked(event.id, EntityType.EVENT)
            .observeOn(rxSchedulerFactory2.main())
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                tracked = it
            }
    }

    override fun onStart() {
        super.onStart()

        // Subscriptions made here end at onStop through AutoDispose and are recreated on each
        // start.
        val scopeProvider = AndroidLifecycleScopeProvider.from(this)

        listings()
            .observeOn(rxSchedulerFactory2.main())
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(::onListingsAvailable)

        // Filtered results are dropped while the filters sheet is open, so the list changes only
        // with emissions that arrive after it closes.
        listingFiltersController.filteredListings()
            .filter {
                // Only take filtered results if the filters modal is not shown
                !state.isShowingFilters
            }
            .observeOn(rxSchedulerFactory2.main())
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(::onNewListings)

        listingFiltersController.numTickets()
            .observeOn(rxSchedulerFactory2.main())
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(::onQuantitySelectedChanged)

        listingFiltersController.pricingOption()
            .observeOn(rxSchedulerFactory2.main())
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(::onPricingOptionChanged)

        var lastRequestStateAt = 0L
        // concatArrayEager subscribes to this source twice: once to take the first state, and once
        // to keep only later changes. Example: states A, A, B, A give A from take(1).
        // distinctUntilChanged gives A, B, A, buffer(2, 1) gives [A, B], [B, A], [A], and the
        // pairs yield B then A, with the lone final buffer dropped. The combined output is A, B,
        // A.
        val requestStates = gaListingsDataController.listingRequestState()
            .asObservable()
            .switchMap { requestState ->
                lastRequestStateAt = System.currentTimeMillis()
                Observable.just(requestState)
            }

        // Emit the first request state, then only the states that differ from the previous one
        Observable.concatArrayEager(
            requestStates.take(1),
            requestStates.distinctUntilChanged()
                .buffer(2, 1)
                .concatMap { states ->
                    if (states.size == 2) Observable.just(states[1]) else Observable.empty()
                }
        )
            .observeOn(rxSchedulerFactory2.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(::syncRequestState)

        // throttleFirst lets the first tap of each 250 ms window through: taps at 0, 100 and 300
        // ms set quantities from 0 and 300. There is no observeOn, so setQuantity runs on the
        // thread that called accept.
        updateQuantity
            .throttleFirst(250, TimeUnit.MILLISECONDS)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                setQuantity(it)
            }

        // Responses carrying availability go to showRemediationGate. This stream takes those whose
        // redirect flag is not true, and the next one takes those where it is true. The restricted
        // flag is false in both.
        listings()
            .filter { response -> response.availability != null }
            .filter { response -> response.shouldRedirectToMobileWeb != true }
            .observeOn(rxSchedulerFactory2.main())
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { response ->
                showRemediationGate(response, false)
            }

        listings()
            .filter { response -> response.availability != null }
            .filter { response -> response.shouldRedirectToMobileWeb == true }
            .observeOn(rxSchedulerFactory2.main())
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { response ->
                showRemediationGate(response, false)
            }

        // Every listings emission reapplies the pending access-code result, so it can show once
        // the packages are known.
        listings()
            .observeOn(rxSchedulerFactory2.main())
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                processAccessCodeResponse()
            }

        // Each access-code change hides the code seatbar while the packages controller is in
        // single bundle mode.
        accessCodeProvider.currentCode
            .observeOn(rxSchedulerFactory2.main())
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                if (listingsPackagesController.isInSingleBundleMode) {
                    contentBinding.accessCodeSeatbar.hide()
                }
            }

        // Promotions are fetched only on first creation. After a restoration, state.promotions
        // comes back from the parcel and no fetch happens here.
        if (creationState != CreationState.RESTORATION) {
            eventPromotionsInteractor
                .fetchPromotions(event)
                .doOnSuccess { data ->
                    state.promotions = data
                }
                .map { EventPromotionViewModel.fromPromotions(this, it) }
                .observeOn(rxSchedulerFactory2.main())
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe { promotions ->
                    binding.eventPromotionView.viewModelRelay.accept(promotions)
                }
        }

        // An expired event switches the empty state to content state 5, which setUpNoTicketsState
        // maps to a blank view. The app bar is expanded in a post so that it runs after layout.
        if (event.isExpired()) {
            contentBinding.noTicketsEmptyState.setContentState(5)
            binding.appBarLayout.post {
                binding.appBarLayout.setExpanded(true)
            }
        }

        // Copies the event tracking data before adding performer keys, so the event's own map is
        // left untouched.
        val tracking = event.trackingData.toMutableMap()
        event.primaryPerformer?.let { performer ->
            tracking["performerId"] = performer.id.toString()
            tracking["performerName"] = performer.name
            tracking["performerType"] = performer.rawType
        }

        analytics.logScreen("Event View", extraMap = tracking)

        val show = TsmEventShow(event.id, event.isGeneralAdmission, event.map != null)
        show.days_until_event = event.dateTimeLocal?.let { diffDaysFromMillis(it.time).toLong() }
        show._event_datetime_local = event.dateTimeLocal?.let { iso8601Formatter.formatDateTime(it) }
        show._event_short_title = event.shortTitle
        show._event_taxonomy_name = event.getTaxonomyName()
        show.event_title = event.title
        show.event_type = event.type
        show.has_seat_level_map = false // this is only for GA events
        show.is_hybrid_ui = event.isHybrid
        show.is_sgo = event.isOpenEvent
        show.performer_id = event.primaryPerformerId
        show.performer_name = event.primaryPerformerName
        show._venue_city = event.venueCity
        show.venue_id = event.venueId
        show.venue_name = event.venueName
        show._venue_state = event.venueState
        // Fee choice comes from the default pricing option with seller mode off: AIP gives
        // SHOW_FEES and BASE gives HIDE_FEES.
        show.fee_choice = when (getDefaultPricingOptionLogic(event, false)) {
            PricingOption.AIP -> TsmEnumEventFeeChoice.SHOW_FEES
            PricingOption.BASE -> TsmEnumEventFeeChoice.HIDE_FEES
        }
        analytics.track(show)

        // Starts the filters view subscriptions; onStop clears them through its
        // compositeDisposable.
        contentBinding.listingFilters.run {
            subscribe()
        }

        (listingsPackagesController as ListingsPackagesControllerImpl).bindOwner(this)

        if (listingsPackagesController.isInSingleBundleMode) {
            contentBinding.accessCodeSeatbar.hide()
        }

        (listingsPackagesController as ListingsPackagesControllerImpl).newPackageNotifications
            .observeOn(rxSchedulerFactory2.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { notification ->
                when (notification) {
                    is NewPackageNotification.None -> contentBinding.packagesSeatbar.hide()
                    // A Single notification carries its own text; any other falls back to the generic one.
                    else -> contentBinding.packagesSeatbar.show(
                        if (notification is NewPackageNotification.Single) notification.text
                        else getString(R.string.sg_bundles_premium_inventory_text)
                    )
                }
            }

        // Each header progress update is stored and applied to the status bar, so the scrim
        // callback can restore the same look later.
        binding.slantHeader.progressRelay
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                headerScrollProgress = it
                applyHeaderStatusBarAppearance()
            }
    }

    override fun onStop() {
        // The filters view subscriptions are cleared before the base stop runs, mirroring
        // subscribe() in onStart.
        contentBinding.listingFilters.compositeDisposable.clear()
        super.onStop()
    }

    /**
     * Content state 4 uses the no-tickets provider, which can refresh listings and track
     * analytics. State 5 is a plain empty View.
     */
    private fun setUpNoTicketsState() {
        noTicketsStateViewProvider = GaNoTicketsStateViewProvider(
            gaListingsDataController,
            gaEventExtraHandler,
            analytics,
            this,
        )

        contentBinding.noTicketsEmptyState.registerStateViewProvider(4, noTicketsStateViewProvider)
        contentBinding.noTicketsEmptyState.registerStateViewProvider(5) {
            View(this@GAEventActivity)
        }
    }

    /**
     * Only stores the response; the other subscribers act on it.
     */
    private fun onListingsAvailable(response: ListingsResponse) {
        listingsResponse = response
    }

    /**
     * The emitted option is not passed on: the rebuild works out the pricing option again from the
     * event and the seller-mode flag.
     */
    private fun onPricingOptionChanged(pricingOption: PricingOption) {
        updateListingController()
    }

    private fun onNewListings(filteredListings: List<Listing>) {
        listings = filteredListings
        updateListingController()
    }

    /**
     * Only ERROR reveals the error view; pending, in-flight and every other state hide it.
     */
    private fun syncRequestState(requestState: RequestState) {
        when (requestState) {
            RequestState.PENDING, RequestState.IN_FLIGHT -> contentBinding.listingsError.visibility = View.GONE
            RequestState.ERROR -> contentBinding.listingsError.visibility = View.VISIBLE
            else -> contentBinding.listingsError.visibility = View.GONE
        }
    }

    private fun onGaListingClicked(listing: Listing) {
        handleListingClick(listing)
    }

    /**
     * Keeps the current currency settings and sets the listing, which shows the price-breakdown
     * sheet.
     */
    private fun openCostItemization(listing: Listing) {
        props = GeneralAdmissionComposables.Props(listing, props.currencyCode, props.qualifyCurrencySymbols)
    }

    /**
     * clickInProgress blocks repeat taps until onResume, onActivityResult or the retry button
     * clears it. Each emission of the current sort marks this listing for the ADA dialog, until
     * the lifecycle's matching end event. The first pricing option then starts checkout with the
     * last deep-link code and the seller-mode flag.
     */
    fun handleListingClick(listing: Listing) {
        if (state.clickInProgress) return
        state.clickInProgress = true

        listingFiltersController.currentSort()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { _ ->
                adaWarningListing = listing
            }

        listingFiltersController.pricingOption()
            .take(1)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { pricingOption: PricingOption ->
                // The controller reads the quantity and pricing option from the filters itself.
                (checkoutController as ListingsCheckoutControllerImpl).startCheckout(
                    null, this, listing, null, null,
                    state.lastAccessCode,
                    false, null, isSellerMode,
                )
            }
    }

    private fun onQuantitySelectedChanged(numTickets: Long) {
        // Stores the count from the filters controller; the next rebuild shows it in the quantity
        // header.
        quantity = numTickets
    }

    /**
     * Runs only while a non-empty code result is armed, and then disarms it, so each result is
     * shown once. On error it shows the formatted error, hides the seatbar and clears the code. On
     * success outside single bundle mode the seatbar shows the success text, raised when packages
     * exist. In single bundle mode showAccessCodeSeatbar hides it through its own check. With no
     * code but with packages, the seatbar is hidden.
     */
    internal fun processAccessCodeResponse() {
        if (state.lastAccessCode.isNotNullOrEmpty() && state.showAccessCodeSnackbar) {
            state.lastAccessCode?.let {
                if (state.hasAccessCodeError) {
                    showError(this, String.format(getString(R.string.access_code_error), state.lastAccessCode))
                    contentBinding.accessCodeSeatbar.hide()
                    accessCodeProvider.clearAccessCode()
                } else {
                    if (!listingsPackagesController.isInSingleBundleMode) {
                        showAccessCodeSeatbar(
                            getString(
                                R.string.access_code_success,
                                state.lastAccessCode
                            ),
                            (listingsPackagesController as ListingsPackagesControllerImpl).packages.isNotNullOrEmpty()
                        )
                    } else {
                        showAccessCodeSeatbar(null, (listingsPackagesController as ListingsPackagesControllerImpl).packages.isNotNullOrEmpty())
                    }
                }
            }

            // Don't show the snackbar again
            state.showAccessCodeSnackbar = false
        } else if (state.lastAccessCode.isNullOrEmpty() && (listingsPackagesController as ListingsPackagesControllerImpl).packages.isNotNullOrEmpty()) {
            contentBinding.accessCodeSeatbar.hide()
        }
    }

    /**
     * Returns while the sheet is open or before any listings response. The flag turns true only
     * when the sheet reaches EXPANDED. In landscape, the full view becomes HIDE_QUANTITY. The last
     * filter view model is reused with only isPackagesOnly changed. Showing is posted, so the
     * laid-out callback sets the peek height before the shown callback expands the sheet.
     */
    fun openFiltersDialog(viewState: GAListingFiltersViewState) {
        // Don't let us double open the filters modal
        if (state.isShowingFilters || listingsResponse == null) return

        val trackingData = event.trackingData
        // Null values are dropped from the tracking map before logging, since only non-null pairs
        // go into the extras.
        analytics.logEvent("Listings Filter Modal", "show", trackingData.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())

        analytics.track(
            TsmEventSortAndFilterModalShow(event.id, event.isGeneralAdmission, event.map != null)
        )

        var withViewState = viewState
        if (viewState == GAListingFiltersViewState.ALL &&
            resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT
        ) {
            // When in landscape, show the filter modal in a condensed layout
            withViewState = GAListingFiltersViewState.HIDE_QUANTITY
        }

        val listingFilters = contentBinding.listingFilters
        val onFiltersLaidOut = { _: Int, sheetHeight: Int ->
            bottomSheetBehavior?.peekHeight = sheetHeight
        }
        val onFiltersShown = {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Show the filters from the top
        listingFilters.binding.listingFiltersScroll.fullScroll(View.FOCUS_UP)
        listingFilters.binding.listingFiltersScroll.scrollTo(0, 0)

        val isPackagesOnly = withViewState == GAListingFiltersViewState.PACKAGES_ONLY
        val showAllFilters = !isPackagesOnly
        val hideQuantity = withViewState == GAListingFiltersViewState.HIDE_QUANTITY

        val viewModelRelay = listingFilters.viewModelRelay
        var viewModel = GAFiltersViewModel(isPackagesOnly = isPackagesOnly)
        if (viewModelRelay.hasValue()) {
            viewModel = viewModelRelay.value!!.copy(isPackagesOnly = isPackagesOnly)
        }
        viewModelRelay.accept(viewModel)

        listingFilters.post {
            listingFilters.show(showAllFilters, hideQuantity, onFiltersLaidOut, onFiltersShown)
        }
    }

    /**
     * In single bundle mode the seatbar is hidden whatever text is passed. Otherwise the bottom
     * margin is 64 dp when packages exist and 8 dp when they do not: at density 3 that is 192 px
     * or 24 px.
     */
    fun showAccessCodeSeatbar(text: String?, isPackage: Boolean) {
        // The access code seatbar is not used in single bundle mode
        if (listingsPackagesController.isInSingleBundleMode) {
            contentBinding.accessCodeSeatbar.hide()
            return
        }

        // Move the seatbar up if user has packages
        contentBinding.accessCodeSeatbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = ViewUtils.dpToPx(if (isPackage) 64f else 8f, this@GAEventActivity).toInt()
        }

        contentBinding.accessCodeSeatbar.show(text)
    }

    /**
     * Tracks the close and hides the sheet. The HIDDEN callback then clears isShowingFilters, and
     * processAccessCodeResponse shows any code result that waited while the sheet was open.
     */
    fun hideFilters() {
        analytics.track(
            TsmEventSortAndFilterModalClose(event.id, event.isGeneralAdmission, event.map != null),
        )

        // Close the filters dialog
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        processAccessCodeResponse()
    }

    /**
     * On initial creation and on restoration, the filter analytics streams are wired into the
     * component scope and any deep-link access code is handled. In any other creation state, a
     * sheet that was open is reopened; the flag is cleared first, because openFiltersDialog
     * returns while it is set.
     */
    override fun onAfterCreateView(creationState: CreationState) {
        when (creationState) {
            CreationState.INITIAL, CreationState.RESTORATION -> {
                val listingFiltersAnalytics = filtersAnalytics
                val filtersController = listingFiltersAnalytics.listingFiltersController
                val componentScope = listingFiltersAnalytics.componentScope

                // Pairs every sort change with the latest tracked event. skip(1) drops the first
                // combined value, so only later changes are tracked; the other filter streams
                // below follow the same pattern.
                listingFiltersAnalytics.event
                    .combineLatest(filtersController.currentSort().toFlowable(BackpressureStrategy.LATEST))
                    .skip(1)
                    .subscribe { (trackedEvent, sort) -> listingFiltersAnalytics.trackSortChanged(trackedEvent, sort) }
                    .disposeWith(componentScope)

                listingFiltersAnalytics.event
                    .combineLatest(filtersController.eTickets().toFlowable(BackpressureStrategy.LATEST))
                    .skip(1)
                    .subscribe { (trackedEvent, eTickets) -> listingFiltersAnalytics.trackETicketsChanged(trackedEvent, eTickets) }
                    .disposeWith(componentScope)

                // Prices drive this stream and take the latest event. Price emissions that arrive
                // before any event has been seen are dropped, and skip(1) then drops the first
                // pair.
                filtersController.prices().toFlowable(BackpressureStrategy.LATEST)
                    .withLatestFrom(listingFiltersAnalytics.event)
                    .skip(1)
                    .subscribe { (prices, trackedEvent) -> listingFiltersAnalytics.trackPricesChanged(trackedEvent, prices) }
                    .disposeWith(componentScope)

                listingFiltersAnalytics.event
                    .combineLatest(filtersController.numTickets().toFlowable(BackpressureStrategy.LATEST))
                    .skip(1)
                    .subscribe { (trackedEvent, numTickets) -> listingFiltersAnalytics.trackQuantityChanged(trackedEvent, numTickets) }
                    .disposeWith(componentScope)

                listingFiltersAnalytics.event
                    .combineLatest(filtersController.pricingOption().toFlowable(BackpressureStrategy.LATEST))
                    .skip(1)
                    .subscribe { (trackedEvent, pricingOption) -> listingFiltersAnalytics.trackPricingOptionChanged(trackedEvent, pricingOption) }
                    .disposeWith(componentScope)

                listingFiltersAnalytics.event
                    .combineLatest(filtersController.promoCodeEligibleOnly().toFlowable(BackpressureStrategy.LATEST))
                    .skip(1)
                    .subscribe { (trackedEvent, eligibleOnly) -> listingFiltersAnalytics.trackPromoCodeEligibleOnlyChanged(trackedEvent, eligibleOnly) }
                    .disposeWith(componentScope)

                listingFiltersAnalytics.event
                    .combineLatest(filtersController.isPrimaryOnly().toFlowable(BackpressureStrategy.LATEST))
                    .skip(1)
                    .subscribe { (trackedEvent, primaryOnly) -> listingFiltersAnalytics.trackPrimaryOnlyChanged(trackedEvent, primaryOnly) }
                    .disposeWith(componentScope)

                deeplinkAccessCodeHelper.handleDeeplinkAccessCode(event.id)
            }
            else -> {
                // Reshow the filters if they were showing before the activity was recreated
                if (state.isShowingFilters) {
                    state.isShowingFilters = false
                    openFiltersDialog(GAListingFiltersViewState.ALL)
                }
            }
        }
    }

    /**
     * Drops responses while the filters sheet is open, for every caller of this stream.
     */
    private fun listings(): Observable<ListingsResponse> = gaListingsDataController.listings()
        .map { response -> response }
        .asObservable()
        .filter {
            // Don't post listings twice
            !state.isShowingFilters
        }

    /**
     * Hands the count to the filters controller; it comes back through numTickets.
     */
    private fun setQuantity(numTickets: Long) {
        listingFiltersController.setNumTickets(numTickets)
    }

    /**
     * Builds the list in this order: optional resale disclosure, quantity header, divider,
     * optional cross-currency banner, then a lowest-price section with the first listing and an
     * all-prices section with the rest, or FilteredEmpty when there are none. Example: three
     * listings, a Some disclosure and no banner give 8 items.
     */
    internal fun updateListingController() {
        val listings = this.listings
        val quantity = this.quantity
        val pricingOption = getDefaultPricingOptionLogic(event, isSellerMode)
        val eventPageAllInPricingDefault = event.displayConfig.eventPageAllInPricingDefault
        val secondaryMarketplaceBannerRequired = event.displayConfig.secondaryMarketplaceBannerRequired
        val aboveFaceValueBannerRequired = event.displayConfig.aboveFaceValueBannerRequired

        val resaleDisclosure = Model.Listings.ResaleDisclosure.fromConfigs(
            secondaryMarketplaceBannerRequired,
            aboveFaceValueBannerRequired,
            disambiguatePrimaryAndSecondary,
            isPrimaryOnly == true,
            event.displayConfig.secondaryMarketplaceBannerEmphasisRequired,
        )

        // The logic reports a listing without any price and gives null; a listing always has one.
        val getDisplayPrice = { listing: Listing, event: Event -> getListingDisplayPriceForEvent(listing, event)!! }
        // The display currency, the Canadian flag and the override are read once here, so every
        // row in this pass uses the same values.
        val displayCurrencyCode = currencyHolder.current()
        val isCanadianUser = priceDisplayHelper.isCanadianUser()
        val currencyOverride = priceDisplayHelper.getCurrencyCodeOverride()
        val onListingClicked = ::onGaListingClicked
        val onCostItemizationClicked = ::openCostItemization

        val newItemSpecs = ArrayList<GaListingItemSpec>()

        // Resale labels are shown only when some inventory comes from resale
        val showResaleLabels = when (resaleDisclosure) {
            is Model.Listings.ResaleDisclosure.None,
            is Model.Listings.ResaleDisclosure.Some.AllTicketsFromBoxOffice -> false
            is Model.Listings.ResaleDisclosure.Some.MixedInventory,
            is Model.Listings.ResaleDisclosure.Some.MixedInventoryAboveOrBelowFaceValue,
            is Model.Listings.ResaleDisclosure.Some.ResaleOnly,
            is Model.Listings.ResaleDisclosure.Some.ResaleOnlyAboveOrBelowFaceValue -> true
        }

        // Rows from index 1 onward take their pricing option from this model, while the
        // lowest-price row uses pricingOption directly.
        val model = GeneralAdmissionListingModel(
            listings.map { listing ->
                GaListingStateToItemSpecs.listingRow(
                    listing, event, showResaleLabels, pricingOption, getDisplayPrice,
                    displayCurrencyCode, isCanadianUser, onListingClicked, onCostItemizationClicked
                ).props
            },
            quantity,
            resaleDisclosure,
            pricingOption,
            eventPageAllInPricingDefault,
        )

        (resaleDisclosure as? Model.Listings.ResaleDisclosure.Some)?.let {
            newItemSpecs.add(GaListingItemSpec.ResaleDisclosure(it))
        }
        // The quantity is converted with toInt, so the header shows the low 32 bits of the Long
        // count.
        newItemSpecs.add(GaListingItemSpec.QuantityHeader(quantity.toInt()))
        newItemSpecs.add(GaListingItemSpec.HeaderDivider)
        // The banner is added only when fromCurrencies returns props for this override and display
        // currency pair.
        CrossCurrencyBannerProps.fromCurrencies(currencyOverride, displayCurrencyCode)?.let {
            newItemSpecs.add(GaListingItemSpec.CrossCurrencyBanner(it))
        }

        if (listings.isNotEmpty()) {
            newItemSpecs.add(GaListingItemSpec.SectionHeader(R.string.header_lowest_price, "headers-lowest-price"))
            newItemSpecs.add(
                GaListingStateToItemSpecs.listingRow(
                    listings[0], event, showResaleLabels, pricingOption, getDisplayPrice,
                    displayCurrencyCode, isCanadianUser, onListingClicked, onCostItemizationClicked
                )
            )
            if (listings.size > 1) {
                newItemSpecs.add(GaListingItemSpec.SectionHeader(R.string.header_all_prices, "header-all-prices"))
                for (i in 1 until listings.size) {
                    newItemSpecs.add(
                        GaListingStateToItemSpecs.listingRow(
                            listings[i], event, showResaleLabels, model.pricingOption, getDisplayPrice,
                            displayCurrencyCode, isCanadianUser, onListingClicked, onCostItemizationClicked
                        )
                    )
                }
            }
        } else {
            newItemSpecs.add(GaListingItemSpec.FilteredEmpty)
        }

        // A new immutable list replaces the state value, so Compose sees a change even when the
        // items are equal.
        itemSpecs.value = newItemSpecs.toImmutableList()
    }

    /**
     * Dismisses the presales sheet when there is no deep-link code, the call is not restricted,
     * and either a code is applied or the response neither redirects nor needs remediation.
     * Example: no code, no redirect, and availability not for sale with remediation, so
     * needsRemediation is true and the sheet is shown. Otherwise it reuses or creates the sheet
     * and sends it fresh data.
     */
    fun showRemediationGate(listingsResponse: ListingsResponse?, wasRestricted: Boolean) {
        presalesFragment = supportFragmentManager.findFragmentByTag("PresalesBottomSheet") as PresalesBottomSheetFragment?

        val appliedCode: AppliedCode? = accessCodeProvider.currentAccessCode()
        val needsRemediation =
            listingsResponse?.availability?.let { !it.isAvailableForSale && it.hasRemediation } ?: false
        if (deepLinkAppliedCode == null &&
            !wasRestricted &&
            (appliedCode != null || (listingsResponse?.shouldRedirectToMobileWeb != true && !needsRemediation))
        ) {
            presalesFragment?.dismiss()
        } else {
            val fragment = presalesFragment ?: PresalesBottomSheetFragment().also { presalesFragment = it }
            // The first PresalesData argument receives the current access code string, or null
            // when there is none.
            val isExistingCodeInvalid = accessCodeProvider.currentAccessCode()?.code
            val remediationVisible = listingsResponse?.availability?.let { !it.isAvailableForSale && it.hasRemediation } ?: false

            val mustSuppressPresales: Boolean = listingsResponse?.shouldRedirectToMobileWeb ?: false
            // Both callers in onStart pass only responses whose availability is non-null.
            val availability = listingsResponse!!.availability!!
            // Converts availability, remediation and each presale into the legacy types the sheet
            // expects; null presales become an empty list.
            val data = PresalesData(
                isExistingCodeInvalid,
                remediationVisible,
                mustSuppressPresales,
                event,
                deepLinkAppliedCode,
                wasRestricted,
                LegacyListingAvailability(
                    availability.isAvailableForSale,
                    availability.hasRemediation,
                    availability.remediation?.let { remediation ->
                        LegacyListingSuggestedRemediation(
                            remediation.imageUrl,
                            remediation.title,
                            remediation.body,
                            remediation._method,
                            remediation.presaleListTitle,
                            remediation.skipRemediationText,
                            remediation.presales?.map { presale ->
                                LegacyPresale(
                                    presale.iconUrl,
                                    presale.imageUrl,
                                    presale.title,
                                    presale.body,
                                    presale.startsAt,
                                    presale.expiresAt,
                                )
                            } ?: emptyList(),
                        )
                    },
                ),
            )

            fragment.internalDataRelay.accept(data)
            // The deep-link code is cleared after the hand-off, so a later call without a new code
            // can dismiss the sheet.
            deepLinkAppliedCode = null
            // Shown only when not yet added, so repeated calls only push new data into an open
            // sheet.
            if (!fragment.isAdded) {
                fragment.show(supportFragmentManager, "PresalesBottomSheet")
            }
        }

        // For a redirect response, the custom tab session is asked to warm up the event URL ahead
        // of a likely launch.
        if (listingsResponse!!.shouldRedirectToMobileWeb == true) {
            val uri: Uri? = Uri.parse(event.url)
            if (uri != null) {
                val customTabsControllerImpl = customTabsController as CustomTabsControllerImpl
                customTabsControllerImpl.customTabsSession?.mayLaunchUrl(uri, null, null)
            }
        }
    }

    /**
     * Carries the two arch2-scoped dependencies that arch2ScopedDependencies builds from the
     * feature host component.
     */
    class Dependencies(
        val provisioning: FeatureScopeProvisioning,
        val eventListingsRepositoryLegacyAdapter: EventListingsRepositoryLegacyAdapter,
    )
}
