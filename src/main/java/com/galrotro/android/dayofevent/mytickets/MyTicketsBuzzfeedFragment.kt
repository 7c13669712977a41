package com.galrotro.android.dayofevent.mytickets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.databinding.SgMyTicketsFragmentBinding
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsView
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsViewModel
import com.galrotro.android.dayofevent.mytickets.mvp.OnNavigationClickEvent
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.activities.defaultLaunchDeepLinkIntentOnError
import com.galrotro.android.ui.activities.launchDeepLinkIntent
import com.galrotro.android.ui.recyclerview.ViewShownListener
import com.galrotro.android.ui.utilities.attachLoadMoreListener
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.scrollToTopOnNewItems
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView
import com.galrotro.android.utilities.setUpScreenViewTracker
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.msv2.MultiStateViewV2
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import javax.inject.Inject

import kotlin.math.roundToInt

class MyTicketsBuzzfeedFragment : BaseGalroTroFragment(), MyTicketsView {

    private lateinit var binding: SgMyTicketsFragmentBinding

    @Inject
    lateinit var presenter: MyTicketsPresenter

    @Inject
    lateinit var router: MyTicketsRouter

    @Inject
    lateinit var authLogoutController: AuthLogoutController

    @Inject
    lateinit var navigator: DayOfEventNavigator

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var analytics: MyTicketsAnalytics

    @Inject
    lateinit var featureDelegate: MyTicketsFeatureDelegate

    @Inject
    lateinit var crashReporter: CrashReporter

    /**
     * The relay holds the latest view model, so a subscription made in a later onStart receives
     * the last model at once instead of waiting for the presenter to emit again.
     */
    private val viewModelRelay: BehaviorRelay<MyTicketsViewModel> = BehaviorRelay.create()
    private lateinit var epoxyController: NoDuplicateSimpleEpoxyController
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var msvNotLoggedInId: String
    private lateinit var msvNoTicketsId: String

    private val listener = object : MyTicketsEpoxyTransformer.Listener {
        override fun loadMore(key: String) {
            presenter.loadMore(key, manual = false)
        }

        override fun loadMoreManually(key: String) {
            presenter.loadMore(key, manual = true)
        }

        override fun onAcknowledgementChanged(
            transfer: MyTicketsBuzzfeedContentTransferIncoming,
            acknowledgement: Acknowledgement.Explicit,
            confirmed: Boolean
        ) {
            presenter.onTransferExplicitAcknowledgementChanged(transfer, acknowledgement, confirmed)
        }

        override fun onClick(view: MyTicketsBuzzfeedEventTicketsPointerCompactView, fromCard: Boolean) {
            presenter.onNavigationClick(OnNavigationClickEvent(view = view, fromCard = fromCard))
            analytics.onClick(view.data)
        }

        override fun onIngestionDismiss(view: MyTicketsBuzzfeedIngestionView) {
            analytics.onIngestionDismiss(view.data)
            presenter.dismissIngestion(view.data)
        }

        override fun onLinkClicked(url: String) {
            presenter.onLaunchLink(url)
        }

        override fun onPromptAccept(data: MyTicketsBuzzfeedContentPrompt) {
            presenter.onPromptAccept(data)
        }

        override fun onPromptDismiss(data: MyTicketsBuzzfeedContentPrompt) {
            presenter.onPromptDismiss(data)
        }

        override fun onTransferAccept(view: MyTicketsBuzzfeedTransferIncomingNormalView) {
            analytics.onClickTransferAccept(view.data)
            presenter.acceptTransfer(view.data)
        }

        override fun onTransferDecline(view: MyTicketsBuzzfeedTransferIncomingNormalView) {
            analytics.onClickTransferDecline(view.data)
            presenter.declineTransfer(view.data)
        }

        override fun onTransferVerify(view: MyTicketsBuzzfeedTransferIncomingNormalView) {
            analytics.onClickTransferVerify(view.data)

            // Email verification is chosen only when the transfer lists a VERIFY_EMAIL action. Any
            // other action list, including a null one, leads to phone verification.
            val action = view.data.data.actions.orEmpty()
                .any { it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_EMAIL }

            val intent = if (action) {
                router.emailVerificationIntent(requireContext())
            } else {
                router.phoneVerificationIntent(requireContext())
            }
            // The router may return no intent, and in that case nothing is started.
            intent?.let { startActivity(it) }
        }

        override fun onClick(view: MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView, fromCard: Boolean) {
            presenter.onNavigationClick(OnNavigationClickEvent(view = view, fromCard = fromCard))
            analytics.onClick(view.data)
        }

        override fun onClick(view: MyTicketsBuzzfeedCardView) {
            presenter.onNavigationClick(
                OnNavigationClickEvent(
                    view = view,
                    fromCard = false,
                )
            )
            analytics.onCardClick(view.data)
        }
    }

