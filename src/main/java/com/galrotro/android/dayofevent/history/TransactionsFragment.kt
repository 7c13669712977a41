/*
 * Shows the signed-in user's transactions as a paged list, and switches a MultiStateView between
 * content, logged-out, empty and loading screens. onResume watches auth updates. Once a user is
 * present, it builds one set of subscriptions: transaction content combined with markets and the
 * auth user, the request state, and market errors. All of these are held in contentDisposable,
 * which onPause disposes and nulls so the next resume rebuilds them. A target transaction id in
 * State makes the list keep loading pages until that id appears, then scroll to it and show it
 * pressed. The first visible position is saved with the instance state and restored once.
 */
package com.galrotro.android.dayofevent.history

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.Option
import com.google.android.material.snackbar.Snackbar
import com.meetme.android.multistateview.MultiStateView
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponentProvider
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentInjector
import com.galrotro.android.dayofevent.history.databinding.SgFragmentTransactionsBinding
import com.galrotro.android.rx.MetaRx2Observable
import com.galrotro.android.rx.RxUtils
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.observer.LoggerObserver2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.listing.MarketsController
import com.galrotro.android.transactions.AppTransactionsFragmentRouter
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.adapter.PaginatedAdapter
import com.galrotro.android.ui.model.ListErrorMetadata
import com.galrotro.android.ui.model.ListMetadata
import com.galrotro.android.ui.utilities.ScrollEndListener
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.view.multistateview.ContentLoadingStateViewProvider
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.api.model.request.RequestState
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.domain.common.model.listings.market.LegacyMarket
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class TransactionsFragment :
    BaseGalroTroFragment<TransactionsFragment.State, TransactionsFragmentInjector>() {

    /**
     * Saved fragment state. scrollAdjustment holds the first visible position from
     * onSaveInstanceState and is reset to 0 once applied. hasReachedTarget turns true after the
     * list scrolls to targetTransactionId, so later emissions stop searching for it.
     */
    @Parcelize
    data class State(
        var scrollAdjustment: Int,
        val targetTransactionId: String?,
        var hasReachedTarget: Boolean,
    ) : Parcelable

    /**
     * Set by the host. It is only used on an unauthorized response, to close the hosting activity
     * with an exit animation.
     */
    interface TransactionsListener {
        // Finishes the hosting activity, then runs the given block on it
        fun finish(afterFinish: Activity.() -> Unit)
    }

    /**
     * Takes the transactions component straight from the parent when the parent provides it;
     * otherwise looks a provider up from the fragment's context.
     */
    override fun generateFragmentComponent(parentSdkComponent: Any): TransactionsFragmentInjector {
        if (parentSdkComponent is TransactionsFragmentComponentProvider) {
            return parentSdkComponent.transactionsFragmentComponent
        }

        val fragmentComponentProvider = GalroTroDaggerUtils.getViewComponent<TransactionsFragmentComponentProvider>(requireContext(), null)
        return fragmentComponentProvider.transactionsFragmentComponent
    }

    override fun injectSelf(sdkTransactionsFragmentInjector: TransactionsFragmentInjector) {
        sdkTransactionsFragmentInjector.inject(this)
    }

    /**
     * Starts with no position to restore, no target transaction and the target not yet reached.
     */
    override fun createInitialState(): State = State(0, null, false)

    companion object {
        const val TAG = "TransactionsFragment"

        // View state ids given to MultiStateView. The logged-out, empty and loading ids get their
        // own providers in onCreateCustomView; 0 shows the normal content.
        private const val VIEW_STATE_CONTENT = 0
        private const val VIEW_STATE_LOGGED_OUT = 4
        private const val VIEW_STATE_NO_TRANSACTIONS = 5
        private const val VIEW_STATE_LOADING = 6
    }

    private var _binding: SgFragmentTransactionsBinding? = null
    /**
     * Only valid between onCreateCustomView and onDestroyView; reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Kept so onRefresh can dismiss the retry snackbar that onNetworkError shows.
     */
    private var errorSnack: Snackbar? = null
    private var authDisposable: Disposable? = null
    /**
     * Null means the content subscriptions have not been built for the current resume; onResume
     * checks this before building them.
     */
    private var contentDisposable: CompositeDisposable? = null
    var listener: TransactionsListener? = null

    @Inject
    lateinit var transactionsController: TransactionsController

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var logoutController: AuthLogoutController

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var marketsController: MarketsController

    @Inject
    lateinit var router: AppTransactionsFragmentRouter

    private lateinit var adapterTransactions: TransactionsAdapter

    /*
     * UI
     */

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the root is returned at the end of this
        // method.
        _binding = SgFragmentTransactionsBinding.inflate(inflater, container, false)

        // Pull-to-refresh stays off until the auth stream reports a signed-in user.
        binding.transactionsSwipeRefreshLayout.isEnabled = false
        binding.transactionsSwipeRefreshLayout.setListener {
            onRefresh()
        }

        val currencyFormatter = CurrencyFormatting.newCurrencyFormatter()

        // Create and bind the RecyclerView and its Adapter
        adapterTransactions = TransactionsAdapter(currencyFormatter).apply {
            this.loadMoreThreshold = 3
            // When the adapter asks for more items, the controller fetches the next page.
            this.loadMoreListener = object : PaginatedAdapter.LoadMoreListener {
                override fun requestMore() {
                    transactionsController.loadMore()
                }
            }
        }

        binding.recyclerTransactions.run {
            layoutManager = LinearLayoutManager(this.context)
            // Tells RecyclerView that changes to the adapter's content do not change the list's
            // own size.
            setHasFixedSize(true)
            adapter = adapterTransactions
        }

        binding.multiStateView.let { multiStateView ->
            val loggedOutViewProvider = object : MultiStateView.StateViewProvider<View> {
                override fun onCreateStateView(context: Context, parent: MultiStateView, state: Int): View {
                    return LayoutInflater.from(context).inflate(R.layout.sg_state_dayof_events_logged_out, parent, false)
                }

                override fun onBeforeViewShown(state: Int, view: View) {
                    // The login button, if the layout has one, opens the auth destination with the
                    // MyTickets origin.
                    view.findViewById<GalroTroButton>(R.id.log_in_button)?.setOnClickListener {
                        requireActivity().let {
                            router.navigator.navigate(AuthNavDestination.newInstance(AuthNavDestination.Origin.MyTickets))
                        }
                    }
                }
            }

            val noTransactionsViewProvider = object : MultiStateView.StateViewProvider<View> {
                override fun onCreateStateView(context: Context, parent: MultiStateView, state: Int): View {
                    return LayoutInflater.from(context).inflate(R.layout.sg_state_dayof_transactions_none, parent, false)
                }

                override fun onBeforeViewShown(state: Int, view: View) {}
            }

            // Each custom state is inflated lazily by its provider the first time MultiStateView
            // shows that state.
            multiStateView.registerStateViewProvider(VIEW_STATE_LOGGED_OUT, loggedOutViewProvider)
            multiStateView.registerStateViewProvider(VIEW_STATE_NO_TRANSACTIONS, noTransactionsViewProvider)
            multiStateView.registerStateViewProvider(VIEW_STATE_LOADING, ContentLoadingStateViewProvider())
        }

        return binding.rootView
    }

    override fun onDestroy() {
        // The controller's subscriptions are disposed with the fragment itself, not with its view,
        // so they survive view re-creation.
        transactionsController.compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Drops view references once the view is gone; any later binding access throws.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Handles failed loads. If a pull-to-refresh is running and items are already shown, it keeps
     * them and offers an indefinite retry snackbar. Otherwise it puts an error row in the adapter
     * and scrolls toward the end so the row is visible. For example, a refresh over 10 loaded
     * items shows the snackbar, while a first load with 0 items shows the error row.
     */
    fun onNetworkError(throwable: Throwable) {
        crashReporter.logException(throwable)
        binding.multiStateView.setContentState(VIEW_STATE_CONTENT)

        if (binding.transactionsSwipeRefreshLayout.isRefreshing) {
            // The snackbar is only used when there are existing items to keep on screen.
            val showRetrySnack = adapterTransactions.transactions.size > 0
            if (showRetrySnack) {
                val make = Snackbar.make(
                    binding.multiStateView,
                    R.string.sg_dayof_error_transactions,
                    Snackbar.LENGTH_INDEFINITE
                )
                make.setAction(R.string.sg_error_retry) {
                    onRefresh()
                }
                errorSnack = make
                make.show()
                // Stops the spinner before the early return, because the shared cleanup below is
                // skipped.
                binding.transactionsSwipeRefreshLayout.isRefreshing = false
                return
            }
        }

        setAdapterError()
        binding.recyclerTransactions.smoothScrollToPosition(adapterTransactions.itemCount)
        binding.transactionsSwipeRefreshLayout.isRefreshing = false
    }

    override fun onPause() {
        // Nulling contentDisposable makes the next onResume rebuild every content subscription.
        // authDisposable is simply replaced there.
        RxUtils.safeDispose(authDisposable)
        RxUtils.safeDispose(contentDisposable)
        contentDisposable = null
        super.onPause()
    }

    /**
     * Shows the refresh spinner, clears any retry snackbar, fetches markets only if none have been
     * loaded, then reloads transactions. While the spinner is on, the request-state observer does
     * not show its own loading indicators.
     */
    fun onRefresh() {
        binding.transactionsSwipeRefreshLayout.isRefreshing = true

        if (errorSnack != null) {
            errorSnack!!.dismiss()
        }

        if (!marketsController.holder.request.hasResult()) {
            marketsController.request()
        }

        transactionsController.reload()
    }

    override fun onResume() {
        super.onResume()

        // Auth work runs on the api scheduler, and results arrive on main because the handler
        // touches views.
        authDisposable = authController.authUserUpdates()
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
            .subscribe({ optionalAuthUser: Option<AuthUser> ->
                if (optionalAuthUser.isEmpty()) {
                    // With no user, the logged-out screen is shown and refresh is disabled; the
                    // content subscriptions are not built.
                    binding.multiStateView.setContentState(VIEW_STATE_LOGGED_OUT)
                    binding.transactionsSwipeRefreshLayout.isEnabled = false
                    return@subscribe
                }

                // Later auth emissions while signed in only re-enable refresh; the null check
                // below stops the streams from being built twice.
                binding.transactionsSwipeRefreshLayout.isEnabled = true

                // swipeRefreshLayout might already be visible, so just trigger a load
                // if contentDisposable hasn't been initialized
                if (contentDisposable == null) {
                    // Kick off the initial content load now that we know we're logged in
                    contentDisposable = CompositeDisposable()

                    // Pairs the latest markets with the auth user. A markets error is reported
                    // through onNetworkError and then ends this stream empty. By combineLatest
                    // rules, if that happens before any markets value, the combined stream below
                    // completes without emitting.
                    val marketsErrors = Observables
                        .combineLatest(
                            marketsController.holder.result,
                            authController.authUser().toObservable(),
                        ) { markets, authUser ->
                            Pair(markets, authUser)
                        }
                        .doOnError(::onNetworkError)
                        .onErrorResumeNext(Observable.empty())

                    // Emits a new Triple whenever the transaction content or the markets/user pair
                    // changes, so a markets update alone re-renders the list.
                    val transactionsContent = Observables
                        .combineLatest(
                            transactionsController.transactionsHolder.content,
                            marketsErrors,
                        ) { transactions, (markets, authUser) ->
                            Triple(transactions.transactions, markets, authUser)
                        }
                        .subscribeOn(rxSchedulerFactory.api())
                        .observeOn(rxSchedulerFactory.main())

                    // The subscriber has separate handlers for unauthorized, API-error,
                    // HTTP-error, unknown-error and content cases. HTTP and unknown errors share
                    // the onNetworkError path.
                    contentDisposable?.add(
                        MetaRx2Observable(transactionsContent, transactionsController.transactionsHolder.errors)
                            .subscribe(
                                GalroTroSubscriber2.builder<Triple<List<Transaction>, List<LegacyMarket>, Option<AuthUser>>>(TAG, logger)
                                    .onUnauthorized {
                                        // Logs the user out, then closes the host activity with a
                                        // fade and slide-out exit, if a listener is set.
                                        logoutController.logOut(false)
                                        if (listener != null) {
                                            listener!!.finish {
                                                overridePendingTransition(
                                                    R.anim.sg_fade_out_100,
                                                    R.anim.sg_slide_out_right_100
                                                )
                                            }
                                        }
                                    }
                                    .onApiErrorsWithErrors { _, _ ->
                                        setAdapterError()
                                    }
                                    .onHttpErrorWithReturn {
                                        onNetworkError(it)
                                        true
                                    }
                                    .onUnknownError(::onNetworkError)
                                    .onNext { (first, second, third) ->
                                        binding.transactionsSwipeRefreshLayout.isRefreshing = false

                                        // Missing markets are treated as an empty list.
                                        val markets = second ?: emptyList()
                                        // The auth user must be present at this point; an empty
                                        // Option throws here.
                                        val authUser = third.orNull()!!

                                        // We always re-render the content since Markets or AuthUser could have changed
                                        adapterTransactions.markets = markets
                                        adapterTransactions.authUser = authUser

                                        // Replaces the adapter's list in place, then redraws
                                        // everything, because markets or the user may have changed
                                        // as well.
                                        val items = adapterTransactions.transactions
                                        items.clear()
                                        items.addAll(first)

                                        adapterTransactions.notifyDataSetChanged()

                                        // we are being directed to scroll to a specific transaction
                                        if (fragmentState.targetTransactionId.isNotNullOrEmpty() && !fragmentState.hasReachedTarget && first.isNotEmpty()) {

                                            // loop through transactions, finding item that matches passed transaction ID
                                            var targetTransactionPosition = -1
                                            // Linear search for the first transaction whose id
                                            // equals the target; the position stays -1 if the
                                            // loaded pages don't contain it. For example, a target
                                            // at index 7 scrolls to position 7.
                                            for (i in first.indices) {
                                                val transaction = first[i]
                                                if (java.util.Objects.equals(
                                                        fragmentState.targetTransactionId,
                                                        transaction.id
                                                    )
                                                ) {
                                                    targetTransactionPosition = i
                                                    break
                                                }
                                            }

                                            // Target not loaded yet: scroll to the bottom and load
                                            // the next page. The next emission repeats this
                                            // search, so paging continues until the id shows up.
                                            if (targetTransactionPosition == -1) {
                                                // throw spinner at the bottom of the recyclerview
                                                binding.recyclerTransactions.smoothScrollToPosition(
                                                    adapterTransactions.itemCount - 1
                                                )
                                                // load more transactions from servers
                                                transactionsController.loadMore()
                                            } else {
                                                binding.recyclerTransactions.smoothScrollToPosition(
                                                    targetTransactionPosition
                                                )

                                                // Copies the position into a val so the listener
                                                // block can capture it.
                                                val finalPosition = targetTransactionPosition
                                                // Once the scroll settles, the target row is marked
                                                // pressed. A dispatch touch listener on layoutInner
                                                // clears that press and removes itself on the first
                                                // ACTION_DOWN.
                                                val onScrollEndListener: ScrollEndListener =
                                                    ScrollEndListener {
                                                        val viewHolder =
                                                            binding.recyclerTransactions.findViewHolderForAdapterPosition(
                                                                finalPosition
                                                            )
                                                        // The holder is null if the target position isn't
                                                        // laid out; in that case nothing is highlighted.
                                                        if (viewHolder != null) {
                                                            val itemView = viewHolder.itemView
                                                            itemView.isPressed = true
                                                            binding.layoutInner.setDispatchOnTouchListener { v: View?, event: MotionEvent ->
                                                                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                                                                    binding.layoutInner.setDispatchOnTouchListener(
                                                                        null
                                                                    )
                                                                    itemView.isPressed = false
                                                                }
                                                                false
                                                            }
                                                        }
                                                    }

                                                binding.recyclerTransactions
                                                    .addOnScrollListener(onScrollEndListener)
                                                // Marks the target as handled, so later emissions
                                                // use the normal restore-and-show path.
                                                fragmentState.hasReachedTarget = true
                                            }
                                        } else {
                                            // Restores the saved first visible position once, then
                                            // resets it. For example, a saved 12 scrolls to 12 and
                                            // becomes 0; a 0 is skipped, since the top is already
                                            // the default.
                                            if (fragmentState != null && (fragmentState.scrollAdjustment != 0)) {
                                                binding.recyclerTransactions.scrollToPosition(
                                                    fragmentState.scrollAdjustment
                                                )
                                                fragmentState.scrollAdjustment = 0
                                            }

                                            // An empty page set shows the no-transactions screen
                                            // instead of the list.
                                            binding.multiStateView.setContentState(
                                                if (first.isNotEmpty()) VIEW_STATE_CONTENT else VIEW_STATE_NO_TRANSACTIONS
                                            )
                                        }
                                    }
                                    .build()
                            )!!
                    )

                    // Each request state is passed to a new LoggerObserver2, whose onNext logs it
                    // through super and then updates the UI. Example: during a pull-to-refresh an
                    // IN_FLIGHT state counts as loading, but the spinner is on. It falls through
                    // to the non-error branch and clears the adapter row, leaving the spinner as
                    // the only indicator.
                    contentDisposable?.add(
                        transactionsController.transactionsHolder.state
                            .observeOn(rxSchedulerFactory.main())
                            .subscribe(
                                { requestState: RequestState ->
                                    object : LoggerObserver2<RequestState>(TAG, logger!!) {
                                        override fun onNext(next: RequestState) {
                                            super.onNext(next)
                                            val isLoading = next == RequestState.IN_FLIGHT ||
                                                    next == RequestState.PENDING
                                            val isError = next == RequestState.ERROR
                                            // Without a refresh spinner, loading shows the
                                            // full-screen loading state when the list is empty, or
                                            // a loading row at the end when items exist.
                                            if (isLoading && !binding.transactionsSwipeRefreshLayout.isRefreshing) {
                                                if (adapterTransactions.transactions.size == 0) {
                                                    binding.multiStateView.setContentState(VIEW_STATE_LOADING)
                                                } else {
                                                    adapterTransactions.setState(ListMetadata.State.LOADING, null)
                                                }
                                            } else if (!isError) {
                                                // An ERROR state leaves the adapter row alone, so
                                                // the error row set by the error handlers stays
                                                // visible.
                                                adapterTransactions.setState(ListMetadata.State.NONE, null)
                                            }
                                        }
                                    }.onNext(requestState)
                                },
                                {}
                            )
                    )

                    // error event from marketsController
                    contentDisposable?.add(
                        marketsController.holder
                            .errors
                            .subscribe(::onNetworkError)
                    )

                    // load the first set of transactions when the fragment is resumed (for the first time)
                    if (adapterTransactions.transactions.size == 0) {
                        // Only requests the first page when nothing is loaded, so resuming after a
                        // pause keeps the existing pages.
                        transactionsController.loadMore()
                    }
                }
            })
    }

    /**
     * Saves the first visible position for restoration. If the view is already destroyed, the
     * earlier value is kept. A layout manager other than LinearLayoutManager throws here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (_binding != null) {
            fragmentState.scrollAdjustment = if (binding.recyclerTransactions.layoutManager !is LinearLayoutManager) {
                throw RuntimeException("RecyclerView should use LinearLayoutManager to scroll on config changes")
            } else {
                (binding.recyclerTransactions.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
            }
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * Puts an error row in the adapter, tinted with the theme's error color, with a retry action.
     * Retry does a full refresh when no items are loaded, and otherwise fetches the next page.
     */
    fun setAdapterError() {
        adapterTransactions.setState(
            ListMetadata.State.ERROR,
            ListErrorMetadata(
                colorFilterColor = getThemeColorCompat(R.attr.sgColorStatusError, requireContext()),
                errorMessage = getString(R.string.sg_dayof_error_transactions),
                errorButtonTextOne = requireContext().applicationContext.getString(R.string.sg_error_retry),
                errorActionOne = {
                    if (adapterTransactions.transactions.size == 0) {
                        onRefresh()
                    } else {
                        transactionsController.loadMore()
                    }
                }
            )
        )
    }
}
