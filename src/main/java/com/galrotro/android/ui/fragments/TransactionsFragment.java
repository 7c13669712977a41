/*
 * Shows the signed-in user's transactions in a RecyclerView inside a MultiStateView, which
 * switches between the list, a log-in prompt and an empty screen with add-ticket buttons. onResume
 * watches auth user updates. When a user first appears or the user changes, connectSubscription
 * combines transactions, markets and the auth user into one stream that refills the adapter.
 * onStop clears those content subscriptions and onPause drops the auth watch. An optional target
 * transaction id, kept in the Parcelable State, makes the list page forward until that item is
 * found, then scroll to it and highlight it once.
 */
package com.galrotro.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.IntentFactory;
import com.galrotro.android.adapters.TransactionsAdapter;
import com.galrotro.android.analytics.crashing.CrashReporter;
import com.galrotro.android.analytics.crashing.CrashReporterInstance;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.dagger.injectors.TransactionsFragmentInjector;
import com.galrotro.android.listing.MarketsController;
import com.galrotro.android.listing.MarketsHolder;
import com.galrotro.android.rx.ApiSubscriber;
import com.galrotro.android.rx.Func2Tupler;
import com.galrotro.android.rx.MetaRxObservable;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.transactions.TransactionsController;
import com.galrotro.android.transactions.TransactionsHolder;
import com.galrotro.android.ui.activities.BaseFragmentActivity;
import com.galrotro.android.ui.multistateview.EmptyContentStateProvider;
import com.galrotro.android.ui.util.ScrollEndListener;
import com.galrotro.android.ui.views.InterceptingFrameLayout;
import com.galrotro.android.ui.views.omnisearch.OmniSearchView;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorProvider;
import com.galrotro.api.model.error.ApiErrorsResponseApiError;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.retrofit.HttpErrorException;
import com.galrotro.java.tracker.TsmEnumUserLoginSmartlockUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin;
import com.galrotro.java.util.Lists;
import com.galrotro.java.util.Tuple2;
import com.galrotro.java.util.Tuple3;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class TransactionsFragment extends TopFragment {
    /**
     * Bundle key for the optional target id; newInstance writes it and onInitialCreate copies it
     * into State.
     */
    private static final String EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID";

    // MultiStateView content states used by this screen
    private static final int STATE_CONTENT = 0;
    /**
     * These custom state ids are the keys given to registerStateViewProvider below and later to
     * setContentState, so each must stay distinct from STATE_CONTENT.
     */
    private static final int STATE_NOT_LOGGED_IN = 4;
    private static final int STATE_NO_TRANSACTIONS = 5;

    @BindView(R.id.toolbar) OmniSearchView omniSearchView;
    @BindView(R.id.recyclerTransactions) RecyclerView recyclerTransactions;
    @BindView(R.id.multiStateView) MultiStateView multiStateView;
    /**
     * Wraps the list; a temporary touch listener set on it clears the highlighted target row on
     * the next touch.
     */
    @BindView(R.id.layoutInner) InterceptingFrameLayout layoutInner;

    @Inject TransactionsController transactionsController;
    @Inject MarketsController marketsController;
    @Inject AuthController authController;
    @Inject RxSchedulerFactory rxSchedulerFactory;
    @Inject CrashReporter crashReporter;

    /**
     * Asked to animate the screen away after an unauthorized response; it may be null, so every
     * call is guarded.
     */
    public TransactionsListener listener;

    TransactionsAdapter adapterTransactions;
    /**
     * The last auth user seen by the onResume subscriber; it is compared with each new value to
     * detect a switch of account.
     */
    AuthUser user;
    /**
     * Live only between onResume and onPause.
     */
    private Subscription authSubscription;

    /**
     * The id may be null, meaning there is no row to scroll to or highlight.
     */
    public static TransactionsFragment newInstance(@Nullable String targetTransactionId) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TRANSACTION_ID, targetTransactionId);

        TransactionsFragment fragment = new TransactionsFragment();
        fragment.setArguments(extras);

        return fragment;
    }

    /**
     * Returned by getInstanceState and replaced in onRestore, so a restored hasReachedTarget stops
     * the scroll-and-highlight from running again.
     */
    State    state                = new State();
    /**
     * Holds every subscription made by connectSubscription; onResume uses its emptiness to decide
     * whether a connection is still needed.
     */
    CompositeSubscription contentSubscription = new CompositeSubscription();

    /**
     * Provides the Parcelable instance state.
     */
    @Override
    protected final Parcelable getInstanceState() {
        return state;
    }

    /**
     * Inject self using the given injector.
     */
    @Override
    protected final void injectSelf(Object injector) {
        ((TransactionsFragmentInjector) injector).inject(this);
    }

    /**
     * Restores the instance state.
     */
    @Override
    protected final void onRestore(Parcelable parcelable) {
        // The cast relies on the parcelable being the State handed out by getInstanceState.
        this.state = (State) parcelable;
    }

    /**
     * Called for the first time in the life of the Fragment instance.
     * Do any initialization logic that only needs to happen once. use getArguments().
     */
    @Override
    public final void onInitialCreate() {
        super.onInitialCreate();

        // newInstance always puts this key, so the value is null only when no target was given.
        state.targetTransactionId = getArguments().getString(EXTRA_TRANSACTION_ID);
    }

    /**
     * Inflate the view.
     */
    @NonNull
    @Override
    final View onCreateCustomView$469ccb8a(LayoutInflater layoutInflater, ViewGroup container) {
        View rootView = layoutInflater.inflate(R.layout.fragment_transactions, container, false);
        ButterKnife.bind(this, rootView);

        BaseFragmentActivity activity = (BaseFragmentActivity) getActivity();
        // The search view acts as the activity's toolbar for this screen.
        activity.setToolbar(omniSearchView);

        adapterTransactions = new TransactionsAdapter();
        // The adapter calls this to ask the controller for the next page of transactions.
        adapterTransactions.setLoadMoreListener$28792bc7(() -> transactionsController.loadMore());

        recyclerTransactions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerTransactions.setHasFixedSize(true);
        recyclerTransactions.setAdapter(adapterTransactions);

        EmptyContentStateProvider logInProvider = new EmptyContentStateProvider(R.layout.multi_state_empty_login);
        logInProvider.setEmptyIcon(R.drawable.ic_today_white_24dp);
        logInProvider.setEmptyText(getString(R.string.no_transactions), getString(R.string.no_transactions_logged_in_description));
        // Tapping the log-in empty state starts the auth flow, tagging each login or register path
        // with the MY_TICKETS origin.
        logInProvider.setOnClickListener(v -> {
            authController.beginUserAuth(getActivity(),
                    TsmEnumUserLoginUiOrigin.MY_TICKETS,
                    TsmEnumUserLoginSplashUiOrigin.MY_TICKETS,
                    TsmEnumUserRegisterUiOrigin.MY_TICKETS,
                    TsmEnumUserLoginSmartlockUiOrigin.MY_TICKETS);
        });

        // The layout is inflated once per state view, but onBeforeViewShown wires both buttons
        // each time the empty state is shown.
        MultiStateView.StateViewProvider noTransactionsProvider = new MultiStateView.StateViewProvider() {
            @Override
            public View onCreateStateView(Context context, ViewGroup parent, int state) {
                return LayoutInflater.from(context).inflate(R.layout.multi_state_no_transactions, parent, false);
            }

            @Override
            public void onBeforeViewShown(int state, View view) {
                view.findViewById(R.id.btnAddTicketsPrimary).setOnClickListener(v -> {
                    Intent intent = IntentFactory.getDiscoveryActivityIntent(v.getContext(), false);
                    startActivity(intent);
                    // finishAffinity closes this activity and the ones below it that share its
                    // task affinity, so discovery is left as the base screen.
                    getActivity().finishAffinity();
                });

                view.findViewById(R.id.btnAddTicketsSecondary).setOnClickListener(v -> {
                    Intent intent = IntentFactory.getAddTicketsIntent(v.getContext());
                    startActivity(intent);
                });
            }
        };

        // Each provider is bound to its state id here, before setContentState can ask for that
        // state.
        multiStateView.registerStateViewProvider(STATE_NOT_LOGGED_IN, logInProvider);
        multiStateView.registerStateViewProvider(STATE_NO_TRANSACTIONS, noTransactionsProvider);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Null user shows the log-in state. A user with no content subscription connects. A
        // different non-null user reconnects. For example, A then A again changes nothing, while A
        // then B rebuilds the streams for B. user is assigned after these checks so that equals
        // compares the previous value with the new one.
        authSubscription = authController.authUserUpdates()
                                         .observeOn(rxSchedulerFactory.main())
                                         .subscribe(authUser -> {
                                             if (authUser == null) {
                                                 multiStateView.setContentState(STATE_NOT_LOGGED_IN);
                                             } else if (!contentSubscription.hasSubscriptions()) {
                                                 connectSubscription();
                                             } else if (user != null && !user.equals(authUser)) {
                                                 connectSubscription();
                                             }

                                             user = authUser;
                                         }, CrashReporterInstance::crash);
    }

    final void connectSubscription() {
        // Clearing first keeps retries and user switches from stacking duplicate subscriptions; a
        // cleared CompositeSubscription still accepts new ones.
        contentSubscription.clear();

        TransactionsHolder transactionsHolder = transactionsController.transactions();
        MarketsHolder marketsHolder = marketsController.marketsWithCsInfoAndCharacteristics();

        // combineLatest emits only after both markets and the auth user have emitted at least
        // once. An error is reported through onNetworkError and then replaced by an empty
        // sequence, so it never reaches the subscriber below as an error.
        Observable<Tuple2<List<Market>, AuthUser>> dependencies = Observable.combineLatest(marketsHolder.markets,
                authController.authUser(),
                new Func2Tupler<>())
                .doOnError(this::onNetworkError)
                .onErrorResumeNext(Observable.empty());

        // Every Tuple3 pairs the newest transactions with the newest markets and user; the work is
        // subscribed on the api scheduler and results arrive on the main thread, where the views
        // can be touched.
        Observable<Tuple3<List<Transaction>, List<Market>, AuthUser>> combined = Observable.combineLatest(transactionsHolder.content,
                dependencies,
                (transactions, tuple2) -> Tuple3.create(transactions, tuple2.first, tuple2.second))
                .subscribeOn(rxSchedulerFactory.api())
                .observeOn(rxSchedulerFactory.main());

        // Built from the combined stream and the holder's error stream; the ApiSubscriber
        // callbacks below handle what it delivers.
        MetaRxObservable<Tuple3<List<Transaction>, List<Market>, AuthUser>> observable = new MetaRxObservable<>(combined, transactionsHolder.errors);
        contentSubscription.add(observable.subscribe(new ApiSubscriber<Tuple3<List<Transaction>, List<Market>, AuthUser>>(ApiErrorsResponseApiError.class, logger) {
            @Override
            public void onApiErrors(ApiErrorProvider apiErrorProvider, @NonNull List<ApiError> listErrors) {
                // With no error details a generic message is shown, otherwise the first error's
                // message; either way, retry reloads the transactions.
                if (Lists.isNullOrEmpty(listErrors)) {
                    Snackbar.make(multiStateView, getString(R.string.api_error_no_response), Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.retry, v -> transactionsController.reload())
                            .show();
                } else {
                    Snackbar.make(multiStateView, listErrors.get(0).getMessage(), Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.retry, v -> transactionsController.reload())
                            .show();
                }
            }

            @Override
            public void onNext(@NonNull Tuple3<List<Transaction>, List<Market>, AuthUser> listListAuthUserTuple3) {
                List<Transaction> transactions = listListAuthUserTuple3.first;

                // The adapter's list is refilled in place and fully redrawn on every emission, not
                // updated item by item.
                adapterTransactions.markets = listListAuthUserTuple3.second;
                adapterTransactions.authUser = listListAuthUserTuple3.third;
                adapterTransactions.transactions.clear();
                adapterTransactions.transactions.addAll(transactions);
                adapterTransactions.notifyDataSetChanged();

                // The targeting branch runs only while a target is set, not yet reached and the
                // list is non-empty; on this path the content state is left unchanged.
                if (!TextUtils.isEmpty(state.targetTransactionId) && !state.hasReachedTarget && !Lists.isNullOrEmpty(transactions)) {

                    // A negative index is taken to mean the target is not among the pages loaded
                    // so far.
                    final int index = Lists.findIndexOf(transactions, transaction -> state.targetTransactionId.equals(transaction.id));

                    if (index >= 0) {
                        recyclerTransactions.smoothScrollToPosition(index);
                        // The highlight waits until the smooth scroll ends; the holder is null if
                        // that row is not laid out, and then nothing is highlighted.
                        recyclerTransactions.addOnScrollListener(new ScrollEndListener(() -> {
                            // after we've scrolled to the position in our adapter,
                            // trigger an ad-hoc tap to highlight the designated ticket
                            RecyclerView.ViewHolder holder = recyclerTransactions.findViewHolderForAdapterPosition(index);
                            if (holder != null) {
                                final View target = holder.itemView;
                                // The row is shown pressed until the next ACTION_DOWN anywhere in
                                // layoutInner. That touch removes the listener and unpresses the
                                // row, and returning false lets the touch carry on as normal.
                                target.setPressed(true);
                                layoutInner.setDispatchOnTouchListener((anotherView, motionEvent) -> {
                                    final int action = MotionEventCompat.getActionMasked(motionEvent);

                                    if (action == MotionEvent.ACTION_DOWN) {
                                        layoutInner.setDispatchOnTouchListener(null);
                                        target.setPressed(false);
                                    }

                                    return false;
                                });
                            }
                        }));
                        // Set as soon as the scroll is queued, so later emissions, such as further
                        // pages, skip the targeting.
                        state.hasReachedTarget = true;
                    } else {
                        // the loaded transactions don't contain the one we're looking for
                        // so we'll scroll to the bottom and trigger another load more call

                        recyclerTransactions.smoothScrollToPosition(adapterTransactions.getItemCount() - 1);
                        // The next emission runs the search again. For example, with the target on
                        // page 3, the emissions for pages 1 and 2 each call loadMore, and the
                        // page-3 emission finds the row.
                        transactionsController.loadMore();
                    }
                } else {
                    // An empty or null list shows the no-transactions state; anything else shows
                    // the list.
                    multiStateView.setContentState(Lists.isNullOrEmpty(transactions) ? STATE_NO_TRANSACTIONS : STATE_CONTENT);
                }
            }

            @Override
            public void onUnauthorized(HttpErrorException exception, @Nullable List<ApiError> listErrors) {
                // The user is logged out first, then the optional listener animates the screen
                // away.
                authController.logoutAndPostUnauthorized$63a22f9();

                if (listener != null) {
                    listener.animateExit();
                }
            }

            @Override
            public void onHttpError(HttpErrorException exception, String message, String url) {
                // HTTP and unknown errors get the same generic Snackbar, and both retry by
                // reloading the transactions.
                Snackbar.make(multiStateView, getString(R.string.api_error_no_response), Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.retry, v -> transactionsController.reload())
                        .show();
            }

            @Override
            public void onUnknownError(Throwable throwable) {
                Snackbar.make(multiStateView, getString(R.string.api_error_no_response), Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.retry, v -> transactionsController.reload())
                        .show();
            }
        }));

        // Each loading flag is passed to the adapter, but only true switches to the content state,
        // so a page load also replaces an empty or log-in state.
        contentSubscription.add(transactionsHolder.loading
                .observeOn(rxSchedulerFactory.main())
                .doOnNext(adapterTransactions::setLoading)
                .filter(loading -> loading)
                .subscribe(loading -> multiStateView.setContentState(STATE_CONTENT)));
        // Market errors share the network-error Snackbar, whose retry rebuilds all the streams.
        contentSubscription.add(marketsHolder.errors.subscribe(this::onNetworkError));

        // The first page is requested only after every subscription is in place, so its results
        // reach them.
        transactionsController.loadMore();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auth changes made while paused are picked up only when onResume subscribes again.
        RxUtils.safeUnsubscribe(authSubscription);
        authSubscription = null;
    }

    @Override
    public void onStop() {
        // Clearing here leaves contentSubscription empty, so the next onResume with a signed-in
        // user connects again.
        contentSubscription.clear();
        super.onStop();
    }

    private void onNetworkError(Throwable throwable) {
        crashReporter.logException(throwable);
        // Unlike the Snackbars inside the subscriber, retry here calls connectSubscription, which
        // rebuilds every stream instead of only reloading transactions.
        Snackbar.make(multiStateView, R.string.api_error_no_response, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry, v -> connectSubscription())
                .show();
    }

    /**
     * Implemented by the host so the screen can be animated away after an unauthorized response.
     */
    public interface TransactionsListener {
        void animateExit();
    }

    /**
     * Survives recreation through the fragment's instance state; targetTransactionId is null when
     * there is no target.
     */
    public static final class State implements Parcelable {
        public String targetTransactionId;
        public boolean hasReachedTarget;

        public State() {
        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.targetTransactionId);
            // The boolean is stored as byte 1 or 0, and the Parcel constructor must read the
            // fields in this same order.
            dest.writeByte(this.hasReachedTarget ? (byte) 1 : (byte) 0);
        }

        protected State(Parcel in) {
            this.targetTransactionId = in.readString();
            this.hasReachedTarget = in.readByte() != 0;
        }

        /**
         * Parcel uses CREATOR to rebuild State through the protected Parcel constructor.
         */
        public static final Creator<State> CREATOR = new Creator<State>() {
            @Override
            public State createFromParcel(Parcel source) {
                return new State(source);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };
    }
}