    // Wrap the context in the SDK theme
    override fun getContext(): Context? {
        // Every call returns a new wrapper with the SDK theme. requireContext goes through this
        // override, so theme attributes resolve against the SDK theme wherever the fragment uses
        // its context.
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The postponed enter transition starts once the coordinator layout reports it is gone. It
        // also starts when the fragment is shown again in onHiddenChanged.
        binding.layoutCoordinator.onGone = {
            startPostponedEnterTransition()
        }

        if (featureDelegate.isAppBarEnabled().not()) {
            // With the app bar disabled, the bar is taken out of the layout, and the recycler gets
            // a fixed 12dp top padding while keeping its other paddings.
            binding.layoutCoordinatorInner.removeView(binding.layoutAppBar)
            with(binding.recycler) {
                setPadding(paddingLeft, dpToPx(12, requireContext()), paddingRight, paddingBottom)
            }
        } else {
            val ticketsHeaderView = binding.ticketsHeaderView
            val title = binding.layoutAppBar.resources.getString(R.string.my_tickets_title)
            val backgroundColor = getThemeColorCompat(R.attr.colorPrimary, ticketsHeaderView)
            val tintColor = getThemeColorCompat(R.attr.themeColorButtonBackground, ticketsHeaderView)
            val foregroundColor = getThemeColorCompat(R.attr.themeColorButtonForeground, ticketsHeaderView)

            ticketsHeaderView.setData(
                title,
                null,
                backgroundColor,
                tintColor,
                foregroundColor,
                false,
                true,
                true,
            )

            ticketsHeaderView.bindAppBarWithRecyclerView(binding.layoutAppBar, binding.recycler, this)

            binding.ticketsHeaderView.listener = object : BrandToolbarHeaderView.Listener {
                override fun onClickNavigation() {
                    // Nothing
                }

                override fun onClickActionOne() {
                    presenter.onClick(DayOfEventScreen.MyTickets.AddTickets)
                }

                override fun onClickActionTwo() {
                    presenter.onClick(DayOfEventScreen.MyTickets.Transactions)
                }

                override fun setAccentColor(colors: Int) {
                    // Nothing
                }
            }
        }

        binding.swipeRefresh.apply {
            if (featureDelegate.isAppBarEnabled()) {
                val spinnerTargetOffsetPx = resources.getDimension(R.dimen.refresh_spinner_offset_px)
                // Half of the spinner offset dimension is added to both the start and the end
                // positions, so the spinner keeps its travel distance but starts lower.
                val absoluteOffsetPx = (spinnerTargetOffsetPx / 2).roundToInt()

                setProgressViewOffset(
                    false,
                    progressViewStartOffset + absoluteOffsetPx,
                    progressViewEndOffset + absoluteOffsetPx,
                )
            }

            setListener {
                presenter.reload()
            }
        }

        epoxyController = NoDuplicateSimpleEpoxyController()

        layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)

        val displayMetrics = resources.displayMetrics
        // The column count comes from the screen width in 400dp steps, rounded. At 1080px and
        // 2.625 density, 400dp is 1050px, and 1080 / 1050 rounds to 1 column. At 2560px and 2.0
        // density, 400dp is 800px, and 3.2 rounds to 3 columns. A screen narrower than 200dp would
        // round to 0, so the count is raised to at least 1.
        val columns = (displayMetrics.widthPixels.toFloat() / ViewUtils.dpToPx(400f, requireContext()))
            .roundToInt()
            .coerceAtLeast(1)

        layoutManager.spanCount = columns

        // The epoxy controller gets the same span count as the layout manager, so the model spans
        // agree with the grid.
        epoxyController.spanCount = columns

        binding.recycler.layoutManager = layoutManager

