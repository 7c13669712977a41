package com.galrotro.eventtickets.view.legacy.carousel

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.contract.RumViewName
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.dagger.view.fragment.legacyScope
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper
import com.galrotro.android.dayofevent.ui.OverlayPresence
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelperImpl
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.fragments.SgFragmentWrapper
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.view.extensions.observeShownEventsForAnalytics
import com.galrotro.domain.view.extensions.uniquePageViewIdentifier
import com.galrotro.eventtickets.view.databinding.SgTicketsCarouselFragmentBinding
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.fragment.attachToOolongRuntime
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

public class TicketsCarouselFragment(
    graphProvider: FeatureDependencyGraphProvider,
) : BaseGalroTroFragment<Parcelable, TicketsCarouselFragmentComponent>(),
    TicketsCarouselView,
    HybridDI<TicketsCarouselFragment.Dependencies, TicketsCarouselFragment.LegacyDependencies>,
    RumScreen {

    private val presenter: TicketsCarouselPresenter by legacyScope { presenter }

    private val isDevelopmentFlagEnabledLogic: IsDevelopmentFlagEnabledLogic? by legacyScope { isDevelopmentFlagEnabledLogic }
    private val screenshotHelper: EventTicketsScreenshotHelper by legacyScope { screenshotHelper }
    private val scheduleBrightnessHelper: ScheduleBrightnessHelper by legacyScope { scheduleBrightnessHelper }
    private val actionTracker: ActionTracker by legacyScope { actionTracker }

    override val arch2ScopedDependencies: Dependencies by featureDependencies(graphProvider)
    private val provisioning: FeatureScopeProvisioning by arch2Scope { provisioning }
    private val overlayPresence: OverlayPresence by arch2Scope { overlayPresence }
    private val pageViewIdentifier: PageViewId by uniquePageViewIdentifier()

    private val analytics: ActionTracker by lazy {
        EventTicketsTracker(pageViewIdentifier = pageViewIdentifier, actionTracker = actionTracker)
    }

    internal val loadingSnackbar: SnackbarAnnouncementManager by lazy {
        SnackbarAnnouncementManager(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            rootView = view,
        )
    }

    /**
     * getString returns null for a missing key; toString() turns that into the text "null" rather
     * than failing.
     */
    private val eventId: String by lazy { requireArguments().getString(Wrapper.KEY_PARENT_EVENT_TICKETS_ID).toString() }
    private val ticketGroupId: String by lazy { requireArguments().getString(Wrapper.KEY_CHILD_EVENT_TICKETS_GROUP_ID).toString() }

    private lateinit var binding: SgTicketsCarouselFragmentBinding

    private val listener = TicketsCarouselFragmentListener(this)
    private val epoxyController by lazy { TicketsCarouselEpoxyController() }

    private val snapHelper = PagerSnapHelper()

    private var shouldControlScreenshotBlocking = true

    /**
     * Seeded with 0 so combineLatest emits as soon as the first view model arrives, before any
     * swipe.
     */
    private val lastSnapPositionUpdates = BehaviorRelay.createDefault(0)
    /**
     * Replays the latest view model to the subscriptions made in each onStart, so a restarted
     * fragment repopulates without a new load.
     */
    private val viewModelRelay = BehaviorRelay.create<TicketsCarouselViewModel>()
    private val targetTicketIndex = mutableIntStateOf(0)

    private var showAvailableOfflineBottomSheet by mutableStateOf(false)

    private var layoutManager: LinearLayoutManager? = null

    /**
     * The same map is passed to the overlay and to the carousel models, so entries written through
     * either are seen by both.
     */
    private val isBarcodeCoveredMap: MutableMap<String, Boolean> = mutableMapOf()

    private var props by mutableStateOf<Props?>(null)

    internal var isGoogleWalletLoading by mutableStateOf(false)

    override val rumViewName: RumViewName = RumViewName.EVENT_TICKET_EXPANDED

    init {
        observeShownEventsForAnalytics { presenter.onCarouselShown() }
    }

    override fun generateFragmentComponent(componentProvider: Any): TicketsCarouselFragmentComponent {
        return (componentProvider as TicketsCarouselFragmentComponentProvider).ticketsCarouselFragmentComponentBuilder().create()
    }

    override fun injectSelf(fragmentComponent: TicketsCarouselFragmentComponent) {
        // Must run before any legacyScope property is read; the getter at the bottom reads this
        // lateinit field, which throws if unset.
        _legacyScopedDependencies = fragmentComponent.dependencies
    }

    /**
     * Every caller, requireContext() included, gets the base context wrapped in the SDK theme;
     * before attach this returns null. Each call creates a new wrapper.
     */
    override fun getContext(): Context? {
        val superContext = super.getContext()

        return superContext?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    private fun applyCarouselNavBar(window: Window) {
        // No host activity means the fragment is detached and there is no window to style.
        val hostActivity = activity ?: return

        val carouselNavigationBarColor = ContextCompat.getColor(requireContext(), R.color.sg_white_alpha_80)

        hostActivity.enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(
                carouselNavigationBarColor,
                carouselNavigationBarColor
            ) { false }
        )

        // Stops the system adding its own scrim over the translucent navigation bar colour.
        window.isNavigationBarContrastEnforced = false
    }

    override fun onCreate() {
        attachToOolongRuntime(
            arch2ScopedDependencies.oolongRuntimeHelper,
            { TicketsCarouselOolong.init() },
            { TicketsCarouselOolong.update() },
            { newProps -> props = newProps }
        )

        arguments?.run {
            val ticketId = getString(Wrapper.KEY_TICKET_ID, null)
            val userId = getString(Wrapper.KEY_USER_ID, null)

            val currentEventId = eventId
            val currentTicketGroupId = ticketGroupId
            // The presenter must be a TicketsCarouselPresenterImpl; any other implementation
            // throws ClassCastException here.
            val presenterImpl = presenter as TicketsCarouselPresenterImpl
            presenterImpl.ticketGroupId = currentTicketGroupId
            // A missing ticket id is passed on as an empty string.
            presenterImpl.ticketId = ticketId ?: ""
            presenterImpl.userId = userId
            // The ids are set before the trigger fires, so the presenter sees them when loading
            // the event.
            presenterImpl.triggerRelay.accept(currentEventId)
        }
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SgTicketsCarouselFragmentBinding.inflate(
            inflater.cloneInContext(requireContext()),
            parent,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter.isGoogleWalletLoading.collect { isLoading -> isGoogleWalletLoading = isLoading }
        }

        // This local Flow shadows the Oolong props field, so the sell/send content below is driven
        // by view models, not by Props.
        val props = viewModelRelay.asFlow()

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.recyclerTickets.apply {
            // Assigned just above, so it is non-null here.
            this.layoutManager = this@TicketsCarouselFragment.layoutManager!!
            addItemDecoration(SpacingItemDecoration(dpToPx(16f, context).toInt(), 0))
            snapHelper.attachToRecyclerView(this)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Acts only once scrolling has settled, after the snap helper finishes.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return

                    val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    if (position == RecyclerView.NO_POSITION) return

                    val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                    if (position != targetTicketIndex.intValue && position != lastVisibleItemPosition) {
                        actionTracker.trackAction(
                            EventTicketsCarouselViewSwipePositionAction,
                            pageViewIdentifier,
                            DescribedSchema(version = 1) {
                                "position_swipped_to" to position
                                "prev_position_swipped_from" to targetTicketIndex.intValue
                                "tickets_group_id" to ticketGroupId.toLong()
                            }
                        )
                    }

                    // Updated on every settled scroll, even when no swipe event is tracked.
                    targetTicketIndex.intValue = position
                    // Feeds presenter.onSnapPositionChanged through the combineLatest in onStart.
                    lastSnapPositionUpdates.accept(lastVisibleItemPosition)
                }
            })
        }

        // Goes through the back dispatcher so any registered back callbacks run as for a system
        // back press.
        binding.closeButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        binding.viewSellSendBar.setContent {
            val props = props.collectAsState(initial = null)

            // Nothing is drawn until the first view model arrives.
            val currentProps = props.value ?: return@setContent

            SdkComposeTheme {
                currentProps.sellSendViewModel?.let {
                    TicketsCarouselSellSendContent(
                        viewModel = it,
                        onSellClicked = listener::onSellClicked,
                        onSendClicked = listener::onSendClicked
                    )
                }

                AnimatedVisibility(
                    visible = currentProps.isFreetoSwapModernUiEnabled && showAvailableOfflineBottomSheet,
                    enter = slideInVertically { it / 2 } + fadeIn(),
                    exit = slideOutVertically { it } + fadeOut()
                ) {
                    CarouselAvailableOfflineBottomSheet(
                        onDismiss = { showAvailableOfflineBottomSheet = false },
                        onPrimaryButtonClicked = listener::onAvailableOfflineClicked,
                        onSecondaryButtonClicked = { showAvailableOfflineBottomSheet = false }
                    )
                }
            }
        }

        binding.composeViewOverlay.setContent(provisioning, { overlayPresence }) {
            TicketsCarouselComposeOverlay(
                isBarcodeCoveredMap = isBarcodeCoveredMap,
                isGoogleWalletLoading = isGoogleWalletLoading
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // Bound in onStart and unbound in onStop, so the presenter drives the view only while it
        // is started.
        presenter.bind(this)
        // Keeps the keyboard hidden while the carousel is visible; onStop restores
        // SOFT_INPUT_ADJUST_PAN.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        activity?.window?.let { applyCarouselNavBar(it) }

        Observables.combineLatest(
            viewModelRelay.distinctUntilChanged { previous, current -> previous.tickets == current.tickets },
            lastSnapPositionUpdates
        )
            .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { (viewModel, snapPosition) -> presenter.onSnapPositionChanged(viewModel, snapPosition) }

        viewModelRelay
            .firstElement()
            .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { viewModel ->
                targetTicketIndex.intValue = viewModel.initialTicketIndex
                layoutManager?.scrollToPosition(viewModel.initialTicketIndex)
            }

        viewModelRelay
            .observeOn(Schedulers.computation())
            .map { viewModel -> viewModel.toCarouselModels(listener, isBarcodeCoveredMap) }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { models -> epoxyController.setData(models) }
    }

    override fun onResume() {
        super.onResume()

        val brightnessHelper = scheduleBrightnessHelper as ScheduleBrightnessHelperImpl
        brightnessHelper.source
            .map { schedule -> schedule.isActive }
            .map { isActive ->
                if (isActive) {
                    WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                } else {
                    WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                }
            }
            .observeOn(brightnessHelper.rxSchedulerFactory.main())
            .doOnDispose { brightnessHelper.restoreBrightness(this) }
            .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { brightness -> brightnessHelper.applyBrightness(this, brightness) }
    }

    override fun onStop() {
        super.onStop()
        presenter.unbind()

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // FLAG_SECURE lives on the activity window, so it would outlive this screen if it were not
        // cleared here.
        if (shouldControlScreenshotBlocking) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            screenshotHelper.detectScreenshots = false
        }
    }

    public class Wrapper : SgFragmentWrapper<TicketsCarouselFragment>(TicketsCarouselFragment::class) {
        public companion object {
            /**
             * Prefixed with the class name to keep these keys distinct from other bundle entries;
             * changing them breaks bundles built with the old strings.
             */
            public val KEY_PARENT_EVENT_TICKETS_ID: String = TicketsCarouselFragment::class.java.canonicalName + ".parent_event_tickets_id"
            public val KEY_CHILD_EVENT_TICKETS_GROUP_ID: String = TicketsCarouselFragment::class.java.canonicalName + ".child_event_tickets_group_id"
            public val KEY_TICKET_ID: String = TicketsCarouselFragment::class.java.canonicalName + ".ticket_event_tickets_group_id"
            public val KEY_USER_ID: String = TicketsCarouselFragment::class.java.canonicalName + ".user_id"
            public val KEY_UI_ORIGIN: String = TicketsCarouselFragment::class.java.canonicalName + ".ui_origin"
        }
    }

    public class Dependencies(
        public val provisioning: FeatureScopeProvisioning,
        public val oolongRuntimeHelper: OolongRuntimeHelper,
        public val overlayPresence: OverlayPresence,
    )

    public class LegacyDependencies(
        public val presenter: TicketsCarouselPresenter,
        public val isDevelopmentFlagEnabledLogic: IsDevelopmentFlagEnabledLogic?,
        resourcesHelper: ResourcesHelper,
        public val actionTracker: ActionTracker,
        public val screenshotHelper: EventTicketsScreenshotHelper,
        public val scheduleBrightnessHelper: ScheduleBrightnessHelper
    )

    public lateinit var _legacyScopedDependencies: LegacyDependencies

    override val legacyScopedDependencies: LegacyDependencies
        get() = _legacyScopedDependencies
}
