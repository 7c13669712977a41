/*
 * Shows one event's explore screen: a header with a heart button that tracks the event, and below
 * it a grid with more events for the event's primary performer, followed by performer
 * recommendations, all drawn by ExploreEventListController. onCreate reads the event and the
 * transition extras from the arguments. onAfterCreateView then wires the header, the
 * shared-element transition, both paginators and the grid. onStart and onResume subscribe to
 * paginator content and state, location updates and tracking status; each emission updates the
 * fragment's fields and calls syncData, which hands the controller a full snapshot. Flags that
 * must outlive the view sit in ExploreEventFragmentState.
 */
package com.galrotro.android.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Option
import com.google.android.material.appbar.AppBarLayout
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.analytics.AnalyticsEvent
import com.galrotro.android.auth.AuthLoginController
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AppIndexer
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dagger.subcomponents.ExploreEventActivityInstanceComponent
import com.galrotro.android.dagger.subcomponents.fragment.ExploreEventFragmentComponent
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.epoxy.EpoxyDelegatedItemDecoration
import com.galrotro.android.indexing.ActionHelper
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.performer.explore.ExploreEventListController
import com.galrotro.android.performer.explore.ExploreEventsPaginator
import com.galrotro.android.performer.explore.ExploreRecommendationsPaginator
import com.galrotro.android.rx.delayInitialLoad
import com.galrotro.android.rx.delaySubscriptionUntilFirstFrom
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.withMinimumLoadTimeAfterError
import com.galrotro.tracking.data.bridging.LoggedOutTracking
import com.galrotro.tracking.data.bridging.TrackingHandler
import com.galrotro.tracking.data.bridging.toggle
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.activities.ExploreEventActivity
import com.galrotro.android.ui.animation.recyclerview.ExploreEventItemAnimator
import com.galrotro.android.ui.animation.screens.DiscoveryToExploreEventOrPerformerTransition
import com.galrotro.android.ui.animation.transitions.ChangingImageSize
import com.galrotro.android.ui.drawable.TrackingHeartDrawable
import com.galrotro.android.ui.model.ListErrorMetadata
import com.galrotro.android.ui.recyclerview.NpaGridLayoutManager
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.view.SlantView
import com.galrotro.android.ui.view.brand.BrandActionsBar
import com.galrotro.android.ui.views.brand.BrandRoundedButtonOverlayToolbar
import com.galrotro.android.ui.views.brand.LongHeaderView
import com.galrotro.android.ui.views.brand.SlantHeaderView
import com.galrotro.android.ui.views.brand.HeaderViewParentDelegate
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.android.ui.views.brand.ToolbarHeaderView
import com.galrotro.android.ui.views.brand.HeaderView
import com.galrotro.domain.common.model.event.hasImage
import com.galrotro.domain.common.model.hasLatLon
import com.galrotro.android.utilities.requireParcelable
import com.galrotro.android.utilities.toLatLng
import com.galrotro.api.model.Recommendation
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.trackingData
import com.galrotro.java.tracker.TrackerAction
import com.galrotro.java.tracker.TsmEnumEventUiOrigin
import com.galrotro.java.tracker.TsmEnumUserEventUiOrigin
import com.galrotro.java.tracker.TsmEventClick
import com.galrotro.java.tracker.TsmEventExploreShow
import com.galrotro.java.tracker.TsmUserEventTrack
import com.galrotro.java.tracker.TsmUserEventUntrack
import com.galrotro.contract.navigation.destination.PerformerNavDestination
import com.uber.autodispose.AutoDispose
import hu.akarnokd.rxjava.interop.RxJavaInterop
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.floor
import kotlin.math.max
import kotlinx.android.parcel.Parcelize

/**
 * Uses Parcelable as its state type; createInitialState supplies an ExploreEventFragmentState, and
 * every read of fragmentState casts back to that class.
 */
class ExploreEventFragment : TopFragment<Parcelable, Any>() {

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory

    @Inject
    lateinit var locationController: LegacyLocationController

    @Inject
    lateinit var trackingHandler: TrackingHandler

    @Inject
    lateinit var loggedOutTracking: LoggedOutTracking

    @Inject
    lateinit var authController: AuthController

    /**
     * Receives the primary performer id in onAfterCreateView and the city location from the
     * location stream in onStart; its holder's content and state feed the events half of the list.
     */
    @Inject
    lateinit var exploreEventsPaginator: ExploreEventsPaginator

