/*
 * Shows one event's tickets in a fragment that joins two dependency graphs, a legacy MVP presenter
 * and a Compose presentation, and merges their output into one shared props state that the
 * composables render. The presentation's props, the legacy view model, the listener and the widget
 * list all reach mutablePropsState through copy, so each writer keeps the others' fields. Click
 * and tracking helpers read the loaded ticket response back from that state through the
 * companion's response function. The lifecycle order matters: injectSelf before any legacy field
 * is read, onCreate to seed the presenter and create the player, onCreateCustomView to set the
 * content, onStart to bind the presenter, and onStop, onDestroyView and onDestroy to undo these
 * steps. Around this it sends analytics, schedules survey events, plays audio previews through a
 * MediaPlayer, and sets FLAG_SECURE and the system bar styling.
 */
package com.galrotro.eventtickets.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.provider.CalendarContract
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.tappableElement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.graphics.Color
import android.graphics.Color.parseColor
import androidx.core.net.toUri
import com.galrotro.java.tracker.TsmEnumUserTicketsActionButtonUiOrigin
import com.galrotro.java.tracker.TsmUserTicketsActionButtonClick
import io.reactivex.Single
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.app.ReviewPromptTriggerInitializer
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.compose.lifecycle.OnLifecycleEvent
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.GlowupTicketsCarouselArgs
import com.galrotro.android.contract.ReviewPromptRequester
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.contract.RumViewName
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.dagger.view.fragment.legacyScope
import com.galrotro.android.dayofevent.analytics.AndroidEventTicketAnalytics
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.repository.venue.EventVenueLinkRepositoryImpl
import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCache
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.ui.DayOfEventNavigationRequester
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.OverlayPresence
import com.galrotro.android.dayofevent.venue.link.api.EventVenueLinkApiImpl
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.glowupticketscarousel.core.logic.ShouldShowTicketStackLogic
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollErrorToastProps
import com.galrotro.android.iterate.logic.SendSurveyEventLogic
import com.galrotro.android.mlbaccountlinking.view.MlbAccountLinkingToastAnalytics
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.support.platform.HelpChatContext
import com.galrotro.android.support.platform.HelpDestination
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.platform.toHelpUiOrigin
import com.galrotro.android.tracking.TrackingHandlerImpl
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.fragments.showError
import com.galrotro.android.ui.utilities.unwrapAsActivity
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import com.galrotro.contract.navigation.destination.HelpChatNavDestination
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.tickets.EventTicketAction
import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.domain.common.ui.WindowInsetsConfig
import com.galrotro.domain.view.extensions.uniquePageViewIdentifier
import com.galrotro.eventtickets.core.logic.IsTicketAcknowledgmentEnabledLogic
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.TicketActionType
import com.galrotro.eventtickets.view.compose.EventTicketsAvailableOfflineComposables
import com.galrotro.eventtickets.view.compose.EventTicketsMultiTicketGroupSelectorComposables
import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables
import com.galrotro.eventtickets.view.compose.EventTicketsToastOverlay
import com.galrotro.eventtickets.view.compose.FloatingActionButtonComposables
import com.galrotro.eventtickets.view.compose.FloatingButtonColors
import com.galrotro.eventtickets.view.compose.FloatingButtonProps
import com.galrotro.eventtickets.view.compose.FloatingButtonsProps
import com.galrotro.eventtickets.view.compose.MLBAccountLinkingBottomSheet
import com.galrotro.eventtickets.view.compose.ViewPdfBottomSheetComposables
import com.galrotro.eventtickets.view.compose.EventTicketsScreen
import com.galrotro.eventtickets.view.compose.getHeaderImageUrl
import com.galrotro.eventtickets.view.legacy.EventTicketsListener
import com.galrotro.eventtickets.view.compose.postpurchase.PostPurchaseBottomSheetComposables
import com.galrotro.eventtickets.view.compose.ticketacknowledgment.TicketAcknowledgementDrawerComposables
import com.galrotro.eventtickets.view.legacy.EventTicketsFragmentLegacyComponent
import com.galrotro.eventtickets.view.legacy.EventTicketsFragmentLegacyComponentProvider
import com.galrotro.eventtickets.view.legacy.LoadingBottomSheetDialog
import com.galrotro.eventtickets.view.legacy.analytics.EventTicketsAnalytics
import com.galrotro.eventtickets.view.legacy.analytics.HelpAnalyticsData
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenter
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsView
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellBottomSheetDialog
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.view.SgExperimentation
import com.galrotro.eventtickets.view.legacy.analytics.WebviewWidgetInteractionTracker
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.OnPartiesPartiesCreationEntrypointShowAction
import com.galrotro.java.tracker.OnUserTicketsActionButtonShowAction
import com.galrotro.java.tracker.OnUserTicketsActionClickAction
import com.galrotro.java.tracker.OnUserTicketsTicketGroupsShowAction
import com.galrotro.java.tracker.TsmEnumTicketGroupsSelectorUiOrigin
import com.galrotro.java.tracker.TsmEnumUserHelpHelpType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import com.galrotro.java.tracker.TsmUserHelpClick
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.news.view.NewsObserver
import com.galrotro.oolong.compose.presentationProps
import com.galrotro.parties.presentation.PartiesToastAnalytics
import com.galrotro.permissions.core.repository.NotificationPermissionPromptPersistence
import com.galrotro.permissions.presentation.PermissionType
import com.galrotro.permissions.view.PermissionModalComposables
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull
import com.galrotro.rally.core.logic.IsSnapchatInitializedLogic
import com.galrotro.rally.view.legacy.widgets.spotify.compose.DEFAULT_PLAY_PAUSE_STATE
import com.galrotro.rally.view.legacy.widgets.spotify.compose.PlayPause
import com.snap.creativekit.SnapCreative
import com.snap.creativekit.api.SnapCreativeKitApi
import com.snap.creativekit.media.SnapMediaFactory
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxkotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import androidx.fragment.app.Fragment
import com.galrotro.android.iterate.MarketingAttributionEventTraits
import com.galrotro.android.iterate.PostPurchaseEventTraits
import com.galrotro.android.iterate.SurveyEvent
import com.galrotro.api.model.transactions.TransactionPurchase
import java.util.Date
import kotlinx.coroutines.flow.mapNotNull
import kotlin.time.TimeSource

/**
 * Implements both halves of HybridDI: arch2 dependencies come lazily from the constructor's
 * provider, and legacy ones come from the Dagger component built in generateFragmentComponent and
 * stored by injectSelf. It is also the EventTicketsView the presenter binds to between onStart and
 * onStop.
 */
