/*
 * Shows the signed-in user's tickets screen by joining two dependency graphs: an Oolong runtime
 * that turns a Model into Props, and an MVP presenter that pushes MyTicketsViewModel objects. The
 * presenter's models enter through render into a relay. Streams started in onStart turn each model
 * into list rows and button-bar state, then switch the multi-state view between loading, error,
 * logged-out, empty and content. Compose hosts for the toolbar, the list and the toast overlay
 * read the shared MutableState fields and recompose when they change. injectSelf must run before
 * any legacy-scoped property is read, and the binding and row listener exist only between
 * onCreateCustomView and onDestroyView.
 */
package com.galrotro.mytickets.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.contract.RumViewName
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.dagger.view.fragment.legacyScope
import com.galrotro.android.dayofevent.MyTicketsWrapperFragment
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.dayofevent.ui.DayOfEventNavigationRequester
import com.galrotro.android.mlbaccountlinking.view.MlbAccountLinkingToastAnalytics
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.activities.getSnackBarViewParent
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.contract.navigation.Navigator
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.ui.WindowInsetsConfig
import com.galrotro.domain.view.extensions.observeShownEventsForAnalytics
import com.galrotro.domain.view.extensions.uniquePageViewIdentifier
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.view.SgExperimentation
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.mytickets.legacy.MyTicketsBuzzfeedFragmentComponent
import com.galrotro.mytickets.legacy.MyTicketsBuzzfeedFragmentComponentProvider
import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate
import com.galrotro.mytickets.legacy.mvp.MyTicketsPresenter
import com.galrotro.mytickets.legacy.mvp.MyTicketsView
import com.galrotro.mytickets.legacy.mvp.MyTicketsViewModel
import com.galrotro.mytickets.legacy.MyTicketsItemSpec
import com.galrotro.mytickets.legacy.MyTicketsItemSpecTransformer
import com.galrotro.mytickets.presentation.Message
import com.galrotro.mytickets.presentation.Model
import com.galrotro.mytickets.presentation.Props
import com.galrotro.domain.common.model.MlbAccountLinking
import com.galrotro.android.ui.list.ListSectionFooterState
import com.galrotro.domain.common.model.route.DayOfEventRoute
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.checkHasContent
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.failure.tracePossibleCause
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import com.galrotro.domain.common.model.user.AuthUser
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.galrotro.mytickets.view.databinding.SgMyTicketsFragmentBinding
import com.galrotro.news.view.NewsObserver
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.fragment.attachToOolongRuntime
import com.galrotro.parties.presentation.PartiesToastAnalytics
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The provider builds the arch2 Dependencies. The legacy graph instead comes from the component
 * handed to generateFragmentComponent and injectSelf.
 */