        val start = dpToPx(16, requireContext())
        val end = dpToPx(16, requireContext())
        binding.recycler.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every item gets 16dp on the left and the right and no vertical offset.
                    outRect.left = start
                    outRect.right = end
                }
            }
        )

        binding.multiStateView.warmUp(
            R.layout.sg_my_tickets_loading,
            null,
        )

        // Retry is wired when the error layout inflates, so it works whenever the error state is
        // shown.
        binding.multiStateView.warmUp(
            R.layout.sg_my_tickets_error,
            object : MultiStateViewV2.ViewListener<View> {
                override fun onInflated(view: View) {
                    view.findViewById<View>(R.id.buttonRetry).setOnClickListener {
                        presenter.reload()
                    }
                }
            }
        )

        // The returned state ids are kept so the multi-state view can switch to the logged-out or
        // no-tickets state after warm-up.
        msvNotLoggedInId = featureDelegate.warmupLoggedOutState(
            multiStateView = binding.multiStateView,
            onSignInButtonClick = {
                presenter.onClick(DayOfEventScreen.MyTickets.Auth)
            },
        )

        msvNoTicketsId = featureDelegate.warmupNoTicketsState(
            multiStateView = binding.multiStateView,
            onDiscoverButtonClick = {
                presenter.onClick(DayOfEventScreen.RootDiscovery)
            },
            onAddTicketsButtonClick = {
                presenter.onClick(DayOfEventScreen.MyTickets.AddTickets)
            },
        )
    }

    @SuppressLint("CheckResult")
    override fun onStart() {
        // The presenter is bound before the model stream is subscribed, and it is unbound in
        // onStop after super.onStop.
        presenter.bind(this)

        // Build the epoxy models on the computation scheduler, then deliver them on main
        val sharedObservable = viewModelRelay
            .observeOn(rxSchedulerFactory.computation())
            .map { model -> model.toMyTicketsModel(requireContext(), listener) }
            .share()

        // onStart runs on every return to the foreground, but the adapter, load-more listener,
        // shown-item listener and scroll-to-top hook are attached only while the recycler has no
        // adapter. A second start keeps the first set and does not stack duplicates.
        with(binding.recycler) {
            if (adapter == null) {
                adapter = epoxyController.adapter

                attachLoadMoreListener(visibleItemCountThreshold = 3, callback = { presenter.loadNextPage() })

                ViewShownListener(
                    recyclerView = this,
                    lifecycleOwner = this@MyTicketsBuzzfeedFragment,
                    observable = sharedObservable
                        .map { it.second },
                    callback = { shownModels -> analytics.onItemsShown(shownModels) },
                )

                scrollToTopOnNewItems(lifecycleOwner = this@MyTicketsBuzzfeedFragment, minScrollY = 3)
            }
        }

        // This new subscription on each start is disposed by AutoDispose at the lifecycle event
        // opposite the one current when it subscribed, so the subscription made here ends at
        // ON_STOP.
        sharedObservable
            .observeOn(rxSchedulerFactory.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(
                { models ->
                    epoxyController.setModels(models.first)
                },
                crashReporter::onRxError,
            )

        super.onStart()
    }

    override fun onStop() {
        super.onStop()

        presenter.unbind()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden.not()) {
            startPostponedEnterTransition()
        }
    }

    override fun injectSelf(fragmentComponent: Any) {
        // The cast throws if the component passed in is not the type this fragment expects.
        fragmentComponent as MyTicketsBuzzfeedFragmentComponent
        fragmentComponent.inject(this)
    }

    override fun generateFragmentComponent(componentProvider: Any): Any {
        return (componentProvider as MyTicketsBuzzfeedFragmentComponentProvider)
            .newMyTicketsBuzzfeedFragmentComponent()
    }

    override fun launchDeeplink(url: String) {
        activity?.launchDeepLinkIntent(Uri.parse(url), defaultLaunchDeepLinkIntentOnError)
    }

    override fun onCreate() {
        setUpScreenViewTracker { analytics.onScreenView() }
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflate the view with the themed context
        @Suppress("NAME_SHADOWING") val inflater = inflater.cloneInContext(requireContext())

        val view = inflater.inflate(R.layout.sg_my_tickets_fragment, container, false)
        binding = SgMyTicketsFragmentBinding.bind(view)
        return view
    }

    /**
     * There is no initial state to provide.
     */
    override fun createInitialState(): Parcelable? {
        return null
    }

    override fun setModel(viewModel: MyTicketsViewModel) {
        // Each model is handed to the relay, and rendering happens in the shared stream set up in
        // onStart.
        viewModelRelay.accept(viewModel)
    }

    override fun transferAcceptSuccess(content: MyTicketsBuzzfeedContentTransferIncoming) {
        Snackbar
            .make(binding.layoutCoordinator, R.string.my_tickets_transfer_accept_success, Snackbar.LENGTH_LONG)
            .show()
    }

    override fun transferAcceptError(content: MyTicketsBuzzfeedContentTransferIncoming) {
        Snackbar
            .make(binding.layoutCoordinator, R.string.my_tickets_transfer_accept_error_generic, Snackbar.LENGTH_LONG)
            .show()
    }

    override fun transferDeclineSuccess(content: MyTicketsBuzzfeedContentTransferIncoming) {
        Snackbar
            .make(binding.layoutCoordinator, R.string.my_tickets_transfer_decline_success, Snackbar.LENGTH_LONG)
            .show()
    }

    override fun transferDeclineError(content: MyTicketsBuzzfeedContentTransferIncoming) {
        Snackbar
            .make(binding.layoutCoordinator, R.string.my_tickets_transfer_decline_error_generic, Snackbar.LENGTH_LONG)
            .show()
    }

    override fun openPaidTransferAccept(content: MyTicketsBuzzfeedContentTransferIncoming) {
        navigator.navigate(DayOfEventScreen.MyTickets.PaidTransferAccept(content))
    }

    override fun setHistoryIconVisibility(visible: Boolean) {
        binding.ticketsHeaderView.setActionTwoVisibility(visible)
    }

    companion object {
        const val TAG = "MyTicketsBuzzfeedFragment"
    }
}
