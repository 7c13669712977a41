/*
 * Shows one event's seat map next to a list of ticket listings, with a filters bottom sheet,
 * access-code and package seat bars, promotions, and a presales bottom sheet. The Dagger
 * components built in generateComponent and generateInstanceComponent fill the injected fields.
 * setContentView binds the views and their listeners. onAfterCreateView waits for the event from
 * eventExtraHandler and then calls setupDisposables, which wires streams from the map data
 * controller, the filters controller and the map view into the relays and views. Shared state
 * lives in the relays and in the Parcelable State that the base class gets from
 * createInitialState. A listing tap runs through handleListingClick to the checkout controller,
 * and results come back through onActivityResult.
 */
package com.galrotro.android.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Pair
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import com.facebook.device.yearclass.YearClass
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.meetme.android.multistateview.MultiStateView
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.auth.AuthLoginController
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AppIndexer
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.modules.CustomTabsModule
import com.galrotro.android.dagger.modules.LegacyCheckoutModule
import com.galrotro.android.dagger.modules.MapDataModule
import com.galrotro.android.dagger.modules.MapboxEventAccessCodeHelperModule
import com.galrotro.android.dagger.modules.MapboxEventExtraHandlerModule
import com.galrotro.android.dagger.subcomponents.MapboxEventActivityComponent
import com.galrotro.android.dagger.subcomponents.MapboxEventActivityInstanceComponent
import com.galrotro.android.event.ListingListViewInjector
import com.galrotro.android.event.PresalesBottomSheetComponent
import com.galrotro.android.event.Rx1MapDebugController
import com.galrotro.android.event.analytics.LegacyListingFiltersAnalytics
import com.galrotro.android.event.model.isUnsupportedSaleMode
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.presales.PresalesBottomSheetFragment
import com.galrotro.android.event.presales.PresalesBottomSheetFragmentInjectorProvider
import com.galrotro.android.event.presales.PresalesData
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.pricing.AllInPricingHelper
import com.galrotro.android.event.promotions.EventPromotionView
import com.galrotro.android.event.promotions.EventPromotionsInteractor
import com.galrotro.android.event.promotions.EventPromotionsTracker
import com.galrotro.android.event.ui.EventInfoWindowHandler
import com.galrotro.android.event.ui.hybrid.listing.BestDealLowestPriceHeaderView
import com.galrotro.android.event.ui.hybrid.listing.ListingListView
import com.galrotro.android.event.ui.legacy.LegacyListingFilterSwitchView
import com.galrotro.android.event.ui.legacy.LegacyListingFiltersView
import com.galrotro.android.event.ui.legacy.LegacyListingFiltersViewState
import com.galrotro.android.event.ui.legacy.ListingFiltersViewListener
import com.galrotro.android.event.view.BestDealLowestPriceHeaderViewInjector
import com.galrotro.android.legacy.checkout.LegacyCheckoutController
import com.galrotro.android.prompts.PromptClient
import com.galrotro.android.rx.RxUtils
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.swaps.SwapsExplainerFragment
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.dialogs.MoreInfoDialogFragment
import com.galrotro.android.ui.multistateview.LegacyNoTicketsStateViewProvider
import com.galrotro.android.ui.seatbar.SgSeatBar
import com.galrotro.android.ui.utilities.MultiStateViewLoadingHelper
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.ContentLoadingFrameLayout
import com.galrotro.android.ui.view.brand.BrandRoundedButtonOverlayToolbar
import com.galrotro.android.ui.views.brand.BannerCardView
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.utilities.DateHelper
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.utilities.content.IntentUtils
import com.galrotro.android.utilities.content.UriUtils
import com.galrotro.android.utilities.preferences.Preferences
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.api.model.request.RequestState
import com.galrotro.contract.navigation.Navigator
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.isExpired
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmUserPromptAccept
import com.galrotro.java.tracker.TsmUserPromptDismiss
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.LegacyListingFiltersController
import com.galrotro.maps.LegacyListingToBucketMapper
import com.galrotro.maps.LegacyMapDataController
import com.galrotro.maps.mapbox.LegacyListingsPackagesController
import com.galrotro.maps.mapbox.LegacyMapModelConverter
import com.galrotro.maps.mapbox.GalroTroInfoWindowAdapter
import com.galrotro.maps.mapbox.GalroTroMapView
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import com.galrotro.maps.model.response.LegacyListingsResponse
import com.galrotro.maps.util.LegacySelectedMarkerListings
import com.galrotro.tracking.data.bridging.LoggedOutTracking
import com.galrotro.tracking.data.bridging.TrackingHandler
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Completable
import rx.schedulers.Schedulers

/**
 * Acts as the injector for ListingListView, BestDealLowestPriceHeaderView and the presales sheet,
 * and takes the presales listener callbacks such as handleRemediationAsNeeded and
 * onNonAllowedDismissal.
 */
