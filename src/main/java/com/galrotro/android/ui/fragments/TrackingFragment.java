/*
 * Shows the signed-in user's tracked venues, events and performers as three sections with headers
 * inside one RecyclerView, and a sign-in prompt when nobody is logged in. onCreateCustomView
 * builds the layout and adapters, and sizes the grid once the view's width is known. onResume
 * starts loadEvents on every auth update and on every sync-finished broadcast; loadEvents cancels
 * the three running loads and starts new ones, each of which fills its adapter on the main thread.
 * The three subscription fields are shared with the header delegates, which show loading until a
 * subscription ends and then show the empty text if the section has no data. The callback ids kept
 * in State let onAfterCreateView reconnect to loads that were in flight when the view was
 * recreated.
 */
package com.galrotro.android.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.constants.Constants;
import com.galrotro.android.IntentFactory;
import com.galrotro.android.R;
import com.galrotro.android.adapters.HeaderViewRecyclerViewAdapterDecorator;
import com.galrotro.android.adapters.recycler.GridSpacingItemDecoration;
import com.galrotro.android.adapters.recycler.MultiRecyclerAdapterAdapter;
import com.galrotro.android.adapters.recycler.TypedHolderRecyclerAdapter;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.adapters.recycler.holder.BackgroundAndShadowItemDecoration;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.analytics.crashing.CrashReporterInstance;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.dagger.injectors.TrackingFragmentInjector;
import com.galrotro.android.db.tracking.TrackingDatabase;
import com.galrotro.android.map.MapDebugController;
import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.binder.RxBinder2;
import com.galrotro.android.rx.binder.RxBindersKt;
import com.galrotro.android.rx.observer.LoggerObserver;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.ui.activities.BaseFragmentActivity;
import com.galrotro.android.ui.activities.TabbedTrackingActivity;
import com.galrotro.android.ui.drawable.TrackingHeartDrawable;
import com.galrotro.android.ui.util.OnGlobalLayoutHelper;
import com.galrotro.android.ui.views.SimpleStateViewProvider;
import com.galrotro.android.ui.views.omnisearch.OmniSearchListener;
import com.galrotro.android.ui.views.omnisearch.OmniSearchView;
import com.galrotro.android.ui.views.tracking.TrackingEventView;
import com.galrotro.android.ui.views.tracking.TrackingPerformerView;
import com.galrotro.android.ui.views.tracking.TrackingSectionHeaderView;
import com.galrotro.android.ui.views.tracking.TrackingVenuesListView;
import com.galrotro.android.utilities.FragmentsKt;
import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.utilities.omnisearch.OmniSearchViewUtils;
import com.galrotro.contract.navigation.destination.AuthNavDestination;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.domain.common.model.event.EventKt;
import com.galrotro.domain.common.model.performer.Performer;
import com.galrotro.domain.common.model.user.AuthUser;
import com.galrotro.api.model.TrackedEvent;
import com.galrotro.api.model.TrackedPerformer;
import com.galrotro.api.model.TrackedVenue;
import com.galrotro.domain.common.model.venue.Venue;
import com.galrotro.api.util.ObjectUtils;
import com.galrotro.java.tracker.TrackerAction;
import com.galrotro.java.tracker.TsmEnumEventUiOrigin;
import com.galrotro.java.tracker.TsmEnumPerformerUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserLoginSmartlockUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin;
import com.galrotro.java.tracker.TsmEnumVenueUiOrigin;
import com.galrotro.java.tracker.TsmEventClick;
import com.galrotro.java.tracker.TsmPerformerClick;
import com.galrotro.java.tracker.TsmTrackingDashboardShow;
import com.galrotro.java.tracker.TsmTrackingEventsManage;
import com.galrotro.java.tracker.TsmTrackingPerformersManage;
import com.galrotro.java.tracker.TsmTrackingVenuesManage;
import com.galrotro.java.tracker.TsmVenueClick;
import com.galrotro.java.util.Lists;
import com.galrotro.java.util.Tuple2;
import com.galrotro.navigation.utils.ActivitySafeNavigator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.internal.operators.OperatorToObservableList;

/**
 * The fragment state type is State, so the superclass can hand back saved callback ids and the
 * auth user after recreation.
 */
public class TrackingFragment extends TopFragment<TrackingFragment.State, TrackingFragmentInjector> {
    private static final String TAG = TrackingFragment.class.getSimpleName();