    /**
     * Receives up to three performer ids in onAfterCreateView; its holder's content and state feed
     * the recommendations half of the list.
     */
    @Inject
    lateinit var exploreRecommendationsPaginator: ExploreRecommendationsPaginator

    @Inject
    lateinit var rxSchedulerFactory2: RxSchedulerFactory2

    @Inject
    lateinit var authLoginController: AuthLoginController

    @Inject
    lateinit var appIndexer: AppIndexer

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    /**
     * Built in onAfterCreateView, so syncData and rankOfEvent may only run after the view exists.
     */
    lateinit var exploreEventListController: ExploreEventListController

    lateinit var gridManager: GridLayoutManager

    /**
     * The layout decides which header variant exists (slant header, long header or rounded
     * toolbar), which is why later lookups use nullable findViewById and skip missing views.
     */
    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_explore_event, container, false)
    }

    /**
     * Reads the extras written by newInstance. The radius defaults to 0f, while the transition id
     * and image size stay null when absent. The event is added as the first list item, so the
     * header row exists before any page loads.
     */
    override fun onCreate() {
        event = requireArguments().requireParcelable("com.galrotro.android.extraKeys.extras.EVENT") as Event
        startRadius = requireArguments().getFloat("com.galrotro.android.extraKeys.Transition.RADIUS", 0f)
        uniqueTransitionId = requireArguments().getString("com.galrotro.android.extraKeys.Transition.TRANSITION_ID")
        imageSize = requireArguments().getParcelable("com.galrotro.android.extraKeys.Transition.IMAGE_SIZE")
        exploreEvents.add(event)
    }

    /**
     * actual_impressions falls back to -1 when the primary performer, its stats or its event count
     * is null.
     */
    fun getScreenViewAction(): TrackerAction {
        return TsmEventExploreShow(
            /* event_id = */ event.id,
            /* actual_impressions = */ event.primaryPerformer?.stats?.eventCount?.toLong() ?: -1,
        )
    }

    /**
     * Runs with the event already set by onCreate. Among other steps, the header is whichever of
     * the slant or long header exists; without a transition id it gets 0L and true as its third
     * and fourth arguments, otherwise null and false.
     */
    override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
        // The same drawable instance is passed to both the rounded toolbar and the slant header,
        // so setting trackDrawable.isTracked in onResume updates whichever one is shown.
        trackDrawable = TrackingHeartDrawable(
            context = requireContext(),
            type = if (requireView().findViewById<BrandRoundedButtonOverlayToolbar>(R.id.toolbar_rounded) != null) {
                TrackingHeartDrawable.Type.FILLED
            } else {
                TrackingHeartDrawable.Type.OUTLINE_WHITE
            },
        )

        // Only some layouts contain the rounded toolbar; with the safe call, the whole setup is
        // skipped when it is absent.
        requireView().findViewById<BrandRoundedButtonOverlayToolbar>(R.id.toolbar_rounded)?.setUp(
            actionDrawable = trackDrawable,
            listener = object : BrandRoundedButtonOverlayToolbar.Listener {
                override fun onClickAction() {
                    toggleTracking()
                }

                override fun onClickNavigation() {
                    onNavigationClick()
                }
            },
        )

        (
            requireView().findViewById<SlantHeaderView>(R.id.view_header) as HeaderView?
                ?: requireView().findViewById<LongHeaderView>(R.id.long_header_view) as? HeaderView
            )?.setData(
            event,
            false,
            if (uniqueTransitionId == null) 0L else null,
            uniqueTransitionId == null,
            imageSize?.let { com.galrotro.domain.common.model.performer.ChangingImageSize(it.initialWidth, it.initialHeight, it.finalWidth, it.finalHeight) },
        )

        requireView().findViewById<SlantHeaderView>(R.id.view_header)?.setUpActions(
            drawableNavigation = AppCompatResources.getDrawable(requireContext(), R.drawable.sg_ic_arrow_back_white_24dp),
            drawableOne = trackDrawable,
            onClickNavigation = { onNavigationClick() },
            onClickOne = { toggleTracking() },
        )

        HeaderViewParentDelegate.prepForLandscape(
            context = requireContext(),
            resourcesHelper = resourcesHelper,
            appBarLayout = requireView().findViewById(R.id.app_bar_layout),
            slantHeaderView = requireView().findViewById<SlantHeaderView>(R.id.view_header),
        )

        // The transition carries the radius and transition id from the arguments; a null id means
        // no transition is applied below.
        val transition: DiscoveryToExploreEventOrPerformerTransition = run {
            val transitionId = uniqueTransitionId

            DiscoveryToExploreEventOrPerformerTransition(
                context = requireContext(),
                uniqueTransitionId = transitionId,
                startRadius = startRadius,
            )
        }

        val window = activity?.window
        // Transition work runs only when a transition id was passed and the fragment is attached
        // to an activity with a window.
        if (transition.uniqueTransitionId != null && window != null) {
            // A collapsed app bar slides in instead of sharing elements, so the views get no shared id
            val transitionId = if (appBarOffset > -2) {
                transition.sharedElementTransition.applyTo(window)
                transition.uniqueTransitionId
            } else {
                transition.slideTransition.applyTo(window)
                null
            }

            // Each name is a fixed prefix plus the id, e.g. id "abc" gives "imageabc", "heartabc",
            // "toolbarabc". On the slide path the id is null, and the Kotlin string template
            // produces names ending in "null".
            requireView().findViewById<LongHeaderView>(R.id.long_header_view)?.let {
                it.imageHeader.transitionName = "image$transitionId"
            }
            requireView().findViewById<BrandRoundedButtonOverlayToolbar>(R.id.toolbar_rounded)?.let {
                // The !! operators require the rounded toolbar to contain image_action and
                // navigation_layout; a layout without them throws NullPointerException here.
                it.findViewById<ImageView>(R.id.image_action)!!.transitionName = "heart$transitionId"
                it.findViewById<ConstraintLayout>(R.id.navigation_layout)!!.transitionName = "toolbar$transitionId"
            }
            requireView().findViewById<SlantHeaderView>(R.id.view_header)?.let {
                it.imageHeader.transitionName = "image$transitionId"

                // The slant header must contain layout_actions with image_action_one and
                // navigation_layout, and a view_slant, or these !! lookups throw.
                it.findViewById<BrandActionsBar>(R.id.layout_actions)!!
                    .findViewById<ImageView>(R.id.image_action_one)!!
                    .transitionName = "heart$transitionId"

                it.findViewById<SlantView>(R.id.view_slant)!!.transitionName = "slant$transitionId"
                it.findViewById<BrandActionsBar>(R.id.layout_actions)!!
                    .findViewById<ConstraintLayout>(R.id.navigation_layout)!!
                    .transitionName = "toolbar$transitionId"
            }
        }

        // Keeps the latest offset (0 when fully expanded, negative while collapsing). It is read
        // by the transition check on the next view creation and passed on as an extra in
        // onClickEvent.
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout)?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, offset ->
                appBarOffset = offset
            },
        )

        // Uses -1 when the event has no primary performer.
        exploreEventsPaginator.setPerformerId(event.primaryPerformer?.id ?: -1)

        val performerIds = mutableListOf<Long>()
        // For a primary performer of the type with ordinal 36, recommend up to 3 of its co-performers of other types
        if (event.primaryPerformer?.performerType?.ordinal == 36) {
            event.performers?.let { performers ->
                for (performer in performers) {
                    val id = performer.id
                    val type = performer.performerType
                    if (type?.ordinal != 36) {
                        performerIds.add(id)
                    }
                    // Checked after each add, so the list never grows past three.
                    if (performerIds.size >= 3) {
                        break
                    }
                }
            }
        }
        // Falls back to the primary performer alone; with no primary performer either, an empty
        // list is passed.
        if (performerIds.isEmpty()) {
            event.primaryPerformer?.id?.also { performerIds.add(it) }
        }
        exploreRecommendationsPaginator.setPerformerIds(performerIds)

        exploreEventListController = ExploreEventListController(
            context = requireContext(),
            event = event,
            listener = object : ExploreEventListController.Listener {
                override fun loadMoreRecommendations() {
                    exploreRecommendationsPaginator.loadMore()
                }

                // Opens the performer screen for the primary performer. The image size is copied
                // with the final width and height as its first two arguments, then converted field
                // by field into the domain ChangingImageSize.
                override fun onClickMore() {
                    val localImageSize = imageSize
                    val size = localImageSize?.copy(localImageSize.finalWidth, localImageSize.finalHeight)

                    // Throws when the event has no primary performer.
                    val primaryPerformer = event.primaryPerformer ?: throw IllegalArgumentException("Required value was null.")

                    val args = PerformerNavDestination.PerformerArgs.ByPerformerObject(
                        primaryPerformer,
                        null,
                        primaryPerformer.images,
                        size?.let { com.galrotro.domain.common.model.performer.ChangingImageSize(it.initialWidth, it.initialHeight, it.finalWidth, it.finalHeight) },
                    )
                    (requireActivity() as BaseFragmentActivity<*, *>).navigator.navigate(PerformerNavDestination(args))
                }

                // Logs the click with the event's rank from the controller, then opens the event
                // screen. Events that are not general admission start with a plain intent; general
                // admission ones carry transition and heart extras.
                override fun onClickEvent(event: Event) {
                    val rankOfEvent = exploreEventListController.rankOfEvent(event)

                    analytics.track(
                        TsmEventClick(
                            /* event_id = */ event.id,
                            /* ui_origin = */ TsmEnumEventUiOrigin.PERFORMER,
                            /* has_photo = */ event.hasImage(),
                        ).apply {
                            lowest_price = event.stats.lowestAllInPrice
                            score = BigDecimal.valueOf(event.score)
                            absolute_rank = rankOfEvent.toLong()
                            list_style_type = "list_vertical"
                        },
                    )

                    if (!event.isGeneralAdmission) {
                        val intent = IntentFactory.getEventActivityIntent(requireActivity(), event, true)
                        requireActivity().startActivity(intent)
                    } else {
                        // Snapshots the app bar offset and the slant header's heart state before
                        // leaving. When the slant header is missing, or its drawable is not a
                        // TrackingHeartDrawable, the defaults are OUTLINE_WHITE, progress 0f and
                        // not tracked.
                        val _appBarOffset = appBarOffset
                        val heartDrawable = requireView()
                            .findViewById<SlantHeaderView>(R.id.view_header)
                            ?.findViewById<BrandActionsBar>(R.id.layout_actions)
                            ?.findViewById<ImageView>(R.id.image_action_one)
                            ?.drawable as? TrackingHeartDrawable

                        val _heartTrackingType = heartDrawable?.type
                            ?: TrackingHeartDrawable.Type.OUTLINE_WHITE

                        val _heartProgress = heartDrawable?.progress
                            ?: 0f

                        val _heartTracked = heartDrawable?.isTracked ?: false

                        // Returns without navigating when detached; the click has already been
                        // logged by then.
                        val activityCompat = activity ?: return
                        event.apply {
                            if (isGeneralAdmission) {
                                val intent = IntentFactory.getEventActivityIntent(activityCompat, this, false)

                                // Re-reads the image size from the arguments instead of the
                                // imageSize field, copying it with the final width and height as
                                // its first two arguments.
                                val _imageSize = arguments
                                    ?.getParcelable<ChangingImageSize>("com.galrotro.android.extraKeys.Transition.IMAGE_SIZE")
                                    ?.let { it.copy(it.finalWidth, it.finalHeight) }

                                intent.putExtra("com.galrotro.android.extraKeys.Transition.APP_BAR_OFFSET", _appBarOffset)
                                // A fresh random id is generated for each launch, so no two
                                // launches share one transition id.
                                intent.putExtra("com.galrotro.android.extraKeys.Transition.TRANSITION_ID", UUID.randomUUID().toString())
                                intent.putExtra("com.galrotro.android.extraKeys.Transition.IMAGE_SIZE", _imageSize)
                                // The heart type is sent as its ordinal int, not the enum, so the
                                // receiver must map the same enum order back.
                                intent.putExtra(
                                    "com.galrotro.android.extraKeys.Transition.TRACKING_HEART_TYPE",
                                    _heartTrackingType.ordinal,
                                )
                                intent.putExtra("com.galrotro.android.extraKeys.Transition.TRACKING_HEART_PROGRESS", _heartProgress)
                                intent.putExtra("com.galrotro.android.extraKeys.Transition.TRACKING_HEART_TRACKED", _heartTracked)
                                intent.putExtra("com.galrotro.android.extraKeys.Transition.FADE_IN_HEADER", false)
                                intent.putExtra("com.galrotro.android.extraKeys.Transition.FADE_IN_HEADER_IMAGE", false)

                                // Both overlap flags are set on this activity's window before the
                                // scene transition starts.
                                activityCompat.window.also { window ->
                                    window.setAllowReturnTransitionOverlap(true)
                                    window.setAllowEnterTransitionOverlap(true)
                                }
                                // Calls the fragment's startActivity with a scene-transition
                                // options bundle made from the activity.
                                startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activityCompat).toBundle())
                            } else {
                                val intent = IntentFactory.getEventActivityIntent(activityCompat, this, true)

                                activityCompat.startActivity(intent)
                                activityCompat.overridePendingTransition(
                                    R.anim.sg_animation_appears_from_right,
                                    R.anim.sg_animation_disappears_to_left,
                                )
                            }
                        }
                    }
                }

                // Requires trackedEvent.event to be non-null, or the !! below throws. Unlike
                // onClickEvent, it also logs a legacy analytics event and sets no list_style_type.
                override fun onClickTrackedEvent(trackedEvent: TrackedEvent) {
                    val event = trackedEvent.event

                    analytics.logEvent("Explore Event Recommendation", "tap")

                    val rankOfEvent = exploreEventListController.rankOfEvent(event!!)

                    analytics.track(
                        TsmEventClick(
                            /* event_id = */ event.id,
                            /* ui_origin = */ TsmEnumEventUiOrigin.PERFORMER,
                            /* has_photo = */ event.hasImage(),
                        ).apply {
                            lowest_price = event.stats.lowestAllInPrice
                            score = BigDecimal.valueOf(event.score)
                            absolute_rank = rankOfEvent.toLong()
                        },
                    )

                    // Replaces this fragment with a new explore screen for the tapped event, using
                    // radius 0 and no transition id so the new header takes the non-transition
                    // setup. The tag and back stack name are TAG_EXPLORE_EVENT_FRAGMENT plus "::"
                    // and the id, e.g. "…::42", so Back returns here, and the four animations
                    // cover enter, exit, pop enter and pop exit.
                    parentFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.sg_animation_appears_from_right,
                            R.anim.sg_animation_disappears_to_left,
                            R.anim.sg_animation_appears_from_left,
                            R.anim.sg_animation_disappears_to_right,
                        )
                        .replace(
                            R.id.sg_fragment_container,
                            newInstance(event, 0f, null, null),
                            "${ExploreEventActivity.TAG_EXPLORE_EVENT_FRAGMENT}::${event.id}",
                        )
                        .addToBackStack("${ExploreEventActivity.TAG_EXPLORE_EVENT_FRAGMENT}::${event.id}")
                        .setReorderingAllowed(true)
                        .commit()
                }
            },
        )

        // Starts with one column; the real count is set once the list has been measured.
        gridManager = NpaGridLayoutManager(context, 1)
        gridManager.spanSizeLookup = exploreEventListController.spanSizeLookup

        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler_events)!!
        // Posted so it runs after layout, when measuredWidth is known. If 300dp is 900px, a 1080px
        // width gives floor(1.2) = 1 column and 2800px gives 3. A zero width gives 0, which max
        // raises to 1.
        requireView().findViewById<RecyclerView>(R.id.recycler_events)!!.post {
            // One column per 300dp of width, at least one
            val spanCount = max(
                floor(
                    recycler.measuredWidth.toFloat() / (300f.dpToPx(recycler.context)),
                ).toInt(),
                1,
            )

            gridManager.spanCount = spanCount
            // The controller gets the same count so its spanSizeLookup agrees with the grid.
            exploreEventListController.setSpanCount(spanCount)
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_events)!!.layoutManager = gridManager
        requireView().findViewById<RecyclerView>(R.id.recycler_events)!!.addItemDecoration(
            EpoxyDelegatedItemDecoration(),
        )
        // The animator receives true only while initialCreate is still set in the fragment state;
        // the flag is cleared right after, so later view creations that keep this state get false.
        val state = fragmentState as ExploreEventFragmentState
        requireView().findViewById<RecyclerView>(R.id.recycler_events)!!.itemAnimator = ExploreEventItemAnimator(state.initialCreate)
        state.initialCreate = false
        // Sends a QA event when the event has no MONGO landscape image but has a primary
        // performer, attaching the performer's tracking data.
        if (event.getImage(Image.LandscapeSize.MONGO) == null && event.primaryPerformer != null) {
            val otherData = HashMap<String, String>()
            event.primaryPerformer?.let {
                otherData.putAll(it.trackingData)
            }
            analytics.logQaEvent(
                AnalyticsEvent.QA.MissingImage(
                    /* imageType = */ AnalyticsEvent.QA.MissingImage.ImageType.iPhoneExplore,
                    /* otherData = */ otherData,
                ),
            )
        }
        // Requests the first page of both lists; the results arrive through the subscriptions made
        // in onStart.
        exploreEventsPaginator.loadMore()
        exploreRecommendationsPaginator.loadMore()
    }

    /**
     * Written only by the app bar offset listener; starts at 0.
     */
    private var appBarOffset = 0

    /**
     * The indexing action is ended only when the activity is not changing configurations. It pairs
     * with startAction in onStart, where hasStartedAction keeps a second start from being sent
     * while the same state is kept.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!requireActivity().isChangingConfigurations) {
            appIndexer.endAction(ActionHelper.fromEvent(event))
        }
    }

    /**
     * These three are read from the arguments in onCreate and drive the enter transition and
     * header setup.
     */
    private var startRadius = 0f
    private var uniqueTransitionId: String? = null
    private var imageSize: ChangingImageSize? = null

    private lateinit var event: Event

    /**
     * Stays null until onAfterCreateView creates it, so the safe call in onResume skips it until
     * then.
     */
    internal var trackDrawable: TrackingHeartDrawable? = null

    /**
     * The AutoDispose scope comes from the lifecycle, so subscriptions made here are disposed at
     * the matching pause event and made again on each resume.
     */
    override fun onResume() {
        super.onResume()
        val autoDispose = AndroidLifecycleScopeProvider.from(this)
        // Only errors for this event's id are shown, as a snackbar lasting 4000 ms.
        trackingHandler.observeErrors()
            .filter { trackingError -> trackingError.id == event.id }
            .map { trackingError -> trackingError.getGeneralTrackingErrorMessage(requireContext()) }
            .observeOn(rxSchedulerFactory2.main())
            .`as`(AutoDispose.autoDisposable(autoDispose))
            .subscribe { errorMessage ->
                ViewUtils.makeErrorSnackbar(requireView(), errorMessage, 4000).show()
            }

        // Keeps tracked, which toggleTracking reads to pick its analytics call, in step with the
        // heart drawable.
        trackingHandler.isTracked(event.id, EntityType.EVENT)
            .observeOn(rxSchedulerFactory2.main())
            .`as`(AutoDispose.autoDisposable(autoDispose))
            .subscribe { isTracked ->
                tracked = isTracked
                trackDrawable?.isTracked = isTracked
            }

        // Skipped when there is no primary performer. Its tracked state is forwarded
        // to the list's performer row.
        event.primaryPerformer?.let { primaryPerformer ->
        trackingHandler.isTracked(primaryPerformer.id, EntityType.PERFORMER)
            .observeOn(rxSchedulerFactory2.main())
            .`as`(AutoDispose.autoDisposable(autoDispose))
            .subscribe { isTracked ->
                exploreEventListController.setPerformerTracked(isTracked)
            }
        }
    }

    /**
     * Logs the screen with the event's tracking data; the performer's entries are applied with
     * putAll, so a key present in both takes the performer's value.
     */
    override fun onStart() {
        super.onStart()

        analytics.logScreen(
            "Explore Event View",
            null,
            event.trackingData.toMutableMap().apply {
                event.primaryPerformer?.let { putAll(it.trackingData) }
            },
        )

        val state = fragmentState as ExploreEventFragmentState
        // Sends startAction once per kept state, however many times onStart runs.
        if (!state.hasStartedAction) {
            appIndexer.startAction(ActionHelper.fromEvent(event))
            state.hasStartedAction = true
        }

        // Subscriptions made here end at the matching stop event.
        val autoDispose = AndroidLifecycleScopeProvider.from(this)
        // Takes the first part of each location update, an Option of CityLocation; the empty error
        // handler means an error simply ends this subscription.
        locationController.observeLocationUpdates()
            .map { it.first }
            .observeOn(rxSchedulerFactory2.main())
            .`as`(AutoDispose.autoDisposable(autoDispose))
            .subscribe(
                { cityLocationOption ->
                    val locationState = fragmentState as ExploreEventFragmentState
                    val lastCityLocation = locationState.lastCityLocation

                    val firstLocation = locationState.isFirstLocation
                    val lastLocation = lastCityLocation == null

                    // After the first location, only a move of more than 5 km reloads the events
                    if (!(firstLocation || lastLocation && cityLocationOption.isDefined())) {
                        if (lastCityLocation == null || lastCityLocation == cityLocationOption.orNull()) {
                            return@subscribe
                        }

                        var distance = Double.MAX_VALUE

                        val cityLocation = cityLocationOption.orNull()
                        if (cityLocation != null && cityLocation.hasLatLon()) {
                            val lastLatLon = lastCityLocation.toLatLng()
                            val newLatLon = cityLocation.toLatLng()

                            if (lastLatLon != null && newLatLon != null) {
                                distance = lastLatLon.distanceTo(newLatLon)
                            }
                        }

                        if (!(distance > 5000)) {
                            return@subscribe
                        }
                    }

                    // Stores the accepted location, which is null for an empty Option, and passes
                    // the same value to the paginator.
                    locationState.isFirstLocation = false
                    locationState.lastCityLocation = cityLocationOption.orNull()
                    exploreEventsPaginator.setCityLocation(cityLocationOption.orNull())
                },
                { },
            )

        // Converts the RxJava 1 holder stream to RxJava 2. Each emission rebuilds the list with
        // this screen's event first, then the page's events.
        RxJavaInterop.toV2Observable(exploreEventsPaginator.holder.content)
            .compose(bindToLifecycle())
            .observeOn(rxSchedulerFactory2.main())
            .subscribe { viewModel: ExploreEventsPaginator.ViewModel ->
                exploreEvents.clear()
                exploreEvents.add(event)
                exploreEvents.addAll(viewModel.events)
                syncData()
            }

        // Recommendations subscribe through delaySubscriptionUntilFirstFrom, using the events
        // content and 500 ms; each emission replaces the whole recommendations list.
        RxJavaInterop.toV2Observable(
            exploreRecommendationsPaginator.holder.content
                .delaySubscriptionUntilFirstFrom(exploreEventsPaginator.holder.content, 500, TimeUnit.MILLISECONDS)
        )
            .compose(bindToLifecycle())
            .observeOn(rxSchedulerFactory2.main())
            .subscribe { viewModel: ExploreRecommendationsPaginator.ViewModel ->
                recommendations.clear()
                recommendations.addAll(viewModel.recommendations)
                syncData()
            }

        // A null state throws through !!. Any state other than the error ordinal resets the
        // metadata to null, so the retry row is removed once a new request starts; retry reloads
        // events.
        RxJavaInterop.toV2Observable(
            exploreEventsPaginator.holder.state
                .delayInitialLoad()
                .withMinimumLoadTimeAfterError()
        )
            .compose(bindToLifecycle())
            .observeOn(rxSchedulerFactory2.main())
            .subscribe { state: RequestState? ->
                this.exploreEventsRequestState = state!!
                // Ordinal 5 is the error state, which gets a retry button
                exploreEventsListErrorMetadata = if (state.ordinal != 5) {
                    null
                } else {
                    val context = requireContext()
                    val applicationContext = context.applicationContext
                    ListErrorMetadata(
                        errorIconResource = R.drawable.sg_ic_error_outline_white_48dp,
                        colorFilterColor = ContextCompat.getColor(context, R.color.sg_brand_action_icon),
                        errorMessage = applicationContext.getString(R.string.events_loading_error),
                        errorButtonTextOne = applicationContext.getString(R.string.sg_retry),
                        errorActionOne = { exploreEventsPaginator.loadMore() },
                    )
                }
                syncData()
            }

        // Mirrors the events state handler above, except that retry reloads recommendations.
        RxJavaInterop.toV2Observable(
            exploreRecommendationsPaginator.holder.state
                .delayInitialLoad()
                .withMinimumLoadTimeAfterError()
        )
            .compose(bindToLifecycle())
            .observeOn(rxSchedulerFactory2.main())
            .subscribe { state: RequestState? ->
                this.recommendationsRequestState = state!!
                // Ordinal 5 is the error state, which gets a retry button
                recommendationsListErrorMetadata = if (state.ordinal != 5) {
                    null
                } else {
                    val context = requireContext()
                    val applicationContext = context.applicationContext
                    ListErrorMetadata(
                        errorIconResource = R.drawable.sg_ic_error_outline_white_48dp,
                        colorFilterColor = ContextCompat.getColor(context, R.color.sg_brand_action_icon),
                        errorMessage = applicationContext.getString(R.string.events_loading_error),
                        errorButtonTextOne = applicationContext.getString(R.string.sg_retry),
                        errorActionOne = { exploreRecommendationsPaginator.loadMore() },
                    )
                }
                syncData()
            }
    }

    /**
     * Passes copies made with toList, so later clears and adds on the fields do not change the
     * lists the controller already holds.
     */
    private fun syncData() {
        exploreEventListController.setData(
            ExploreEventListController.ViewModel(
                exploreEvents.toList(),
                exploreEventsRequestState,
                exploreEventsListErrorMetadata,
                recommendations.toList(),
                recommendationsRequestState,
                recommendationsListErrorMetadata,
            ),
        )
        val recycler = view?.findViewById<RecyclerView>(R.id.recycler_events)
        // Posted so decorations are recomputed after the controller has applied the new data; the
        // first run also hands the controller's adapter to the list. It is skipped when there is no
        // view.
        recycler?.post(ExploreEventFragmentSyncDataRunnable(this, recycler))
    }

    /**
     * Picks the analytics call from the cached tracked flag, which changes only when the isTracked
     * stream emits. The toggle extension gets both the track and the untrack action, each with
     * ui_origin chosen by position in TsmEnumUserEventUiOrigin, so reordering that enum changes
     * the value sent.
     */
    fun toggleTracking() {
        if (tracked) {
            analytics.onEventUntracked("Explore Event")
        } else {
            analytics.onEventTracked("Explore Event")
        }
        trackingHandler.toggle(
            event,
            TsmUserEventTrack(
                /* event_id = */ event.id,
            ).apply {
                has_photo = event.hasImage()
                ui_origin = TsmEnumUserEventUiOrigin.values()[2]
            },
            TsmUserEventUntrack(
                /* event_id = */ event.id,
            ).apply {
                has_photo = event.hasImage()
                ui_origin = TsmEnumUserEventUiOrigin.values()[2]
            },
        )
    }

    /**
     * Index 0 is always this screen's event; onCreate seeds it and the content subscription
     * re-adds it before the page's events.
     */
    private val exploreEvents: MutableList<Event> = mutableListOf()
    private val recommendations: MutableList<Recommendation> = mutableListOf()

    /**
     * Stays NONE until the first state emission; both request states go to the controller on every
     * syncData.
     */
    internal var exploreEventsRequestState: RequestState = RequestState.NONE
    private var exploreEventsListErrorMetadata: ListErrorMetadata? = null

    internal var recommendationsRequestState: RequestState = RequestState.NONE
    private var recommendationsListErrorMetadata: ListErrorMetadata? = null

    /**
     * Mirrors the latest isTracked emission for this event.
     */
    internal var tracked: Boolean = false

    /**
     * Throws when the layout has no slant header, because of the !!.
     */
    val toolbarHeader: ToolbarHeaderView
        get() = requireView().findViewById<SlantHeaderView>(R.id.view_header)!!

    override fun createInitialState(): Parcelable = ExploreEventFragmentState()

    /**
     * Throws ClassCastException unless the activity component is an
     * ExploreEventActivityInstanceComponent.
     */
    override fun generateFragmentComponent(daggerActivityInstanceComponent: Any?): Any = (daggerActivityInstanceComponent as ExploreEventActivityInstanceComponent).newExploreEventFragmentComponent()

    override fun injectSelf(daggerFragmentComponent: Any) {
        (daggerFragmentComponent as ExploreEventFragmentComponent).inject(this)
    }

    /**
     * isFirstLocation and lastCityLocation drive the reload rule for location updates,
     * hasStartedAction keeps startAction single, and initialCreate is true only until the first
     * view is built.
     */
    @Parcelize
    data class ExploreEventFragmentState(
        var isFirstLocation: Boolean = true,
        var lastCityLocation: CityLocation? = null,
        var hasStartedAction: Boolean = false,
        var initialCreate: Boolean = true,
    ) : Parcelable

    companion object {
        /**
         * The keys must match those read in onCreate; the image size is optional and defaults to
         * null.
         */
        fun newInstance(event: Event, radius: Float, transitionId: String?, imageSizeForAnimation: ChangingImageSize? = null): ExploreEventFragment {
            return ExploreEventFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("com.galrotro.android.extraKeys.extras.EVENT", event)
                    putFloat("com.galrotro.android.extraKeys.Transition.RADIUS", radius)
                    putString("com.galrotro.android.extraKeys.Transition.TRANSITION_ID", transitionId)
                    putParcelable("com.galrotro.android.extraKeys.Transition.IMAGE_SIZE", imageSizeForAnimation)
                }
            }
        }
    }
}