public class MyTicketsFragment(
    provider: FeatureDependencyGraphProvider<MyTicketsFragment.Dependencies>,
) :
    BaseGalroTroFragment<Parcelable?, MyTicketsBuzzfeedFragmentComponent>(),
    HybridDI<MyTicketsFragment.Dependencies, MyTicketsFragment.LegacyDependencies>,
    MyTicketsView,
    RumScreen {
    /**
     * Set in onCreateCustomView and cleared in onDestroyView. The binding getter throws outside
     * that window.
     */
    private var _binding: SgMyTicketsFragmentBinding? = null
    /**
     * Rebuilt with each view. The onStart mapping fails through checkNotNull if a model arrives
     * while this is null.
     */
    private var _listener: MyTicketsItemSpecTransformerListener? = null
    /**
     * Captured from the list composition so scrollToTop can launch an animation from outside it.
     * Cleared with the view.
     */
    private var composeCoroutineScope: CoroutineScope? = null
    /**
     * Assigned only by injectSelf. Reading legacyScopedDependencies, or any legacy-scoped
     * property, before then throws UninitializedPropertyAccessException.
     */
    private lateinit var legacyDependencies: LegacyDependencies
    /**
     * Written from inside the list composition. The swipe-refresh scroll callback and scrollToTop
     * read it, and both treat null as no scrollable list.
     */
    internal var listState: LazyListState? = null
    /**
     * Holds the view-state id returned by featureDelegate's warm-up in onViewCreated. While null,
     * renderState skips the empty-state transition.
     */
    private var msvNoTicketsId: String? = null
    /**
     * Same as msvNoTicketsId, but for the logged-out state. The logged-out and Unauthorized
     * branches do nothing while it is null.
     */
    private var msvNotLoggedInId: String? = null
    public override val rumViewName: RumViewName = RumViewName.MY_TICKETS

    /**
     * Stays PendingAuthorization until the Oolong runtime delivers its first Props. The toolbar
     * composition reads it to decide whether the add-tickets dialog is shown.
     */
    internal val props: MutableState<Props> = mutableStateOf(value = Props.PendingAuthorization)

    override val arch2ScopedDependencies: Dependencies by featureDependencies(provider)

    override val legacyScopedDependencies: LegacyDependencies
        get() = legacyDependencies

    // region arch2 scoped deps

    public class Dependencies(
        public val runtimeHelper: OolongRuntimeHelper<Message, Model, Props, Parcelable>,
        public val crashReporter: CrashReporter,
        public val mlbAccountLinkingNewsObserver: NewsObserver.Application,
        public val mlbAccountLinkingToastAnalytics: MlbAccountLinkingToastAnalytics,
        public val navigator: Navigator,
        public val requester: DayOfEventNavigationRequester,
        public val partiesOverviewNewsObserver: NewsObserver.Application,
        public val partiesToastAnalytics: PartiesToastAnalytics,
        public val restrictedApiFailureMapper: GalroTroRestrictedApiFailureMapper,
        public val windowInsetsConfig: WindowInsetsConfig,
    ) {
        /**
         * Not a constructor parameter, so every Dependencies instance uses SgExperimentation for
         * experiment lookups.
         */
        public val getExperimentAssignmentLogic: GetExperimentAssignmentLogic = SgExperimentation
    }

    /**
     * Each arch2Scope property reads the matching field of arch2ScopedDependencies. The lambda
     * runs with Dependencies as its receiver.
     */
    internal val crashReporter: CrashReporter by arch2Scope { crashReporter }

    private val mlbAccountLinkingNewsObserver: NewsObserver by arch2Scope {
        mlbAccountLinkingNewsObserver
    }

    private val mlbAccountLinkingToastAnalytics: MlbAccountLinkingToastAnalytics by arch2Scope {
        mlbAccountLinkingToastAnalytics
    }

    internal val navigator: Navigator by arch2Scope { navigator }

    /**
     * Kept under a different name than its Dependencies field, requester.
     */
    private val dayOfEventNavigator: DayOfEventNavigationRequester by arch2Scope { requester }

    private val partiesOverviewNewsObserver: NewsObserver by arch2Scope { partiesOverviewNewsObserver }

    private val partiesToastAnalytics: PartiesToastAnalytics by arch2Scope {
        partiesToastAnalytics
    }

    private val restrictedApiFailureMapper: GalroTroRestrictedApiFailureMapper by arch2Scope {
        restrictedApiFailureMapper
    }

    internal val getExperimentAssignmentLogic: GetExperimentAssignmentLogic by arch2Scope {
        getExperimentAssignmentLogic
    }

    private val windowInsetsConfig: WindowInsetsConfig by arch2Scope { windowInsetsConfig }

    /**
     * The lazy delegate queries the experiment once, on the first row conversion, and keeps the
     * answer for the fragment's lifetime.
     */
    private val isEventCancellationBadgeEnabled: Boolean by lazy {
        getExperimentAssignmentLogic(Experiment.MyTicketsEventCancellationBadge)
    }

    private val pageViewId: PageViewId? by uniquePageViewIdentifier()

    /**
     * Throws IllegalStateException when uniquePageViewIdentifier has produced no id.
     */
    internal val pageViewIdentifier: String
        get() = checkNotNull(pageViewId).value

    // endregion

    // region legacy scoped deps

    public class LegacyDependencies(
        public val presenter: MyTicketsPresenter,
        public val analytics: ActionTracker,
        public val rxSchedulerFactory: RxSchedulerFactory2,
        public val featureDelegate: MyTicketsFeatureDelegate,
        public val authLogoutController: AuthLogoutController,
        public val authenticatedRedirector: AuthenticatedRedirector,
        public val dayOfEventFeatureSwitch: DayOfEventFeatureSwitch,
    )

    /**
     * Each legacyScope property reads from legacyScopedDependencies, so none may be touched before
     * injectSelf.
     */
    internal val analytics: ActionTracker by legacyScope { analytics }
    private val authLogoutController: AuthLogoutController by legacyScope { authLogoutController }
    private val dayOfEventFeatureSwitch: DayOfEventFeatureSwitch by legacyScope { dayOfEventFeatureSwitch }
    private val featureDelegate: MyTicketsFeatureDelegate by legacyScope { featureDelegate }
    public val presenter: MyTicketsPresenter by legacyScope { presenter }
    private val rxSchedulerFactory: RxSchedulerFactory2 by legacyScope { rxSchedulerFactory }
    internal val authenticatedRedirector: AuthenticatedRedirector by legacyScope { authenticatedRedirector }

    // endregion

    // region rendering state

    private data class ButtonBarState(val showSellButton: Boolean, val showAddButton: Boolean)

    /**
     * A BehaviorRelay keeps the latest model and replays it to new subscribers. After a stop and
     * start, the onStart streams re-render the last model without waiting for the presenter.
     */
    private val viewModelRelay: BehaviorRelay<MyTicketsViewModel> = BehaviorRelay.create()

    /**
     * The list composition reads this, and renderState replaces it after every model.
     */
    private val items: MutableState<List<MyTicketsItemSpec>> = mutableStateOf(value = emptyList())

    /**
     * Both buttons start hidden and stay hidden until the first model reaches the second onStart
     * stream.
     */
    private val buttonBarState: MutableState<ButtonBarState> = mutableStateOf(value = ButtonBarState(showSellButton = false, showAddButton = false))

    // endregion

    init {
        /**
         * Reports the screen as shown to the presenter each time the shown-events helper fires.
         * The hook is registered at construction, before any view exists.
         */
        observeShownEventsForAnalytics { presenter.onShown() }
    }

    // region lifecycle

    public override fun onCreate() {
        // Nothing is saved; the first model comes from the deeplink extras, and each new Props
        // replaces the compose state read by the list.
        attachToOolongRuntime(
            arch2ScopedDependencies.runtimeHelper,
            { null },
            {
                // Starts with nothing loaded. Only the MLB linking route and the add-tickets
                // dialog flag come from the arguments, and the flag defaults to false when absent.
                Model(
                    authUser = Async.Uninitialized,
                    accountLinkingDeepLink = arguments?.getParcelable<DayOfEventRoute.AccountLinking>(
                        "com.galrotro.android.extraKeys.DEEPLINK_MLB_ACCOUNT_LINKING",
                    ),
                    mlbAccountLinking = Async.Uninitialized,
                    isAddTicketsDialogVisible = arguments?.getBoolean(
                        "com.galrotro.android.extraKeys.DEEPLINK_SHOW_ADD_TICKETS_DIALOG",
                    ) ?: false,
                )
            },
            { newProps -> props.value = newProps },
        )
    }

    /**
     * Every call wraps the base context in a new ContextThemeWrapper with the SDK theme, so
     * requireContext and the inflation below use that theme. Returns null when detached.
     */
    override fun getContext(): Context? =
        super.getContext()?.let { context -> ContextThemeWrapper(context, SdkTheme.requireTheme()) }

    public override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val galroTroActionTracker = analytics
        // The listener shares the props state, so row callbacks see the latest Props without being
        // rebuilt.
        _listener = MyTicketsItemSpecTransformerListener(galroTroActionTracker, presenter, crashReporter, props, navigator)

        val view = inflater
            // inflate with the SDK-themed context returned by getContext()
            .cloneInContext(requireContext())
            .inflate(R.layout.sg_my_tickets_fragment, container, false)
        // The binding is kept only after the layout has been inflated, so the binding getter is
        // valid from here until onDestroyView.
        val newBinding = SgMyTicketsFragmentBinding.bind(view)
        _binding = newBinding
        return newBinding.root
    }

    /**
     * Drops every view-bound reference before the base class tears down the view, so later
     * callbacks find nulls instead of stale views.
     */
    public override fun onDestroyView() {
        composeCoroutineScope = null
        listState = null
        _binding = null
        _listener = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // A fragment shown again restarts any enter transition it postponed.
            startPostponedEnterTransition()
        }
    }
    // endregion lifecycle

    // region MVP lifecycle

    override fun generateFragmentComponent(buzzFeedItemComponent: Any): MyTicketsBuzzfeedFragmentComponent {
        // The given component must implement MyTicketsBuzzfeedFragmentComponentProvider. Any other
        // type fails this cast with ClassCastException.
        return (buzzFeedItemComponent as MyTicketsBuzzfeedFragmentComponentProvider)
            .newMyTicketsBuzzfeedFragmentComponent()
    }

    override fun injectSelf(myTicketsComponent: MyTicketsBuzzfeedFragmentComponent) {
        // The only place legacyDependencies is set. It must happen before the first legacy-scoped
        // property is read.
        this.legacyDependencies = myTicketsComponent.dependencyContainer
    }

    public override fun onStart() {
        // Binds the presenter before subscribing. Because the relay replays its latest model, a
        // model rendered during bind still reaches both streams.
        presenter.bind(this)
        // Converting a model to rows runs on the computation scheduler, and the result returns to
        // the main scheduler for renderState. AutoDispose on this lifecycle disposes the
        // subscription at the matching stop event.
        viewModelRelay
            .observeOn(rxSchedulerFactory.computation())
            .map { viewModel ->
                val listener = checkNotNull(_listener) { "MyTicketsFragment MyTicketsItemSpecTransformer.Listener = null" }
                val transferAcceptModel = viewModel.transferAcceptModel
                // A new transformer is built for every model. It uses requireContext off the main
                // thread, which throws if the fragment has detached by then.
                viewModel to MyTicketsItemSpecTransformer(requireContext(), listener, isEventCancellationBadgeEnabled).convert(
                    buzzfeedState = viewModel.buzzfeedProps,
                    transferAcceptState = transferAcceptModel.pendingAccepts,
                    transferDeclineState = transferAcceptModel.pendingDeclines,
                    transferAcknowledgeAcknowledgements = transferAcceptModel.acknowledgedAcknowledgements,
                    showTransferAcceptError = transferAcceptModel.showAcknowledgementErrors,
                    deletedTicketIngestionIds = viewModel.removedIngestionIds,
                    enableAccept = transferAcceptModel.enableAccept,
                )
            }
            .observeOn(rxSchedulerFactory.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ (viewModel, itemSpecs) -> renderState(viewModel, itemSpecs) }, crashReporter::failsafe)
        // A second subscription to the same relay drives the toolbar buttons independently of the
        // row conversion. Errors in either stream go to crashReporter.failsafe.
        viewModelRelay
            .observeOn(rxSchedulerFactory.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                { _ ->
                    // Both buttons are shown whatever the model holds.
                    buttonBarState.value = ButtonBarState(showSellButton = true, showAddButton = true)
                },
                crashReporter::failsafe,
            )
        super.onStart()
    }

    public override fun onStop() {
        // Unbinding stops new models from the presenter. The relay subscriptions end through
        // AutoDispose at the same lifecycle stop.
        presenter.unbind()
        super.onStop()
    }

    /** Each model from the presenter is mapped to rows and button state by the onStart streams. */
    override fun render(model: MyTicketsViewModel) {
        // May be called on any thread, because both subscribers move to their own schedulers.
        viewModelRelay.accept(model)
    }

    /**
     * Picks the screen's state for a model and publishes its rows. Logged out is checked first, so
     * a logged-out user sees that state whatever the feed holds.
     */
    private fun renderState(model: MyTicketsViewModel, itemSpecs: List<MyTicketsItemSpec>) {
        val buzzState = model.buzzfeedProps
        when {
            model.authUser == AuthUser.LOGGED_OUT -> msvNotLoggedInId?.let { binding.multiStateView.transitionTo(it) }
            buzzState == AsyncProps.Loading -> binding.multiStateView.transitionTo(R.layout.sg_msv_content_state_content_loading)
            buzzState is AsyncProps.Success -> {
                // The success payload is assumed to be a BuzzfeedOutput. A different type fails
                // this cast on the main thread.
                val cardData = buzzState.data as BuzzfeedOutput<*, *>
                val state = cardData.state
                when {
                    // With rows to show, a feed error is only a snackbar over them.
                    state is MyTicketsBuzzfeedState.Error && cardData.checkHasContent() -> {
                        // When the feed errors but still has cards, for example a failed refresh
                        // after a good load, the existing rows stay visible and the error is only
                        // logged and shown as a snackbar.
                        logger.e(TAG, "MyTicketsBuzzfeedState.Error", state.throwable)
                        val snackbarErrorText = binding.root.context.getString(R.string.sg_error_network_issue)
                        // The snackbar is anchored to the host's bottom navigation when there is
                        // one, so it sits above that navigation.
                        anchoredToHost(ViewUtils.makeErrorSnackbar(binding.root, snackbarErrorText, 4000)).show()
                        binding.multiStateView.resetToContent()
                    }
                    // An error with no cards to show replaces the list with the network error
                    // view, whose retry refreshes through the presenter.
                    state is MyTicketsBuzzfeedState.Error -> binding.multiStateView.transitionTo(R.layout.sg_msv_error_network)
                    cardData.checkHasContent() -> binding.multiStateView.resetToContent()
                    else -> msvNoTicketsId?.let { binding.multiStateView.transitionTo(it) }
                }
                // The refresh spinner runs only while the feed is loading.
                binding.swipeRefresh.setRefreshing(state is MyTicketsBuzzfeedState.Loading)
            }
            // A failure of the whole request, as opposed to an error state inside a successful
            // feed.
            buzzState is AsyncProps.Failure -> {
                // Only an unauthorized or expired token in the cause chain logs out; any other
                // failure shows the network error.
                val serverError = restrictedApiFailureMapper.mapFromThrowable(buzzState.error as Throwable)
                // tracePossibleCause searches the mapped failure's causes for Unauthorized and
                // gives null when there is none. For example, a timeout maps to null and shows the
                // network error.
                when (serverError.tracePossibleCause<GalroTroRestrictedApiFailureDomain.Failure.Unauthorized>()) {
                    null -> binding.multiStateView.transitionTo(R.layout.sg_msv_error_network)
                    else -> {
                        // Logs the user out before switching to the logged-out view. The false
                        // argument is passed through as the shown code gives it.
                        authLogoutController.logOut(false)
                        msvNotLoggedInId?.let { binding.multiStateView.transitionTo(it) }
                    }
                }
            }
        }
        // Rows are published in every case, including logged out and failure, so the list always
        // reflects the latest conversion.
        items.value = itemSpecs
        // Releases any postponed enter transition once a first state has been drawn.
        startPostponedEnterTransition()
    }

    override fun renderError(throwable: Throwable) {
        // Presenter errors are only reported. The screen keeps its current state.
        crashReporter.failsafe(throwable)
    }
    // endregion MVP lifecycle

    // region views

    public val binding: SgMyTicketsFragmentBinding
        get() = checkNotNull(value = _binding) { "MyTicketsFragment SgMyTicketsFragmentBinding = null" }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar recomposes whenever buttonBarState or props changes, because both are read
        // inside this content block.
        binding.toolbar.setContent(null) {
            val state = buttonBarState.value
            MyTicketsToolbar(
                showSell = state.showSellButton,
                showAdd = state.showAddButton,
                onSellClick = { onSellClicked() },
                onAddClick = { onAddClicked() },
                onIconClick = { onHangoutsSender() },
                applyStatusBarPadding = windowInsetsConfig.shouldApplyWindowInsets,
            )
            // Only signed-in props carry the dialog state; MLB passes the linking url and intent on.
            val currentProps = props.value
            // The dialog shows only for signed-in props whose flag is set. Pending or signed-out
            // props never open it.
            if (currentProps is Props.SignedInProps && currentProps.isAddTicketsDialogVisible) {
                AddTicketsDialog(
                    linking = currentProps.mlbAccountLinking,
                    onDismiss = currentProps.onAddTicketsDialogDismissed,
                    onNflClick = currentProps.onNflBarcodeSelected,
                    onMlbClick = { linking, upsellText ->
                        if (linking is MlbAccountLinking.Enabled) {
                            // A linking value that is not Enabled is ignored, so tapping MLB does
                            // nothing until linking is available.
                            currentProps.onMlbAccountLinkingSelected(linking.mlbAccountLinkingUrl, linking.mlbUserIntentType, upsellText)
                        }
                    },
                )
            }
        }
        // Pull-to-refresh asks the presenter to reload. The spinner is stopped by renderState when
        // the feed is no longer Loading.
        binding.swipeRefresh.setListener { presenter.refresh() }
        // Returning true tells the swipe layout the child can still scroll up, which blocks
        // pull-to-refresh until the list reaches its first item.
        binding.swipeRefresh.setOnChildScrollUpCallback { _, _ -> listState?.canScrollBackward == true }

        // one column per 400dp of screen width, at least one
        val columnCount = (resources.displayMetrics.widthPixels / ViewUtils.dpToPx(400.0f, requireContext()))
            .roundToInt()
            .coerceAtLeast(1)
        val itemSpacingPx = ViewUtils.dpToPx(4.0f, requireContext())
        // Disposes the list composition when the view tree's lifecycle is destroyed, matching the
        // cleanup in onDestroyView.
        binding.list.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // spanCount is the column count computed above. If dpToPx(400) is 1050 px on a 1080 px
        // screen, 1080 / 1050 ≈ 1.03 rounds to 1. If it is 800 px on a 2560 px screen, 3.2 rounds
        // to 3.
        binding.list.setContent(null) {
            val listState = rememberLazyListState()
            // The remembered state is published to the fragment each composition, so scrollToTop
            // and the refresh callback act on the list that is actually shown.
            this@MyTicketsFragment.listState = listState
            // keep track of the coroutine scope to scroll the list from outside of composition
            composeCoroutineScope = rememberCoroutineScope()
            // The bottom padding of 72 dp keeps the last rows clear of overlaid content.
            // onLoadMore forwards paging to loadMore.
            MyTicketsListComposables.MyTicketsList(
                list = items.value,
                spanCount = columnCount,
                listState = listState,
                contentPadding = PaddingValues(top = 16.dp, bottom = 72.dp),
                onLoadMore = { loadMore() },
            )
        }

        // Pre-registers the loading view with no retry action, and the network error view with a
        // retry that refreshes through the presenter.
        binding.multiStateView.warmUp(R.layout.sg_msv_content_state_content_loading, null)
        binding.multiStateView.warmUp(R.layout.sg_msv_error_network, { presenter.refresh() })
        val shouldShowEventExperienceLoginScreen = arguments?.getBoolean(
            "com.galrotro.android.extraKeys.DEEPLINK_SHOULD_SHOW_EVENT_EXPERIENCE_LOGIN_SCREEN",
            false,
        )
        // The content state gets a runtime-generated id, since its view is the existing
        // swipe-refresh layout rather than a layout resource.
        val contentStateId = View.generateViewId()
        binding.multiStateView.warmUp(contentStateId, { binding.swipeRefresh }, null)
        // Starts on content, so the list shows until the first model selects another state.
        binding.multiStateView.transitionTo(contentStateId)

        // The feature delegate builds the logged-out view and returns its id. Its login action
        // goes to the presenter.
        msvNotLoggedInId = featureDelegate.warmupLoggedOutState(
            binding.multiStateView,
            { presenter.onLoginClicked() },
        )
        // The empty-state view offers browse-events and add-tickets actions, both routed to the
        // presenter.
        msvNoTicketsId = featureDelegate.warmupNoTicketsState(
            binding.multiStateView,
            { presenter.onBrowseEventsClicked() },
            { presenter.onAddTicketsClicked() },
        )

        // The toast overlay listens to the parties and MLB news observers on its own and reports
        // its toasts to their analytics.
        binding.successErrorToast.setContent(null) {
            MyTicketsToastOverlayComposable(
                partiesNewsObserver = partiesOverviewNewsObserver,
                partiesToastAnalytics = partiesToastAnalytics,
                mlbNewsObserver = mlbAccountLinkingNewsObserver,
                mlbToastAnalytics = mlbAccountLinkingToastAnalytics,
            )
        }
    }

    public fun scrollToTop() {
        // Does nothing until the list has been composed. It also does nothing after the view is
        // destroyed, because the scope is cleared then.
        val listState = listState ?: return
        composeCoroutineScope?.launch {
            listState.animateScrollToItem(0)
        }
    }

    /**
     * When the parent is not an anchor provider, or its binding is null, the anchor is null and
     * the snackbar keeps its default position.
     */
    public fun anchoredToHost(snackbar: Snackbar): Snackbar {
        val provider = parentFragment as? MyTicketsSnackbarAnchorProvider
        // The provider is read as a MyTicketsWrapperFragment to reach its bottom navigation view.
        val anchorView = provider?.let { (it as MyTicketsWrapperFragment)._binding }?.viewBottomNavigation
        return snackbar.setAnchorView(anchorView)
    }

    // endregion views

    // region deeplinks

    public fun launchDeeplink(deeplink: String) {
        // A detached fragment has no activity, and the link is dropped.
        val activity = activity ?: return
        val uri = Uri.parse(deeplink) ?: return
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // keep app-scheme links inside this app
            if (uri.scheme == "galrotro") {
                // Pinning the package makes Android resolve the galrotro scheme only within this
                // app. Other schemes may open in any matching app.
                intent.setPackage(activity.applicationContext.packageName)
            }
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the link, the exception's message is shown in an error
            // snackbar on the activity's snackbar parent.
            ViewUtils.makeErrorSnackbar(getSnackBarViewParent(activity), e.localizedMessage, 4000).show()
        }
    }

    // endregion deeplinks

    public override fun createInitialState(): Parcelable? = null

    public companion object {
        /**
         * Tag used when logging feed errors in renderState.
         */
        public const val TAG: String = "MyTicketsFragment"
    }
}