open class MapboxEventActivity : InstanceComponentBaseFragmentActivity(),
    PresalesBottomSheetFragmentInjectorProvider, PresalesContract.Listener,
    ListingListViewInjector, BestDealLowestPriceHeaderViewInjector {
  /**
   * Holds every subscription made in setupDisposables plus the click-tracking subscriptions from
   * handleListingClick. onDestroy calls clear rather than dispose, so the container stays usable.
   */
  val uiDisposables = CompositeDisposable()

  /**
   * Publish relays used as signals. Their Long payload is a tap timestamp that the subscriber
   * drops. A PublishRelay does not buffer, so an emission made before setupDisposables subscribes
   * is lost.
   */
  val showDealScoreHelpWindow = PublishRelay.create<Long>()
  val showListingFiltersDialog = PublishRelay.create<LegacyListingFiltersViewState>()
  val hideListingFiltersDialog = PublishRelay.create<Long>()
  /**
   * Fired on every onStart; the tracked flag reduces this to one event-open tracking call per
   * activity instance.
   */
  val trackEventOpen = PublishRelay.create<Unit>()
  /**
   * Behavior relay, so the request-state combiner in setupDisposables gets the latest value. It is
   * seeded with false when the no-listings stream is subscribed, and it drives the switch to the
   * no-tickets view state.
   */
  val noListingsRelay = BehaviorRelay.create<Boolean>()
  /**
   * The listings shown in the main list. setupDisposables fills it from the filtered listings
   * until the map viewport reports a non-empty list, and from the viewport after that. Deeplink
   * listing selection and the ADA checkout resume read its latest value.
   */
  val listingsRelay = BehaviorRelay.create<List<LegacyListing>>()
  /**
   * Listings under the tapped map marker, fed to selectedMarkerListingsView. An empty list means
   * the panel should close.
   */
  val selectedMarkerListingRelay
      = BehaviorRelay.create<List<LegacyListing>>()
  /**
   * Raw marker selection from the map view wrapped in Option, where None means no marker is
   * selected. The selection observer turns it into selectedMarkerListingRelay and opens or closes
   * the panel.
   */
  internal val selectedMarkerListingPrivateRelay = BehaviorRelay.create<Option<LegacySelectedMarkerListings>>()
  /**
   * Emits once the map has faded in during onStart; promotions wait for its first element before
   * they are shown.
   */
  val mapAnimatedIn = BehaviorRelay.create<Unit>()

  @Inject lateinit var mapDataController: LegacyMapDataController
  /**
   * Last request states, kept so that retryData re-requests only what failed. They stay null until
   * the first emission, and a null state triggers no retry.
   */
  var mapGeometryRequestState: RequestState? = null
  var mapConfigRequestState: RequestState? = null
  var listingsRequestState: RequestState? = null
  @Inject lateinit var listingsPackagesController: LegacyListingsPackagesController
  @Inject lateinit var listingFiltersController: LegacyListingFiltersController
  @Inject lateinit var listingFiltersViewDependencies: LegacyListingFiltersView.Dependencies
  @Inject lateinit var listingToBucketMapper: LegacyListingToBucketMapper
  /**
   * Built in setContentView rather than injected, because it needs retryData as its retry
   * callback.
   */
  lateinit var noTicketsStateViewProvider: LegacyNoTicketsStateViewProvider
  @Inject lateinit var filtersAnalytics: LegacyListingFiltersAnalytics
  @Inject lateinit var authController: AuthController
  @Inject lateinit var authLoginController: AuthLoginController
  @Inject lateinit var rx1MapDebugController: Rx1MapDebugController
  @Inject lateinit var preferences: Preferences
  @Inject lateinit var infoWindowHandler: EventInfoWindowHandler
  @Inject lateinit var mapModelConverter: LegacyMapModelConverter
  @Inject lateinit var trackingHandler: TrackingHandler
  @Inject lateinit var eventActivityDeeplinkAccessCodeHelper: EventActivityDeeplinkAccessCodeHelper
  @Inject lateinit var accessCodeProvider: AccessCodeProvider
  @Inject lateinit var loggedOutTracking: LoggedOutTracking
  @Inject lateinit var customTabsController: CustomTabsController
  @Inject lateinit var promptClient: PromptClient
  @Inject lateinit var checkoutController: LegacyCheckoutController
  @Inject lateinit var navigator: Navigator
  @Inject lateinit var logger: Logger
  @Inject lateinit var resourcesHelper: ResourcesHelper
  @Inject lateinit var appIndexer: AppIndexer
  @Inject lateinit var promotionsInteractor: EventPromotionsInteractor
  @Inject lateinit var pricingHelper: AllInPricingHelper
  @Inject lateinit var eventPromotionsTracker: EventPromotionsTracker
  @Inject lateinit var eventExtraHandler: EventExtraHandler

  lateinit var selectedMarkerListingsView: ListingListView
  lateinit var listingListView: ListingListView
  /**
   * Pending checkout that waits on the map's bucket lookup. handleListingClick disposes it before
   * each new click, so only the latest tap can start a checkout through this path.
   */
  var startCheckoutWithTransitionSub: Disposable? = null
  /**
   * The active list listener. It is attached to whichever list is in front: the main list
   * normally, or the marker panel while it is open. The list in back gets noOpListingListListener,
   * so its taps do nothing.
   */
  val listingListListener = object : ListingListView.Listener {
    override fun onListingHighlighted(listing: LegacyListing) {
      // Passes the highlight to the map as an Option; None clears the highlight on the map.
      galroTroMapView.highlightedListing.call(listing.toOption())
    }

    override fun clearHighlightedListing() {
      galroTroMapView.highlightedListing.call(None)
    }

    override fun onCloseClick() {
      // None reaches the selection observer as an empty listing list, which closes the marker
      // panel.
      selectedMarkerListingPrivateRelay.accept(None)
    }

    @SuppressLint("CheckResult")
    override fun onEventExpiredClicked() {
      // Pops the screen once the event emits; the subscription is not kept.
      eventExtraHandler.event()
        .subscribe { this@MapboxEventActivity.navigator.pop() }
    }

    override fun onListingClicked(listing: LegacyListing) {
      this@MapboxEventActivity.handleListingClick(listing)
    }

    override fun onFilterClick() {
      // Opens the filters sheet on its ALL view state through the same relay that the packages
      // seat bar uses.
      this@MapboxEventActivity.showListingFiltersDialog.accept(LegacyListingFiltersViewState.ALL)
    }

    override fun clearMissingSeatInformation() {
      // Fades the banner to transparent and sets it to GONE only at the end, so the fade stays
      // visible before the view leaves the layout.
      ViewCompat.animate(bannerCardView).apply {
        setInterpolator(FastOutSlowInInterpolator())
        alpha(0f)
        withEndAction {
          bannerCardView.visibility = View.GONE
        }

      }.start()
    }

    override fun onMissingSeatInformation() {
      // Sets the text first, then makes the banner VISIBLE at the start of the fade-in so that the
      // alpha animation can be seen.
      bannerCardView.setText(2131952356)
      ViewCompat.animate(bannerCardView).apply {
        setInterpolator(FastOutSlowInInterpolator())
        alpha(1f)
        withStartAction {
          bannerCardView.visibility = View.VISIBLE
        }

      }.start()
    }

    override fun onScoreHelpClick() {
      // The timestamp only marks a new tap. The subscriber pairs each tap with the latest event
      // and opens the deal-score help for that event.
      showDealScoreHelpWindow.accept(System.currentTimeMillis())
    }

    override fun onSwapsCalloutLearnMoreClicked(eligible: LegacyListingsResponse.LegacyReturnPolicy.Eligible) {
      // Shows the swaps explainer using the title and body of the eligible return policy.
      SwapsExplainerFragment.show(
        supportFragmentManager,
        SwapsExplainerFragment.Config(
          eligible.detailDisplayTitle,
          eligible.detailDisplayBody
        )
      )
    }
  }
  /**
   * Listener that ignores every callback. It is set on the list that is not in front, and on the
   * main list while a checkout is being started.
   */
  open class NoOpListListener : ListingListView.Listener {
    override fun onListingHighlighted(listing: LegacyListing) {

    }

    override fun clearHighlightedListing() {

    }

    override fun onCloseClick() {

    }

    override fun onListingClicked(listing: LegacyListing) {

    }

    override fun onFilterClick() {

    }

    override fun clearMissingSeatInformation() {

    }

    override fun onMissingSeatInformation() {

    }

    override fun onScoreHelpClick() {

    }

    override fun onSwapsCalloutLearnMoreClicked(eligible: LegacyListingsResponse.LegacyReturnPolicy.Eligible) {}

    override fun onEventExpiredClicked() {
    }
  }
  /**
   * One shared no-op instance, so swapping listeners creates no new objects.
   */
  val noOpListingListListener: ListingListView.Listener = NoOpListListener()
  /**
   * Passed into MapboxEventAccessCodeHelperModule in generateInstanceComponent. Being a property
   * initializer, it already exists when the component is built.
   */
  var accessCodeHelperListener: EventActivityDeeplinkAccessCodeHelper.AccessCodeHelperListener =
      object : EventActivityDeeplinkAccessCodeHelper.AccessCodeHelperListener {
    override fun onAccessCodeValidationSuccess(code: AppliedCode) {
      // A non-null appliedCode forces the presales sheet open on the next
      // handleRemediationAsNeeded call, which then resets it to null.
      appliedCode = code
    }

    override fun onAccessCodeValidationFailed(accessCode: String) {
      // Records the failed code and sets both flags, so processAccessCodeResponse shows the error
      // snackbar once and then clears showAccessCodeSnackbar.
      with(state as State) {
        lastAccessCode = accessCode
        hasAccessCodeError = true
        showAccessCodeSnackbar = true
      }
      processAccessCodeResponse()
    }
  }
  var appliedCode: AppliedCode? = null
  /**
   * Not stored in State, so a newly created activity instance tracks the event open again.
   */
  var tracked: Boolean = false
  /**
   * handleRemediationAsNeeded refreshes this from the fragment manager by tag, so it follows a
   * sheet that the fragment manager has restored.
   */
  var presalesFragment: PresalesBottomSheetFragment? = null

  /**
   * Bottom sheet behavior wrapped around listingFiltersView; STATE_HIDDEN is the closed filters
   * state.
   */
  lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

  lateinit var multiStateView: MultiStateView
  lateinit var mapContainer: FrameLayout
  lateinit var layoutCoordinator: CoordinatorLayout
  lateinit var toolbar: BrandRoundedButtonOverlayToolbar
  lateinit var bannerCardView: BannerCardView
  lateinit var noMapSwitcher: FrameLayout
  lateinit var noMapText: View
  lateinit var listParent: FrameLayout
  lateinit var galroTroMapView: GalroTroMapView
  lateinit var mapErrorView: ContentLoadingFrameLayout
  lateinit var mapLoadingView: ContentLoadingFrameLayout
  lateinit var mapRetry: GalroTroButton
  lateinit var viewFiltersBackgroundOverlay: View
  lateinit var listingFiltersView: LegacyListingFiltersView
  lateinit var accessCodeSeatbar: SgSeatBar
  lateinit var eventPromotionView: EventPromotionView
  lateinit var packagesSeatBar: SgSeatBar

  lateinit var multiStateViewHelper: MultiStateViewLoadingHelper

  /**
   * State used when nothing is restored: toolbar title shown, filters closed, no access code.
   */
  override fun createInitialState(): Parcelable = State()

  /**
   * Builds the activity-level component. MapDataModule receives whether the intent is a deeplink,
   * and the extra handler module wraps the intent, which eventExtraHandler.event() reads the event
   * from.
   */
  override fun generateComponent(activityComponent: ActivityComponent): Any {
    val withQueries = IntentUtils.isDeeplink(intent)
    return activityComponent.mapboxEventActivityComponentBuilder()
      .mapDataModule(MapDataModule(withQueries))
      .eventActivityExtraHandlerModule(MapboxEventExtraHandlerModule(intent))
      .build()
  }

  /**
   * Adds the modules that need this activity instance: checkout, custom tabs, and the access-code
   * helper with accessCodeHelperListener.
   */
  override fun generateInstanceComponent(component: Any): Any {
    return (component as MapboxEventActivityComponent)
      .mapboxEventActivityInstanceComponentBuilder()
      .checkoutModule(LegacyCheckoutModule(this))
      .customTabsModule(CustomTabsModule(this, false))
      .accessCodeHelperModule(MapboxEventAccessCodeHelperModule(this, accessCodeHelperListener))
      .build()
  }

  /**
   * setContentView reads injected fields such as mapDataController and
   * listingFiltersViewDependencies, so this injection must run before it.
   */
  override fun injectSelfWithInstanceComponent(instanceComponent: Any) {
    (instanceComponent as MapboxEventActivityInstanceComponent).inject(this)
  }

  /**
   * Only marks this screen as valid for the base class's review controller; view setup happens in
   * setContentView.
   */
  override fun onCreate() {
    playStoreReviewController.setOnValidScreen()
  }

  /**
   * Binds views and sets up everything that does not need the event: the toolbar, the filters
   * bottom sheet, map view dependencies, list sizing, list sources and listeners, the seat bars
   * and the promotion view. Subscriptions that need the event are made later in setupDisposables.
   */
  override fun setContentView() {
    setContentView(2131558457)
    layoutCoordinator = findViewById(R.id.layout_coordinator)
    toolbar = findViewById(R.id.toolbar_map)
    bannerCardView = findViewById(R.id.layout_banner)
    noMapSwitcher = findViewById(2131363026)
    galroTroMapView = findViewById(R.id.galroTroMapView)
    noMapText = findViewById(2131363821)
    listParent = findViewById(R.id.list_parent)
    listingListView = findViewById(2131364028)
    selectedMarkerListingsView = findViewById(2131364029)
    multiStateView = findViewById(R.id.content)
    mapContainer = findViewById(R.id.container)
    mapErrorView = findViewById(2131362405)
    mapLoadingView = findViewById(2131362850)
    mapRetry = findViewById(2131362875)
    viewFiltersBackgroundOverlay = findViewById(R.id.view_filters_background_overlay)
    listingFiltersView = findViewById(R.id.view_listing_filters)
    listingFiltersView.setDependencies(listingFiltersViewDependencies)
    accessCodeSeatbar = findViewById(R.id.access_code_applied_seat_bar)
    packagesSeatBar = findViewById(R.id.packages_available_seat_bar)
    eventPromotionView = findViewById(R.id.event_promotion_view)

    // The toolbar action opens the event info window; the navigation button goes to the base
    // class's onNavigationClick.
    toolbar.setUp(object : BrandRoundedButtonOverlayToolbar.Listener {
      override fun onClickAction() {
        infoWindowHandler.openEventInfoWindow()
      }

      override fun onClickNavigation() {
        onNavigationClick()
      }
    })

    // Hideable has to be true before the state is set to STATE_HIDDEN, so the filters start fully
    // off screen.
    bottomSheetBehavior = BottomSheetBehavior.from(listingFiltersView)
    bottomSheetBehavior.isHideable = true
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onSlide(view: View, slideOffset: Float) {
        // With a hideable sheet, slideOffset runs from -1 when hidden, through 0 when collapsed,
        // to 1 when expanded. The overlay is set to GONE whenever the computed alpha is exactly 0,
        // so an invisible overlay cannot catch taps.
        val overlayAlpha = AnimationUtils.shiftRange(-1f, 0f, slideOffset)
        viewFiltersBackgroundOverlay.alpha = overlayAlpha
        viewFiltersBackgroundOverlay.visibility = if (overlayAlpha == 0f) View.GONE else View.VISIBLE
      }

      // Expanded and collapsed both count as showing filters. Dragging and settling states leave
      // the flag alone. Reaching HIDDEN clears the flag and re-runs processAccessCodeResponse, so
      // a pending access-code snackbar or seat bar appears once the sheet is closed.
      override fun onStateChanged(view: View, newState: Int) {
        when (newState) {
          BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> {
            (state as State).isShowingFilters = true
          }
          BottomSheetBehavior.STATE_HIDDEN -> {
            (state as State).isShowingFilters = false
            processAccessCodeResponse()
          }
        }
      }
    })
    // The overlay starts GONE; tapping it goes through hideFiltersDialog and therefore through the
    // hide relay.
    viewFiltersBackgroundOverlay.visibility = View.GONE
    viewFiltersBackgroundOverlay.setOnClickListener { hideFiltersDialog() }

    multiStateViewHelper = MultiStateViewLoadingHelper(multiStateView)

    // The map view gets all of its collaborators before subscribeToMapData is called. That call is
    // made here only when the view is already attached.
    galroTroMapView.setLogger(logger)
    galroTroMapView.mapDataController = mapDataController
    galroTroMapView.bucketMapper = listingToBucketMapper
    galroTroMapView.pricingHelper = pricingHelper
    galroTroMapView.mapModelConverter = mapModelConverter
    if (ViewCompat.isAttachedToWindow(galroTroMapView)) {
      galroTroMapView.subscribeToMapData()
    }

    galroTroMapView.setInfoWindowAdapter(GalroTroInfoWindowAdapter(galroTroMapView))

    // Example for portrait: at density 2 with font scale 1, 128sp + 128dp is 256 + 256 = 512 px.
    // On a screen 1920 px tall, half the height is 960, so the list gets a height of 960 px.
    if (isInPortrait) {
      // list height: 128sp + 128dp, but at least half of the screen height
      val lp = listParent.layoutParams
      val typedValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
          128f, resources.displayMetrics)
      var height = typedValue + ViewUtils.dpToPx(128f, this)
      height = Math.max(height, (resourcesHelper.getScreenSize().y / 2).toFloat())
      lp.height = height.toInt()
      listParent.layoutParams = lp
    } else {
      // In landscape, the coordinator width is read only after layout, and the list gets half of
      // it; a 2000 px wide coordinator gives a 1000 px list.
      ViewUtils.runWhenLaidOut(layoutCoordinator) {
        val lp = listParent.layoutParams
        lp.width = layoutCoordinator.width / 2
        listParent.layoutParams = lp
      }
    }

    // LATEST keeps only the newest listing list when the view consumes slower than the relay
    // emits. Example of the feed: filtered listings [A, B, C] come first, the viewport emits []
    // and it is skipped, then the viewport emits [A]. The filtered source stops there and the list
    // shows [A]. Identical consecutive lists are dropped before the relay.
    listingListView.listingsSource = listingsRelay.toFlowable(BackpressureStrategy.LATEST)
    listingListView.listingsResponseMetaSource = mapDataController.legacyListings()
    if (ViewCompat.isAttachedToWindow(listingListView)) {
      listingListView.subscribe()
    }
    listingListView.setListener(listingListListener)
    // The marker panel reads the same listings meta as the main list, but its listings come from
    // the marker selection.
    selectedMarkerListingsView.listingsSource = selectedMarkerListingRelay.toFlowable(BackpressureStrategy.LATEST)
    selectedMarkerListingsView.listingsResponseMetaSource = mapDataController.legacyListings()
    if (ViewCompat.isAttachedToWindow(selectedMarkerListingsView)) {
      selectedMarkerListingsView.subscribe()
    }
    // Sets the panel up as modal, with a close button in place of the filter button in its header,
    // then refreshes the adapter and the header.
    with(selectedMarkerListingsView) {
      isModal = true
      listingsAdapter.notifyDataSetChanged()
      binding.listingsHeader.apply {
        filter.visibility = View.GONE
        close.visibility = View.VISIBLE
      }
      updateListHeader()
    }
    // The panel starts with the no-op listener and gets listingListListener only while it is slid
    // in.
    selectedMarkerListingsView.setListener(noOpListingListListener)

    // Closing filters from inside the sheet and the close-then-access-code path both go through
    // hideFiltersDialog, so the HIDDEN callback still runs.
    listingFiltersView.setListener(object : ListingFiltersViewListener {
      override fun closeFilters() {
        hideFiltersDialog()
      }

      override fun closeAndOpenAccessCode() {
        hideFiltersDialog()
        showAccessCodeBottomSheet()
      }

      override fun openPackageDialog(model: LegacyListingFilterSwitchView.ViewModel) {
        MoreInfoDialogFragment.show(model.title, model.body, supportFragmentManager)
      }

    })

    noTicketsStateViewProvider = LegacyNoTicketsStateViewProvider(
        mapDataController, eventExtraHandler, analytics) { retryData() }
    // State 4 is the state that the request-state combiner selects when noListingsRelay is true.
    // This provider's retry calls retryData.
    multiStateView.registerStateViewProvider(4, noTicketsStateViewProvider)

    // Both seat bars start hidden. A tap on the access-code bar opens the presales/access-code
    // sheet; a tap on the packages bar opens the filters on ALL.
    accessCodeSeatbar.hide()
    accessCodeSeatbar.setOnClickListener { showAccessCodeBottomSheet() }
    packagesSeatBar.hide()
    packagesSeatBar.setOnClickListener { showListingFiltersDialog.accept(LegacyListingFiltersViewState.ALL) }

    eventPromotionView.apply {
      setWobbleView(toolbar)
      setListener(object : EventPromotionView.Listener {
        override fun onPromotionClicked() {
          this@MapboxEventActivity.infoWindowHandler.openEventInfoWindow()
        }

        // Each promotion shown is tracked by its promo id.
        override fun onPromotionShown(promoId: String) {
          eventPromotionsTracker.trackShow(promoId)
        }
      })

      setMode(this@MapboxEventActivity, EventPromotionView.Mode.MAPPED)
    }
  }

  /**
   * Called from onAfterCreateView for each event emission. It builds every event-dependent
   * subscription and adds them all to uiDisposables. isFirstCreation gates the one-time work: the
   * data refresh, the deeplink access code and promotions. isDeeplink skips the refresh and
   * promotions.
   */
  @SuppressLint("AutoDispose")
  fun setupDisposables(
    event: Event,
    isFirstCreation: Boolean,
    isDeeplink: Boolean,
  ) {
    // A deeplink start skips this refresh; its data module was built with queries taken from the
    // intent.
    if (isDeeplink.not() && isFirstCreation) {
      mapDataController.refreshAllData()
    }

    val intentData = intent.data

    // Setup toolbar
    val title = if (TextUtils.isEmpty(event.shortTitle)) event.title else event.shortTitle
    val subTitle = DateHelper.getEventDayDateTimeUnpretty(this, event)
    // The title is shortTitle unless that is null or empty, in which case it falls back to title.
    toolbar.binding.textTitle.setTextOrGoneIfEmpty(title)
    toolbar.binding.textSubtitle.setTextOrGoneIfEmpty(subTitle)

    listingFiltersView.setEvent(event)

    // An expired event shows the expired state in the list and skips the deeplink access code.
    // Otherwise the access code is handled only on first creation, so recreation does not apply it
    // twice.
    if (event.isExpired) {
      listingListView.setEventExpired(event)
    } else if (isFirstCreation) {
      eventActivityDeeplinkAccessCodeHelper.handleDeeplinkAccessCode(event.id)
    }

    // The packages controller needs the event before the seat bar logic reads isSingleBundleMode
    // and hasPackages.
    listingsPackagesController.setEvent(event)
    val initialLinkListing: Disposable
    val initialLinkCheckout: Disposable
    // Example: a URI ending in ?listing.id=123&checkout=YES selects listing 123 in the first list
    // that arrives, and because "YES" matches ignoring case it also starts checkout. A missing or
    // different checkout value only selects the listing.
    if (intentData != null && intentData.queryParameterNames.contains("listing.id")) {
      val listingId = intentData.getQueryParameter("listing.id")
      val checkout = intentData.getQueryParameter("checkout") != null && "yes".equals(intentData.getQueryParameter("checkout"), ignoreCase = true)
      // Only the first list from listingsRelay is searched. If the id is not in it, nothing is
      // selected and the checkout zip never completes.
      val selectListing = listingsRelay.firstElement()
          .flattenAsObservable { it }
          .filter { it.id == listingId }
          .firstElement()

      initialLinkListing = selectListing
          .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
          .subscribe(listingListView::selectListing)

      if (checkout) {
        // Waits for the first listings meta, together with the latest sort and pricing option. The
        // zip only fires once both the listing and this data exist, but only the listing is passed
        // on to handleListingClick.
        val checkoutData = mapDataController.legacyListings()
            .map { meta -> Option.fromNullable(meta.response) }
            .withLatestFrom(listingFiltersController.currentSort(),
                listingFiltersController.pricingOption(),
                Function3 { response, sort, pricingOption -> Triple(response, sort, pricingOption) })
            .firstElement()
        initialLinkCheckout = selectListing
            .zipWith(checkoutData, BiFunction { listing, data -> Pair(listing, data) })
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe { pair -> handleListingClick(pair.first) }
      } else {
        // Empty disposables keep the addAll call at the end the same whichever branch runs.
        initialLinkCheckout = Disposables.empty()
      }
    } else {
      initialLinkListing = Disposables.empty()
      initialLinkCheckout = Disposables.empty()
    }

    // Each help tap is paired with the latest event, so the help window is for the current event.
    val dealScoreHelpDisposable = showDealScoreHelpWindow.toFlowable(BackpressureStrategy.LATEST)
        .withLatestFrom(eventExtraHandler.event().toFlowable().onBackpressureLatest(),
            BiFunction { _: Long, e: Event -> e })
        .subscribe { e -> infoWindowHandler.openDealScoreHelp(e) }

    // The filters view is updated with every listings meta, including refreshes.
    val filtersViewDisposable = mapDataController.legacyListings()
        .subscribe(listingFiltersView::updateView)

    // Opening the filters waits for the event's first value, applies the requested view state, and
    // then expands the sheet, which sets isShowingFilters through the callback.
    val showFiltersDisposable = showListingFiltersDialog
        .flatMapSingle { viewState ->
          eventExtraHandler.event().toObservable().firstOrError()
              .map { e -> Pair(viewState, e) }
        }
        .subscribe { pair ->
          listingFiltersView.setFiltersState(pair.first)
          bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    // Hiding is also gated on the event. STATE_HIDDEN then triggers the callback that clears
    // isShowingFilters and processes the access code.
    val hideFiltersDisposable = hideListingFiltersDialog
        .flatMapSingle { eventExtraHandler.event().toObservable().firstOrError() }
        .subscribe {
          bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

    // Map errors: an event without a map config once the config has loaded, or a failed map style
    val mapErrorDisposable = Observable.merge<Any>(
        Observable.combineLatest(
            eventExtraHandler.event().toObservable(),
            mapDataController.mapConfigRequestState(),
            BiFunction { e: Event, mapRequestState: RequestState -> Pair(e, mapRequestState) })
            .filter { pair -> pair.second == RequestState.SUCCESS && pair.first.mapConfig == null }
            .map { Unit },
        galroTroMapView.styleLoadFailed.toV2())
        .subscribe {
          // Either source, a missing map config after a successful config load or a failed style
          // load, replaces the map with the no-map text.
          mapContainer.visibility = View.GONE
          noMapText.visibility = View.VISIBLE
        }

    // A failed config request swaps the map loading view for the error view; a geometry failure
    // below does the same.
    val mapConfigErrorDisposable = mapDataController.mapConfigRequestState()
        .filter { requestState -> requestState == RequestState.ERROR }
        .subscribe {
          mapLoadingView.hide()
          mapErrorView.show()
        }

    val mapGeometryErrorDisposable = mapDataController.mapGeometryRequestState()
        .filter { requestState -> requestState == RequestState.ERROR }
        .subscribe {
          mapLoadingView.hide()
          mapErrorView.show()
        }

    // Listings for the list: the filtered listings until the map viewport has listings, then the viewport's
    val listingsDisposable = Flowable.merge(
        listingFiltersController.filteredListings()
            .takeUntil(
                galroTroMapView.viewportListings.toV2()
                    .skipWhile { it.isEmpty() })
            .toFlowable(BackpressureStrategy.LATEST),
        galroTroMapView.viewportListings.toV2().toFlowable(BackpressureStrategy.LATEST)
            .skipWhile { mutableList -> mutableList.isEmpty() }
            .switchMap { listings ->
              Flowable.just<List<LegacyListing>>(listings)
            })
        .distinctUntilChanged()
        .onBackpressureLatest()
        .observeOn(rxSchedulerFactory2.main())
        .subscribe { listings -> listingsRelay.accept(listings) }

    // Emits true only when the map config request succeeded and the listings response is null or
    // has no listings. The false seeded on subscribe gives noListingsRelay a value before the
    // request-state combiner subscribes later in this method.
    val noListingsDisposable = Flowable.combineLatest(
        mapDataController.legacyListings().toFlowable(BackpressureStrategy.LATEST),
        eventExtraHandler.event().toFlowable().onBackpressureLatest(),
        mapDataController.mapConfigRequestState().toFlowable(BackpressureStrategy.LATEST),
        Function3 { meta: LegacyListingsResponseMeta, e: Event, requestState: RequestState -> Triple(meta, e, requestState) })
        .doOnSubscribe { noListingsRelay.accept(false) }
        .filter { triple -> triple.third == RequestState.SUCCESS }
        .filter { triple -> triple.first.response?.listings.isNullOrEmpty() }
        .map { true }
        .subscribe { noListings -> noListingsRelay.accept(noListings) }

    // Bridges the map view's marker selection into the private relay as an Option; errors are
    // ignored.
    val selectedMarkerDisposable = RxJavaInterop.toV2Observable(
        galroTroMapView.selectedMarkerListings
            .map { Option.fromNullable(it) })
        .subscribe(selectedMarkerListingPrivateRelay, { })

    // Reacts to each distinct selection. An empty selection closes the panel. A non-empty
    // selection while the panel is hidden swaps the listeners and slides the panel up from the
    // list's height. For example, with a list 600 px tall, translationY goes from 600 to 0 over
    // 150 ms. The flatMap returns empty because only these side effects matter.
    val selectedMarkerListingsObserver = selectedMarkerListingPrivateRelay.toFlowable(BackpressureStrategy.LATEST)
        .distinctUntilChanged()
        .flatMap { selection ->
          val listings = selection.orNull()?.selectedListings ?: emptyList()
          selectedMarkerListingRelay.accept(listings)
          if (listings.isEmpty()) {
            closeSelectedMarkerListings()
          } else if (!ViewUtils.isVisible(selectedMarkerListingsView)) {
            listingListView.setListener(noOpListingListListener)
            selectedMarkerListingsView.setListener(listingListListener)
            selectedMarkerListingsView.visibility = View.VISIBLE
            selectedMarkerListingsView.translationY = listingListView.height.toFloat()
            selectedMarkerListingsView
                .animate()
                .translationY(0f)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(150)
                .start()
          }
          Flowable.empty<Unit>()
        }
        .ignoreElements()
        .subscribe({ }, { })

    // flatMap subscribes to the event again on each onStart signal; the tracked flag lets only the
    // first result reach trackEventOpen.
    val trackEventOpenDisposable = trackEventOpen
        .flatMap { eventExtraHandler.event().toObservable() }
        .subscribe { e ->
          if (!tracked) {
            tracked = true
            loggedOutTracking.trackEventOpen(e)
          }
        }

    // Tracks a marker selection on the map
    val markerClickDisposable = Observable.combineLatest(
        selectedMarkerListingPrivateRelay.filter { it.isDefined() }
            .map { it.orNull()!! },
        mapDataController.legacyListings(),
        eventExtraHandler.event().toObservable(),
        Function3 { selection: LegacySelectedMarkerListings, meta: LegacyListingsResponseMeta, e: Event -> Triple(selection, meta, e) })
        .subscribe({ triple ->
          loggedOutTracking.trackMarkerClick(triple.third, triple.first)
        }, { })

    // Tracks the map being shown once the listings and the viewport listings have loaded
    val mapShownDisposable = Observable.combineLatest(
        listingFiltersController.filteredListings()
            .take(1L),
        galroTroMapView.viewportListings.toV2()
            .take(1L),
        eventExtraHandler.event().toObservable(),
        Function3 { filtered: List<LegacyListing>, viewport: List<LegacyListing>, e: Event -> Triple(filtered, viewport, e) })
        .take(1L)
        .subscribe { triple ->
          loggedOutTracking.trackMapShown(triple.third, triple.first, triple.second)
        }

    // Debug switches: one shows the map's frame rate, the other forces the map error view when
    // true.
    val showFpsDisposable = rx1MapDebugController.showFps().toV2()
        .subscribe { showFps -> galroTroMapView.showFps = showFps }

    val simulateLoadFailureDisposable = rx1MapDebugController.simulateLoadFailure().toV2()
        .subscribe { simulate ->
          if (simulate) {
            mapLoadingView.hide()
            mapErrorView.show()
          }
        }

    // Kept only for retryData; the combiner below stores the other two request states.
    val mapConfigStateDisposable = mapDataController.mapConfigRequestState()
        .subscribe { requestState -> mapConfigRequestState = requestState }

    // With no listings, the view goes to state 4. Otherwise the multi-state view follows the
    // listings request state alone, since map config and geometry failures have their own error
    // view. The combiner needs all four sources to emit, which the seeded noListingsRelay makes
    // possible.
    val requestStatesDisposable = Observable.combineLatest(
        mapDataController.listingRequestState(),
        mapDataController.mapConfigRequestState(),
        mapDataController.mapGeometryRequestState(),
        noListingsRelay,
        Function4 { listingsState: RequestState, mapConfigState: RequestState,
                    mapGeometryState: RequestState, noListings: Boolean ->
          Pair(Triple(listingsState, mapConfigState, mapGeometryState), noListings)
        })
        .subscribe { pair ->
          val requestStates = pair.first
          listingsRequestState = requestStates.first
          mapGeometryRequestState = requestStates.third
          if (pair.second) {
            multiStateView.setViewState(4)
          } else {
            multiStateViewHelper.setRequestState(requestStates.first)
          }
        }

    // Each new listings meta re-runs the access-code handling, so the seat bar follows the latest
    // package state.
    val accessCodeResponseDisposable = mapDataController.legacyListings()
        .toFlowable(BackpressureStrategy.LATEST)
        .subscribe { processAccessCodeResponse() }

    // startWith(None) lets remediation be evaluated as soon as the event arrives, before any
    // listings; it is evaluated again for each listings meta.
    val remediationDisposable = Observable.combineLatest(
        eventExtraHandler.event().toObservable(),
        mapDataController.legacyListings()
            .map<Option<LegacyListingsResponseMeta>> { Option.fromNullable(it) }.startWith(None),
        BiFunction { e: Event, metaOption: Option<LegacyListingsResponseMeta> -> Pair(e, metaOption) })
        .observeOn(rxSchedulerFactory2.main())
        .subscribe { pair -> handleRemediationAsNeeded(pair, false) }

    // Show the toolbar title and subtitle only while the map is not zoomed in past its initial zoom
    val cameraDisposable = galroTroMapView.cameraPosition.toV2()
        .withLatestFrom(galroTroMapView.initialZoom.toV2(),
            BiFunction { position, initialZoom -> Pair(position, initialZoom) })
        .map { pair -> pair.first.zoom > pair.second }
        .distinctUntilChanged()
        .subscribe { zoomedIn ->
          (state as State).showToolbarTitleAndSubtitle = !zoomedIn
          // Example: with an initial zoom of 15 and a camera at 15.5, zoomedIn is true and the
          // title is hidden. The value is kept in State so that onActivityResult can restore the
          // toolbar.
          toolbar.setShowTitleAndSubtitle(!zoomedIn)
        }

    val promotionsDisposable: Disposable
    // Promotions are fetched once, on first non-deeplink creation. They are kept only when
    // non-empty, stored in State, and shown only after the map has faded in, using a view model
    // that depends on the orientation.
    if (isFirstCreation && !isDeeplink) {
      promotionsDisposable = promotionsInteractor.fetchPromotions(event)
          .filter { promotions -> promotions.hasPromotions() }
          .doOnSuccess { promotions -> (state as State).promotions = promotions }
          .flatMap { promotions -> mapAnimatedIn.firstElement().map { promotions } }
          .map { promotions -> promotionsInteractor.toViewModel(promotions, isInPortrait) }
          .subscribe { model ->
            eventPromotionView.setPromotions(model)
          }
    } else {
      promotionsDisposable = Disposables.empty()
    }

    // All subscriptions from this call end up in uiDisposables, which onDestroy clears.
    uiDisposables.addAll(initialLinkListing, initialLinkCheckout, noListingsDisposable, mapErrorDisposable,
        mapConfigErrorDisposable, mapGeometryErrorDisposable, filtersViewDisposable, showFiltersDisposable,
        hideFiltersDisposable, dealScoreHelpDisposable, listingsDisposable, selectedMarkerDisposable,
        selectedMarkerListingsObserver, trackEventOpenDisposable, markerClickDisposable, mapShownDisposable,
        showFpsDisposable, simulateLoadFailureDisposable, mapConfigStateDisposable, requestStatesDisposable,
        accessCodeResponseDisposable, remediationDisposable, cameraDisposable, promotionsDisposable)
  }

  /**
   * Returns true when the marker panel was visible and is being slid away, and false otherwise, so
   * back handling can fall through. The selection is cleared only if the relay has ever held a
   * value.
   */
  fun closeSelectedMarkerListings(): Boolean {
    if (selectedMarkerListingPrivateRelay.value != null) {
      selectedMarkerListingPrivateRelay.accept(None)
    }
    if (ViewUtils.isVisible(selectedMarkerListingsView)) {
      selectedMarkerListingsView.setListener(noOpListingListListener)
      selectedMarkerListingsView.listener?.onCloseClick()
      selectedMarkerListingsView.clearHighlight(null, true)
      listingListView.setListener(listingListListener)

      // The panel slides down by the list's height over 150 ms; the main list and the map become
      // visible only once it has moved off.
      selectedMarkerListingsView.animate().translationY(listingListView.height.toFloat())
          .setInterpolator(AccelerateInterpolator())
          .withEndAction {
            listingListView.visibility = View.VISIBLE
            selectedMarkerListingsView.visibility = View.GONE
            mapContainer.visibility = View.VISIBLE
          }.setDuration(150L).start()
      return true
    }

    return false
  }

  /**
   * Back is handled in this order: the presales sheet's own back step, then closing the filters,
   * then closing the marker panel, and only then leaving the screen.
   */
  override fun onBackPressed() {
    if (presalesFragment != null && presalesFragment?.goBack()!!) {
      return
    }
    if ((state as State).isShowingFilters) {
      hideFiltersDialog()
    } else if (!closeSelectedMarkerListings()) {
      navigateBack()
    }
  }

  /**
   * Only ACTION_DOWN matters, and only while filters are showing. A touch whose raw screen
   * coordinates fall outside the sheet's global visible rect closes the filters and is consumed,
   * so it never reaches the map or the list. Other events pass through untouched.
   */
  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    if (event.action != MotionEvent.ACTION_DOWN) {
      return super.dispatchTouchEvent(event)
    }
    if (!(state as State).isShowingFilters) {
      return super.dispatchTouchEvent(event)
    }
    val outRect = Rect()
    listingFiltersView.getGlobalVisibleRect(outRect)
    if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
      hideFiltersDialog()
      return true
    }
    return super.dispatchTouchEvent(event)
  }

  /**
   * Goes through the relay, so the sheet actually hides only once setupDisposables has subscribed
   * and the event is available.
   */
  fun hideFiltersDialog() {
    hideListingFiltersDialog.accept(System.currentTimeMillis())
  }

  /**
   * Forwards the saved bundle to the map view, decides first creation, waits for the event before
   * setting up subscriptions, and reopens the filters after restoration.
   */
  override fun onAfterCreateView(
    creationState: BaseFragmentActivity.CreationState,
    bundle: Bundle?
  ) {

    galroTroMapView.onCreate(bundle)

    // The filters analytics are initialized for the first two creation states only
    val isFirstCreation = when (creationState.ordinal) {
      // Creation state ordinals 0 and 1 count as first creation; they also initialize the filter
      // analytics.
      0, 1 -> {
        filtersAnalytics.initialize()
        true
      }
      else -> false
    }

    // Event needs to at least be loaded for dependent UI to exist
    eventExtraHandler.event().toObservable()
        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
        .subscribe { setupDisposables(it, isFirstCreation, IntentUtils.isDeeplink(intent)) }

    // If filters were shown when the activity was destroyed, open them again
    if (creationState == BaseFragmentActivity.CreationState.RESTORATION) {
      // The flag is cleared before the relay emits. Expanding the sheet sets it back to true
      // through the bottom sheet callback.
      val restoredState = state as State
      if (restoredState.isShowingFilters) {
        restoredState.isShowingFilters = false
        showListingFiltersDialog.accept(LegacyListingFiltersViewState.ALL)
      }
    }
  }

  /**
   * On the initial creation, the slide animation extra selects a custom enter transition; finish
   * applies the matching exit transition under the same extra.
   */
  override fun onBeforeCreateView(creationState: BaseFragmentActivity.CreationState,
      savedInstanceState: Bundle?) {
    super.onBeforeCreateView(creationState, savedInstanceState)
    val intent = intent
    if (creationState == BaseFragmentActivity.CreationState.INITIAL && intent.getBooleanExtra(
          "com.galrotro.android.extraKeys.SLIDE_ANIMATION", false)) {
      overridePendingTransition(2130772020, 2130772024)
    }
  }

  /**
   * Opens the event URL, carrying query parameters from the intent, in a custom tab. The failure
   * callback and any thrown exception both show the same error.
   */
  override fun onClickToBrowser(event: Event) {
    try {
      customTabsController.safeOpen(
          this,
          UriUtils.withQueryParametersFromIntent(Uri.parse(event.url), this)
      ) { showError(2131952149) }
    } catch (e: Exception) {
      this.showError(2131952149)
    }

  }

  /**
   * Request 4215 is the ADA prompt. Result 5632 is tracked as accept and acknowledges the warning;
   * any other result is tracked as dismiss. Request 100 restores the toolbar from State. Every
   * branch except accept puts listingListListener back, undoing the null set by
   * handleListingClick.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    val origin = TsmEnumUserPromptUiOrigin.EVENT
    val type = TsmEnumUserPromptPromptType.ADA
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode != 100) {
      if (requestCode != 4215) {
        listingListView.setListener(listingListListener)
      } else if (resultCode != 5632) {
        listingListView.setListener(listingListListener)
        analytics.track(TsmUserPromptDismiss(type).apply { ui_origin = origin })
        checkoutController.setAdaWarningAcked(false)
      } else {
        analytics.track(TsmUserPromptAccept(type).apply { ui_origin = origin })
        // On accept, the checkout is started again for the listing whose id was stored in State,
        // searching the lists in listingsRelay and taking the first match.
        checkoutController.setAdaWarningAcked(true)
        // Resume the checkout of the listing that was clicked before the warning
        listingsRelay.flatMap { listings -> Observable.fromIterable(listings) }
            .filter { listing -> listing.id == (state as State).lastClickedListingId }
            .take(1L)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe { listing -> handleListingClick(listing) }
      }
    } else {
      toolbar.setShowTitleAndSubtitle((state as State).showToolbarTitleAndSubtitle)
      toolbar.setShowNavigationAndAction(true)
      listingListView.setListener(listingListListener)
    }
  }

  /**
   * Injects list views from the instance component through the ListingListViewInjector contract.
   */
  override fun inject(view: ListingListView) {
    (instanceComponent as MapboxEventActivityInstanceComponent).inject(view)
  }

  /**
   * The event as a Flowable that keeps only the latest value; onStart and onStop use it for app
   * indexing.
   */
  fun lifecycleBoundEvent(): Flowable<Event> {
    return eventExtraHandler.event().toFlowable().onBackpressureLatest().map { it }
  }

  /**
   * The isInitialized check avoids an UninitializedPropertyAccessException when the activity is
   * destroyed before setContentView bound the map view.
   */
  override fun onDestroy() {
    super.onDestroy()
    if (::galroTroMapView.isInitialized) {
      galroTroMapView.onDestroy()
    }
    uiDisposables.clear()
  }

  /**
   * Forwards onStart to the map, starts app indexing, installs the window and error delegates,
   * fires the event-open signal, and binds the filters view and the packages controller.
   * Single-bundle mode hides the access-code seat bar. A new-package notification shows the seat
   * bar with no text, passing the notification's Boolean as the packages flag.
   */
  override fun onStart() {
    super.onStart()
    galroTroMapView.logger().d("GalroTroMapView", "onStart()")
    galroTroMapView.mapView.onStart()
    lifecycleBoundEvent()
        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
        .subscribe { e -> appIndexer.start(e) }

    infoWindowHandler.setOpenWindowDelegate { fragment ->
      fragment.show(supportFragmentManager, null)
    }

    eventExtraHandler.setErrorStateDelegate { showError(2131952149) }

    trackEventOpen.accept(Unit)
    listingFiltersView.subscribe()
    listingsPackagesController.bindOwner(this)
    (bindToLifecycle().call(
        RxJavaInterop.toV1Observable(
            listingsPackagesController.singleBundleMode,
            BackpressureStrategy.LATEST
        )) as rx.Observable<Boolean>).subscribe(
        { singleBundleMode ->
          accessCodeSeatbar.hide()
        },
        { }
    )

    (bindToLifecycle().call(
        RxJavaInterop.toV1Observable(
            listingsPackagesController.newPackageNotifications,
            BackpressureStrategy.LATEST
        )) as rx.Observable<Boolean>).subscribe(
        {
          showAccessCodeSeatBar(null, it)
        },
        { }
    )

    // The fade-in runs only while the map is not yet opaque. It waits for a 1 ms timer, the first
    // rendered map and the first viewport listings, and merge completes when all three have
    // completed. A one-second timeout is turned into completion. Example: tiles at 300 ms and
    // listings at 600 ms fade the map in at 600 ms; if the listings never arrive, it fades in at 1
    // s.
    if (galroTroMapView.alpha != 1f) {
      val timer = Completable.timer(1, TimeUnit.MILLISECONDS)
      val maptiles = galroTroMapView.renderedMap.map { it.number }.take(1).toCompletable()
      val listings = galroTroMapView.viewportListings.take(1).toCompletable()

      val combine =
          Completable.merge(timer, maptiles, listings).timeout(1, TimeUnit.SECONDS, Schedulers.computation()).onErrorComplete()
      bindToLifecycle().forCompletable().call(combine)
          .observeOn(rxSchedulerFactory.main())
          .subscribe({
            galroTroMapView.animate().alpha(1f).start()
            mapAnimatedIn.accept(Unit)
          }, { })
    }
  }

  /**
   * Undoes what onStart set up: removes the delegates, clears the filters view subscriptions,
   * stops the map, and ends app indexing for the event.
   */
  override fun onStop() {
    infoWindowHandler.setOpenWindowDelegate(null)
    eventExtraHandler.setErrorStateDelegate(null)
    listingFiltersView.compositeDisposable.clear()
    galroTroMapView.logger().d("GalroTroMapView", "onStop()")
    galroTroMapView.mapView.onStop()
    super.onStop()
    lifecycleBoundEvent()
        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
        .subscribe { e -> appIndexer.end(e) }
  }

  /**
   * Re-syncs the last selection of both lists, tracks request errors against the current event,
   * and shows login whenever the auth controller reports a required login route.
   */
  override fun onResume() {
    super.onResume()

    galroTroMapView.logger().d("GalroTroMapView", "onResume()")
    galroTroMapView.mapView.onResume()
    selectedMarkerListingsView.syncLastSelection()
    listingListView.syncLastSelection()

    trackingHandler.observeErrors()
        .withLatestFrom(eventExtraHandler.event().toObservable(), BiFunction { error, e -> Pair(error, e) })
        .filter { pair -> pair.first.isRequestError }
        .map { pair -> pair.second }
        .map { e -> loggedOutTracking.requestErrorEvent(e) }
        .observeOn(rxSchedulerFactory2.main())
        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
        .subscribe { trackingEvent -> trackingHandler.track(trackingEvent) }

    eventExtraHandler.event().toObservable()
        .flatMap {
          authController.logInRequiredObservable
        }.observeOn(rxSchedulerFactory2.main())
        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
        .subscribe {
          authLoginController.show(route = it, activity = this)
        }
  }

  /**
   * Map lifecycle calls are forwarded before the base class is paused.
   */
  override fun onPause() {
    galroTroMapView.logger().d("GalroTroMapView", "onPause()")
    galroTroMapView.mapView.onPause()
    super.onPause()
  }

  override fun onLowMemory() {
    super.onLowMemory()
    galroTroMapView.logger().d("GalroTroMapView", "onLowMemory()")
    galroTroMapView.mapView.onLowMemory()
  }

  /**
   * Saves the map view's own state and whether its autofocus finished, under CAMERA_ANIMATED.
   */
  override fun saveExtraInstanceState(outState: Bundle) {
    galroTroMapView.logger().d("GalroTroMapView", "onSaveInstanceState()")
    galroTroMapView.mapView.onSaveInstanceState(outState)
    outState.putBoolean("CAMERA_ANIMATED", galroTroMapView.autofocusComplete)
  }

  /**
   * Up navigation goes to the root discovery screen.
   */
  override fun getUpNavigationActivityIntent(): Intent {
    return IntentFactory.getRootDiscoveryActivityIntent(this)
  }

  override fun finish() {
    super.finish()
    if (intent.getBooleanExtra("com.galrotro.android.extraKeys.SLIDE_ANIMATION", false)) {
      overridePendingTransition(2130772019, 2130772025)
    }
  }

  /**
   * Re-requests only the parts whose last known state is ERROR. Example: listings ERROR, config
   * SUCCESS and geometry null lead to refreshListings only.
   */
  fun retryData() {
    val error = RequestState.ERROR
    if (listingsRequestState == error) {
      mapDataController.refreshListings()
    }
    if (mapConfigRequestState == error) {
      mapDataController.requestMapConfig()
    }
    if (mapGeometryRequestState == error) {
      mapDataController.requestMapGeometry()
    }
  }

  /**
   * Detaches the main list listener, so further taps are ignored until onActivityResult restores
   * it. Stores the clicked id for the ADA resume, starts checkout through the map or the plain
   * path, and tracks the click.
   */
  fun handleListingClick(listing: LegacyListing) {
    listingListView.setListener(null)

    (state as State).lastClickedListingId = listing.id
    val config = galroTroMapView.venueConfig
    val mapConfig = galroTroMapView.mapConfig
    val mapGeometry = galroTroMapView.mapGeometry

    // The transition from the map is only used on capable devices while the map is shown
    val mapShown = YearClass.get(applicationContext) >= 2013
        && ViewUtils.isVisible(mapContainer)
        && mapConfig != null
        && mapGeometry != null

    // Device year class 2013 or later, a visible map container, and a loaded config and geometry
    // select the map path.
    RxUtils.safeDispose(startCheckoutWithTransitionSub)
    if (mapShown) {
      // The listing's bucket is looked up by id in bucketLookup when autofocusListing is set, and
      // in the viewport buckets otherwise. No bucket within 500 ms, or any error, becomes None, so
      // checkout starts without a section.
      val buckets = if (galroTroMapView.autofocusListing)
        galroTroMapView.bucketLookup
      else
        galroTroMapView.viewportBuckets
      startCheckoutWithTransitionSub = RxJavaInterop.toV2Observable(
          buckets.withLatestFrom(galroTroMapView.seatingChartType) { foundBuckets, type -> Pair(foundBuckets, type) }
              .map { pair -> pair.first[listing.id] }
              .map { foundBucket -> Option.fromNullable(foundBucket?.identity()) })
          .timeout(500L, TimeUnit.MILLISECONDS)
          .observeOn(rxSchedulerFactory2.main())
          .onErrorReturn { None }
          .take(1L)
          .withLatestFrom(listingFiltersController.currentSort(),
              BiFunction { section, sort -> Pair(section, sort) })
          .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
          .subscribe { pair ->
            checkoutController.startCheckout(this, listing, pair.first.orNull(), pair.second, config, mapGeometry)
          }
    } else {
      // Without the map, checkout uses the first current sort and no section.
      listingFiltersController.currentSort()
          .take(1L)
          .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
          .subscribe { sort ->
            checkoutController.startCheckout(this, listing, null, sort, config, mapGeometry)
          }
    }

    // Tracks the click with the event, the first pricing option and the first listings meta; the
    // subscription is kept in uiDisposables.
    uiDisposables.add(Observable.combineLatest(
        eventExtraHandler.event().toObservable(),
        listingFiltersController.pricingOption().take(1L),
        mapDataController.legacyListings().take(1L),
        Function3 { e: Event, pricingOption, meta: LegacyListingsResponseMeta -> Triple(e, pricingOption, meta) }
    ).subscribe { triple ->
      loggedOutTracking.trackListingClick(listing, triple.first, triple.second, triple.third)
    })
  }

  /**
   * The presales sheet gets its component from the activity-level component.
   */
  override fun providePresalesBottomSheetFragmentInjector(): PresalesBottomSheetComponent {
    return (component as MapboxEventActivityComponent).newPresalesComponent()
  }

  /**
   * Decides whether to show the presales sheet and pushes data to it. With a pending appliedCode,
   * or after a user click on the offer, it always shows. Otherwise, a non-empty access code in the
   * meta blocks it. Without one, it shows when the event or response is in an unsupported sale
   * mode, or when availability is not for sale but has remediation.
   */
  override fun handleRemediationAsNeeded(
    response: Pair<Event, Option<LegacyListingsResponseMeta>>,
    userClickedPresalesOffer: Boolean
  ) {
    val event = response.first
    val meta = response.second.orNull()

    // Looks up an existing sheet by tag, so a restored sheet is reused instead of a second one
    // being added.
    presalesFragment = supportFragmentManager.findFragmentByTag("PresalesBottomSheet") as PresalesBottomSheetFragment?

    val showPresales = if (appliedCode == null && !userClickedPresalesOffer) {
      if (meta?.accessCode.isNullOrEmpty()) {
        val listingsResponse = meta?.response
        val availability = listingsResponse?.availability
        event.isUnsupportedSaleMode ||
            (listingsResponse != null && listingsResponse.isUnsupportedSaleMode) ||
            (availability != null && !availability.availableForSale && availability.hasRemediation)
      } else {
        false
      }
    } else {
      // Example: appliedCode set after a successful access-code validation leads here, so the
      // sheet shows even though the listings meta carries the code.
      true
    }

    if (showPresales) {

      if (presalesFragment == null) {
        presalesFragment = PresalesBottomSheetFragment()
      }

      val listingsResponse = meta?.response
      val availability = listingsResponse?.availability
      // The flags sent match the decision above: the remediation flag from availability, and the
      // unsupported flag from the event or the response.
      presalesFragment!!.internalDataRelay.accept(PresalesData(
          meta?.accessCode,
          availability != null && !availability.availableForSale && availability.hasRemediation,
          event.isUnsupportedSaleMode || (listingsResponse != null && listingsResponse.isUnsupportedSaleMode),
          event,
          appliedCode,
          userClickedPresalesOffer,
          availability
      ))

      // The applied code is consumed so that the next evaluation does not force the sheet again.
      appliedCode = null
      // show is called only when the sheet is not already added, so repeated evaluations only
      // update its data.
      if (!presalesFragment!!.isAdded) {
        presalesFragment!!.show(supportFragmentManager, "PresalesBottomSheet")
      }
    }

    // In unsupported sale mode the event URL is warmed up in custom tabs.
    if (meta != null && (meta.response.isUnsupportedSaleMode || event.isUnsupportedSaleMode)) {
      customTabsController.warmUp(Uri.parse(event.url))
    }
  }

  /**
   * Acts once per pending code, when lastAccessCode is non-empty and showAccessCodeSnackbar is
   * set. An error shows the error snackbar, hides the seat bar and clears the stored code. Success
   * shows the seat bar, with the applied text unless single-bundle mode. The flag is then cleared.
   * With no code and packages present, the access-code seat bar is hidden.
   */
  fun processAccessCodeResponse() {
    val currentState = state as State
    if (!TextUtils.isEmpty(currentState.lastAccessCode) && currentState.showAccessCodeSnackbar) {
      if (currentState.hasAccessCodeError) {
        ViewUtils.makeErrorSnackbar(
            layoutCoordinator,
            getString(2131951657, currentState.lastAccessCode),
            Snackbar.LENGTH_LONG).show()
        accessCodeSeatbar.hide()
        accessCodeProvider.clearAccessCode()
      } else {
        if (!listingsPackagesController.isSingleBundleMode) {
          showAccessCodeSeatBar(
              getString(2131951659,
                  currentState.lastAccessCode),
              listingsPackagesController.hasPackages
          )
        } else {
          showAccessCodeSeatBar(null, listingsPackagesController.hasPackages)
        }
      }
      currentState.showAccessCodeSnackbar = false
    } else if (TextUtils.isEmpty(currentState.lastAccessCode) && listingsPackagesController.hasPackages) {
      accessCodeSeatbar.hide()
    }
  }

  override fun onNonAllowedDismissal() {
    finish()
  }

  /**
   * Single-bundle mode hides the bar. Otherwise its bottom margin is 64 dp when the packages flag
   * is true, and 0 when it is false or null. At density 3, that is 192 px or 0 px.
   */
  fun showAccessCodeSeatBar(appliedText: String?, isPackagesEnabled: Boolean?) {
    if (listingsPackagesController.isSingleBundleMode) {
      accessCodeSeatbar.hide()
    } else {
      val layoutParams = accessCodeSeatbar.layoutParams as ViewGroup.MarginLayoutParams
      if (isPackagesEnabled == true) {
        layoutParams.bottomMargin = ViewUtils.dpToPx(64f, this).toInt()
      } else {
        layoutParams.bottomMargin = ViewUtils.dpToPx(0f, this).toInt()
      }
      accessCodeSeatbar.layoutParams = layoutParams
      accessCodeSeatbar.show(appliedText)
    }
  }

  /**
   * Takes the first event and the first listings meta, then evaluates remediation as a user click,
   * which always shows the presales sheet.
   */
  fun showAccessCodeBottomSheet() {
    val eventAndBundlesObservable = Observable.zip(
        eventExtraHandler.event().toObservable(),
        mapDataController.legacyListings().map {
          return@map Option.fromNullable(it)
        },
        BiFunction { event: Event, listingsOpt: Option<LegacyListingsResponseMeta> ->
          Pair(event, listingsOpt)
        }
    ).take(1L).observeOn(rxSchedulerFactory2.main())
        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))

    eventAndBundlesObservable.subscribe {
      handleRemediationAsNeeded(it, true)
    }
  }

  /**
   * Injects header views from the instance component through the
   * BestDealLowestPriceHeaderViewInjector contract.
   */
  override fun inject(view: BestDealLowestPriceHeaderView) {
    (instanceComponent as MapboxEventActivityInstanceComponent).inject(view)
  }

  /**
   * Screen state kept across recreation: the filters flag, the access-code flags, the toolbar
   * title flag and the last clicked listing id.
   */
  class State() : Parcelable {
    var promotions: EventPromotions? = null
    var showToolbarTitleAndSubtitle: Boolean = true
    var isShowingFilters: Boolean = false
    var hasStartedAction: Boolean = false
    var lastAccessCode: String? = null
    var hasAccessCodeError: Boolean = false
    var showAccessCodeSnackbar: Boolean = false
    /**
     * Used by onActivityResult to find the listing again once the ADA prompt has been accepted.
     */
    var lastClickedListingId: String? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change to one method needs
     * the same change in the other.
     */
    constructor(parcel: Parcel) : this() {
      isShowingFilters = parcel.readByte() != 0.toByte()
      hasStartedAction = parcel.readByte() != 0.toByte()
      lastAccessCode = parcel.readString()
      hasAccessCodeError = parcel.readByte() != 0.toByte()
      showAccessCodeSnackbar = parcel.readByte() != 0.toByte()
      showToolbarTitleAndSubtitle = parcel.readByte() != 0.toByte()
      lastClickedListingId = parcel.readString()
    }

    /**
     * Booleans are written as single bytes, 1 for true and 0 for false, and strings may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeByte(if (isShowingFilters) 1 else 0)
      parcel.writeByte(if (hasStartedAction) 1 else 0)
      parcel.writeString(lastAccessCode)
      parcel.writeByte(if (hasAccessCodeError) 1 else 0)
      parcel.writeByte(if (showAccessCodeSnackbar) 1 else 0)
      parcel.writeByte(if (showToolbarTitleAndSubtitle) 1 else 0)
      parcel.writeString(lastClickedListingId)
    }

    override fun describeContents(): Int = 0

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
        // The constructor and writeToParcel must stay in step, or restored fields get mixed up.
        override fun createFromParcel(parcel: Parcel): State = State(parcel)

        override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
      }
    }
  }
}