class EventTicketsFragment(
    provider: FeatureDependencyGraphProvider<EventTicketsFragment.Dependencies>,
) : BaseGalroTroFragment<Parcelable, EventTicketsFragmentLegacyComponent>(),
    HybridDI<EventTicketsFragment.Dependencies, EventTicketsFragment.LegacyDependencies>,
    EventTicketsView,
    RumScreen {
    // Arch 2
    override val arch2ScopedDependencies: Dependencies by featureDependencies(provider)

    /**
     * Set only by injectSelf; reading legacyScopedDependencies before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _legacyScopedDependencies: LegacyDependencies

    override val legacyScopedDependencies: LegacyDependencies
        get() = _legacyScopedDependencies

    /**
     * The single state the Compose tree renders from. It starts with both async halves Loading and
     * no-op callbacks, and later writers merge their part in with copy so that one update does not
     * drop another's fields.
     */
    val mutablePropsState: MutableState<EventTicketsScreenComposables.CombinedProps> by lazy {
        mutableStateOf(
            EventTicketsScreenComposables.CombinedProps(
                props = EventTicketsPresentation.Props(AsyncProps.Loading, AsyncProps.Loading, null, null, {}, {}),
                legacyViewModel = null,
            )
        )
    }
    /**
     * Throws on first access when arguments or the "EventTicketsNavDestination.Seed" entry (the key the deep-link handler and the wrapper pass) are missing.
     */
    val seed: EventTicketsNavDestination.Seed by lazy {
        requireNotNull(requireArguments().getParcelable<EventTicketsNavDestination.Seed>("EventTicketsNavDestination.Seed"))
    }
    /**
     * Converted once on first use; the analytics calls below send this Long form of the event id
     * rather than the seed's own value.
     */
    internal val legacyEventId: Long by lazy { seed.eventId.value.toLong() }

    /**
     * Captured from the uptime clock when the object is constructed, so it measures from
     * construction, not from onCreate or the first draw.
     */
    internal val instanceCreateTime = SystemClock.uptimeMillis()
    private val venueId: String? by lazy { seed.venueId }
    private val focusedWidgetId: String? by lazy { seed.focusedWidgetId }
    /**
     * The seed's origin wins; the plain "ui_origin" argument is read only when the seed carries
     * none.
     */
    internal val uiOrigin: String? by lazy { seed.uiOrigin ?: arguments?.getString("ui_origin") }
    /**
     * A route of another type, or no route, yields null instead of an exception because of the
     * safe cast.
     */
    internal val dayOfEventRoute: com.galrotro.domain.common.model.route.DayOfEventRoute? by lazy {
        arguments?.getParcelable<Parcelable>("day_of_event_route") as? com.galrotro.domain.common.model.route.DayOfEventRoute
    }
    internal val pageViewIdentifier: PageViewId by uniquePageViewIdentifier()

    // old injectables
    internal val analytics: ActionTracker by arch2Scope()
    /**
     * Each arch2Scope field is resolved on first access. Dependencies declares these trackers as
     * AnalyticsActionTrackerImpl, and trackTicketGroupsShow casts one back to that type.
     */
    internal val onPartiesPartiesCreationEntrypointShowAction: OnPartiesPartiesCreationEntrypointShowAction by arch2Scope()
    internal val onUserTicketsActionClickAction: OnUserTicketsActionClickAction by arch2Scope()
    internal val reviewPromptRequester: ReviewPromptRequester by arch2Scope()
    private val onUserTicketsActionButtonShowAction: OnUserTicketsActionButtonShowAction by arch2Scope()
    private val onUserTicketsTicketGroupsShowAction: OnUserTicketsTicketGroupsShowAction by arch2Scope()
    internal val crashReporter: CrashReporter by arch2Scope()
    private val isDevelopmentFlagEnabled: IsDevelopmentFlagEnabledLogic by arch2Scope()
    /**
     * ToastsOverlay passes these four observers, together with the two toast analytics fields, to
     * EventTicketsToastOverlay.
     */
    private val partyCreationResultNewsObserver: NewsObserver by arch2Scope()
    private val partiesGuestClaimedNewsObserver: NewsObserver by arch2Scope()
    private val partyOverviewResultNewsObserver: NewsObserver by arch2Scope()
    private val partiesToastAnalytics: PartiesToastAnalytics by arch2Scope()
    private val mlbAccountLinkingNewsObserver: NewsObserver by arch2Scope()
    private val mlbAccountLinkingToastAnalytics: MlbAccountLinkingToastAnalytics by arch2Scope()
    private val isSnapchatInitialized: IsSnapchatInitializedLogic by arch2Scope()
    private val isTicketAcknowledgmentEnabled: IsTicketAcknowledgmentEnabledLogic by arch2Scope()
    private val shouldShowTicketStack: ShouldShowTicketStackLogic by arch2Scope()
    private val featureProvisioning: FeatureScopeProvisioning by arch2Scope()

    // navigation
    internal val dayOfEventNavigator: DayOfEventNavigationRequester by arch2Scope()
    private val navigator: Navigator by arch2Scope()

    // eligibility
    private val getExperimentAssignment: GetExperimentAssignmentLogic by arch2Scope()

    // other
    internal val overlayPresence: OverlayPresence by arch2Scope()

    // legacy injectables
    internal val presenter: EventTicketsPresenter by legacyScope()
    private val eventTicketsAnalytics: EventTicketsAnalytics by legacyScope()
    internal val calendarPreferences: CalendarPreferences by legacyScope()
    private val calendarRouter: CalendarRouter by legacyScope()
    private val calendarSelectNotifier: CalendarSelectNotifier by legacyScope()
    internal val customTabsController: CustomTabsController by legacyScope()
    internal val authenticatedRedirector: AuthenticatedRedirector by legacyScope()
    internal val dayOfEventTracking: DayOfEventTracking by legacyScope()
    internal val snapchatDiskCache: SnapchatDiskCache by legacyScope()
    internal val notificationPermissionPromptPersistence: NotificationPermissionPromptPersistence by legacyScope()
    private val eventTicketsSupportsNotifications: EventTicketsSupportsNotifications by legacyScope()
    private val dayOfEventFeatureSwitch: DayOfEventFeatureSwitch by legacyScope()
    internal val screenshotHelper: EventTicketsScreenshotHelper by legacyScope()

    /**
     * Compose-observable fields, so writing them from effects or handlers recomposes the sheets
     * that ToastsOverlay draws; the offline sheet resets its own flag on dismiss.
     */
    internal var showAvailableOfflineBottomSheet by mutableStateOf(false)
    internal var viewPdfBottomSheetProps by mutableStateOf<ViewPdfBottomSheetComposables.ViewPdfBottomSheetProps?>(null)

    private val sendSurveyEventLogic: SendSurveyEventLogic by arch2Scope()

    /**
     * Reports the interactions webview widgets send through their bridge.
     */
    internal val webviewWidgetInteractionTracker: WebviewWidgetInteractionTracker by lazy {
        WebviewWidgetInteractionTracker(analytics, logger)
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * fragment is created, as the Activity Result API requires. The callback ignores whether
     * permission was granted: any answer marks the prompt as seen, and the permission modal is
     * then no longer shown.
     */
    internal val requestNotificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            notificationPermissionPromptPersistence.hasSeenNotificationDialog = true
        }

    override val rumViewName: RumViewName = RumViewName.EVENT_TICKET

    /**
     * The host's Dagger component must implement EventTicketsFragmentLegacyComponentProvider;
     * otherwise this cast throws ClassCastException.
     */
    override fun generateFragmentComponent(daggerComponent: Any): EventTicketsFragmentLegacyComponent {
        return (daggerComponent as EventTicketsFragmentLegacyComponentProvider)
            .eventTicketsFragmentComponentBuilder()
            .create()
    }

    /**
     * Null until SnapCreative succeeds, either in onCreate or in the retry inside the composition.
     */
    internal var snapCreativeKitApi: SnapCreativeKitApi? = null
    internal var snapMediaFactory: SnapMediaFactory? = null
    /**
     * Assigned in onCreate, so updateSpotifyData, onPause and onDestroy must not run before
     * onCreate.
     */
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Dialog references kept so that presenter-driven code can update or dismiss dialogs that live
     * outside the Compose tree.
     */
    internal var editMarketPlaceBottomSheet: TicketSaleEditMarketplaceBottomSheetDialog? = null
    private var loadingBottomSheetDialog: LoadingBottomSheetDialog? = null
    internal var transferSellBottomSheet: EventTicketsTransferSellBottomSheetDialog? = null
    /**
     * Set in onCreateCustomView and cleared in onDestroyView, so it is non-null only while a view
     * exists.
     */
    internal var listener: EventTicketsListener? = null

    /**
     * No base-class state is restored; initialModel builds the screen's starting state from the
     * seed and the arguments.
     */
    override fun createInitialState(): Parcelable? {
        return null
    }

    /**
     * Keeps only the legacy dependencies from the component built by generateFragmentComponent.
     */
    override fun injectSelf(legacyScopedComponent: EventTicketsFragmentLegacyComponent) {
        _legacyScopedDependencies = legacyScopedComponent.legacyDependencies
    }

    /**
     * Every getContext call, and so every requireContext call, in this fragment returns a wrapper
     * that carries the SDK theme, so resources and inflation resolve against that theme; a missing
     * base context still gives null.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let {
            val theme = SdkTheme.requireTheme()
            ContextThemeWrapper(it, theme)
        }
    }

    /**
     * The screen's first model, from the seed and the arguments (nothing is saved for this runtime):
     * a pending widget id is focused once, an account-linking route is kept, the modals start
     * uninitialized, and screenshots are blocked unless the development flag allows them.
     */
    private fun initialModel(): EventTicketsPresentation.Model {
        val uninitialized = com.galrotro.presentation.Async.Uninitialized
        // Fields left Uninitialized are filled by the presentation as loads finish. The feature
        // checks run once here and are not re-evaluated while the model lives.
        return EventTicketsPresentation.Model(
            seed = seed,
            authUser = uninitialized,
            eventTicketsAsync = uninitialized,
            eventWidgetsAsync = uninitialized,
            focusWidgetId = focusedWidgetId?.let { EventTicketsPresentation.Model.FocusedWidgetId.PendingFocus(it) }
                ?: EventTicketsPresentation.Model.FocusedWidgetId.NotProvided,
            accountLinkingDeepLink = arguments?.getParcelable<Parcelable>("day_of_event_route")
                as? com.galrotro.domain.common.model.route.DayOfEventRoute.AccountLinking.EventTickets,
            partiesPostPurchaseModalState = uninitialized,
            mlbAccountLinkingModalState = uninitialized,
            isSnapchatInitialized = isSnapchatInitialized(),
            isScreenshotBlockingFeatureEnabled = !isDevelopmentFlagEnabled(DevelopmentFlag.ALLOW_ROTATING_BARCODE_SCREENSHOTS),
            isAnyTicketGroupVisible = false,
            lastPurchaseAsync = uninitialized,
            isPostPurchaseConfirmationPending = seed.origin == EventTicketsNavDestination.Origin.CHECKOUT_POST_PURCHASE,
            incentiveProgram = null,
            isIncentiveProgramCounted = false,
            incentiveProgramEnroll = com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollState.None,
            isTicketAcknowledgementsFeatureEnabled = isTicketAcknowledgmentEnabled(),
            ticketAcknowledgementsState = com.galrotro.eventtickets.presentation.TicketAcknowledgementsState.NotGated,
            multiTicketGroupSelectorState = EventTicketsPresentation.Model.MultiTicketGroupSelectorState.Hidden,
        )
    }

    /**
     * Entry composable. It runs the presentation, mirrors its props into mutablePropsState, and
     * keys side effects (surveys, tracking, route handling, window flags) on values derived from
     * that state.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun EventTicketsScreen() {
        // Runs the presentation with initialModel as its first input and EventTicketsEffects for
        // side effects. The resulting state is nullable, and the code below treats null as props
        // not yet produced.
        val propsState: MutableState<EventTicketsPresentation.Props?> = presentationProps<EventTicketsPresentation, EventTicketsPresentation.Props, EventTicketsEffects>(
            initialInput = { initialModel() },
            mapProps = { it },
            effects = EventTicketsEffects(this),
        )

        // Copies each new props value into mutablePropsState and leaves the legacy view model and
        // other merged fields as they are; a null value is skipped.
        LaunchedEffect(propsState.value) {
            propsState.value?.let { props ->
                mutablePropsState.value = mutablePropsState.value.copy(props = props)
            }
        }

        // The origin comes from the seed, which does not change, so the same branch is taken on
        // every recomposition.
        if (seed.origin == EventTicketsNavDestination.Origin.CHECKOUT_POST_PURCHASE) {
            LaunchedEffect(Unit) {
                // Timing: the survey goes out no earlier than five seconds after the first
                // composition. If the props have not appeared after a further eight seconds, the
                // wait ends and the purchase read below is null.
                delay(POST_PURCHASE_SURVEY_MIN_DELAY)
                withTimeoutOrNull(POST_PURCHASE_SURVEY_TRAIT_TIMEOUT) {
                    snapshotFlow { propsState.value }.filterNotNull().first()
                }
                // No survey is sent when the last purchase is not a successful TransactionPurchase
                // or has no order id. The market prefers marketDetails.displayName over the raw
                // market.
                val purchase = propsState.value?.lastPurchaseProps?.successOrNull() as? TransactionPurchase
                val orderId = purchase?.data?.orderId
                if (purchase != null && orderId != null) {
                    sendSurveyEventLogic(
                        parentFragmentManager,
                        SurveyEvent.PostPurchase(
                            PostPurchaseEventTraits(
                                seed.eventId.value,
                                orderId,
                                purchase.data.marketDetails?.displayName ?: purchase.data.market,
                                purchase.inventoryType(),
                            )
                        ),
                    )
                }
            }
        } else {
            // Null until the props are at least partially loaded, which keeps the effect below
            // from acting early.
            val eventStartTimeUtc = propsState.value
                ?.let { it.asyncProps.successOrNull() as? EventTicketsPresentation.Props.AtLeastPartiallyLoadedProps }
                ?.eventTicketsProps
                ?.eventStartTimeUtc
            LaunchedEffect(eventStartTimeUtc) {
                // DateUtils.isToday compares in the device's time zone. An event on another day
                // sends nothing, and because the effect is keyed on the start time, it runs again
                // if that time changes.
                if (eventStartTimeUtc != null && DateUtils.isToday(eventStartTimeUtc.time)) {
                    // If the start time changes or the composable leaves during these ten seconds,
                    // the coroutine is cancelled and no survey is sent.
                    delay(EVENT_DAY_SURVEY_SETTLE_WINDOW)
                    sendSurveyEventLogic(parentFragmentManager, SurveyEvent.EventDay(eventStartTimeUtc, seed.eventId.value))
                }
            }
        }

        val multiTicketGroupSelectorState = mutablePropsState.value.legacyViewModel?.multiTicketGroupSelectorState
        // Keyed on the selector state, so it runs again on each show or hide change, not on every
        // props update.
        LaunchedEffect(multiTicketGroupSelectorState) {
            if (multiTicketGroupSelectorState is EventTicketsViewModel.MultiTicketGroupSelectorState.Shown) {
                val response = mutablePropsState.value.legacyViewModel?.let { response(it) }
                // Passes are listed before ticket groups. A missing response gives an empty list,
                // so the show event still fires with quantity zero.
                trackTicketGroupsShow(
                    ArrayList(response?.passes?.data.orEmpty() + response?.ticketGroups?.data.orEmpty()),
                    multiTicketGroupSelectorState.actionType,
                    when (multiTicketGroupSelectorState.actionType) {
                        // Each action type maps to its own drawer origin, and the when covers
                        // every TicketActionType.
                        TicketActionType.VIEW -> TsmEnumTicketGroupsSelectorUiOrigin.EVENT_TICKET_DRAWER_VIEW
                        TicketActionType.SELL -> TsmEnumTicketGroupsSelectorUiOrigin.EVENT_TICKET_DRAWER_SELL
                        TicketActionType.TRANSFER -> TsmEnumTicketGroupsSelectorUiOrigin.EVENT_TICKET_DRAWER_TRANSFER
                    },
                )
            }
            // Notifies the compose layer of the group selector's action type (null while hidden).
            if (multiTicketGroupSelectorState != null) {
                mutablePropsState.value.props.onMultiTicketGroupSelectorStateChange(
                    (multiTicketGroupSelectorState as? EventTicketsViewModel.MultiTicketGroupSelectorState.Shown)?.actionType
                )
            }
        }

        // derivedStateOf recomputes the response only when mutablePropsState changes, and its
        // readers recompose only when the extracted response is different.
        val ticketsResponse = remember {
            derivedStateOf { mutablePropsState.value.legacyViewModel?.let { response(it) } }
        }
        val context = LocalContext.current
        // Throws if the composition's context does not unwrap to an Activity; the FLAG_SECURE
        // effect below needs that activity's window.
        val activity = requireNotNull(context.unwrapAsActivity())
        val mutablePropsState = mutablePropsState

        val lifecycleContext = LocalContext.current
        // Applies the system bar styling again on every resume, so it is restored each time the
        // screen returns to the foreground.
        OnLifecycleEvent { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                (lifecycleContext.unwrapAsActivity() as? ComponentActivity)?.let { applyHostSystemBars(it) }
            }
        }
        LaunchedEffect(Unit) {
            // Retries the Snap setup only when onCreate left it unset and the Snapchat check
            // passes; another failure leaves the fields null.
            if (snapCreativeKitApi == null && isSnapchatInitialized()) {
                try {
                    snapCreativeKitApi = SnapCreative.getApi(lifecycleContext)
                    snapMediaFactory = SnapCreative.getMediaFactory(lifecycleContext)
                } catch (e: Exception) {
                    // ignore
                }
            }
        }

        // The height that ActionButtons reports, fed back as the screen's bottom padding. It is
        // 0.dp until the buttons are measured.
        val actionButtonsHeight = remember { mutableStateOf(0.dp) }
        val density = LocalDensity.current
        // Gesture navigation: no tappable bottom inset but a visible navigation bar
        val hasGestureNavigationBar = WindowInsets.tappableElement.getBottom(density) == 0 &&
            WindowInsets.navigationBars.getBottom(density) > 0
        val navigationBarColor = colorResource(R.color.sg_white_alpha_80)
        val backgroundColor = DesignSystemTheme.colors.palette.blackAlpha12
        // edgeToEdge follows the same windowInsetsConfig flag as applyHostSystemBars, so the
        // scaffold and the window styling agree.
        DesignSystemScaffold(
            modifier = Modifier.background(backgroundColor),
            navigationBarColor = if (hasGestureNavigationBar) navigationBarColor.copy(alpha = 0f) else navigationBarColor,
            edgeToEdge = arch2ScopedDependencies.windowInsetsConfig.shouldApplyWindowInsets,
        ) {
            EventTicketsScreenComposables.EventTicketsScreen(
                props = mutablePropsState.value,
                eventTicketsResponse = ticketsResponse.value,
                bottomContentPadding = actionButtonsHeight.value,
            )
        }

        // Null unless the legacy widget data is Content that holds a WidgetsResponse; loading and
        // error states give null.
        val widgetsResponse = remember {
            derivedStateOf {
                (mutablePropsState.value.legacyViewModel?.widgetData as? DayOfEventData.Content<*>)
                    ?.response as? WidgetsResponse
            }
        }
        // Copies the widget list into the props whenever it changes; a null list is written too,
        // which clears earlier widgets.
        LaunchedEffect(widgetsResponse.value?.widgets) {
            mutablePropsState.value = mutablePropsState.value.copy(widgets = widgetsResponse.value?.widgets)
        }

        // True only when ticket groups exist and are non-empty; passes alone do not count.
        val hasTicketGroups = remember {
            derivedStateOf { ticketsResponse.value?.ticketGroups?.data?.isNotEmpty() == true }
        }
        // Recomputed only when the widgets change. Only the first ActionButtons widget is used;
        // without one the props get an empty list. parseColor throws IllegalArgumentException on
        // an unrecognized color string.
        val floatingButtonsProps by remember {
            derivedStateOf {
                FloatingButtonsProps(
                    widgetsResponse.value?.widgets.orEmpty()
                        .filterIsInstance<WidgetsResponse.Widget.ActionButtons>()
                        .firstOrNull()
                        ?.items
                        ?.map { button ->
                            FloatingButtonProps(
                                button.value.title,
                                button.value.url.toUri(),
                                FloatingButtonColors(
                                    Color(parseColor(button.value.textColor)),
                                    Color(parseColor(button.value.backgroundColor)),
                                ),
                                { onActionButtonClick(button) },
                                button.value.icon,
                            )
                        }
                        .orEmpty()
                        .toImmutableList(),
                )
            }
        }
        // The height callback feeds bottomContentPadding above, so the screen content gets room
        // below it for the floating buttons.
        FloatingActionButtonComposables.ActionButtons(
            floatingButtonsProps,
            { height -> actionButtonsHeight.value = height },
        )

        // The modals render only for Success; no props, Loading and Failure render none of them.
        when (val asyncProps = propsState.value?.asyncProps) {
            null, AsyncProps.Loading, is AsyncProps.Failure -> {}
            is AsyncProps.Success -> {
                // A hard cast: a Success whose data is not AtLeastPartiallyLoadedProps throws
                // ClassCastException.
                val data = asyncProps.data as EventTicketsPresentation.Props.AtLeastPartiallyLoadedProps
                val modalProps = data.modalProps
                // Each modal gets modalProps only when they match its own type, and null
                // otherwise.
                MLBAccountLinkingBottomSheet(
                    modalProps as? EventTicketsPresentation.Props.ModalProps.MlbAccountLinkingPromptModalProps
                )
                EventTicketsMultiTicketGroupSelectorComposables.MultiTicketGroupSelectorBottomSheet(
                    modalProps as? EventTicketsPresentation.Props.ModalProps.MultiTicketGroupSelectorModalProps<EventTicketGroup>
                )
                // Dismissing calls the drawer's onDismissed when a drawer exists; with no drawer
                // it does nothing.
                val drawer = data.ticketAcknowledgementsProps?.drawer
                TicketAcknowledgementDrawerComposables.TicketAcknowledgementsDrawer(
                    drawer,
                    EventTicketsScreenUriHandler(this),
                    { drawer?.onDismissed?.invoke() },
                )
            }
        }

        // Placed outside the Success branch, so it follows postPurchaseConfirmationProps even
        // while the rest of the screen is loading or has failed.
        PostPurchaseBottomSheetComposables.BottomSheet(propsState.value?.postPurchaseConfirmationProps)

        // The runtime POST_NOTIFICATIONS permission exists only from Android 13 (TIRAMISU), so
        // older versions skip the prompt entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            eventTicketsSupportsNotifications.supportsNotifications
        ) {
            // A user who already answered or dismissed, or who has granted the permission, is not
            // prompted. Nobody is prompted while the post-purchase confirmation is showing, so the
            // two are not shown together.
            val showNotificationPrompt = !notificationPermissionPromptPersistence.hasSeenNotificationDialog &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED &&
                propsState.value?.postPurchaseConfirmationProps == null
            PermissionModalComposables.PermissionModal(
                showModal = showNotificationPrompt,
                type = PermissionType.NOTIFICATION,
                onFirstShowModal = {},
                onDismiss = { notificationPermissionPromptPersistence.hasSeenNotificationDialog = true },
                onConfirm = { requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) },
            )
        }

        val partiesStatus = remember {
            derivedStateOf { mutablePropsState.value.legacyViewModel?.partiesStatus }
        }
        // rememberSaveable keeps this flag across configuration changes, so rotation does not log
        // the entrypoint again.
        val partiesEntrypointTracked = rememberSaveable { mutableStateOf(false) }
        // Keyed on whether partiesStatus is null, so it runs again only when the status appears or
        // disappears, not on each status change.
        LaunchedEffect(partiesStatus.value == null) {
            if (partiesStatus.value != null && !partiesEntrypointTracked.value) {
                onPartiesPartiesCreationEntrypointShowAction.onPartiesPartiesCreationEntrypointShowAction(legacyEventId)
                partiesEntrypointTracked.value = true
            }
        }

        // A deep-linked parties or view-tickets route is acted on once, when its data has loaded.
        val dayOfEventRouteHandled = rememberSaveable { mutableStateOf(false) }
        // True once the legacy view model carries an auth user; the view-tickets route handler
        // receives it as one of its inputs.
        val isAuthUserLoaded = remember {
            derivedStateOf { mutablePropsState.value.legacyViewModel?.authUser != null }
        }
        // Both route handlers share the same saved flag. The parties handler runs again on each
        // status change, and the view-tickets handler runs when the tickets or the auth state
        // change.
        LaunchedEffect(partiesStatus.value) { handlePartiesRoute(partiesStatus, dayOfEventRouteHandled) }
        LaunchedEffect(ticketsResponse.value, isAuthUserLoaded.value) {
            handleViewTicketsRoute(ticketsResponse, dayOfEventRouteHandled, isAuthUserLoaded)
        }

        val isOffline = remember {
            // Only hasNetwork == false counts as offline; an unknown (null) network state does
            // not.
            derivedStateOf { mutablePropsState.value.legacyViewModel?.hasNetwork == false }
        }
        // Opens the offline sheet when the device is offline and tickets are loaded. After a
        // dismissal it opens again only if one of the keys changes.
        LaunchedEffect(ticketsResponse.value, isOffline.value) {
            if (isOffline.value && ticketsResponse.value != null) {
                showAvailableOfflineBottomSheet = true
            }
        }

        val actionButtonsShowTracked = rememberSaveable { mutableStateOf(false) }
        // Keyed on whether a response exists. With the saved flag, the show event fires once per
        // screen, even across rotation. Ticket ids are joined with underscores, so tickets a and b
        // give "a_b"; passes are not included.
        LaunchedEffect(ticketsResponse.value != null) {
            if (ticketsResponse.value != null && !actionButtonsShowTracked.value) {
                onUserTicketsActionButtonShowAction.onUserTicketsActionButtonShowAction(
                    legacyEventId,
                    ticketIds = ticketsResponse.value?.ticketGroups?.data.orEmpty()
                        .flatMap { it.tickets }
                        .joinToString("_") { it.id },
                )
                actionButtonsShowTracked.value = true
            }
        }

        LaunchedEffect(widgetsResponse.value != null) {
            // Runs when the widgets load or unload. The review prompt is requested only if ticket
            // groups are present at that moment; ticket groups that arrive later do not trigger
            // it.
            if (widgetsResponse.value != null && hasTicketGroups.value) {
                reviewPromptRequester.requestReviewPrompt()
            }
        }

        // False until the props are loaded, so the window is not secured while loading.
        val disableScreenshots = (mutablePropsState.value.props.asyncProps.successOrNull() as? EventTicketsPresentation.Props.AtLeastPartiallyLoadedProps)
            ?.eventTicketsProps
            ?.disableScreenshots == true
        LaunchedEffect(disableScreenshots) {
            val window = activity.window
            // The development flag overrides the server's disableScreenshots. The else branch also
            // clears FLAG_SECURE when the props stop requiring it.
            if (disableScreenshots &&
                !isDevelopmentFlagEnabled.invoke(DevelopmentFlag.ALLOW_ROTATING_BARCODE_SCREENSHOTS)
            ) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }

        // The incentive enroll error comes from the presentation props, while the offline and PDF
        // sheets inside read fragment fields.
        ToastsOverlay(seed.eventId, mutablePropsState.value.props.incentiveProgramEnrollErrorToast)
        screenshotHelper.EventTicketsScreenshotDialogOverlay()
    }

    @Composable
    fun ToastsOverlay(
        eventId: EventId,
        incentiveProgramEnrollErrorToast: IncentiveProgramEnrollErrorToastProps?,
    ) {
        EventTicketsToastOverlay(
            eventId,
            incentiveProgramEnrollErrorToast,
            partyCreationResultNewsObserver,
            partiesGuestClaimedNewsObserver,
            partyOverviewResultNewsObserver,
            partiesToastAnalytics,
            mlbAccountLinkingNewsObserver,
            mlbAccountLinkingToastAnalytics,
        )
        EventTicketsAvailableOfflineComposables.EventTicketsAvailableOfflineBottomSheet(
            shouldShow = showAvailableOfflineBottomSheet,
            onDismiss = { showAvailableOfflineBottomSheet = false },
        )
        ViewPdfBottomSheetComposables.ViewPdfBottomSheet(viewPdfBottomSheetProps)
    }

    /**
     * Two modes, chosen by windowInsetsConfig. Edge-to-edge uses a transparent status bar with
     * light icons and a translucent white navigation bar. Otherwise the window keeps its bars and
     * only switches to dark status bar icons.
     */
    fun applyHostSystemBars(activity: ComponentActivity) {
        if (arch2ScopedDependencies.windowInsetsConfig.shouldApplyWindowInsets) {
            val color = ContextCompat.getColor(activity, R.color.sg_white_alpha_80)
            activity.enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.dark(android.graphics.Color.TRANSPARENT),
                navigationBarStyle = SystemBarStyle.auto(color, color),
            )
            // Turns off the system's navigation bar contrast scrim so the chosen color shows as
            // given; the return skips the light-status-bar setting below.
            activity.window.isNavigationBarContrastEnforced = false
            return
        }
        val window = activity.window
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    override fun onCreate() {
        arguments?.let { arguments ->
            arguments.getParcelable<Parcelable>("event_ticket_pointer_data")?.let { content ->
                (presenter as EventTicketsPresenterImpl).initialHeaderContent.accept(content as EventTicketContent)
            }

            // Both data relays are set to Loading before triggerRelay emits the event id, so
            // consumers see a loading state before any result for this id.
            val eventId = seed.eventId.value
            // These steps need the concrete EventTicketsPresenterImpl; any other
            // EventTicketsPresenter fails this cast with ClassCastException.
            val presenterImpl = presenter as EventTicketsPresenterImpl
            presenterImpl.eventTicketData.accept(DayOfEventData.Loading)
            presenterImpl.eventWidgetData.accept(DayOfEventData.Loading)
            presenterImpl.triggerRelay.accept(eventId)

            // Resolves a linked event id from the venue id on the IO scheduler. Errors are mapped
            // through the repository's errorMapper, and the empty onError keeps a failure from
            // reaching the default Rx error handler. The subscription lives in the presenter's
            // disposables.
            venueId?.let { venueId ->
                val venueLinkRepository = presenterImpl.venueLinkRepository as EventVenueLinkRepositoryImpl
                // No observeOn is applied, so onEventVenueLinked is called on the IO scheduler's
                // thread.
                presenterImpl.disposables.add(
                    (venueLinkRepository.api as EventVenueLinkApiImpl).api
                        .getEventIdFromVenueId(venueId)
                        .subscribeOn(venueLinkRepository.rxSchedulerFactory2.io())
                        .map { response -> response.eventId }
                        .onErrorResumeNext { error: Throwable ->
                            Single.error<String>(venueLinkRepository.errorMapper.mapFromThrowable(error))
                        }
                        .subscribeBy(
                            onError = {},
                            onSuccess = { linkedEventId -> presenterImpl.onEventVenueLinked(linkedEventId) },
                        )
                )
            }
        }

        // The player is created here and released in onDestroy. A Snap Creative Kit failure
        // leaves both fields null, and composition retries later.
        mediaPlayer = MediaPlayer()
        try {
            snapCreativeKitApi = SnapCreative.getApi(requireContext())
            snapMediaFactory = SnapCreative.getMediaFactory(requireContext())
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * The listener is stored both on the fragment and in the props, so the composables reach it
     * through the props they already receive.
     */
    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        listener = CustomViewEventTicketsListener(this).also {
            mutablePropsState.value = mutablePropsState.value.copy(legacyListener = it)
        }
        // In edge-to-edge mode the status bar icons are made light before the content is set;
        // applyHostSystemBars repeats the styling in onStart and on each resume.
        if (arch2ScopedDependencies.windowInsetsConfig.shouldApplyWindowInsets) {
            val window = requireActivity().window
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        }
        val featureProvisioning = featureProvisioning

        // Returns the view that hosts EventTicketsScreen, built with the feature scope from
        // featureProvisioning.
        return setContent(featureProvisioning) {
            EventTicketsScreen()
        }
    }

    /**
     * The cached snackbar is tied to the old view, so it is dropped, and loadingSnackbar builds a
     * new one for the next view.
     */
    override fun onDestroyView() {
        loadingSnackbarCache = null
        loadingBottomSheetDialog?.dismiss()
        loadingBottomSheetDialog = null
        // When screenshots are allowed, the composition has already cleared FLAG_SECURE, so only
        // the other case needs clearing here as the view goes away.
        if (!isDevelopmentFlagEnabled.invoke(DevelopmentFlag.ALLOW_ROTATING_BARCODE_SCREENSHOTS)) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Cleared with the view; the props still hold the old listener until the next
        // onCreateCustomView replaces it.
        listener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Releases the player created in onCreate; it must not be used after this.
        mediaPlayer.release()
        super.onDestroy()
    }

    override fun onPause() {
        // Reports PAUSED with no URL, so the StateChanged path in updateSpotifyData does not load
        // a track while pausing.
        mediaPlayer.apply {
            if (isPlaying) {
                pause()
                updateSpotifyData(SpotifyAudioChange.StateChanged(PlayPause.State.PAUSED, null))
            }
        }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Paired with presenter.unbind in onStop.
        presenter.bind(this)

        (dayOfEventTracking as TrackingHandlerImpl)
            .observeChanges()
            .startWith(Unit)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { (presenter as EventTicketsPresenterImpl).onTrackingChanged() }

        // AutoDispose disposes each of these subscriptions at ON_STOP, the event opposite to the
        // ON_START where they were made, so they are re-created on every start. The tracking
        // stream above starts with Unit so that onTrackingChanged runs once at each start, before
        // any change arrives.
        calendarSelectNotifier
            .onCalendarSelected
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { onClickCalendar() }

        (dayOfEventTracking as TrackingHandlerImpl)
            .errorsRelay
            .map { it.getGeneralTrackingErrorMessage(requireContext()) }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(this::showError)
        // Registered here and unregistered in onStop, so screenshot callbacks arrive only while
        // the fragment is started.
        screenshotHelper.registerScreenshotCallback(requireActivity())

        applyHostSystemBars(requireActivity())
    }

    override fun onStop() {
        presenter.unbind()
        screenshotHelper.unregisterScreenshotCallback(requireActivity())
        super.onStop()
    }

    /**
     * The experiment chooses between native chat and the presenter's helpful-link flow, and the
     * click is tracked with the matching help type before navigating.
     */
    fun navigateToHelp(action: EventTicketsResponse.Action, origin: SupportOrigin) {
        val helpUiOrigin = origin.toHelpUiOrigin()
        val destination = if (SgExperimentation(Experiment.NativeHelpChatbot)) {
            HelpDestination.NATIVE_CHAT
        } else {
            HelpDestination.CONTACT_SUPPORT
        }
        analytics.track(
            TsmUserHelpClick(helpUiOrigin).apply {
                help_type = when (destination) {
                    HelpDestination.CONTACT_SUPPORT -> TsmEnumUserHelpHelpType.ZENDESK
                    HelpDestination.NATIVE_CHAT -> TsmEnumUserHelpHelpType.NATIVE
                }
            }
        )
        when (destination) {
            HelpDestination.CONTACT_SUPPORT -> (presenter as EventTicketsPresenterImpl).navigateToHelpfulLink(action)
            HelpDestination.NATIVE_CHAT -> {
                val response = mutablePropsState.value.legacyViewModel?.let { response(it) }
                val helpChatContext = if (response != null) {
                    // singleOrNull with the non-blank filter gives the only non-blank id; with
                    // none, or with two or more, it gives null, so the chat gets an order id only
                    // when there is exactly one.
                    val orderIds = response.orderStatuses.mapNotNull { it.orderId }
                    val eventStartUtc = response.schedule.eventStartUtc
                    val eventDate = eventStartUtc?.let {
                        // The start time is formatted as its UTC calendar date, yyyy-MM-dd, with
                        // the US locale so the digits do not depend on the device locale.
                        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        format.timeZone = TimeZone.getTimeZone("UTC")
                        format.format(it)
                    }
                    HelpChatContext(
                        orderIds.singleOrNull { !it.isBlank() },
                        response.eventId,
                        response.displayInfo?.title?.primary,
                        eventDate,
                    )
                } else {
                    // With no loaded response the chat opens with an empty context.
                    HelpChatContext.EMPTY
                }
                navigator.navigate(
                    HelpChatNavDestination(
                        HelpChatNavDestination.Args(
                            helpChatContext.orderId,
                            helpChatContext.eventId,
                            helpChatContext.eventTitle,
                            helpChatContext.eventDate,
                        )
                    )
                )
            }
        }
    }

    fun onClickCalendar() {
        // Returns without starting anything when no response is loaded. The title falls back to
        // shortTitle, and its non-null parts are joined with spaces, so primary "X", no prefix and
        // secondary "Y" give "X Y".
        val event = mutablePropsState.value.legacyViewModel?.let { response(it) }?.let { response ->
            val title = response.displayInfo?.title ?: response.displayInfo?.shortTitle
            val joinedTitle = arrayOf(title?.primary, title?.secondaryPrefix, title?.secondary)
                .filterNotNull()
                .joinToString(" ")
            // The location comes only from the first CALENDAR action's metadata; without one, the
            // location string below is formatted from an empty name and an empty address.
            val location = response.actions
                .firstOrNull { it.type == EventTicketsResponse.Action.Type.CALENDAR }
                ?.meta
                ?.location
            // A non-numeric event id becomes -1, which then also goes into the app link below.
            CalendarEvent(
                response.eventId.toLongOrNull() ?: -1L,
                joinedTitle,
                location,
                response.schedule,
            )
        } ?: return

        val context = requireContext()
        val location = event.location
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra("_id", event.id)
            .putExtra("title", event.title)
            .putExtra(
                "eventLocation",
                context.getString(
                    R.string.add_to_calendar_location,
                    location?.name.orEmpty(),
                    location?.addressLines?.joinToString(" ").orEmpty(),
                )
            )
            .putExtra("description", context.getString(R.string.add_to_calendar_added_by_galrotro_app))
            .putExtra("customAppPackage", "com.galrotro.android")
            .putExtra("customAppUri", IntentFactory.getEventActivityUri(event.id, false, null).toString())
        val schedule = event.schedule
        // Begin and end times are added only when neither the date nor the time is TBD and a start
        // time exists; otherwise the intent carries no times.
        if (!schedule.eventDateTbd && !schedule.eventTimeTbd) {
            schedule.eventStartUtc?.let { eventStartUtc ->
                // Events are added with a three hour duration
                intent.putExtra("availability", 0)
                    .putExtra("beginTime", eventStartUtc.time)
                    .putExtra("endTime", eventStartUtc.time + 10800000L)
            }
        }
        startActivity(intent)
    }

    /**
     * Returns true after opening either the carousel or the group selector. Returns false when no
     * response is loaded or shouldShowTicketStack declines.
     */
    fun openTicketStackIfEligible(): Boolean {
        val response = mutablePropsState.value.legacyViewModel?.let { response(it) } ?: return false
        val ticketGroups = response.ticketGroups?.data.orEmpty()
        val passes = response.passes?.data.orEmpty()
        if (!shouldShowTicketStack(ticketGroups, passes)) {
            return false
        }
        val presenterImpl = presenter as EventTicketsPresenterImpl
        // Passes come first, so the carousel opens on the first pass when any exist, and otherwise
        // on the first ticket group.
        val groups = passes + ticketGroups
        val firstGroupId = groups.firstOrNull()?.id
        val authUser = presenterImpl.viewModelRelay.value?.authUser
        val event = presenterImpl.event
        // The carousel needs all three values. A missing auth user or event opens the multi-group
        // selector in VIEW mode instead, and both paths return true.
        if (firstGroupId != null && authUser != null && event != null) {
            presenterImpl.dayOfEventNavigator.navigate(
                DayOfEventScreen.Compose.GlowupTicketsCarousel(
                    GlowupTicketsCarouselArgs(
                        EventId.fromString(event.eventId),
                        firstGroupId,
                        getHeaderImageUrl(event),
                        authUser,
                        null,
                    )
                )
            )
        } else {
            presenterImpl.showMultiTicketGroupSelector(TicketActionType.VIEW)
        }
        return true
    }

    /**
     * The click is tracked before the link opens. With useAuthenticatedRedirect the link opens
     * through the authenticated redirector with a single-use token, otherwise in a custom tab.
     */
    private fun onActionButtonClick(button: WidgetsResponse.Widget.ActionButtons.ActionButton) {
        analytics.track(
            TsmUserTicketsActionButtonClick(legacyEventId, button.value.title).apply {
                ui_origin = TsmEnumUserTicketsActionButtonUiOrigin.EVENT_TICKETS
                // Null when no response is loaded; the click is still tracked with the button
                // title.
                domain_slug = mutablePropsState.value.legacyViewModel
                    ?.let { response(it) }
                    ?.meta
                    ?.eventInfo
                    ?.domainSlug
            },
        )
        val uri = button.value.url.toUri()
        if (button.value.useAuthenticatedRedirect) {
            authenticatedRedirector.loadAuthenticatedUri("", uri, "single_use_token")
        } else {
            customTabsController.safeOpen(requireActivity(), uri)
        }
    }

    /**
     * Backs loadingSnackbar so that one Snackbar is reused per view; requireView in the getter
     * throws when no view exists.
     */
    private var loadingSnackbarCache: Snackbar? = null

    /**
     * Shown while a ticket PDF downloads; the presenter dismisses it when the PDF opens.
     */
    internal val loadingSnackbar: Snackbar
        get() = loadingSnackbarCache ?: Snackbar.make(requireView(), R.string.sg_ticket_loading, Snackbar.LENGTH_LONG)
            .also { loadingSnackbarCache = it }

    internal fun showErrorSnackbar(@StringRes messageResId: Int) {
        showError(getString(messageResId), 0)
    }

    /**
     * The progress bar shows only while LOADING. ERROR and DONE dismiss the sheet. With no
     * sheet open, this does nothing.
     */
    internal fun syncEditMarketplaceBottomSheet(progressState: TicketSaleEditMarketplaceBottomSheetDialog.State) {
        editMarketPlaceBottomSheet?.binding?.progressListing?.visibility =
            if (progressState == TicketSaleEditMarketplaceBottomSheetDialog.State.LOADING) {
                View.VISIBLE
            } else {
                View.GONE
            }

        when (progressState) {
            TicketSaleEditMarketplaceBottomSheetDialog.State.ERROR,
            TicketSaleEditMarketplaceBottomSheetDialog.State.DONE -> editMarketPlaceBottomSheet?.dismiss()

            TicketSaleEditMarketplaceBottomSheetDialog.State.LOADING -> {} // ignore
        }
    }

    /**
     * event_id comes from the HelpAnalyticsData built here and is null when no response is loaded.
     */
    fun trackHelpfulLinkClick(action: EventTicketsResponse.Action) {
        val data = mutablePropsState.value.legacyViewModel?.let { response(it) }?.let { response ->
            val title = response.displayInfo?.title ?: response.displayInfo?.shortTitle
            val joinedTitle = arrayOf(title?.primary, title?.secondaryPrefix, title?.secondary)
                .filterNotNull()
                .joinToString(" ")
            val location = response.actions
                .firstOrNull { it.type == EventTicketsResponse.Action.Type.CALENDAR }
                ?.meta
                ?.location
            // Null when the response has no ticket groups. isNullOrEmpty below then reports true,
            // the same as when no group has the PDF or placeholder display mode.
            val pdfOrPlaceholderGroups = response.ticketGroups?.data?.filter { group ->
                group.displayMode == EventTicketGroup.DisplayMode.PDF ||
                    group.displayMode == EventTicketGroup.DisplayMode.PLACEHOLDER
            }
            HelpAnalyticsData(
                response.eventId.toLongOrNull() ?: -1L,
                response.ticketGroups,
                joinedTitle,
                pdfOrPlaceholderGroups.isNullOrEmpty(),
                location,
                response.schedule,
            )
        }
        // Both wallet action types map to one analytics type; notification, unknown and null
        // actions are not tracked.
        val activityType = when (action.type) {
            EventTicketsResponse.Action.Type.CALENDAR -> TsmEnumUserTicketsActionActivityType.CALENDAR
            EventTicketsResponse.Action.Type.DIRECTIONS -> TsmEnumUserTicketsActionActivityType.DIRECTIONS
            EventTicketsResponse.Action.Type.SUPPORT -> TsmEnumUserTicketsActionActivityType.SUPPORT
            EventTicketsResponse.Action.Type.VIEW_PDF -> TsmEnumUserTicketsActionActivityType.VIEW_PDF
            EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES,
            EventTicketsResponse.Action.Type.GOOGLE_WALLET -> TsmEnumUserTicketsActionActivityType.GOOGLE_PAY_PASS

            EventTicketsResponse.Action.Type.ENABLE_NOTIFICATIONS,
            EventTicketsResponse.Action.Type.UNKNOWN,
            null -> null
        }
        if (activityType != null) {
            analytics.track(
                TsmUserTicketsActionClick(activityType, TsmEnumUserTicketsActionItemType.EVENT).apply {
                    event_id = data?.id
                    target_url = action.meta?.url
                }
            )
        }
    }

    fun trackTicketActionsButtonClick(
        @StringRes textResId: Int,
        type: TsmEnumUserTicketsActionActivityType,
        ticketGroups: List<EventTicketGroup>,
    ) {
        // Example: one group with tickets t1 and t2 gives ticketIds "t1_t2", a set ticketGroupId
        // and a null ticketGroupIds. Groups g1 and g2 give a null ticketGroupId and ticketGroupIds
        // "g1_g2". An empty list gives empty ticketIds and both ids null.
        val ticketIds = ticketGroups.flatMap { it.tickets }.joinToString("_") { it.id }
        val ticketGroupId = ticketGroups.singleOrNull()?.id
        val ticketGroupIds = if (ticketGroups.size > 1) {
            ticketGroups.joinToString("_") { it.id }
        } else {
            null
        }
        // The button label is sent as the string resolved from textResId, so it follows the device
        // language.
        onUserTicketsActionClickAction.onUserTicketsActionClickAction(
            type,
            TsmEnumUserTicketsActionItemType.BUTTON,
            TsmEnumUserTicketsActionUiOrigin.EVENT_TICKETS,
            null,
            null,
            legacyEventId,
            null,
            ticketGroupId,
            ticketGroupIds,
            ticketIds,
            getString(textResId),
        )
    }

    fun trackTicketGroupsShow(
        ticketGroups: ArrayList<EventTicketGroup>,
        type: TicketActionType,
        origin: TsmEnumTicketGroupsSelectorUiOrigin,
    ) {
        // VIEW enables every group. SELL and TRANSFER need a matching action (SEND for transfer),
        // and a null action list counts as disabled.
        fun isEnabledForAction(group: EventTicketGroup, type: TicketActionType): Boolean {
            return when (type) {
                TicketActionType.VIEW -> true
                TicketActionType.SELL -> group.actions?.any { it.type == EventTicketAction.Type.SELL } == true
                TicketActionType.TRANSFER -> group.actions?.any { it.type == EventTicketAction.Type.SEND } == true
            }
        }

        val ticketGroupIds = ticketGroups.joinToString("_") { it.id }
        val ticketIds = ticketGroups.flatMap { it.tickets }.joinToString("_") { it.id }
        // The four counts split the groups into pass or ticket and enabled or disabled, so
        // together they add up to quantity. For SELL, a pass with a SELL action and a ticket group
        // with no actions give enabled_pass 1, disabled_ticket 1 and 0 for the others.
        val enabledPassGroupCount = ticketGroups.count { it.passType != null && isEnabledForAction(it, type) }
        val enabledTicketGroupCount = ticketGroups.count { it.passType == null && isEnabledForAction(it, type) }
        val disabledPassGroupCount = ticketGroups.count { it.passType != null && !isEnabledForAction(it, type) }
        val disabledTicketGroupCount = ticketGroups.count { it.passType == null && !isEnabledForAction(it, type) }

        // Sent as a raw ArbitraryTrackerAction through the underlying tracker, which needs the
        // AnalyticsActionTrackerImpl that Dependencies supplies. Every value is a string, the
        // counts included.
        val actionTracker = (onUserTicketsTicketGroupsShowAction as AnalyticsActionTrackerImpl).actionTracker
        actionTracker.track(
            ArbitraryTrackerAction(
                mapOf(
                    "schema_version" to "1.1.0",
                    "event_id" to legacyEventId.toString(),
                    "quantity" to ticketGroups.size.toLong().toString(),
                    "ticket_group_ids" to ticketGroupIds,
                    "ticket_ids" to ticketIds,
                    "enabled_pass_group_count" to enabledPassGroupCount.toLong().toString(),
                    "enabled_ticket_group_count" to enabledTicketGroupCount.toLong().toString(),
                    "disabled_pass_group_count" to disabledPassGroupCount.toLong().toString(),
                    "disabled_ticket_group_count" to disabledTicketGroupCount.toLong().toString(),
                    "ui_origin" to origin.serializedName,
                ),
                "user:tickets:ticket_groups:show",
            )
        )
    }

    /**
     * Drives the shared MediaPlayer from audio UI changes and publishes the resulting PlayPause
     * state, with a track index, to the presenter's spotifyData relay.
     */
    fun updateSpotifyData(spotifyAudioChange: SpotifyAudioChange) {
        val isTrackChanged = spotifyAudioChange is SpotifyAudioChange.CurrentSongUrlChanged
        // A duration of 0, or an IllegalStateException from the player, counts as no media loaded.
        val isMediaSet = try {
            mediaPlayer.duration != 0
        } catch (e: IllegalStateException) {
            false
        }

        // A track change loads its URL. A play or pause change loads its mediaUrl only when
        // nothing is loaded yet. A completion loads nothing.
        val newUrl: String? = when (spotifyAudioChange) {
            is SpotifyAudioChange.CurrentSongUrlChanged -> spotifyAudioChange.newUrl
            is SpotifyAudioChange.StateChanged ->
                if (!isMediaSet) {
                    spotifyAudioChange.mediaUrl
                } else {
                    null
                }

            is SpotifyAudioChange.SongCompleted -> null
        }

        val currentTrackIndex = (spotifyAudioChange as? SpotifyAudioChange.CurrentSongUrlChanged)
            ?.newTrackNum

        // Position and duration are read before any reload, so a track change reports the previous
        // track's values.
        var progress = try {
            mediaPlayer.currentPosition
        } catch (e: IllegalStateException) {
            0
        }
        var duration = try {
            mediaPlayer.duration
        } catch (e: IllegalStateException) {
            0
        }

        // Loading pauses, resets and prepares synchronously on the calling thread. A failure goes
        // to the crash reporter, and the state updates below still run.
        newUrl?.let {
            try {
                if (mediaPlayer.isPlaying) mediaPlayer.pause()
                mediaPlayer.reset()
                mediaPlayer.setDataSource(it)
                mediaPlayer.prepare()
            } catch (e: Exception) {
                crashReporter.failsafe(e)
            }
        }

        try {
            when (spotifyAudioChange) {
                is SpotifyAudioChange.StateChanged -> {
                    when (spotifyAudioChange.state) {
                        PlayPause.State.INITIAL,
                        PlayPause.State.PAUSED -> mediaPlayer.pause()

                        PlayPause.State.RESUMING,
                        PlayPause.State.PLAYING -> mediaPlayer.start()
                        // When a track completes and no URL was loaded in this call, the player
                        // seeks back to the start.
                        PlayPause.State.PLAYING_COMPLETE -> if (newUrl == null) mediaPlayer.seekTo(0)
                    }
                }

                else -> {
                    // ignore
                }
            }
        } catch (e: Exception) {
            crashReporter.failsafe(e)
        }

        // Registered again on each call. Its SongCompleted calls this method again, which
        // publishes DEFAULT_PLAY_PAUSE_STATE.
        mediaPlayer.setOnCompletionListener {
            updateSpotifyData(SpotifyAudioChange.SongCompleted)
        }

        val newState = when (spotifyAudioChange) {
            is SpotifyAudioChange.StateChanged -> {
                // For play and pause changes the values are read again after the state change. The
                // second PlayPause value is the remaining time, so a position of 30000 in a
                // duration of 90000 gives 60000.
                duration = mediaPlayer.duration
                progress = mediaPlayer.currentPosition
                PlayPause(
                    progress,
                    duration - progress,
                    spotifyAudioChange.state,
                )
            }

            else -> {
                // A track change reports PLAYING_COMPLETE with the values captured before the
                // reload; a completion falls through to the default state.
                if (isTrackChanged) {
                    PlayPause(
                        progress,
                        duration,
                        PlayPause.State.PLAYING_COMPLETE,
                    )
                } else {
                    DEFAULT_PLAY_PAUSE_STATE
                }
            }
        }

        (presenter as EventTicketsPresenterImpl).apply {
            // The index prefers the new track number, then the index last published, then 0.
            val previousIndexFromState = spotifyData.value?.currentTrackIndex

            spotifyData.accept(
                EventTicketsViewModel.SpotifyData(
                    newState,
                    currentTrackIndex ?: previousIndexFromState ?: 0,
                )
            )
        }
    }

    /**
     * Contents of the arch2 graph. Several trackers are typed as the concrete
     * AnalyticsActionTrackerImpl and the observers as NewsObserver.Application, narrower types
     * than the fragment's fields use.
     */
    class Dependencies internal constructor(
        internal val sendSurveyEventLogic: SendSurveyEventLogic,
        val featureProvisioning: FeatureScopeProvisioning,
        val navigator: Navigator,
        val dayOfEventNavigator: DayOfEventNavigationRequester,
        val overlayPresence: OverlayPresence,
        val analytics: ActionTracker,
        val isDevelopmentFlagEnabledLogic: IsDevelopmentFlagEnabledLogic,
        val onPartiesPartiesCreationEntrypointShowAction: AnalyticsActionTrackerImpl,
        val onUserTicketsActionClickAction: AnalyticsActionTrackerImpl,
        val onUserTicketsActionButtonShowAction: AnalyticsActionTrackerImpl,
        val onUserTicketsTicketGroupsShowAction: AnalyticsActionTrackerImpl,
        val partiesToastAnalytics: PartiesToastAnalytics,
        val partyCreationResultNewsObserver: NewsObserver.Application,
        val partiesGuestClaimedNewsObserver: NewsObserver.Application,
        val partyOverviewResultNewsObserver: NewsObserver.Application,
        val mlbAccountLinkingNewsObserver: NewsObserver.Application,
        val mlbAccountLinkingToastAnalytics: MlbAccountLinkingToastAnalytics,
        val crashReporter: CrashReporter,
        val isSnapchatInitializedLogic: IsSnapchatInitializedLogic.ContextImpl,
        val isTicketAcknowledgmentEnabledLogic: IsTicketAcknowledgmentEnabledLogic.Impl,
        val shouldShowTicketStackLogic: ShouldShowTicketStackLogic,
        val windowInsetsConfig: WindowInsetsConfig,
        val reviewPromptRequester: ReviewPromptTriggerInitializer
    )

    class LegacyDependencies @Inject constructor(
        val presenter: EventTicketsPresenter,
        val eventTicketsAnalytics: AndroidEventTicketAnalytics,
        val rxSchedulerFactory: RxSchedulerFactory2,
        val calendarPreferences: CalendarPreferences,
        val calendarRouter: CalendarRouter,
        val calendarSelectNotifier: CalendarSelectNotifier,
        val customTabsController: CustomTabsController,
        val authenticatedRedirector: AuthenticatedRedirector,
        val dayOfEventTracking: DayOfEventTracking,
        val snapchatDiskCache: SnapchatDiskCache,
        val notificationPermissionPromptPersistence: NotificationPermissionPromptPersistence,
        val eventTicketsSupportsNotifications: EventTicketsSupportsNotifications,
        val dayOfEventFeatureSwitch: DayOfEventFeatureSwitch,
        val screenshotHelper: EventTicketsScreenshotHelper,
    )

    /**
     * Written to the parcel by hand as three ints in declaration order; createFromParcel must read
     * them in the same order or the flags change places.
     */
    data class SavedInstanceState(
        val wasFocused: Boolean,
        val mlbAccountLinkingBottomSheetAcknowledged: Boolean,
        val postPurchaseConfirmationDismissed: Boolean,
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Each Boolean is stored as 1 or 0, and any nonzero int reads back as true.
            parcel.writeInt(if (wasFocused) 1 else 0)
            parcel.writeInt(if (mlbAccountLinkingBottomSheetAcknowledged) 1 else 0)
            parcel.writeInt(if (postPurchaseConfirmationDismissed) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedInstanceState> {
                override fun createFromParcel(parcel: Parcel) = SavedInstanceState(
                    wasFocused = parcel.readInt() != 0,
                    mlbAccountLinkingBottomSheetAcknowledged = parcel.readInt() != 0,
                    postPurchaseConfirmationDismissed = parcel.readInt() != 0,
                )

                override fun newArray(size: Int) = arrayOfNulls<SavedInstanceState>(size)
            }
        }
    }

    /**
     * Transfer-for-credit offer bucket, passed to the offer sheet by its constant name. NOT offers
     * no credit; each PAID bucket carries its credit amount.
     */
    enum class TransferForCreditBucket(val amount: Int?) {
        NOT(null),
        PAID_3(3),
        PAID_6(6),
        PAID_12(12),
        PAID_20(20),
    }

    /**
     * Inputs to updateSpotifyData: a new track to load, the player finishing a track, or a play or
     * pause change that carries a URL to load if nothing is loaded.
     */
    sealed class SpotifyAudioChange {
        data class CurrentSongUrlChanged(
            val newUrl: String,
            val newTrackNum: Int,
        ) : SpotifyAudioChange()

        data object SongCompleted : SpotifyAudioChange()

        data class StateChanged(
            val state: PlayPause.State,
            val mediaUrl: String?,
        ) : SpotifyAudioChange()
    }



    /**
     * A survey-scheduling version of EventTicketsScreen that takes the props, the event start and
     * the selector state as parameters instead of reading the fragment's presentation.
     */
    @Composable
    private fun EventTicketsScreen(
        propsState: MutableState<EventTicketsScreenComposables.CombinedProps?>,
        eventStartTimeUtc: Date?,
        multiTicketGroupSelectorState: EventTicketsViewModel.MultiTicketGroupSelectorState,
    ) {
        // A delegated read, so each snapshotFlow below observes propsState's current value.
        val props by propsState

        // After a purchase/upgrade, send the post-purchase and marketing-attribution Iterate surveys.
        LaunchedEffect(Unit) {
            // Only a screen opened right after checkout sends these surveys.
            if (seed.origin != EventTicketsNavDestination.Origin.CHECKOUT_POST_PURCHASE) return@LaunchedEffect

            // Wait until the last purchase has resolved, as a success or a failure.
            snapshotFlow { props }
                .filterNotNull()
                .first { it.props.lastPurchaseProps !is AsyncProps.Loading }

            // Wait for the resolved purchase with an order id, capped so a slow read does not hold
            // the survey back. The remaining wait is topped up to the minimum display delay.
            val purchaseStarted = TimeSource.Monotonic.markNow()
            // Null if no purchase with an order id appears within eight seconds. A failed purchase
            // load also ends here as null after the timeout, since mapNotNull skips it.
            val resolvedPurchase = withTimeoutOrNull(POST_PURCHASE_SURVEY_TRAIT_TIMEOUT) {
                snapshotFlow { props }
                    .filterNotNull()
                    .mapNotNull { state ->
                        (state.props.lastPurchaseProps.successOrNull() as? TransactionPurchase)
                            ?.takeIf { it.data.orderId != null }
                    }
                    .first()
            }
            val purchaseLookupDuration = purchaseStarted.elapsedNow()
            val purchase = resolvedPurchase

            // Example: a 2 s lookup waits 3 s more. A lookup that reached the 8 s timeout gives a
            // negative duration, and delay returns at once.
            delay(POST_PURCHASE_SURVEY_MIN_DELAY - purchaseLookupDuration)

            // The fragment may have been removed during the waits; parentFragmentManager would
            // throw IllegalStateException once it is detached.
            if (!isAdded) return@LaunchedEffect

            val eventId = seed.eventId.value
            val orderId = purchase?.data?.orderId
            // The event market is the preferred value, falling back to the order market
            val postPurchaseTraits = if (purchase != null && orderId != null) {
                PostPurchaseEventTraits(
                    eventId,
                    orderId,
                    purchase.data.marketDetails?.displayName ?: purchase.data.market,
                    purchase.inventoryType(),
                )
            } else {
                null
            }
            // Built from the same checks as the post-purchase traits, so both are null or both are
            // non-null.
            val marketingTraits = if (purchase != null && orderId != null) {
                MarketingAttributionEventTraits(
                    eventId,
                    orderId,
                    purchase.data.marketDetails?.displayName ?: purchase.data.market,
                    purchase.inventoryType(),
                )
            } else {
                null
            }

            // Logged on both branches so we can tell why a survey didn't fire. timedOut=true means the
            // order id never appeared before the lookup timeout.
            val diagnostics = "lookupMs=${purchaseLookupDuration.inWholeMilliseconds}, timedOut=${resolvedPurchase == null}"
            when {
                // Without traits it logs a warning and sends no survey; otherwise it sends both,
                // the post-purchase survey first.
                postPurchaseTraits == null || marketingTraits == null -> logger.w(
                    "EventTicketsFragment",
                    "Iterate survey not triggered: no order id resolved, so a response could not be attributed. [$diagnostics]",
                )
                else -> {
                    logger.d("EventTicketsFragment", "Post-purchase survey triggered: [$postPurchaseTraits, $diagnostics]")
                    sendSurveyEventLogic(parentFragmentManager, SurveyEvent.PostPurchase(postPurchaseTraits))
                    logger.d("EventTicketsFragment", "Marketing attribution survey triggered: [$marketingTraits, $diagnostics]")
                    sendSurveyEventLogic(parentFragmentManager, SurveyEvent.MarketingAttribution(marketingTraits))
                }
            }
        }

        // On the event day, send the event-day Iterate survey unless an overlay is shown.
        LaunchedEffect(eventStartTimeUtc) {
            // Only a non-null start time goes on to the overlay check.
            val eventTime = eventStartTimeUtc ?: return@LaunchedEffect

            // Give an overlay a beat to appear before deciding.
            val overlayBecameActive = withTimeoutOrNull(EVENT_DAY_SURVEY_SETTLE_WINDOW) {
                // Completes as soon as isActive is true, at once if it already is; a timeout
                // leaves the result null.
                overlayPresence.isActive.first { it }
            }
            // An overlay showed within the settle window, so the survey is not sent.
            if (overlayBecameActive != null) return@LaunchedEffect

            // Suspends until the view lifecycle is at least RESUMED, so the survey is not sent
            // while the screen is paused or stopped.
            viewLifecycleOwner.lifecycle.currentStateFlow.first { it.isAtLeast(Lifecycle.State.RESUMED) }

            // Double-check, in case an overlay was opened in the meantime
            if (isAdded && !overlayPresence.isActive.value) {
                sendSurveyEventLogic(parentFragmentManager, SurveyEvent.EventDay(eventTime, seed.eventId.value))
            }
        }

        // Notifies the compose layer of the group selector's action type.
        LaunchedEffect(multiTicketGroupSelectorState) {
            // Any state other than Shown passes null.
            val actionType = (multiTicketGroupSelectorState as? EventTicketsViewModel.MultiTicketGroupSelectorState.Shown)?.actionType
            (mutablePropsState.value as EventTicketsScreenComposables.CombinedProps).props.onMultiTicketGroupSelectorStateChange(actionType)
        }
    }

    companion object {
        /**
         * Minimum wait before post-purchase surveys; the parameterised screen subtracts the lookup
         * time from it.
         */
        val POST_PURCHASE_SURVEY_MIN_DELAY = 5.seconds
        /**
         * Upper bound on waiting for the purchase data in both screen versions.
         */
        val POST_PURCHASE_SURVEY_TRAIT_TIMEOUT = 8.seconds
        /**
         * The event-day wait: a fixed delay in one screen version and the overlay watch window in
         * the other.
         */
        val EVENT_DAY_SURVEY_SETTLE_WINDOW = 10.seconds

        /**
         * Returns null unless the event tickets data is Content. The cast throws
         * ClassCastException if that content holds a response of another type.
         */
        fun response(model: EventTicketsViewModel): EventTicketsResponse? {
            return (model.eventTicketsData as? DayOfEventData.Content<*>)?.response as EventTicketsResponse?
        }
    }
}
