/*
 * Shows one event, performer or search query as a collapsing header above a grid of event lists,
 * in one of two modes fixed at first creation. Explore mode shows up to two events of the event's
 * primary performer followed by paged recommendations. Full-list mode shows nearby events above a
 * paged list of all matching events. Both modes keep their lists, paging and request ids in a
 * parcelable state object, fill them through API observers started on location availability or on
 * scroll, and rebind in-flight requests after recreation. An optional hero animation moves the
 * header in from its launch position and back out on exit.
 */
package com.galrotro.android.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.MenuRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.android.adapters.EventsSearchAdapter;
import com.galrotro.android.adapters.FooterViewRecyclerViewAdapterDecorator;
import com.galrotro.android.adapters.HeaderViewRecyclerViewAdapterDecorator;
import com.galrotro.android.adapters.LoadingViewRecyclerViewAdapterDecorator;
import com.galrotro.android.adapters.RecommendationsAdapter;
import com.galrotro.android.adapters.GalroTroHeaderViewDelegate;
import com.galrotro.android.adapters.recycler.MultiRecyclerAdapterAdapter;
import com.galrotro.android.adapters.recycler.TypedHolderRecyclerAdapter;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.auth.AuthErrorSubscriber;
import com.galrotro.android.dagger.injectors.PerformerFragmentInjector;
import com.galrotro.android.data.RxBinder;
import com.galrotro.android.data.RxBinderUtils;
import com.galrotro.android.indexing.ActionHelper;
import com.galrotro.android.indexing.AppIndexer;
import com.galrotro.android.location.GeoLocationProvider;
import com.galrotro.android.map.MapDebugController;
import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.ApiSubscriber;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.tracking.LoggedOutTracking;
import com.galrotro.android.tracking.TrackedPerformers;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.animation.PerformerHeaderHeroAnimationHolder;
import com.galrotro.android.ui.recyclerview.NpaGridLayoutManager;
import com.galrotro.android.ui.util.GridAdapter;
import com.galrotro.android.ui.util.SimpleGridSpaceDividerDecoration;
import com.galrotro.android.ui.views.EventPerformerItemView;
import com.galrotro.android.ui.views.InterceptingCoordinatorLayout;
import com.galrotro.android.ui.views.PerformerHeaderView;
import com.galrotro.android.ui.views.RecommendationItemView;
import com.galrotro.android.ui.views.omnisearch.OmniSearchListener;
import com.galrotro.android.ui.views.omnisearch.OmniSearchView;
import com.galrotro.android.utilities.DrawableUtil;
import com.galrotro.android.utilities.FragmentUtils;
import com.galrotro.android.utilities.HashMapBuilder;
import com.galrotro.android.utilities.LoadMoreListener;
import com.galrotro.android.utilities.ResourcesHelper;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.android.utilities.omnisearch.OmniSearchViewUtils;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.Event;
import com.galrotro.api.model.GeoLocation;
import com.galrotro.api.model.Performer;
import com.galrotro.api.model.Query;
import com.galrotro.api.model.Recommendation;
import com.galrotro.api.model.TrackedPerformer;
import com.galrotro.api.model.error.ApiErrorProvider;
import com.galrotro.api.model.error.ApiErrorsResponseApiError;
import com.galrotro.api.model.response.PaginatedEventsResponse;
import com.galrotro.api.model.response.PaginatedRecommendationsResponse;
import com.galrotro.api.retrofit.HttpErrorException;
import com.galrotro.api.util.rx.CallMapper;
import com.galrotro.java.tracker.TrackerAction;
import com.galrotro.java.tracker.TsmEnumUserLoginSmartlockUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserPerformerUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin;
import com.galrotro.java.tracker.TsmEventExploreShow;
import com.galrotro.java.tracker.TsmPerformerShow;
import com.galrotro.java.tracker.TsmSearchShow;
import com.galrotro.java.tracker.TsmUserPerformerTrack;
import com.galrotro.java.tracker.TsmUserPerformerUntrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Single;
import rx.Subscription;
import rx.internal.operators.OperatorDistinct;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class PerformerFragment extends TopFragment implements LoadMoreListener {

    Analytics analytics;
    ResourcesHelper resourcesHelper;
    GridLayoutManager gridManager;
    private EventsSearchAdapter exploreEventsAdapter;
    LoadingViewRecyclerViewAdapterDecorator exploreEventsLoading;
    EventsSearchAdapter geoEventsAdapter;
    LoadingViewRecyclerViewAdapterDecorator geoEventsLoading;
    HeaderViewRecyclerViewAdapterDecorator geoEventsHeader;
    EventsSearchAdapter allEventsAdapter;
    LoadingViewRecyclerViewAdapterDecorator allEventsLoading;
    RecommendationsAdapter recommendationsAdapter;
    LoadingViewRecyclerViewAdapterDecorator recommendationsLoading;
    /**
     * Wraps API calls with schedule(), ties them to this fragment and a request state holder with
     * bind(...), and reattaches them through rebind(...) with that holder when the view is
     * recreated.
     */
    RxBinder rxBinder;
    GalroTroApiV2 api;
    /**
     * Fade-in of the event list, built during the enter hero animation; animateExit reverses it
     * and chains the exit motion off its end.
     */
    ObjectAnimator eventsListViewFadeInAnimator;
    /**
     * Moves the header from its launch position into place; it is cancelled together with its
     * listeners when the fragment pauses or is hidden.
     */
    ValueAnimator performerHeaderViewAnimator;
    /**
     * Supplies the last cached location used as request parameters, while availability events come
     * from locationProvider below.
     */
    GeoLocationProvider geoLocationProvider;
    RxSchedulerFactory rxSchedulerFactory;
    GeoLocationProvider locationProvider;
    AppIndexer appIndexer;
    AuthController authController;
    RxBinder.BinderTracker binderTracker;
    LoggedOutTracking loggedOutTracking;
    Logger logger;
    SearchController searchController;
    MapDebugController mapDebugController;

    /**
     * Filled by ButterKnife.bind in onCreateCustomView, so these views are null before the view is
     * created.
     */
    @BindView(2131689970) AppBarLayout appBarLayout;
    @BindView(2131690007) PerformerHeaderView header;
    @BindView(2131690008) RecyclerView eventsListView;
    @BindView(2131689718) InterceptingCoordinatorLayout coordinatorLayout;
    @BindView(2131690005) CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.toolbar) OmniSearchView omniSearchView;
    @BindView(2131690004) View animationBackground;

    private GridAdapter performerEventsAdapter;
    private GalroTroHeaderViewDelegate recommendationsHeaderDelegate;
    private HeaderViewRecyclerViewAdapterDecorator recommendationsHeader;
    private FooterViewRecyclerViewAdapterDecorator allEventsEmptyFooter;
    private FooterViewRecyclerViewAdapterDecorator recommendationsEmptyFooter;
    private FooterViewRecyclerViewAdapterDecorator moreExploreEventsFooter;
    private NoEventsFooter allEventsEmptyFooterDelegate;
    private NoEventsFooter recommendationsEmptyFooterDelegate;
    private MoreEventsFooter moreExploreEventsFooterDelegate;
    private GridAdapter gridAdapter;
    private MenuItem trackMenuItem;

    /**
     * Receives the last step of the exit animation and submitted searches; performSearch calls it
     * without a null check, so it has to be set before a search can be submitted.
     */
    public Listener listener;

    /**
     * Read in onCreateCustomView together with the holder below to decide whether the enter
     * animation runs, so both must be set before the view is created; isFinished also depends on
     * it.
     */
    public boolean heroAnimationUsed;
    /**
     * Launch coordinates and size of the view the header grows from; the enter and exit animations
     * convert its coordinates to offsets relative to the header.
     */
    public PerformerHeaderHeroAnimationHolder performerHeaderHeroAnimationHolder;

    private Subscription locationSubscription;
    /**
     * Holds everything that must survive recreation; it is created in onInitialCreate, replaced in
     * onRestore and returned by getInstanceState. The adapters are built over its list instances,
     * so those lists are shared and mutated in place.
     */
    PerformerFragmentState state;
    /**
     * Opens the tapped event in a new fragment; every events adapter uses this same listener.
     */
    private TypedHolderRecyclerAdapter.AdapterItemClickListener<Event, EventPerformerItemView> itemClickListener = this::onEventClicked;

    Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * Kept as a field so cancelEnterHeroAnimation can stop it; it plays the header move and the
     * list fade in sequence.
     */
    AnimatorSet heroAnimatorSet = new AnimatorSet();
    private OmniSearchListener omniSearchListener = this::performSearch;

    private TypedHolderRecyclerAdapter.AdapterItemClickListener<Event, RecommendationItemView> recommendationsClickListener = this::onEventClicked;
    /**
     * Becomes true only when the exit header fade completes, and isFinished reports it.
     */
    boolean exitAnimationFinished;
    /**
     * Tracks whether the app bar is more than 95% collapsed; the offset listener changes it only
     * on a crossing, and animateExit hands straight to the listener while it is true.
     */
    boolean collapsingToolbarScrimsShowing;

    /**
     * Adopts the restored parcel as the whole state; the adapters built afterwards wrap the lists
     * of this object.
     */
    @Override
    protected final void onRestore(Parcelable instanceState) {
        this.state = (PerformerFragmentState) instanceState;
    }

    @Override
    protected final Parcelable getInstanceState() {
        return this.state;
    }

    /**
     * The injector object must be a PerformerFragmentInjector, or the cast fails; injection fills
     * the unannotated collaborator fields such as api, analytics and rxBinder.
     */
    @Override
    protected final void injectSelf(Object object) {
        ((PerformerFragmentInjector) object).inject(this);
    }

    /**
     * The Query and Performer factories both set FeatureSearch, which onInitialCreate turns into
     * full-list mode; the Event factory sets FeatureExplore instead and leads to explore mode.
     */
    public static PerformerFragment newInstance(Query query) {
        //noinspection CheckStyle
        PerformerFragment fragment = new PerformerFragment();
        Bundle args = new Bundle();
        args.putParcelable("Query", query);
        args.putBoolean("FeatureSearch", true);
        fragment.setArguments(args);
        return fragment;
    }

    public static PerformerFragment newInstance(Event event) {
        //noinspection CheckStyle
        PerformerFragment fragment = new PerformerFragment();
        Bundle args = new Bundle();
        args.putParcelable("Event", event);
        args.putBoolean("FeatureExplore", true);
        fragment.setArguments(args);
        return fragment;
    }

    public static PerformerFragment newInstance(Performer performer) {
        //noinspection CheckStyle
        PerformerFragment fragment = new PerformerFragment();
        Bundle args = new Bundle();
        args.putParcelable("Performer", performer);
        args.putBoolean("FeatureSearch", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onInitialCreate() {
        super.onInitialCreate();
        this.state = new PerformerFragmentState();

        // Only the key written by the factory that was used is present, so the other two fields
        // stay null.
        this.state.event = getArguments().getParcelable("Event");
        this.state.query = getArguments().getParcelable("Query");
        this.state.performer = getArguments().getParcelable("Performer");
        // Mode trace: Query or Performer arguments set FeatureSearch to true, so
        // featureRecommendations becomes false or FeatureExplore, which is absent and so false,
        // and featureFullEventList ends true. Event arguments lack FeatureSearch, so
        // featureRecommendations is true and featureFullEventList ends false. The last assignment
        // keeps the two flags opposite.
        this.state.featureFullEventList = getArguments().getBoolean("FeatureSearch", false);
        this.state.featureRecommendations = !state.featureFullEventList || getArguments().getBoolean("FeatureExplore", false);
        this.state.featureFullEventList = !state.featureRecommendations;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Explore mode relies on state.event being set, which the Event factory provides; the
        // event's tracking data is merged with the primary performer's when there is one.
        if (this.state.featureRecommendations) {
            Event event = this.state.event;
            HashMapBuilder builder = HashMapBuilder.from(event.getTrackingData());
            Performer primaryPerformer = event.getPrimaryPerformer();
            if (primaryPerformer != null) {
                builder.putAll(primaryPerformer.getTrackingData());
            }
            // The merged map inside the builder is passed as the screen's properties.
            this.analytics.logScreen("Explore Event View", builder.mMap, null);
        } else if (this.state.performer != null) {
            Performer performer = this.state.performer;
            HashMap<String, String> data = new HashMap<>();
            data.put("title", getTitle());
            data.put("performerId", String.valueOf(performer.getId()));
            this.analytics.logScreen("Team View", data, null);
        } else {
            String queryString = "";
            if (this.state.query != null) {
                queryString = this.state.query.query;
            }

            HashMap<String, String> data = new HashMap<>();
            data.put("title", getTitle());
            data.put("searchQuery", queryString);
            this.analytics.logScreen("Search View", data, null);
        }

        // hasStartedAction is parcelled, so the indexing action starts once per fragment even
        // across recreation; a performer takes precedence over an event when both are set.
        if (!this.state.hasStartedAction) {
            if (this.state.performer != null) {
                appIndexer.startAction(ActionHelper.fromPerformer(getContext(), this.state.performer));
            } else if (this.state.event != null) {
                appIndexer.startAction(ActionHelper.fromEvent(getContext(), this.state.event));
            }

            this.state.hasStartedAction = true;
        }
    }

    @Nullable
    @Override
    public final TrackerAction getScreenViewAction() {
        // Explore mode reports -1 as the event count when the event has no primary performer,
        // performer mode reports the performer's own count, and a query-only search reports no
        // action.
        if (this.state.featureRecommendations) {
            Event event = this.state.event;
            int eventCount = -1;
            if (event.getPrimaryPerformer() != null) {
                eventCount = event.getPrimaryPerformer().stats.eventCount;
            }
            return new TsmEventExploreShow(event.id, (long) eventCount);
        } else if (this.state.performer != null) {
            return new TsmPerformerShow(Long.valueOf(this.state.performer.id), Long.valueOf(this.state.performer.stats.eventCount));
        } else {
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each availability event triggers a load only while the relevant list is still empty, so
        // repeated events or later resumes do not refetch loaded data. Explore mode also needs a
        // primary performer, because the geolocated request uses its id.
        this.locationSubscription = this.locationProvider.locationAvailableEvents()
            .observeOn(this.rxSchedulerFactory.main())
            .subscribe(locationAvailable -> {
                // load the events once a location is known
                if (this.state.featureRecommendations) {
                    if (this.state.allEvents.isEmpty() && this.state.event.getPrimaryPerformer() != null) {
                        getGeoLocatedPerformerEventsObservable()
                            .compose(rxBinder.bind(this, state.exploreEventsRequestStateHolder))
                            .subscribe(getExploreEventsObserver());
                    }
                } else if (this.state.allEvents.isEmpty()) {
                    retrieveSearchEvents();
                }
            }, throwable -> {
                Log.e("PerformerFragment", "Failed to get locationAvailableProvider", throwable);
            });

        // Called after subscribing, so the observer above is already in place when the provider is
        // asked for a location.
        this.locationProvider.ensureLocation();

        //refresh tracking button in case there were any changes while the user
        //was gone from the app
        setTrackingIconState(this.trackMenuItem, this.getPerformer());
    }

    @Override
    public void onPause() {
        // Stops location-driven loading while paused; the field is nulled so the next onResume
        // starts from a fresh subscription.
        RxUtils.safeUnsubscribe(this.locationSubscription);
        this.locationSubscription = null;
        super.onPause();

        //refresh tracking button in case there were any changes between onResume and onPause
        setTrackingIconState(this.trackMenuItem, this.getPerformer());

        cancelEnterHeroAnimation();
    }

    /**
     * Stops the set first, then the two child animators with their listeners. The set's own
     * listener stays attached, and cancelling a started AnimatorSet still delivers onAnimationEnd
     * to it, so the toolbar is set up and hasFinishedAnimating becomes true even when interrupted.
     */
    private void cancelEnterHeroAnimation() {
        if (heroAnimatorSet.isStarted()) heroAnimatorSet.cancel();
        AnimationUtils.cancelAndRemoveListeners(performerHeaderViewAnimator);
        AnimationUtils.cancelAndRemoveListeners(eventsListViewFadeInAnimator);
    }

    /**
     * Ends the indexing action only when the activity is really going away; during a configuration
     * change the parcelled hasStartedAction keeps onStart from starting it again, so the action
     * stays open across the change.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!getActivity().isChangingConfigurations()) {
            if (this.state.performer != null) {
                appIndexer.endAction(ActionHelper.fromPerformer(getContext(), this.state.performer));
            } else if (this.state.event != null) {
                appIndexer.endAction(ActionHelper.fromEvent(getContext(), this.state.event));
            }

        }
    }


    /**
     * On a restored fragment, reattaches the in-flight requests of the current mode to fresh
     * observers through their parcelled holders; a new fragment skips this because onResume and
     * the adapter setup start the first loads.
     */
    @Override
    final void onPostCreateView(boolean isRestoredFragment) {
        super.onPostCreateView(isRestoredFragment);

        if (isRestoredFragment) {
            if (state.featureRecommendations) {
                // A holder id of -1 is skipped; otherwise the explore events call is rebuilt and
                // rebound under that id, after the similar titles are recomputed from the events
                // already kept.
                if (state.exploreEventsRequestStateHolder.id != -1) {
                    setSimilarOverlayTitle(this.state.allEvents);
                    Observable<PaginatedEventsResponse> apiCall = getGeoLocatedPerformerEventsObservable();
                    apiCall
                        .compose(rxBinder.rebind(state.exploreEventsRequestStateHolder.id, this, state.exploreEventsRequestStateHolder))
                        .subscribe(getExploreEventsObserver());
                }

                //noinspection CheckStyle
                RxBinderUtils.rebind(rxBinder, this, state.exploreRecommendationsRequestStateHolder).subscribe(getExploreRecommendationsObserver());
            } else {
                // Full-list mode rebinds both the paged list request and the nearby list request.
                RxBinderUtils.rebind(rxBinder, this, state.searchEventsRequestStateHolder).subscribe(getSearchEventsObserver());
                RxBinderUtils.rebind(rxBinder, this, state.searchGeoEventsRequestStateHolder).subscribe(getSearchGeoEventsObserver());
            }
        }
    }

    @Override
    public final View onCreateCustomView(LayoutInflater inflater, ViewGroup parent) {
        // The omni search stub is inflated before ButterKnife.bind so the search view exists when
        // views are bound by id and its listener is set right after.
        final View ourView = inflater.inflate(2130903194, parent, false);

        OmniSearchViewUtils.inflateOmniSearch(getContext(), searchController, (ViewStub) ourView.findViewById(2131690147), false, 0);
        ButterKnife.bind(this, ourView);

        omniSearchView.setListener(this.omniSearchListener);

        // One span per row; the lookup reads gridAdapter only when layout asks, so the field may
        // be assigned later in this method, before setAdapter.
        this.gridManager = new NpaGridLayoutManager(parent.getContext(), 1);
        this.gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                final int spanCount = gridManager.getSpanCount();
                return gridAdapter.getSpanCountForPosition(position, spanCount);
            }
        });
        this.eventsListView.setLayoutManager(this.gridManager);
        // The 4dp spacing applies only to recommendation cells; headers, footers and event rows
        // get no spacing from this decoration.
        this.eventsListView.addItemDecoration(new SimpleGridSpaceDividerDecoration((int) ViewUtils.dpToPx(parent.getContext(), 4f)) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (view instanceof RecommendationItemView) { //only add it for RecommendationItemView
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        });

        // Full-list mode builds two chained sections, nearby events then all events. Each
        // decorator gets its own negative id, distinct within this chain, alongside adapters that
        // use stable ids.
        if (this.state.featureFullEventList) {
            { // build the bottom part of the performer view (full list)
                this.geoEventsAdapter = new EventsSearchAdapter(this.state.geoEvents);
                // The nearby section never pages; only the all-events section calls requestMore.
                this.geoEventsAdapter.keepLoading = false;
                this.geoEventsAdapter.itemClickListener = this.itemClickListener;
                this.geoEventsAdapter.setHasStableIds(true);

                this.geoEventsLoading = new LoadingViewRecyclerViewAdapterDecorator(this.geoEventsAdapter, -2L);

                //noinspection CheckStyle
                GalroTroHeaderViewDelegate headerViewDelegate = new GalroTroHeaderViewDelegate(2131297346);
                headerViewDelegate.bottomDividerEnabled = true;
                this.geoEventsHeader = new HeaderViewRecyclerViewAdapterDecorator<>(this.geoEventsLoading, headerViewDelegate, -3L);
            }

            { // build the top part of the performer view (full list)
                // The all-events list pages: keepLoading makes the adapter ask this fragment's
                // requestMore until a response shows the server total has been reached.
                this.allEventsAdapter = new EventsSearchAdapter(this.state.allEvents);
                this.allEventsAdapter.keepLoading = true;
                this.allEventsAdapter.loadMoreListener = this;
                this.allEventsAdapter.itemClickListener = this.itemClickListener;
                this.allEventsAdapter.setHasStableIds(true);

                this.allEventsLoading = new LoadingViewRecyclerViewAdapterDecorator(this.allEventsAdapter, -4L);

                this.allEventsEmptyFooterDelegate = new NoEventsFooter();
                // The empty footer sits inside the header decorator, so the section header stays
                // above the empty message.
                this.allEventsEmptyFooter = new FooterViewRecyclerViewAdapterDecorator(this.allEventsLoading, this.allEventsEmptyFooterDelegate, -5L);

                { //build the header for the performer view
                    //noinspection CheckStyle
                    GalroTroHeaderViewDelegate headerViewDelegate = new GalroTroHeaderViewDelegate(2131296395);
                    headerViewDelegate.bottomDividerEnabled = true;
                    headerViewDelegate.topDividerEnabled = true;

                    //noinspection CheckStyle
                    HeaderViewRecyclerViewAdapterDecorator header = new HeaderViewRecyclerViewAdapterDecorator<>(this.allEventsEmptyFooter, headerViewDelegate, -6L);

                    MultiRecyclerAdapterAdapter multiRecyclerAdapterAdapter = new MultiRecyclerAdapterAdapter();
                    // Child order is display order: the nearby section first, then the all-events
                    // header, list and footer.
                    multiRecyclerAdapterAdapter.addChildAdapters(this.geoEventsHeader, header);
                    this.performerEventsAdapter = multiRecyclerAdapterAdapter;
                }

                this.gridAdapter = this.performerEventsAdapter;
            }

        } else {
            // Explore mode wraps the recommendations with a loading row, a hidden empty footer and
            // a header whose text setSimilarOverlayTitle changes later.
            this.recommendationsAdapter = new RecommendationsAdapter(this.state.recommendations);
            this.recommendationsAdapter.keepLoading = true;
            this.recommendationsAdapter.loadMoreListener = this;
            this.recommendationsAdapter.setHasStableIds(true);
            this.recommendationsAdapter.itemClickListener = this.recommendationsClickListener;
            this.recommendationsLoading = new LoadingViewRecyclerViewAdapterDecorator(this.recommendationsAdapter, -2L);

            this.recommendationsEmptyFooterDelegate = new NoEventsFooter();
            this.recommendationsEmptyFooter = new FooterViewRecyclerViewAdapterDecorator(this.recommendationsLoading, this.recommendationsEmptyFooterDelegate, -3L);
            this.recommendationsEmptyFooter.showFooter(false);
            this.recommendationsHeaderDelegate = new GalroTroHeaderViewDelegate(2131296717);
            this.recommendationsHeader = new HeaderViewRecyclerViewAdapterDecorator<>(this.recommendationsEmptyFooter, this.recommendationsHeaderDelegate, -4L);

            // Posted so the request starts after the view setup finishes; it runs only when the
            // adapter has no items, so restored recommendations are not fetched again.
            this.eventsListView.post(() -> {
                if (this.recommendationsAdapter.getItemCount() <= 0) {
                    retrieveExploreRecommendations();
                }
            });

            // This section shows at most two events copied from allEvents by updateExploreEvents;
            // its More footer stays hidden until exactly two are shown.
            this.exploreEventsAdapter = new EventsSearchAdapter(this.state.exploreEvents);
            this.exploreEventsAdapter.keepLoading = false;
            this.exploreEventsAdapter.itemClickListener = this.itemClickListener;
            this.exploreEventsAdapter.setHasStableIds(true);

            this.moreExploreEventsFooterDelegate = new MoreEventsFooter();
            this.moreExploreEventsFooter = new FooterViewRecyclerViewAdapterDecorator(this.exploreEventsAdapter, this.moreExploreEventsFooterDelegate, -5L);
            this.moreExploreEventsFooter.showFooter(false);

            // Here the loading row wraps the footer, the reverse of the other sections, where the
            // footer wraps the loading row.
            this.exploreEventsLoading = new LoadingViewRecyclerViewAdapterDecorator(this.moreExploreEventsFooter, -6L);

            // Explore events come before the recommendations section.
            MultiRecyclerAdapterAdapter multiRecyclerAdapterAdapter = new MultiRecyclerAdapterAdapter();
            multiRecyclerAdapterAdapter.addChildAdapters(
                this.exploreEventsLoading,
                this.recommendationsHeader
            );

            this.gridAdapter = multiRecyclerAdapterAdapter;
        }

        this.eventsListView.setAdapter(this.gridAdapter);

        // With omni search the toolbar carries the title and the collapsing title is turned off;
        // otherwise the collapsing layout shows the title in the loaded typeface.
        if (searchController.isOmniSearchEnabled()) {
            omniSearchView.getToolbar().setTitle(getTitle());
            ((CollapsingToolbarLayout.LayoutParams) omniSearchView.getLayoutParams()).height = ViewGroup.LayoutParams.WRAP_CONTENT;
            collapsingToolbarLayout.setTitleEnabled(false);
        } else {
            Typeface font = TypefaceUtils.load(getResources().getAssets(), getResources().getString(2131296754));
            this.collapsingToolbarLayout.setCollapsedTitleTypeface(font);
            this.collapsingToolbarLayout.setExpandedTitleTypeface(font);
            this.collapsingToolbarLayout.setTitle(getTitle());
        }

        // report explore events whose performer has no phone image
        if (this.state.featureRecommendations) {
            String mobileImage = this.state.event.getPhoneImage();
            Performer performer = this.state.event.getPrimaryPerformer();
            if (mobileImage == null && performer != null) {
                HashMap<String, String> data = new HashMap<>();
                data.putAll(performer.getTrackingData());

                analytics.trackMissingIphoneExploreImage(data);
            }
        }

        //if we have events immediately update the explore events
        if (this.state.featureRecommendations && !this.state.allEvents.isEmpty()) {
            // Restored events let the explore rows and the recommendation titles appear without
            // waiting for the network.
            updateExploreEvents();
            this.setSimilarOverlayTitle(this.state.allEvents);
        }

        // Header data is applied in the order event, query, performer; a query also switches the
        // header to query-style images, which the search observer later fills from event images.
        this.header.useHeroAnimation(heroAnimationUsed);
        if (this.state.event != null) this.header.setData(this.state.event);
        if (this.state.query != null) {
            this.header.setQueryStyleImages(true);
            this.header.setData(this.state.query);
        }
        if (this.state.performer != null) this.header.setData(this.state.performer);

        // Worked example: a header 400 px tall and an offset of -200 give percent 0.5, a
        // background alpha of 127 - 63 = 64 and a search view alpha of 0.5. The offset is divided
        // by a float, so the fraction is not truncated.
        this.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            float height = header.getHeight();
            float percent = Math.abs(verticalOffset / height);

            // 50% dimmed 100% of the way up the screen
            header.setBackgroundColor(Color.argb(0x7f - (int) (0x7f * percent), 0, 0, 0));

            // Past 95% collapse the navigation icon is made transparent, and it gets back the
            // search view's own icon alpha when the bar expands again; the flag limits these
            // drawable changes to threshold crossings.
            boolean isShowing = percent > 0.95f;
            if (isShowing != collapsingToolbarScrimsShowing) {
                collapsingToolbarScrimsShowing = isShowing;
                if (isShowing) {
                    DrawableUtil.alphaDrawable(omniSearchView.getToolbarNavigationDrawable(), 0);
                } else {
                    DrawableUtil.alphaDrawable(omniSearchView.getToolbarNavigationDrawable(), omniSearchView.getToolbarNavigationIconAlpha());
                }
            }

            // Clamping keeps the search view alpha within 0 to 1 if the offset ever exceeds the
            // header height.
            percent = percent > 1 ? 1 : percent;
            omniSearchView.setAlpha(Math.abs(1f - percent));
        });

        // The enter animation runs only once, because hasFinishedAnimating is parcelled; a
        // recreated fragment goes straight to the plain toolbar setup.
        if (heroAnimationUsed && performerHeaderHeroAnimationHolder != null && !state.hasFinishedAnimating) {
            // Invisibilize everything but the header until slide animation is complete
            eventsListView.setVisibility(View.GONE);
            // The layout stays invisible until the posted block runs, and both backgrounds turn
            // transparent so only the header is seen moving.
            coordinatorLayout.setVisibility(View.INVISIBLE);
            coordinatorLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
            appBarLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));

            if (searchController.isOmniSearchEnabled()) {
                omniSearchView.setAlpha(0);
            } else {
                collapsingToolbarLayout.setTitle(null);
            }

            // Posted so the header has been laid out and its position can be compared with the
            // launch coordinates.
            coordinatorLayout.post(() -> {
                coordinatorLayout.setVisibility(View.VISIBLE);

                // move the header from the position it was launched from into place
                int[] coordinates = ViewUtils.getRelativeCoordinates(header, performerHeaderHeroAnimationHolder.coordinates);
                // The animated value runs from 1 to 0, so the header starts offset by the full
                // distance to the launch point and ends at zero translation; a relative offset of
                // (0, 300) gives translationY 150 halfway through.
                performerHeaderViewAnimator = ValueAnimator.ofFloat(1f, 0f);
                performerHeaderViewAnimator.addUpdateListener(animation -> {
                    float remaining = (float) animation.getAnimatedValue();
                    header.setTranslationX(coordinates[0] * remaining);
                    header.setTranslationY(coordinates[1] * remaining);
                });
                performerHeaderViewAnimator.setDuration(250L);

                // then fade the event list in
                eventsListView.setAlpha(0f);
                eventsListView.setVisibility(View.VISIBLE);
                eventsListViewFadeInAnimator = ObjectAnimator.ofFloat(eventsListView, "alpha", 0f, 1f);
                eventsListViewFadeInAnimator.setDuration(250L);

                // Played one after the other: 250 ms of header motion, then 250 ms of list fade,
                // with one interpolator for the set.
                heroAnimatorSet.setInterpolator(accelerateDecelerateInterpolator);
                heroAnimatorSet.playSequentially(performerHeaderViewAnimator, eventsListViewFadeInAnimator);
                heroAnimatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removing the listeners keeps a later run or cancel of the set from
                        // repeating this setup.
                        heroAnimatorSet.removeAllListeners();
                        state.hasFinishedAnimating = true;
                        // The navigation toolbar is set up only after the animation ends; without
                        // the animation it is set up at once below.
                        setUpNavigationToolbar(omniSearchView, null, 2131755020, PerformerFragment.this::onOptionsItemSelected);

                        if (searchController.isOmniSearchEnabled()) {
                            omniSearchView.setAlpha(1f);
                        } else {
                            collapsingToolbarLayout.setTitle(getTitle());
                        }
                    }
                });
                heroAnimatorSet.start();
            });
        } else {
            // Without the animation the toolbar is set up immediately, and with omni search the
            // app bar gets a fixed dimension as its height.
            setUpNavigationToolbar(omniSearchView, null, 2131755020, this::onOptionsItemSelected);

            if (searchController.isOmniSearchEnabled()) {
                appBarLayout.getLayoutParams().height = resourcesHelper.getDimensionPixelSize(2131362116);
                appBarLayout.requestLayout();
            }
        }

        return ourView;
    }

    /**
     * Adds navigation icon tinting on top of the base setup whenever omni search is enabled.
     */
    @Override
    public final void setUpNavigationToolbar(Toolbar toolbar, CharSequence title, @Nullable View.OnClickListener navigationOnClickListener, @MenuRes int resourceMenu, @Nullable Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        super.setUpNavigationToolbar(toolbar, title, navigationOnClickListener, resourceMenu, onMenuItemClickListener);

        if (searchController.isOmniSearchEnabled()) {
            DrawableUtil.setToolbarNavigationIconColor(getContext(), toolbar);
        }
    }

    /**
     * emptyString is mutable so showNoEvents and setSimilarOverlayTitle can change the message;
     * the text is read again on each bind.
     */
    private static final class NoEventsFooter implements FooterViewRecyclerViewAdapterDecorator.FooterViewDelegate {
        int emptyString = 2131296966;

        @Override
        public View onCreateFooterView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(2130903280, parent, false);
        }

        @Override
        public void onBindFooterView(View view) {
            ((TextView) view.findViewById(2131690172)).setText(emptyString);
        }
    }

    /**
     * An inner class rather than static, because its click handler uses the fragment's
     * getPerformer and slideNextFragment; updateExploreEvents chooses its label.
     */
    final class MoreEventsFooter implements FooterViewRecyclerViewAdapterDecorator.FooterViewDelegate {
        int moreString = 2131296712;

        private MoreEventsFooter() {
        }

        @Override
        public View onCreateFooterView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(2130903279, parent, false);
        }

        @Override
        public void onBindFooterView(View view) {
            TextView moreEventsView = (TextView) view.findViewById(2131690170);
            moreEventsView.setText(moreString);
            // Does nothing when no performer is available; otherwise opens a full-list fragment
            // for that performer, tagged with the performer id.
            moreEventsView.setOnClickListener(v -> {
                // open the full event list of the performer
                Performer performer = getPerformer();
                if (performer != null) {
                    slideNextFragment(PerformerFragment.newInstance(performer), String.valueOf(performer.getId()));
                }
            });
        }
    }

    /**
     * Copies the first two events of allEvents, or fewer, into the explore list and refreshes the
     * whole explore adapter. Example: five events give two rows and a visible More footer; one
     * event gives one row and no footer.
     */
    final void updateExploreEvents() {
        this.state.exploreEvents.clear();
        this.state.exploreEvents.addAll(this.state.allEvents.subList(0, Math.min(this.state.allEvents.size(), 2)));
        this.exploreEventsAdapter.notifyDataSetChanged();

        boolean isSport = false;
        boolean isConcert = false;
        // Each pass overwrites both flags, so the last explore event decides the More label, with
        // sport checked before concert.
        for (Event exploreEvent : this.state.exploreEvents) {
            isSport = exploreEvent.isSport();
            isConcert = exploreEvent.isConcert();
        }

        if (isSport) {
            this.moreExploreEventsFooterDelegate.moreString = 2131296713;
        } else if (isConcert) {
            this.moreExploreEventsFooterDelegate.moreString = 2131296714;
        } else {
            this.moreExploreEventsFooterDelegate.moreString = 2131296712;
        }

        // Two is the cap set by the subList above, so the footer shows only when the cap is
        // reached.
        if (this.state.exploreEvents.size() == 2) {
            this.moreExploreEventsFooter.showFooter(true);
        } else {
            this.moreExploreEventsFooter.showFooter(false);
        }
    }

    /**
     * Performer mode returns its performer; otherwise the event's primary performer, which may be
     * null; a query-only fragment gets null and so hides the track item.
     */
    private Performer getPerformer() {
        if (this.state.performer != null) return this.state.performer;
        return this.state.event != null ? this.state.event.getPrimaryPerformer() : null;
    }

    /**
     * Runs the reverse hero animation only when the view exists, the fragment is resumed, and an
     * enter animation was used and has finished; otherwise it returns without calling the
     * listener, and isFinished tells the caller whether exit may go on.
     */
    @Override
    public void animateExit() {
        if (this.getView() == null) return;
        if (!isResumed()) return;
        if (!heroAnimationUsed) return; //ensure an animation exist
        if (!state.hasFinishedAnimating) return;

        //if the collapsing scrim is drawn let the listener exit directly
        if (collapsingToolbarScrimsShowing) {
            if (listener != null) listener.animateExit();
            return;
        }

        //immediately hide non-essentials
        coordinatorLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        appBarLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        animationBackground.setVisibility(View.VISIBLE);

        if (!searchController.isOmniSearchEnabled()) {
            collapsingToolbarLayout.setTitle(null);
        }

        // swallow all touches while exiting
        coordinatorLayout.setDispatchOnTouchListener((ev) -> true);

        // only launch the exit animation after the event list has faded out
        eventsListViewFadeInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Progress runs from 0 to 1, the reverse of the enter motion, so the header ends
                // at the launch offset and the launch size.
                final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
                valueAnimator.setInterpolator(accelerateDecelerateInterpolator);

                //position of the view the header was launched from, relative to the header
                int[] coordinates = ViewUtils.getRelativeCoordinates(header, performerHeaderHeroAnimationHolder.coordinates);
                final int heroLeft = coordinates[0];
                final int heroTop = coordinates[1];
                final int headerWidth = header.getWidth();
                final int headerHeight = header.getHeight();

                final int heroWidth = performerHeaderHeroAnimationHolder.width;
                final int heroHeight = performerHeaderHeroAnimationHolder.height;
                final int containerHeight = coordinatorLayout.getHeight();
                // The app bar is stretched to the status bar height plus the full container height
                // before the motion starts, giving the header room to resize and move.
                final int appBarHeight = resourcesHelper.getStatusBarHeight() + containerHeight;
                final int toolbarOffset = (int) (omniSearchView.getX() + omniSearchView.getHeight());
                appBarLayout.getLayoutParams().height = appBarHeight;
                appBarLayout.requestLayout();

                // move and resize the header back onto the view it was launched from
                valueAnimator.addUpdateListener(animation -> {
                    float percentComplete = (float) animation.getAnimatedValue();

                    ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
                    // Sizes are blended linearly; a header 1000 px wide with a hero 200 px wide at
                    // progress 0.25 gives 200 * 0.25 + 1000 * 0.75 = 800 px.
                    layoutParams.width = (int) (heroWidth * percentComplete + headerWidth * (1f - percentComplete));
                    layoutParams.height = (int) (heroHeight * percentComplete + headerHeight * (1f - percentComplete));
                    header.setLayoutParams(layoutParams);
                    header.setTranslationX(heroLeft * percentComplete);
                    header.setTranslationY(heroTop * percentComplete);

                    // The search view slides up by toolbarOffset while the backdrop fades out over
                    // the same progress.
                    omniSearchView.setTranslationY(-toolbarOffset * percentComplete);
                    animationBackground.setAlpha(1f - percentComplete);
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        valueAnimator.removeAllListeners();

                        // fade the header out, then return control to the listener
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(header, "alpha", 1f, 0f);
                        objectAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator fadeAnimation) {
                                objectAnimator.removeAllListeners();
                                // Only here does isFinished turn true, after which the listener is
                                // asked to finish its own exit.
                                exitAnimationFinished = true;
                                if (listener != null) listener.animateExit();
                            }
                        });
                        objectAnimator.setDuration(25);
                        objectAnimator.start();
                    }
                });

                valueAnimator.setDuration(250);
                valueAnimator.start();
            }
        });

        // The list fade is reversed over 25 ms, alpha 1 to 0; its end starts the 250 ms move and
        // resize, whose end starts a 25 ms header fade before the listener is told. The listener
        // added above stays attached to the fade animator.
        eventsListViewFadeInAnimator.setDuration(25);
        eventsListViewFadeInAnimator.reverse();
    }

    @Override
    public final boolean isFinished() {
        return !heroAnimationUsed || exitAnimationFinished;
    }

    /**
     * Caches the track item so resume, pause and track results can refresh its icon; before this
     * runs the item is null and setTrackingIconState does nothing.
     */
    @Override
    protected final void setUpMenu(Menu menu) {
        this.trackMenuItem = menu.findItem(2131690510);
        setTrackingIconState(this.trackMenuItem, this.getPerformer());
    }

    /**
     * Handles only the track item and passes all others to the base class; a track tap with no
     * performer is consumed with no effect.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == 2131690510) {
            // isTracking is set to true for both the add and the remove request.
            TrackedPerformer trackedPerformer = new TrackedPerformer();
            final Performer performer = this.getPerformer();
            trackedPerformer.performer = performer;
            trackedPerformer.isTracking = true;

            if (performer != null) {
                // A logged-out user has the performer queued in loggedOutTracking before the login
                // flow starts; no tracking request is sent on this path.
                if (!authController.isLoggedIn()) {
                    this.loggedOutTracking.add(performer);
                    authController.beginUserAuth(
                        getActivity(),
                        TsmEnumUserLoginUiOrigin.PERFORMER,
                        TsmEnumUserLoginSplashUiOrigin.PERFORMER,
                        TsmEnumUserRegisterUiOrigin.PERFORMER,
                        TsmEnumUserLoginSmartlockUiOrigin.PERFORMER
                    );
                } else {

                    //Add or Remove tracking
                    if (TrackedPerformers.isTrackingPerformer(eventsListView.getContext(), performer)) {
                        // The stored tracking state picks the direction of the toggle, and the
                        // icon is refreshed only when the request emits a result.
                        Observable unTrackObservable = TrackedPerformers.removeTrackedPerformer(
                            eventsListView.getContext(),
                            authController.peekAccessToken(),
                            trackedPerformer
                        ).compose(rxBinder.schedule());

                        unTrackObservable.subscribe(new AuthErrorSubscriber() {
                            @Override
                            public void onNext(Object ignored) {
                                try {
                                    // A failure while refreshing the icon is logged instead of
                                    // being thrown into the stream.
                                    setTrackingIconState(PerformerFragment.this.trackMenuItem, getPerformer());
                                } catch (Exception e) {
                                    Log.e("PerformerFragment", "Failed to set tracking icon state", e);
                                }

                            }

                            @Override
                            public void onUnauthorized() {
                                // An expired session logs the user out and posts the expiration;
                                // general errors leave the icon as it was.
                                authController.logOut();
                                authController.postAuthExpiration();
                            }

                            @Override
                            public void onGeneralError(Throwable error) {
                                //noop
                            }
                        });

                        // Analytics are recorded when the request is sent, before its result is
                        // known.
                        this.analytics.onPerformerUntracked("Explore Event");
                        TsmUserPerformerUntrack untrack = new TsmUserPerformerUntrack(performer.id);
                        untrack.ui_origin = TsmEnumUserPerformerUiOrigin.PERFORMER;
                        this.analytics.track(untrack);
                    } else {
                        Observable trackObservable = TrackedPerformers.addTrackedPerformer(
                            eventsListView.getContext(),
                            authController.peekAccessToken(),
                            trackedPerformer
                        ).compose(rxBinder.schedule());

                        trackObservable.subscribe(new AuthErrorSubscriber() {
                            @Override
                            public void onNext(Object ignored) {
                                try {
                                    setTrackingIconState(PerformerFragment.this.trackMenuItem, getPerformer());
                                } catch (Exception e) {
                                    Log.e("PerformerFragment", "Failed to set tracking icon state", e);
                                }
                            }

                            @Override
                            public void onUnauthorized() {
                                authController.logOut();
                                authController.postAuthExpiration();
                            }

                            @Override
                            public void onGeneralError(Throwable error) {
                                // noop
                            }
                        });

                        this.analytics.onPerformerTracked("Explore Event");
                        TsmUserPerformerTrack track = new TsmUserPerformerTrack(performer.id);
                        track.ui_origin = TsmEnumUserPerformerUiOrigin.PERFORMER;
                        this.analytics.track(track);
                    }
                }
            }

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Does nothing without a menu item; with no performer the item is hidden, otherwise its icon
     * and title follow the stored tracking state.
     */
    private void setTrackingIconState(MenuItem trackMenuItem, Performer performer) {
        if (trackMenuItem != null) {
            if (performer != null) {
                boolean isTracking = TrackedPerformers.isTrackingPerformer(eventsListView.getContext(), performer);
                trackMenuItem.setIcon(OmniSearchViewUtils.getTrackingDrawable(eventsListView.getContext(), searchController, isTracking));
                trackMenuItem.setTitle(isTracking ? 2131296943 : 2131296942);
                trackMenuItem.setVisible(true);
            } else {
                trackMenuItem.setVisible(false);
            }
        }
    }

    /**
     * The mode flags are always opposite, so exactly one branch runs. The page is incremented
     * before the request, so the first call asks for page 2 after the initial page 1.
     */
    @Override
    public final void requestMore() {
        if (this.state.featureRecommendations) {
            this.state.page++;
            retrieveExploreRecommendations();
        }

        if (this.state.featureFullEventList) {
            this.state.page++;
            retrieveSearchEvents();
        }
    }

    /**
     * Precedence: event title, then performer name, then a fixed search string for queries, then
     * the app name.
     */
    final String getTitle() {
        if (this.state.event != null) return this.state.event.getTitle();
        if (this.state.performer != null) return this.state.performer.name;
        if (this.state.query != null) return getString(2131297072);
        return getResources().getString(com.galrotro.android.view.paymentcard.R.string.app_name);
    }

    /**
     * Requires a primary performer on state.event. With a cached location its latitude, longitude
     * and range are sent and the last argument is null; with none, the three location values are
     * null and the last argument is TRUE. Binding to a holder is left to the callers.
     */
    final Observable<PaginatedEventsResponse> getGeoLocatedPerformerEventsObservable() {
        final GeoLocation lastMemCachedLocation = this.geoLocationProvider.getLastMemCachedLocation();
        return Single.asObservable(
            CallMapper.fromCallCompat(
                this.api.geolocatedPerformerEvents(
                    this.state.event.getPrimaryPerformer().getId(),
                        lastMemCachedLocation == null ? null : lastMemCachedLocation.getLat(),
                        lastMemCachedLocation == null ? null : lastMemCachedLocation.getLon(),
                        lastMemCachedLocation == null ? null : lastMemCachedLocation.getRange(),
                        lastMemCachedLocation == null ? Boolean.TRUE : null)
            )
        ).compose(rxBinder.schedule());
    }

    /**
     * Used both by the first explore load and by the rebind after recreation.
     */
    final Observer<PaginatedEventsResponse> getExploreEventsObserver() {
        return new ApiSubscriber(ApiErrorsResponseApiError.class, this.logger) {

            @Override
            public void onStart() {
                // Posted to the list's queue so loader changes run on the UI thread; the spinner
                // appears only while allEvents is empty, and onEnd always hides it.
                eventsListView.post(()-> {
                    //only show a spinner if we have no data to show
                    if (PerformerFragment.this.state.allEvents.isEmpty()) {
                        PerformerFragment.this.exploreEventsLoading.showLoading(true);
                    }
                });
            }

            @Override
            public void onEnd() {
                eventsListView.post(()-> {
                    PerformerFragment.this.exploreEventsLoading.showLoading(false);
                });
            }

            @Override
            public void onNext(Object o) {
                PaginatedEventsResponse paginatedEventsResponse = (PaginatedEventsResponse) o;
                List<Event> events = paginatedEventsResponse.events;
                Event initialEvent = PerformerFragment.this.state.event;

                // The current event is skipped in the loop, then pinned at index 0 if the lookup
                // lacks it. Example: an empty list and a response [A, E, B] with E as the current
                // event give [E, A, B]; on a later page E is already in the lookup and is not
                // added again.
                final int startIndex = PerformerFragment.this.state.allEvents.size();
                for (Event event : events) {
                    if (initialEvent != null && event.id == initialEvent.id) continue;

                    PerformerFragment.this.state.allEvents.add(event);
                    PerformerFragment.this.state.allEventsLookup.put(event.id, event);
                }

                /*
                 * Ensure that our current event is always pinned as the first item in the list
                 */
                if (initialEvent != null && !PerformerFragment.this.state.allEventsLookup.containsKey(initialEvent.id)) {
                    PerformerFragment.this.state.allEvents.add(0, initialEvent);
                    PerformerFragment.this.state.allEventsLookup.put(initialEvent.id, initialEvent);
                }

                // The full-list branch announces the appended range; explore mode instead
                // recomputes the two explore rows and the similar titles from this page.
                if (PerformerFragment.this.state.featureFullEventList) {
                    if (PerformerFragment.this.state.allEvents.isEmpty()) {
                        PerformerFragment.this.showNoEvents(2131296982);
                    } else {
                        PerformerFragment.this.hideNoEvents();
                    }

                    final int endIndex = PerformerFragment.this.state.allEvents.size();
                    if (endIndex != startIndex) {
                        // No notification is sent when the list size did not change.
                        PerformerFragment.this.allEventsAdapter.notifyItemRangeInserted(startIndex, (endIndex - startIndex));
                    }

                } else { // featureRecommendations
                    updateExploreEvents();
                    setSimilarOverlayTitle(events);
                }
            }

            // API and HTTP errors are handled as network errors, and unauthorized and unknown
            // errors as generic ones.
            @Override
            public void onApiErrors(ApiErrorProvider apiErrorProvider, List errors) {
                processNetworkError();
            }

            @Override
            public void onUnauthorized(HttpErrorException errorException, @Nullable List errors) {
                processGenericError();
            }

            @Override
            public void onHttpError(HttpErrorException errorException, String simpleClassName, String url) {
                processNetworkError();
            }

            @Override
            public void onUnknownError(Throwable error) {
                processGenericError();
            }
        };
    }

    /**
     * Sends the event's recommended performer ids, the current page and the cached location,
     * storing the ids and location in state as well. The location rule matches the geolocated
     * events call: with no cached location the coordinates are null and the last argument is TRUE.
     */
    final void retrieveExploreRecommendations() {
        List<Long> performerIds = this.state.event.getPerformerRecommendationIds();

        this.state.performersIds.clear();
        this.state.performersIds.addAll(performerIds);

        this.state.location = this.geoLocationProvider.getLastMemCachedLocation();

        Single.asObservable(
            CallMapper.fromCallCompat(
                this.api.performerRecommendations(this.state.performersIds,
                        this.state.location == null ? null : Double.valueOf(this.state.location.getLat()),
                        this.state.location == null ? null : Double.valueOf(this.state.location.getLon()),
                            this.state.location == null ? null : this.state.location.getRange(),
                                this.state.page,
                            this.state.location == null ? Boolean.TRUE : null)
            )
        ).compose(rxBinder.schedule())
            .compose(rxBinder.bind(this, state.exploreRecommendationsRequestStateHolder))
            .subscribe(getExploreRecommendationsObserver());
    }

    /**
     * Same spinner handling and error routing as the explore events observer, applied to the
     * recommendations section.
     */
    private Observer<PaginatedRecommendationsResponse> getExploreRecommendationsObserver() {
        return new ApiSubscriber(ApiErrorsResponseApiError.class, this.logger) {

            @Override
            public void onStart() {
                eventsListView.post(()-> {
                    //only show a spinner if we have no data to show
                    if (PerformerFragment.this.state.recommendations.isEmpty()) {
                        PerformerFragment.this.recommendationsLoading.showLoading(true);
                    }
                });
            }

            @Override
            public void onEnd() {
                eventsListView.post(()-> {
                    PerformerFragment.this.recommendationsLoading.showLoading(false);
                });
            }

            @Override
            public void onNext(Object o) {
                PaginatedRecommendationsResponse paginatedRecommendationResponse = (PaginatedRecommendationsResponse) o;
                List<Recommendation> recommendations = paginatedRecommendationResponse.recommendations;
                int totalResults = paginatedRecommendationResponse.meta.total;
                int startingIndex = PerformerFragment.this.state.recommendations.size();

                // Paging stops once everything the server counts is loaded. For example, total 25
                // with 20 already held and 5 received gives 25 <= 25, so keepLoading turns false.
                // startingIndex counts only kept events, not the ones filtered out below, so an
                // empty page also stops paging.
                if (recommendations.isEmpty() || totalResults <= (recommendations.size() + startingIndex)) {
                    PerformerFragment.this.recommendationsAdapter.keepLoading = false;
                }

                final List<Event> events = new ArrayList<>();
                for (Recommendation recommendation : paginatedRecommendationResponse.recommendations) {
                    Event event = recommendation.getEvent();
                    // skip the current event, events of its performer and events already shown
                    if (event.id == PerformerFragment.this.state.event.id
                        || event.getPerformers().contains(PerformerFragment.this.state.event.getPrimaryPerformer())
                        || PerformerFragment.this.state.recommendationsLookup.containsKey(event.id)) continue;

                    events.add(event);
                }

                // A page whose events are all filtered out leaves the list unchanged; the empty
                // footer appears only if nothing has been kept so far.
                addExploreRecommendationEvents(events);
            }

            @Override
            public void onApiErrors(ApiErrorProvider apiErrorProvider, List errors) {
                processNetworkError();
            }

            @Override
            public void onUnauthorized(HttpErrorException errorException, @Nullable List errors) {
                processGenericError();
            }

            @Override
            public void onHttpError(HttpErrorException errorException, String simpleClassName, String url) {
                processNetworkError();
            }

            @Override
            public void onUnknownError(Throwable error) {
                processGenericError();
            }
        };
    }

    /**
     * Asks for events by search text or performer id, whichever is set, for the current page; the
     * third argument is always null here. Binding to searchEventsRequestStateHolder lets
     * onPostCreateView rebind it.
     */
    final void retrieveSearchEvents() {
        Long performerId = this.state.performer == null ? null : Long.valueOf(this.state.performer.getId());
        String query = this.state.query == null ? null : this.state.query.query;

        Single.asObservable(
            CallMapper.fromCallCompat(
                this.api.events(query, performerId, null, this.state.page)
            )
        ).compose(rxBinder.schedule())
            .compose(rxBinder.bind(this, state.searchEventsRequestStateHolder))
            .subscribe(getSearchEventsObserver());
    }

    /**
     * Feeds the all-events list; onEnd also refreshes the shared empty message, which depends on
     * both the all and the nearby lists.
     */
    private Observer<PaginatedEventsResponse> getSearchEventsObserver() {
        return new ApiSubscriber(ApiErrorsResponseApiError.class, this.logger) {

            @Override
            public void onStart() {
                PerformerFragment.this.eventsListView.post(()-> {
                    //only show a spinner if we have no data to show
                    if (PerformerFragment.this.state.allEvents.isEmpty()) {
                        PerformerFragment.this.allEventsLoading.showLoading(true);
                    }
                });
            }

            @Override
            public void onEnd() {
                PerformerFragment.this.eventsListView.post(()-> {
                    PerformerFragment.this.allEventsLoading.showLoading(false);
                    updateNoEventsMessage();
                });
            }

            @Override
            public void onNext(Object o) {
                PaginatedEventsResponse paginatedEventsResponse = (PaginatedEventsResponse) o;
                List<Event> events = paginatedEventsResponse.events;

                // use the event images to build the hero background
                if (!events.isEmpty()) {
                    final PerformerHeaderView header = PerformerFragment.this.header;
                    // Only while the header uses query-style images and has none of its own: the
                    // image list is rebuilt from the new small event images followed by the
                    // previous ones, with duplicates dropped, and the photo animation starts when
                    // the stream completes. Errors are ignored.
                    if (header.state.useQueryStyleImages && !header.state.hasImage) {

                        //use a temp list so that we can remove the old images, but not loose
                        //them manually.
                        ArrayList<String> oldImages = new ArrayList<>(header.state.imageUrls);
                        header.state.imageUrls.clear();

                        Observable<String> newEventImages = Observable.from(events)
                            .flatMap(PerformerHeaderView::getImages)
                            .filter(PerformerHeaderView::isSmall);

                        Observable.merge(newEventImages, Observable.from(oldImages))
                            .lift(OperatorDistinct.instance())
                            .subscribe(header::addImage, throwable -> { }, header::beginPhotoAnimation);
                    }
                }

                int totalResults = paginatedEventsResponse.meta.total;
                int startingIndex = PerformerFragment.this.state.allEvents.size();

                // Example: total 30, 20 already held and 10 received give 30 <= 30, so paging
                // stops; startingIndex counts only the events that were kept.
                if (totalResults <= (events.size() + startingIndex)) {
                    PerformerFragment.this.allEventsAdapter.keepLoading = false;
                }

                Event initialEvent = PerformerFragment.this.state.event;

                final int startIndex = PerformerFragment.this.state.allEvents.size();
                for (Event event : events) {
                    if (initialEvent != null && event.id == initialEvent.id) continue;

                    PerformerFragment.this.state.allEvents.add(event);
                    PerformerFragment.this.state.allEventsLookup.put(event.id, event);
                }

                /*
                 * Ensure that our current event is always pinned as the first item in the list
                 */
                if (initialEvent != null && !PerformerFragment.this.state.allEventsLookup.containsKey(initialEvent.id)) {
                    PerformerFragment.this.state.allEvents.add(0, initialEvent);
                    PerformerFragment.this.state.allEventsLookup.put(initialEvent.id, initialEvent);
                }

                if (PerformerFragment.this.state.featureFullEventList) {
                    if (PerformerFragment.this.state.allEvents.isEmpty()) {
                        PerformerFragment.this.showNoEvents(2131296982);
                    } else {
                        PerformerFragment.this.hideNoEvents();
                    }

                    final int endIndex = PerformerFragment.this.state.allEvents.size();
                    if (endIndex != startIndex) {
                        PerformerFragment.this.allEventsAdapter.notifyItemRangeInserted(startIndex, (endIndex - startIndex));
                    }

                } else { // featureRecommendations
                    updateExploreEvents();
                    setSimilarOverlayTitle(events);
                }

                // The search-shown report is sent once, after both the all and the nearby totals
                // have arrived, with their sum, so totals 12 and 3 send 15; whichever observer
                // finishes second sends it.
                PerformerFragment.this.state.searchTotal = paginatedEventsResponse.meta.total;
                if (PerformerFragment.this.state.searchTotal != null && PerformerFragment.this.state.searchGeoTotal != null && !PerformerFragment.this.state.hasSentLoadedEvent) {
                    long searchTotal = PerformerFragment.this.state.searchTotal;
                    long searchGeoTotal = PerformerFragment.this.state.searchGeoTotal;
                    long combinedTotal = searchTotal + searchGeoTotal;

                    PerformerFragment.this.analytics.track(new TsmSearchShow(PerformerFragment.this.state.query.query, combinedTotal));
                    PerformerFragment.this.state.hasSentLoadedEvent = true;
                }
            }

            @Override
            public void onApiErrors(ApiErrorProvider apiErrorProvider, List errors) {
                processNetworkError();
            }

            @Override
            public void onUnauthorized(HttpErrorException errorException, @Nullable List errors) {
                processGenericError();
            }

            @Override
            public void onHttpError(HttpErrorException errorException, String simpleClassName, String url) {
                processNetworkError();
            }

            @Override
            public void onUnknownError(Throwable error) {
                processGenericError();
            }
        };
    }

    /**
     * Submitting the query already shown just clears the search view; any other text goes to the
     * listener as an all-type search with its reveal origin and color.
     */
    private void performSearch(Rect location, int revealColor, String query) {
        if (PerformerFragment.this.state.query != null && TextUtils.equals(PerformerFragment.this.state.query.query, query)) {
            PerformerFragment.this.omniSearchView.clearOmniSearchView();
        } else {
            PerformerFragment.this.listener.onSearchClicked(location, Query.TYPE_ALL, revealColor, query);
        }
    }

    /**
     * Null events are ignored; otherwise the event opens in explore mode in a new fragment tagged
     * with its id.
     */
    private void onEventClicked(int position, Event event, View view) {
        if (event == null) return;

        slideNextFragment(PerformerFragment.newInstance(event), String.valueOf(event.id));
    }

    /**
     * Replaces the nearby list on each response instead of appending; onEnd refreshes the nearby
     * header and the shared empty message.
     */
    final Observer<PaginatedEventsResponse> getSearchGeoEventsObserver() {
        return new ApiSubscriber(ApiErrorsResponseApiError.class, this.logger) {

            @Override
            public void onStart() {
                PerformerFragment.this.eventsListView.post(()-> {
                    //remove geo events + header if the user has selected page 2
                    if (PerformerFragment.this.state.geoEvents.size() > 0) {
                        int originalSize = PerformerFragment.this.state.geoEvents.size();
                        PerformerFragment.this.state.geoEvents.clear();
                        PerformerFragment.this.geoEventsAdapter.notifyItemRangeRemoved(0, originalSize);
                    }

                    // The loader is shown on every start, unlike the other sections, because the
                    // list has just been emptied.
                    PerformerFragment.this.geoEventsLoading.showLoading(true);
                });
            }

            @Override
            public void onEnd() {
                PerformerFragment.this.eventsListView.post(()-> {
                    PerformerFragment.this.geoEventsLoading.showLoading(false);
                    updateGeoEventsHeader();
                    updateNoEventsMessage();
                });
            }

            @Override
            public void onNext(Object o) {
                PaginatedEventsResponse paginatedEventsResponse = (PaginatedEventsResponse) o;
                List<Event> events = paginatedEventsResponse.events;

                //replace the existing result set
                int startPosition = PerformerFragment.this.state.geoEvents.size();
                PerformerFragment.this.state.geoEvents.clear();
                PerformerFragment.this.state.geoEvents.addAll(events);
                int endPosition = PerformerFragment.this.state.geoEvents.size();

                //notify the adapter
                if (startPosition == 0 && endPosition > 0) {
                    PerformerFragment.this.geoEventsAdapter.notifyItemRangeInserted(0, endPosition);
                } else if (endPosition > startPosition) {
                    PerformerFragment.this.geoEventsAdapter.notifyItemRangeChanged(0, startPosition);
                    PerformerFragment.this.geoEventsAdapter.notifyItemRangeInserted(startPosition, endPosition - startPosition);
                } else if (endPosition < startPosition) {
                    PerformerFragment.this.geoEventsAdapter.notifyItemRangeChanged(0, endPosition);
                    PerformerFragment.this.geoEventsAdapter.notifyItemRangeRemoved(endPosition, startPosition - endPosition);
                }

                // Same one-time search report as in the paged observer, triggered from this side
                // when this total arrives second.
                PerformerFragment.this.state.searchGeoTotal = paginatedEventsResponse.meta.total;
                if (PerformerFragment.this.state.searchTotal != null && PerformerFragment.this.state.searchGeoTotal != null && !PerformerFragment.this.state.hasSentLoadedEvent) {
                    long searchTotal = PerformerFragment.this.state.searchTotal;
                    long searchGeoTotal = PerformerFragment.this.state.searchGeoTotal;
                    long totalResults = searchTotal + searchGeoTotal;

                    PerformerFragment.this.analytics.track(new TsmSearchShow(PerformerFragment.this.state.query.query, totalResults));
                    PerformerFragment.this.state.hasSentLoadedEvent = true;
                }
            }

            // Unlike the other observers, API errors here are handled as generic rather than
            // network errors.
            @Override
            public void onApiErrors(ApiErrorProvider apiErrorProvider, List errors) {
                processGenericError();
            }

            @Override
            public void onUnauthorized(HttpErrorException errorException, @Nullable List errors) {
                processGenericError();
            }

            @Override
            public void onHttpError(HttpErrorException errorException, String simpleClassName, String url) {
                processNetworkError();
            }

            @Override
            public void onUnknownError(Throwable error) {
                processGenericError();
            }
        };
    }

    /**
     * Shows the empty message when neither list has events.
     */
    private void updateNoEventsMessage() {
        if (this.state.allEvents.isEmpty() && this.state.geoEvents.isEmpty()) {
            showNoEvents(2131296966);
        } else {
            hideNoEvents();
        }
    }

    /**
     * Shows the header of the nearby events only when there are nearby events.
     */
    private void updateGeoEventsHeader() {
        if (this.state.geoEvents.isEmpty()) {
            this.geoEventsHeader.setHeaderEnabled(false);
        } else {
            this.geoEventsHeader.setHeaderEnabled(true);
        }
    }

    final void hideNoEvents() {
        this.allEventsEmptyFooter.showFooter(false);
    }

    /**
     * The message is set on the delegate before the footer is shown, so the next bind displays it.
     */
    final void showNoEvents(@StringRes int resId) {
        this.allEventsEmptyFooterDelegate.emptyString = resId;
        this.allEventsEmptyFooter.showFooter(true);
    }

    /**
     * Appends the events and records their ids in the lookup that filters later pages. The empty
     * footer shows only when no recommendation has been kept; otherwise an insert of events.size()
     * rows at the old end is announced, which may be zero rows.
     */
    private void addExploreRecommendationEvents(List<Event> events) {
        int startPosition = this.state.recommendations.size();
        for (Event event : events) {
            this.state.recommendations.add(event);
            this.state.recommendationsLookup.put(event.id, event);
        }

        if (this.state.recommendations.size() == 0) {
            this.recommendationsEmptyFooter.showFooter(true);
        } else {
            //notify the adapter
            this.recommendationsAdapter.notifyItemRangeInserted(startPosition, events.size());
        }
    }

    /**
     * Picks header and empty strings from event types, starting from generic defaults. Each pass
     * overwrites the flags, so only the last event counts and an empty list keeps the defaults;
     * sport is checked first, then theater, which keeps the defaults, then concert.
     */
    final void setSimilarOverlayTitle(List<Event> events) {
        int headerStringId = 2131296718;
        int emptyStringId = 2131296973;

        boolean isSport = false;
        boolean isTheater = false;
        boolean isConcert = false;
        for (Event event : events) {
            isSport = event.isSport();
            isTheater = event.isTheater();
            isConcert = event.isConcert();
        }

        if (isSport) {
            headerStringId = 2131296719;
            emptyStringId = 2131296974;
        } else if (isTheater) {
            // theater keeps the generic strings
        } else if (isConcert) {
            headerStringId = 2131296717;
            emptyStringId = 2131296972;
        }

        this.recommendationsEmptyFooterDelegate.emptyString = emptyStringId;
        // The footer is the last item of its adapter and is rebound only while shown; the header
        // is always refreshed.
        if (this.recommendationsEmptyFooter.showFooter) {
            this.recommendationsEmptyFooter.notifyItemChanged(this.recommendationsEmptyFooter.getItemCount() - 1);
        }

        this.recommendationsHeaderDelegate.headerString = headerStringId;
        this.recommendationsHeader.notifyHeaderChanged();
    }

    /**
     * Hiding the fragment cancels the enter animation, as onPause does.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            cancelEnterHeroAnimation();
        }
    }

    /**
     * Slide next fragment
     *
     * @param nextFragment fragment to transition to
     * @param nextTag      key of nextFragment
     */
    final void slideNextFragment(PerformerFragment nextFragment, String nextTag) {
        // Replaces the container's fragment and adds the transaction to the back stack under the
        // same tag, so Back returns here; commitAllowingStateLoss lets it commit even after state
        // was saved, in which case the transaction is not part of that saved state.
        FragmentUtils.setDirectionAnimations(
            getActivity().getSupportFragmentManager().beginTransaction(),
            1)
            .replace(2131689688, nextFragment, nextTag)
            .addToBackStack(nextTag)
            .commitAllowingStateLoss();
    }

    public enum DisplayType {
        EXPLORE_EVENT, PERFORMER
    }

    /**
     * Parcelable holder of the mode flags, source objects, loaded lists with their id lookups,
     * paging, cached location, analytics flags and one request holder per API call. The parcel
     * constructor must read fields in exactly the order writeToParcel writes them.
     */
    protected static class PerformerFragmentState implements Parcelable {

        /**
         * One holder per request kind, each letting rxBinder reattach that request after
         * recreation.
         */
        public RxBinder.StateCallbackIdHolder exploreEventsRequestStateHolder = new RxBinder.StateCallbackIdHolder();
        public RxBinder.StateCallbackIdHolder exploreRecommendationsRequestStateHolder = new RxBinder.StateCallbackIdHolder();
        public RxBinder.StateCallbackIdHolder searchEventsRequestStateHolder = new RxBinder.StateCallbackIdHolder();
        public RxBinder.StateCallbackIdHolder searchGeoEventsRequestStateHolder = new RxBinder.StateCallbackIdHolder();

        /**
         * The current event is inserted at index 0 of allEvents the first time a response is
         * handled while the lookup lacks it; allEventsLookup holds the same events keyed by id.
         */
        public List<Event> allEvents = new ArrayList<>();
        public Map<Long, Event> allEventsLookup = new HashMap<>();
        /**
         * Nearby events, replaced wholesale by each nearby response.
         */
        public List<Event> geoEvents = new ArrayList<>();
        public List<Event> recommendations = new ArrayList<>();
        /**
         * Ids of kept recommendations, used to drop repeats from later pages.
         */
        public Map<Long, Event> recommendationsLookup = new HashMap<>();
        /**
         * At most two events, copied from allEvents.
         */
        public List<Event> exploreEvents = new ArrayList<>();

        public Event event;
        public Performer performer;
        public Query query;
        public boolean featureRecommendations = false;
        public boolean featureFullEventList = false;
        public boolean hasStartedAction;

        /**
         * Next page for the paged call of the active mode; it starts at 1 and is changed only by
         * requestMore and restore.
         */
        public int page = 1;
        public GeoLocation lastLocation;
        public List<Long> performersIds = new ArrayList<>();
        public GeoLocation location;
        public boolean hasFinishedAnimating;

        /**
         * Each total stays null until its response arrives; both being non-null triggers the
         * single search-shown report.
         */
        @Nullable
        public Integer searchTotal;
        @Nullable
        public Integer searchGeoTotal;
        public boolean hasSentLoadedEvent;

        /**
         * Empty states come only from the fragment itself; restores go through the parcel
         * constructor.
         */
        private PerformerFragmentState() {

        }

        protected PerformerFragmentState(Parcel in) {
            this.exploreEventsRequestStateHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            this.exploreRecommendationsRequestStateHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            this.searchEventsRequestStateHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            this.searchGeoEventsRequestStateHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());

            this.allEvents = in.createTypedArrayList(Event.CREATOR);
            // Maps are stored as a size followed by key and value pairs, and the size is reused as
            // the initial capacity when rebuilding.
            final int allEventsLookupSize = in.readInt();
            this.allEventsLookup = new HashMap<>(allEventsLookupSize);
            for (int i = 0; i < allEventsLookupSize; i++) {
                this.allEventsLookup.put((Long) in.readValue(Long.class.getClassLoader()), in.<Event>readParcelable(Event.class.getClassLoader()));
            }
            this.geoEvents = in.createTypedArrayList(Event.CREATOR);
            this.recommendations = in.createTypedArrayList(Event.CREATOR);

            final int recommendationsLookupSize = in.readInt();
            this.recommendationsLookup = new HashMap<>(recommendationsLookupSize);
            for (int i = 0; i < recommendationsLookupSize; i++) {
                this.recommendationsLookup.put((Long) in.readValue(Long.class.getClassLoader()), in.<Event>readParcelable(Event.class.getClassLoader()));
            }

            this.exploreEvents = in.createTypedArrayList(Event.CREATOR);

            this.event = in.readParcelable(Event.class.getClassLoader());
            this.performer = in.readParcelable(Performer.class.getClassLoader());
            this.query = in.readParcelable(Query.class.getClassLoader());

            // Booleans are stored as single bytes, 1 for true and 0 for false.
            this.featureRecommendations = in.readByte() != 0;
            this.featureFullEventList = in.readByte() != 0;

            this.lastLocation = in.readParcelable(GeoLocation.class.getClassLoader());
            this.page = in.readInt();
            this.hasStartedAction = in.readByte() != 0;

            this.performersIds = new ArrayList<>();
            in.readList(this.performersIds, Long.class.getClassLoader());

            this.location = in.readParcelable(GeoLocation.class.getClassLoader());

            this.hasFinishedAnimating = in.readByte() != 0;

            // readValue keeps null totals null, which the search-shown check relies on.
            this.searchTotal = (Integer) in.readValue(Integer.class.getClassLoader());
            this.searchGeoTotal = (Integer) in.readValue(Integer.class.getClassLoader());
            this.hasSentLoadedEvent = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must mirror the parcel constructor exactly; a new field has to go in
            // at the same position in both.
            dest.writeParcelable(this.exploreEventsRequestStateHolder, flags);
            dest.writeParcelable(this.exploreRecommendationsRequestStateHolder, flags);
            dest.writeParcelable(this.searchEventsRequestStateHolder, flags);
            dest.writeParcelable(this.searchGeoEventsRequestStateHolder, flags);

            dest.writeTypedList(this.allEvents);
            dest.writeInt(this.allEventsLookup.size());
            for (Map.Entry<Long, Event> entry : this.allEventsLookup.entrySet()) {
                dest.writeValue(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
            dest.writeTypedList(this.geoEvents);
            dest.writeTypedList(this.recommendations);

            dest.writeInt(this.recommendationsLookup.size());
            for (Map.Entry<Long, Event> entry : this.recommendationsLookup.entrySet()) {
                dest.writeValue(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }

            dest.writeTypedList(this.exploreEvents);

            dest.writeParcelable(this.event, flags);
            dest.writeParcelable(this.performer, flags);
            dest.writeParcelable(this.query, flags);

            dest.writeByte(this.featureRecommendations ? (byte) 1 : (byte) 0);
            dest.writeByte(this.featureFullEventList ? (byte) 1 : (byte) 0);

            dest.writeParcelable(this.lastLocation, flags);
            dest.writeInt(this.page);
            dest.writeByte(this.hasStartedAction ? (byte) 1 : (byte) 0);

            dest.writeList(this.performersIds);

            dest.writeParcelable(this.location, flags);
            dest.writeByte(this.hasFinishedAnimating ? (byte) 1 : (byte) 0);

            dest.writeValue(this.searchTotal);
            dest.writeValue(this.searchGeoTotal);
            dest.writeByte(this.hasSentLoadedEvent ? (byte) 1 : (byte) 0);
        }

        /**
         * The Parcelable contract requires this creator so Android can rebuild the state from a
         * parcel.
         */
        public static final Parcelable.Creator<PerformerFragmentState> CREATOR = new Parcelable.Creator<PerformerFragmentState>() {
            public PerformerFragmentState createFromParcel(Parcel source) {
                return new PerformerFragmentState(source);
            }

            public PerformerFragmentState[] newArray(int size) {
                return new PerformerFragmentState[size];
            }
        };
    }

    /**
     * Implemented by the host: animateExit finishes the exit after this fragment's own exit
     * animation, or at once when the app bar is collapsed, and onSearchClicked receives searches
     * submitted in the omni search view.
     */
    public interface Listener {
        void animateExit();

        void onSearchClicked(Rect rect, int type, @ColorInt int revealColor, String query);
    }
}