    /**
     * Receives search clicks from the toolbar; when it is null, a search click does nothing.
     */
    @Nullable
    public TrackingFragmentListener listener;

    @BindView(R.id.multiStateView) MultiStateView multiStateView;
    @BindView(R.id.viewStatusBar) View viewStatusBar;
    @BindView(R.id.appBarLayout) AppBarLayout appBarLayout;

    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.toolbar) OmniSearchView omniSearchView;

    /**
     * These collaborators are filled by injectSelf; the fields stay package-visible so the
     * injector can set them.
     */
    TrackingDatabase db;
    RxSchedulerFactory rxSchedulerFactory;
    SearchController searchController;
    Analytics analytics;
    GridLayoutManager layoutManager;
    RxBinder2 rxBinder;
    AuthController authController;
    Logger logger;
    MapDebugController mapDebugController;
    ResourcesHelper resourcesHelper;
    ActivitySafeNavigator navigator;

    public static TrackingFragment newInstance() {
        return new TrackingFragment();
    }

    /**
     * A null field means that section has not started loading; a field that is unsubscribed means
     * loading finished or was cancelled. The header delegates read this difference to choose
     * between the loading and empty views.
     */
    private Subscription subscriptionVenues;
    private Subscription subscriptionEvents;
    private Subscription subscriptionPerformers;

    /**
     * The field starts as a new State so that createInitialState has one to return;
     * onBeforeCreateView then replaces it with the superclass's fragmentState, which may be a
     * restored copy.
     */
    private State state = new State();

    @Override
    public void injectSelf(TrackingFragmentInjector injector) {
        injector.inject(this);
    }

    /**
     * Returns the same instance that the field holds, so before onBeforeCreateView the superclass
     * and this fragment share one State object.
     */
    @Override
    public State createInitialState() {
        return state;
    }

    /**
     * Runs before the view is built, so every later read of state.stateVenues and the other
     * holders uses the instance the superclass keeps and saves.
     */
    @Override
    public void onBeforeCreateView(FragmentCreationState fragmentCreationState) {
        state = fragmentState;
    }

    @Override
    public View onCreateCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(2130903205, container, false);

        // The omni search view is inflated from the ViewStub before binding, so the views that
        // binding looks up by id exist by the time it runs.
        OmniSearchViewUtils.inflateOmniSearch(
                getContext(),
                searchController,
                (ViewStub) view.findViewById(R.id.viewStubOmniSearch),
                true,
                2131623966
        );

        // Binding must come before any use of the @BindView fields below; until then they are
        // null.
        ButterKnife.bind(this, view);

        // The placeholder view is made as tall as the status bar so content is not drawn under it.
        viewStatusBar.getLayoutParams().height = resourcesHelper.getStatusBarHeight();

        setUpNavigationToolbar(omniSearchView.getToolbar(), 2131296962);

        ((BaseFragmentActivity) getActivity()).omniSearchView = omniSearchView;
        // The host activity, which the cast above requires to be a BaseFragmentActivity, now
        // shares this search view; search clicks go to omniSearchListener.
        omniSearchView.setListener(omniSearchListener);

        // state 4 prompts the logged-out user to sign in
        multiStateView.registerStateViewProvider(
                4,
                new SimpleStateViewProvider(2130903249) {
                    // The click handler and drawable are set each time the prompt is shown, and
                    // the tap opens the auth flow with every origin set to TRACKING.
                    @Override
                    public void onBeforeViewShown(int viewState, View view) {
                        view.setOnClickListener((membershipRequiredView) -> navigator.navigate(new AuthNavDestination(new AuthNavDestination.Args(
                                TsmEnumUserLoginUiOrigin.TRACKING,
                                TsmEnumUserLoginSplashUiOrigin.TRACKING,
                                TsmEnumUserRegisterUiOrigin.TRACKING,
                                null, null, null, null,
                                TsmEnumUserLoginSmartlockUiOrigin.TRACKING,
                                null, null
                        ))));
                        final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
                        imageView.setImageDrawable(new TrackingHeartDrawable(view.getContext(), TrackingHeartDrawable.Type.OUTLINE_BLACK, 24));
                    }
                }
        );

        // Each event tap logs a click with the adapter position as its rank, then opens the event
        // screen; the listener is set here because the adapters are created as fields before the
        // view exists.
        adapterEvents.itemClickListener = (viewHolder, data, position) -> {
            final Event event = data.getEvent();

            final TsmEventClick click = new TsmEventClick(event.id, TsmEnumEventUiOrigin.TRACKING_DASHBOARD, EventKt.hasImage(event));
            click.absolute_rank = (long) position;
            click.lowest_price = event.stats.lowestAllInPrice;
            click.score = BigDecimal.valueOf(event.getScore());
            analytics.track(click);

            startActivity(IntentFactory.INSTANCE.getEventActivityIntent(getContext(), event, false));
        };

        // Each performer tap logs rank, score and event count, then opens the performer through a
        // deep-link intent rather than an activity intent built from the object.
        adapterPerformers.itemClickListener = (viewHolder, data, position) -> {
            final Performer performer = data.getPerformer();

            final TsmPerformerClick click = new TsmPerformerClick(performer.id, TsmEnumPerformerUiOrigin.TRACKING_DASHBOARD, performer.hasImage());
            click.absolute_rank = (long) position;
            click.score = BigDecimal.valueOf(performer.score);
            click.total_events = (long) performer.stats.eventCount;
            analytics.track(click);

            startActivity(IntentFactory.INSTANCE.getPerformerDeepLinkIntent(getContext(), performer.id));
        };

        // The three header-decorated adapters are joined in this order, so venues come first, then
        // events, then performers, and positions run across all three.
        final MultiRecyclerAdapterAdapter adapter = new MultiRecyclerAdapterAdapter(
                adapterVenuesHeader,
                adapterEventsHeader,
                adapterPerformersHeader
        );

        // The grid starts with one span; the layout callback below sets the real count, so span
        // sizes must stay valid when the count is only 1.
        layoutManager = new GridLayoutManager(getContext(), 1, LinearLayoutManager.VERTICAL, false);
        // Each position takes the span size reported by its section's adapter: venues take the
        // full width, events take 2 spans, performers take 1.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpanCountForPosition(position, layoutManager.getSpanCount());
            }
        });

        // Outer margins are half the gap between items, taken from the same dimension; for a 16 px
        // gap each side margin is 8 px.
        final int marginHorizontal = (int) (getResources().getDimension(2131362174) / 2);

        final int spacing = getResources().getDimensionPixelSize(2131362174);

        final int background = ContextCompat.getColor(getContext(), 2131623954);
        final Drawable shadow = ContextCompat.getDrawable(getContext(), 2130837717);

        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        // Background and shadow are added first, then the spacing decoration, which asks
        // exclusionChecker which sides of each item to leave without spacing.
        recycler.addItemDecoration(new BackgroundAndShadowItemDecoration(background, shadow));
        recycler.addItemDecoration(new GridSpacingItemDecoration.Builder()
                        .setOuterMargins(marginHorizontal, 0, marginHorizontal, 0)
                        .setSpacingVertical(spacing)
                        .setSpacingHorizontal(spacing)
                        .setExclusionChecker(exclusionChecker)
                        .decoration
        );

        // Width is only known after layout, so columns are counted once here. For example, a 1080
        // px view with a 340 px column width gives 3 columns and 6 spans; a view narrower than one
        // column still gets 1 column.
        OnGlobalLayoutHelper.doOnce(view, () -> {
            // each column takes two spans
            final int numberOfColumns = Math.max(view.getWidth() / getResources().getDimensionPixelSize(2131362173), 1);
            layoutManager.setSpanCount(numberOfColumns * 2);
        });

        return view;
    }

    @Override
    public void onAfterCreateView(FragmentCreationState fragmentCreationState, Bundle savedInstanceState) {
        // Any creation state other than INITIAL is treated as a restore, so loads that were in
        // flight are reattached instead of restarted.
        final boolean isRestoringInstance = fragmentCreationState != FragmentCreationState.INITIAL;

        // Each section reconnects through rxBinder with the callback id kept in State. The same
        // header refresh and decoration invalidation run as in subscribeToData, so the headers
        // switch from loading to content or empty when the reattached load ends.
        if (isRestoringInstance) {
            subscriptionVenues = KotlinRxUtilsKt.toV1(RxBindersKt.<List<List<TrackedVenue>>>rebindWithBinder(rxBinder, this, state.stateVenues))
                    .doOnUnsubscribe(adapterVenuesHeader::notifyHeaderChanged)
                    .doOnUnsubscribe(() -> recycler.invalidateItemDecorations())
                    .subscribe(getAdapterObserver(adapterVenues));

            subscriptionEvents = KotlinRxUtilsKt.toV1(RxBindersKt.<List<TrackedEvent>>rebindWithBinder(rxBinder, this, state.stateEvents))
                    .doOnUnsubscribe(adapterEventsHeader::notifyHeaderChanged)
                    .doOnUnsubscribe(() -> recycler.invalidateItemDecorations())
                    .subscribe(getAdapterObserver(adapterEvents));

            subscriptionPerformers = KotlinRxUtilsKt.toV1(RxBindersKt.<List<TrackedPerformer>>rebindWithBinder(rxBinder, this, state.statePerformers))
                    .doOnUnsubscribe(adapterPerformersHeader::notifyHeaderChanged)
                    .doOnUnsubscribe(() -> recycler.invalidateItemDecorations())
                    .subscribe(getAdapterObserver(adapterPerformers));
        }
    }

    private Subscription authSubscription;
    @Override
    public void onResume() {
        super.onResume();

        // Every auth update, not only a change of user, reloads all three sections on the main
        // thread; errors go to the crash reporter.
        authSubscription = KotlinRxUtilsKt.toNullableV1(authController.authUserUpdates())
                .observeOn(rxSchedulerFactory.main())
                .subscribe(
                        (authUser) -> {
                            // The stored user is replaced only when it differs, so State keeps the
                            // current user for saving.
                            if (!ObjectUtils.nullSafeEquals(state.authUser, authUser)) {
                                state.authUser = authUser;
                            }

                            loadEvents();
                        },
                        (error) -> {
                            CrashReporterInstance.crash(error);
                        }
                );

        // The receiver is registered here and unregistered in onPause; the two must stay paired,
        // since Android throws when a receiver that is not registered is unregistered.
        getContext().registerReceiver(syncFinishedReceiver, new IntentFilter("com.galrotro.android.sync.event.ACTION_SYNC_FINISHED"));

        // This check runs right after the auth subscription is set up, so a logged-out user sees
        // the sign-in prompt even before any auth update arrives.
        if (!authController.isLoggedIn()) {
            setContentState(4);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The field is cleared so the next onResume starts with a fresh subscription.
        RxUtils.safeUnsubscribe(authSubscription);
        authSubscription = null;

        getContext().unregisterReceiver(syncFinishedReceiver);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Data loads are cancelled at stop rather than at pause; their subscription fields keep
        // the ended subscriptions, so the headers then report the sections as finished.
        unsubscribe();
    }

    /**
     * LoggerObserver is used as a raw type, so onNext gets an Object that is cast back to List<T>;
     * the caller must pass an adapter whose item type matches the list.
     */
    @SuppressWarnings("unchecked")
    private <T> Observer<List<T>> getAdapterObserver(TypedHolderRecyclerAdapter<T, ?> adapter) {
        return new LoggerObserver(logger, TAG) {
            @Override
            public void onNext(Object data) {
                super.onNext(data);

                adapter.setItems((List<T>) data);
                // The outer adapter is notified, not the section adapter, because a change in one
                // section's size shifts the positions of every later section.
                recycler.getAdapter().notifyDataSetChanged();
            }
        };
    }

    /**
     * Each running load is ended; doOnUnsubscribe in each chain then refreshes that section's
     * header and the item decorations.
     */
    private void unsubscribe() {
        RxUtils.safeUnsubscribe(subscriptionVenues);
        RxUtils.safeUnsubscribe(subscriptionEvents);
        RxUtils.safeUnsubscribe(subscriptionPerformers);
    }

    /**
     * A finished sync reloads every section while the fragment is between onResume and onPause.
     */
    private BroadcastReceiver syncFinishedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadEvents();
        }
    };

    private void loadEvents() {
        // Loads still running are cancelled first so that an older result cannot overwrite a newer
        // one in the adapters.
        unsubscribe();

        if (authController.isLoggedIn()) {
            // content state
            setContentState(0);

            // Only the first emission from the database is used. Venues that have events are moved
            // ahead of those without, and each group keeps its database order. The combined list
            // is wrapped as the single item of adapterVenues, so one TrackingVenuesListView shows
            // all venues.
            final Observable<List<List<TrackedVenue>>> observableVenues = KotlinRxUtilsKt.toV1(db.getTrackedVenues()).take(1)
                    .flatMap(Observable::from)
                    .collect(
                            () -> Tuple2.create(new ArrayList<TrackedVenue>(), new ArrayList<TrackedVenue>()),
                            (venues, trackedVenue) -> {
                                // A venue with an event count above 0 goes into the first group; a
                                // count of 0 or less puts it into the second.
                                if (trackedVenue.venue.getStats().getEventCount() > 0) {
                                    venues.first.add(trackedVenue);
                                } else {
                                    venues.second.add(trackedVenue);
                                }
                            }
                    )
                    .map((t) -> CollectionsKt.plus(t.first, t.second))
                    .map(Lists::of);

            // Events with a non-null listing count above 0 come first. The list is then cut to
            // three rows: spanCount / 2 events per row, at least 1. With 6 spans it takes 3 × 3 =
            // 9 events; if the grid still has its starting span of 1, it takes 1 × 3 = 3.
            final Observable<List<TrackedEvent>> observableEvents = KotlinRxUtilsKt.toV1(db.getTrackedEvents()).take(1)
                    .flatMap(Observable::from)
                    .collect(
                            () -> Tuple2.create(new ArrayList<TrackedEvent>(), new ArrayList<TrackedEvent>()),
                            (venues, trackedEvent) -> {
                                // The null check comes first because listingCount is unboxed in
                                // the comparison, and a null value would throw.
                                if (trackedEvent.getEvent().stats.listingCount != null && trackedEvent.getEvent().stats.listingCount > 0) {
                                    venues.first.add(trackedEvent);
                                } else {
                                    venues.second.add(trackedEvent);
                                }
                            }
                    )
                    .map((t) -> CollectionsKt.plus(t.first, t.second))
                    .flatMap(Observable::from)
                    .take(Math.max(layoutManager.getSpanCount() / 2, 1) * 3)
                    .lift(OperatorToObservableList.<TrackedEvent>instance());

            // Performers with more than 0 events come first; unlike events, the list is not cut to
            // a number of rows.
            final Observable<List<TrackedPerformer>> observablePerformers = KotlinRxUtilsKt.toV1(db.getTrackedPerformers()).take(1)
                    .flatMap(Observable::from)
                    .collect(
                            () -> Tuple2.create(new ArrayList<TrackedPerformer>(), new ArrayList<TrackedPerformer>()),
                            (venues, trackedPerformer) -> {
                                if (trackedPerformer.getPerformer().stats.eventCount > 0) {
                                    venues.first.add(trackedPerformer);
                                } else {
                                    venues.second.add(trackedPerformer);
                                }
                            }
                    )
                    .map((t) -> CollectionsKt.plus(t.first, t.second));

            // Each section uses its own callback id from State, so its result can be matched back
            // to it after the view is recreated.
            subscriptionVenues = subscribeToData(observableVenues, adapterVenuesHeader, adapterVenues, state.stateVenues);
            subscriptionEvents = subscribeToData(observableEvents, adapterEventsHeader, adapterEvents, state.stateEvents);
            subscriptionPerformers = subscribeToData(observablePerformers, adapterPerformersHeader, adapterPerformers, state.statePerformers);
        } else {
            setContentState(4);
        }
    }

    /**
     * Loading runs on the io scheduler and delivery on main. When the chain ends, by completion or
     * by cancellation, doOnUnsubscribe refreshes the header from loading to content or empty and
     * recomputes the spacing.
     */
    private <Type> Subscription subscribeToData(Observable<List<Type>> observable, HeaderViewRecyclerViewAdapterDecorator adapterHeader, TypedHolderRecyclerAdapter<Type, ?> adapter, RxBinder2.StateCallbackIdHolder stateCallbackIdHolder) {
        return observable
                .subscribeOn(rxSchedulerFactory.io())
                .observeOn(rxSchedulerFactory.main())
                .compose(RxBindersKt.<List<Type>>bindV1(rxBinder, this, stateCallbackIdHolder))
                .doOnUnsubscribe(adapterHeader::notifyHeaderChanged)
                .doOnUnsubscribe(() -> recycler.invalidateItemDecorations())
                .subscribe(getAdapterObserver(adapter));
    }

    /**
     * This is the fragment's only path to the view's content state, used both for the data view
     * and for the sign-in prompt.
     */
    private void setContentState(int state) {
        multiStateView.setContentState(state);
    }

    /**
     * Venue taps log the rank and score given by the list view, then open the venue screen.
     */
    private TrackingVenuesListView.Listener listenerVenues = new TrackingVenuesListView.Listener() {
        @Override
        public void onClickVenue(Venue venue, int rank) {
            final TsmVenueClick click = new TsmVenueClick(venue.getId(), TsmEnumVenueUiOrigin.TRACKING_DASHBOARD);
            click.absolute_rank = (long) rank;
            click.score = BigDecimal.valueOf(venue.getScore());
            analytics.track(click);

            startActivity(IntentFactory.INSTANCE.getVenueActivity(getContext(), venue));
        }
    };

    /**
     * The single item of this adapter is the whole list of tracked venues, which one list view
     * shows.
     */
    private TypedHolderRecyclerAdapter<List<TrackedVenue>, TrackingVenuesListView> adapterVenues = new TypedHolderRecyclerAdapter<List<TrackedVenue>, TrackingVenuesListView>(new ArrayList<>()) {
        @Override
        public TrackingVenuesListView onCreateView(ViewGroup container, int viewType) {
            final TrackingVenuesListView view = new TrackingVenuesListView(container.getContext());
            view.setListener(listenerVenues);

            return view;
        }

        // The venue list takes every span, so it always fills a full row.
        @Override
        public int getSpanCountForPosition(int position, int fullSpanCount) {
            return fullSpanCount;
        }
    };

    /**
     * The empty check must look inside the single item, because an adapter holding one empty list
     * still has an item count of 1.
     */
    private HeaderViewRecyclerViewAdapterDecorator adapterVenuesHeader = new HeaderViewRecyclerViewAdapterDecorator<>(
            adapterVenues,
            new HeaderViewRecyclerViewAdapterDecorator.HeaderViewDelegate() {
                @Override
                public void onBindHeaderView(View headerView) {
                    final TrackingSectionHeaderView headerView1 = (TrackingSectionHeaderView) headerView;

                    // Until the load exists and has ended, the header shows loading; the check
                    // after it is reached only once the subscription is unsubscribed.
                    if (subscriptionVenues == null || !subscriptionVenues.isUnsubscribed()) {
                        headerView1.setLoading(true);
                        return;
                    }

                    if (subscriptionVenues.isUnsubscribed()) {
                        headerView1.setEmptyVisible(adapterVenues.getItemCount() == 0 || ((List<?>) adapterVenues.getItem(0)).size() == 0);
                    }
                }

                @Override
                public View onCreateHeaderView(ViewGroup parent) {
                    final TrackingSectionHeaderView headerView = new TrackingSectionHeaderView(getContext());
                    // The manage action logs an event, then opens the tabbed tracking screen on
                    // the venues path.
                    headerView.setListener(() -> {
                        analytics.track(new TsmTrackingVenuesManage());

                        final Intent intent = new Intent(getContext(), TabbedTrackingActivity.class);
                        intent.setData(Uri.withAppendedPath(Constants.GalroTroUris.TRACKING, "/venues"));
                        startActivity(intent);
                    });
                    headerView.setTitle(2131297300);
                    headerView.setEmptyText(2131297301);
                    headerView.setIsFirst(true);

                    return headerView;
                }
            },
            -1
    );

    /**
     * Event cells take 2 spans, which is one column of the grid.
     */
    protected TypedHolderRecyclerAdapter<TrackedEvent, TrackingEventCell> adapterEvents = new TypedHolderRecyclerAdapter<TrackedEvent, TrackingEventCell>(new ArrayList<>()) {
        @Override
        public TrackingEventCell onCreateView(ViewGroup container, int viewType) {
            final TrackingEventCell view = new TrackingEventCell(container.getContext());

            view.setTrackingEnabled(false);

            return view;
        }

        // With 6 spans this fits 3 events per row.
        @Override
        public int getSpanCountForPosition(int position, int fullSpanCount) {
            return 2;
        }
    };

    /**
     * The events header shows its empty text only after the load has ended with no events.
     */
    private HeaderViewRecyclerViewAdapterDecorator adapterEventsHeader = new HeaderViewRecyclerViewAdapterDecorator<>(
            adapterEvents,
            new HeaderViewRecyclerViewAdapterDecorator.HeaderViewDelegate() {
                @Override
                public void onBindHeaderView(View headerView) {
                    final TrackingSectionHeaderView headerView1 = (TrackingSectionHeaderView) headerView;

                    // Same rule as the venue header: loading is shown until the subscription has
                    // ended.
                    if (subscriptionEvents == null || !subscriptionEvents.isUnsubscribed()) {
                        headerView1.setLoading(true);
                        return;
                    }

                    if (subscriptionEvents.isUnsubscribed()) {
                        headerView1.setEmptyVisible(adapterEvents.getItemCount() == 0);
                    }
                }

                @Override
                public View onCreateHeaderView(ViewGroup parent) {
                    final TrackingSectionHeaderView headerView = new TrackingSectionHeaderView(getContext());
                    headerView.setListener(() -> {
                        analytics.track(new TsmTrackingEventsManage());

                        final Intent intent = new Intent(getContext(), TabbedTrackingActivity.class);
                        intent.setData(Uri.withAppendedPath(Constants.GalroTroUris.TRACKING, "/events"));
                        startActivity(intent);
                    });
                    headerView.setTitle(2131297295);
                    headerView.setEmptyText(2131297296);
                    headerView.setIsFirst(false);

                    return headerView;
                }
            },
            -2
    );

    /**
     * Performer cells take 1 span, so two of them fit in the space of one event cell.
     */
    protected TypedHolderRecyclerAdapter<TrackedPerformer, TrackingPerformerCell> adapterPerformers = new TypedHolderRecyclerAdapter<TrackedPerformer, TrackingPerformerCell>(new ArrayList<>()) {
        @Override
        public TrackingPerformerCell onCreateView(ViewGroup container, int viewType) {
            final TrackingPerformerCell view = new TrackingPerformerCell(container.getContext());

            view.setTrackingEnabled(false);

            return view;
        }

        // With 6 spans a row holds 6 performers, which the exclusion checker relies on when it
        // finds the top row.
        @Override
        public int getSpanCountForPosition(int position, int fullSpanCount) {
            return 1;
        }
    };

    /**
     * The performers header follows the same loading and empty rules as the events header.
     */
    private HeaderViewRecyclerViewAdapterDecorator adapterPerformersHeader = new HeaderViewRecyclerViewAdapterDecorator<>(
            adapterPerformers,
            new HeaderViewRecyclerViewAdapterDecorator.HeaderViewDelegate() {
                @Override
                public void onBindHeaderView(View headerView) {
                    final TrackingSectionHeaderView headerView1 = (TrackingSectionHeaderView) headerView;

                    // Loading is shown while the performer load has not started or is still
                    // running.
                    if (subscriptionPerformers == null || !subscriptionPerformers.isUnsubscribed()) {
                        headerView1.setLoading(true);
                        return;
                    }

                    if (subscriptionPerformers.isUnsubscribed()) {
                        headerView1.setEmptyVisible(adapterPerformers.getItemCount() == 0);
                    }
                }

                @Override
                public View onCreateHeaderView(ViewGroup parent) {
                    final TrackingSectionHeaderView headerView = new TrackingSectionHeaderView(getContext());
                    headerView.setListener(() -> {
                        analytics.track(new TsmTrackingPerformersManage());

                        final Intent intent = new Intent(getContext(), TabbedTrackingActivity.class);
                        intent.setData(Uri.withAppendedPath(Constants.GalroTroUris.TRACKING, "/performers"));
                        startActivity(intent);
                    });
                    headerView.setTitle(2131297298);
                    headerView.setEmptyText(2131297299);
                    headerView.setIsFirst(false);

                    return headerView;
                }
            },
            -3
    );

    /**
     * Spacing is added between grid cells except on the sides marked here. Headers and the venue
     * list drop spacing on every side. Events drop the top side in the first row and the bottom
     * side in the last row. Performers drop only the top side in their first row.
     */
    private GridSpacingItemDecoration.ExclusionChecker exclusionChecker = (data, holder) -> {
        final View view = holder.itemView;

        // Headers and the venue list span the full width, so no grid spacing is wanted around
        // them.
        if (view instanceof TrackingSectionHeaderView || view instanceof TrackingVenuesListView) {
            // exclude all sides on the header or top tracked venues cell
            data.setAll(true);
        } else if (view instanceof TrackingEventView) {
            final TrackingEventView itemView = (TrackingEventView) view;
            final TrackedEvent trackedEvent = itemView.getData();

            // The cell's position inside its section is found by comparing data, since the
            // holder's position counts across all sections.
            for (int i = 0; i < adapterEvents.getItemCount(); i++) {
                if (adapterEvents.getItem(i).equals(trackedEvent)) {
                    // events per row
                    final int len = layoutManager.getSpanCount() / 2;

                    // Indexes below the number of events per row are in the first row; with 3 per
                    // row, that is indexes 0 to 2.
                    if (i < len) {
                        data.excludeTop = true;
                    }

                    // The remainder is the size of a short last row. With 7 events and 3 per row
                    // the remainder is 1, so only index 6 is in the last row; with 6 events it is
                    // 0, so indexes 3 to 5 are.
                    int remainder = adapterEvents.getItemCount() % len;

                    if (i >= ((remainder == 0) ? (adapterEvents.getItemCount() - len) : (adapterEvents.getItemCount() - remainder))) {
                        data.excludeBottom = true;
                    }

                    break;
                }
            }

        } else if (view instanceof TrackingPerformerView) {
            final TrackingPerformerView itemView = (TrackingPerformerView) view;
            final TrackedPerformer performer = itemView.getData();

            for (int i = 0; i < adapterPerformers.getItemCount(); i++) {
                if (adapterPerformers.getItem(i).equals(performer)) {
                    // Each performer takes one span, so the first spanCount performers form the
                    // top row.
                    if (i < layoutManager.getSpanCount()) {
                        data.excludeTop = true;
                    }

                    break;
                }
            }
        }
    };

    /**
     * Passes the toolbar's layout info and the search view's height so the listener can animate
     * from where the toolbar sits.
     */
    private OmniSearchListener omniSearchListener = () -> {
        if (listener != null) {
            listener.onSearchClicked(
                    OmniSearchViewUtils.getToolbarLayoutInfoForAnimation(omniSearchView.getToolbar()),
                    omniSearchView.getHeight()
            );
        }
    };

    /**
     * Sets up screen-view tracking; the callback returns Unit.INSTANCE because the helper takes a
     * Kotlin function that returns Unit.
     */
    @Override
    public void onCreate() {
        FragmentsKt.setUpScreenViewTracker(this, () -> {
            analytics.track(getScreenViewAction());
            return Unit.INSTANCE;
        });
    }

    /**
     * A new action object is built on every call.
     */
    @Nullable
    public final TrackerAction getScreenViewAction() {
        return new TsmTrackingDashboardShow();
    }

    /**
     * The tracking cells bind through the legacy adapters' AdapterItemView; their data accessors
     * come from the views.
     */
    static class TrackingEventCell extends TrackingEventView implements AdapterItemView<TrackedEvent> {
        TrackingEventCell(Context context) {
            super(context);
        }
    }

    static class TrackingPerformerCell extends TrackingPerformerView implements AdapterItemView<TrackedPerformer> {
        TrackingPerformerCell(Context context) {
            super(context);
        }
    }

    /**
     * The host implements this to open search, using the source rectangle and toolbar height for
     * its transition.
     */
    public interface TrackingFragmentListener {
        void onSearchClicked(Rect sourceCoordinates, int toolbarHeight);
    }

    /**
     * Holds what must survive view recreation: the last auth user and one callback id holder for
     * each section's load.
     */
    public static class State implements Parcelable {
        public AuthUser authUser;

        public RxBinder2.StateCallbackIdHolder stateVenues = new RxBinder2.StateCallbackIdHolder();
        public RxBinder2.StateCallbackIdHolder stateEvents = new RxBinder2.StateCallbackIdHolder();
        public RxBinder2.StateCallbackIdHolder statePerformers = new RxBinder2.StateCallbackIdHolder();

        public State() {
        }

        /**
         * Fields are read in the same order writeToParcel writes them; changing one order without
         * the other would mix up the values.
         */
        protected State(Parcel in) {
            this.authUser = in.readParcelable(AuthUser.class.getClassLoader());
            this.stateVenues = in.readParcelable(RxBinder2.StateCallbackIdHolder.class.getClassLoader());
            this.stateEvents = in.readParcelable(RxBinder2.StateCallbackIdHolder.class.getClassLoader());
            this.statePerformers = in.readParcelable(RxBinder2.StateCallbackIdHolder.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A null authUser is written as null and read back as null by readParcelable.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.authUser, flags);
            dest.writeParcelable(this.stateVenues, flags);
            dest.writeParcelable(this.stateEvents, flags);
            dest.writeParcelable(this.statePerformers, flags);
        }

        /**
         * Android uses this creator to rebuild State from a Parcel, so it must stay public, static
         * and named CREATOR.
         */
        public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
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
