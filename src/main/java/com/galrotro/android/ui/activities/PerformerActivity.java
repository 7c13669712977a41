package com.galrotro.android.ui.activities;

import android.content.Intent;
import android.content.UriMatcher;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.constants.Constants;
import com.galrotro.android.IntentFactory;
import com.galrotro.android.R;
import com.galrotro.android.dagger.ActivityComponent;
import com.galrotro.android.dagger.subcomponents.PerformerActivityComponent;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.Func3Tupler;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.ui.animation.OmniSearchAnimationHolder;
import com.galrotro.android.ui.animation.PerformerHeaderHeroAnimationHolder;
import com.galrotro.android.ui.fragments.PerformerFragment;
import com.galrotro.android.utilities.ResourcesHelper;
import com.galrotro.android.utilities.UriUtil;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.Event;
import com.galrotro.api.model.Performer;
import com.galrotro.api.model.Query;
import com.galrotro.api.util.rx.CallMapper;
import com.galrotro.java.tracker.TsmEnumEventUiOrigin;
import com.galrotro.java.tracker.TsmEnumListUiOrigin;
import com.galrotro.java.tracker.TsmEnumPerformerUiOrigin;
import com.galrotro.java.tracker.TsmEnumSearchUiOrigin;
import com.galrotro.java.tracker.TsmEnumVenueUiOrigin;
import com.galrotro.java.tracker.TsmSearchFocus;
import com.galrotro.java.util.Tuple3;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

/**
 * Hosts one PerformerFragment under TAG_PERFORMER_FRAGMENT. The intent URI decides how it is
 * built: a performer from an extra, a numeric id, an "id" parameter, a slug or a search query, or
 * an event from an extra or a numeric id.
 */
public class PerformerActivity extends BaseFragmentActivity implements FragmentManager.OnBackStackChangedListener {

    private static final String TAG = "PerformerActivity";
    private static final String TAG_PERFORMER_FRAGMENT = "PerformerFragment";

    /**
     * Maps incoming URIs to the URI_* codes below. Anything unmatched gives NO_MATCH and reaches
     * the default error branch in setContentView.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    private static final int URI_PERFORMER_INT_ID = 0;
    private static final int URI_PERFORMER_EXTRA = 1;
    private static final int URI_PERFORMER_QUERY = 2;
    private static final int URI_PERFORMER_PARAMETER = 3;
    private static final int URI_EVENT_INT_ID = 4;
    private static final int URI_EVENT_EXTRA = 5;

    static {
        // Registration order matters. UriMatcher takes the first registered child that fits a
        // segment, so "#" and "xxextraxx" must come before "*". Otherwise the wildcard would take
        // numeric ids and the extra marker as queries.
        MATCHER.addURI(Constants.GalroTroUris.PERFORMER.getAuthority(), "#", URI_PERFORMER_INT_ID);
        MATCHER.addURI("galrotro.com", "e/performers/#", URI_PERFORMER_INT_ID);
        MATCHER.addURI("www.galrotro.com", "e/performers/#", URI_PERFORMER_INT_ID);
        MATCHER.addURI(Constants.GalroTroUris.PERFORMER.getAuthority(), "xxextraxx", URI_PERFORMER_EXTRA);
        MATCHER.addURI(Constants.GalroTroUris.PERFORMER.getAuthority(), "*", URI_PERFORMER_QUERY);
        // A null path matches the bare authority with no path, which is also handled as a query.
        MATCHER.addURI(Constants.GalroTroUris.PERFORMER.getAuthority(), null, URI_PERFORMER_QUERY);

        MATCHER.addURI(Constants.GalroTroUris.EVENT.getAuthority(), "#", URI_EVENT_INT_ID);
        MATCHER.addURI("galrotro.com", "e/events/#", URI_EVENT_INT_ID);
        MATCHER.addURI("www.galrotro.com", "e/events/#", URI_EVENT_INT_ID);
        MATCHER.addURI(Constants.GalroTroUris.EVENT.getAuthority(), "xxextraxx", URI_EVENT_EXTRA);

        // These web links carry the performer id in the "id" query parameter, not in the path.
        MATCHER.addURI("galrotro.com", "team/show/", URI_PERFORMER_PARAMETER);
        MATCHER.addURI("www.galrotro.com", "team/show/", URI_PERFORMER_PARAMETER);

    }

    @Inject
    Logger log;
    @Inject
    RxSchedulerFactory schedulers;

    @BindView(R.id.multi_state_view)
    MultiStateView multiStateView;
    @Inject
    GalroTroApiV2 api;
    @Inject
    ResourcesHelper resourcesHelper;

    /**
     * Set only from a non-VIEW intent's extra. It chooses the exit transition in finish and is
     * passed to the event-based fragment.
     */
    private boolean useHeroAnimation = false;

    @NonNull
    @Override
    protected Object generateComponent(ActivityComponent component) {
        return component.newPerformersActivityComponent();
    }

    @Override
    protected void injectSelf(Object component) {
        ((PerformerActivityComponent) component).inject(this);
    }

    @Override
    public void onCreate() {
        setRootAppBarDisabled();
        setWantsContentFullscreen(true);
        super.onCreate();
    }

    /**
     * Paired with the removal in onStop, so the listener is active only while the activity is
     * started.
     */
    @Override
    protected void onStart() {
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
        super.onStop();
    }

    @Override
    public void onBackStackChanged() {
        // Reattaches the shared listener to whichever fragment currently holds the tag.
        PerformerFragment fragment = (PerformerFragment) getSupportFragmentManager().findFragmentByTag(TAG_PERFORMER_FRAGMENT);
        fragment.listener = listener;
    }

    @Override
    public void onInitialCreate() {
        super.onInitialCreate();

        // Every routing branch reads the URI, so without one the screen closes immediately.
        if (getIntent().getData() == null) {
            log.e(TAG, "PerformerActivity must be started with a uri");
            finish();
            return;
        }

        // For outside VIEW links nothing is overridden, so the system's default transitions apply.
        if (android.content.Intent.ACTION_VIEW.equalsIgnoreCase(getIntent().getAction())) {
            // for deeplinking in from the outside world, we'd like to use the default open/close animations
        } else {
            // The extra is reset after being read, so reading the same intent again sees false and
            // uses the slide transition.
            if (getIntent().getBooleanExtra("com.galrotro.android.extraKeys.USE_HERO_ANIMATION", false)) {
                useHeroAnimation = true;
                getIntent().putExtra("com.galrotro.android.extraKeys.USE_HERO_ANIMATION", false);

                // No window transition here; the hero animation takes its place.
                overridePendingTransition(0, 0);
            } else {
                overridePendingTransition(2130968588, 2130968592);
            }

        }
    }

    @Override
    protected void setContentView() {
        // ButterKnife.bind must follow setContentView, because it finds multiStateView in the
        // inflated layout.
        setContentView(2130903096);
        ButterKnife.bind(this);

        PerformerFragment existingFragment = (PerformerFragment) getSupportFragmentManager()
                .findFragmentByTag(TAG_PERFORMER_FRAGMENT);

        // A restored fragment already exists and only needs the listener. Loading happens only
        // when no fragment is present.
        if (existingFragment == null) {
            multiStateView.setContentState(1);

            Observable<PerformerFragment> observable;
            Observable<Performer> performerObservable;

            Uri data = getIntent().getData();
            // Every branch assigns observable, errors included, so the one subscription below
            // handles both success and failure.
            switch (MATCHER.match(data)) {
                case URI_PERFORMER_EXTRA:
                    if (getIntent().hasExtra("com.galrotro.android.extraKeys.extras.PERFORMER")) {
                        Performer performer = getIntent().getParcelableExtra("com.galrotro.android.extraKeys.extras.PERFORMER");
                        performerObservable = Observable.just(performer);
                    } else {
                        performerObservable = Observable.error(new IllegalArgumentException("Failed to load performer by extra"));
                    }

                    observable = performerObservable.map(PERFORMER_TO_FRAGMENT);
                    break;

                case URI_PERFORMER_INT_ID:
                    // An id of 0 is taken as no usable id and becomes an error instead of a
                    // request.
                    long performerId = UriUtil.getLastPathSegmentAsId(getIntent().getData(), log);
                    if (performerId != 0L) {
                        performerObservable = Single.asObservable(CallMapper.fromCallCompat(api.performer(performerId))
                                .subscribeOn(schedulers.api())
                                .observeOn(schedulers.main()));
                    } else {
                        performerObservable = Observable.error(new IllegalArgumentException("Failed to load performer by id"));
                    }

                    observable = performerObservable.map(PERFORMER_TO_FRAGMENT);
                    break;

                case URI_PERFORMER_PARAMETER:
                    String stringId = getIntent().getData().getQueryParameter("id");
                    if (!TextUtils.isEmpty(stringId)) {
                        performerObservable = Single.asObservable(CallMapper.fromCallCompat(api.performer(Long.parseLong(stringId)))
                                .subscribeOn(schedulers.api())
                                .observeOn(schedulers.main()));
                    } else {
                        performerObservable = Observable.error(new IllegalArgumentException("Failed to load performer by parameter id"));
                    }

                    observable = performerObservable.map(PERFORMER_TO_FRAGMENT);
                    break;

                case URI_PERFORMER_QUERY:
                    // A non-empty performers.slug takes priority. Otherwise the case continues to
                    // the search query, read from the QUERY extra first and then from the "q"
                    // parameter.
                    if (!TextUtils.isEmpty(data.getQueryParameter("performers.slug"))) {
                        String performerSlug = getIntent().getData().getQueryParameter("performers.slug");
                        if (!TextUtils.isEmpty(performerSlug)) {
                            // Only the first performer returned for the slug is used. An empty
                            // list makes first() emit an error, which reaches the error handler
                            // below.
                            performerObservable = Single.asObservable(CallMapper.fromCallCompat(api.performersBySlug(performerSlug))
                                    .map(response -> response.performers))
                                    .flatMap(performers -> Observable.from(performers))
                                    .first()
                                    .subscribeOn(schedulers.api())
                                    .observeOn(schedulers.main());

                        } else {
                            performerObservable = Observable.error(new IllegalArgumentException("Failed to load performer by slug"));
                        }


                        observable = performerObservable.map(PERFORMER_TO_FRAGMENT);
                        break;
                    }

                    Observable<Query> queryObservable;
                    if (getIntent().hasExtra("com.galrotro.android.extraKeys.QUERY")) {
                        queryObservable = Observable.just((Query) getIntent().getParcelableExtra("com.galrotro.android.extraKeys.QUERY"));
                    } else if (!TextUtils.isEmpty(getIntent().getData().getQueryParameter("q"))) {
                        Uri uri = getIntent().getData();
                        queryObservable = Observable.just(new Query(uri.getQueryParameter("q")));
                    } else
                        queryObservable = Observable.error(new IllegalArgumentException("Failed to load performer fragment by query"));

                    observable = queryObservable.map(QUERY_TO_FRAGMENT);
                    break;

                case URI_EVENT_EXTRA:
                    Observable<Event> eventObservable;
                    if (getIntent().hasExtra("com.galrotro.android.extraKeys.extras.EVENT")) {
                        eventObservable = Observable.just(getIntent().<Event>getParcelableExtra("com.galrotro.android.extraKeys.extras.EVENT"));
                    } else {
                        eventObservable = Observable.error(new IllegalArgumentException("Failed to load event by extra"));
                    }

                    // The hero holder extra may be absent. EVENT_TO_FRAGMENT reads it only when
                    // the flag is true.
                    observable = Observable.zip(eventObservable,
                            Observable.just(useHeroAnimation),
                            Observable.just(getIntent().getParcelableExtra("com.galrotro.android.extraKeys.HERO_ANIMATION_HOLDER")),
                            new Func3Tupler())
                            .map(EVENT_TO_FRAGMENT);

                    break;


                case URI_EVENT_INT_ID:
                    Observable<Event> source;

                    long eventId = UriUtil.getLastPathSegmentAsId(getIntent().getData(), log);
                    if (eventId != 0L) {
                        source = Single.asObservable(CallMapper.fromCallCompat(api.event(eventId))
                                .subscribeOn(schedulers.api())
                                .observeOn(schedulers.main()));
                    } else {
                        source = Observable.error(new IllegalArgumentException("Failed to load event by id"));
                    }

                    // Events opened by id never use the hero animation, so the flag is false and
                    // the holder is null.
                    observable = Observable.zip(source,
                            Observable.just(false),
                            Observable.just(null),
                            new Func3Tupler())
                            .map(EVENT_TO_FRAGMENT);

                    break;

                default:
                    observable = Observable.error(new IllegalArgumentException("PerformerActivity started with bad intent uri! Intent: " + getIntent()));
                    break;
            }

            // On success the listener is set before the fragment is added. On any error the
            // failure is logged and the view switches to a different content state.
            observable.subscribe(performerFragment -> {
                performerFragment.listener = listener;

                setInitialFragment(performerFragment, TAG_PERFORMER_FRAGMENT);
                multiStateView.setContentState(0);
            }, throwable -> {
                log.e(TAG, "Unable to load PerformerFragment with intent " + getIntent(), throwable);
                multiStateView.setContentState(3);
            });
        } else
            existingFragment.listener = listener;
    }

    /**
     * Shared by the fresh and restored fragment paths. Search logs a focus event with a performer
     * origin, then opens autocomplete with the current toolbar geometry and colour for its entry
     * animation.
     */
    PerformerFragment.Listener listener = new PerformerFragment.Listener() {
        @Override
        public void onSearchClicked(Rect toolbarLayoutInfo, int appBarHeight, @ColorInt int statusBarColor, String title) {
            TsmSearchFocus focus = new TsmSearchFocus();
            focus.ui_origin = TsmEnumSearchUiOrigin.PERFORMER;
            analytics.track(focus);

            OmniSearchAnimationHolder animationHolder = new OmniSearchAnimationHolder();

            animationHolder.title = title;
            animationHolder.statusBarColor = statusBarColor;
            animationHolder.toolbarLayoutInfo = toolbarLayoutInfo;
            animationHolder.appBarHeight = appBarHeight;

            startActivity(
                    IntentFactory.getAutocompleteActivityIntent(
                            PerformerActivity.this,
                            true,
                            false,
                            TsmEnumPerformerUiOrigin.BROWSE_SEARCH,
                            TsmEnumEventUiOrigin.BROWSE_SEARCH,
                            TsmEnumVenueUiOrigin.BROWSE_SEARCH,
                            TsmEnumListUiOrigin.BROWSE_SEARCH,
                            animationHolder
                    )
            );
        }

        @Override
        public void animateExit() {
            finish();
            overridePendingTransition(2130968587, 2130968593);
        }
    };

    /**
     * The holder is copied onto the fragment only when the flag is true; otherwise the third
     * value, possibly null, is ignored.
     */
    private final Func1<Tuple3<Event, Boolean, PerformerHeaderHeroAnimationHolder>, PerformerFragment> EVENT_TO_FRAGMENT = tuple -> {
        PerformerFragment fragment = PerformerFragment.newInstance(tuple.first);

        if (tuple.second) {
            fragment.heroAnimationUsed = true;
            fragment.performerHeaderHeroAnimationHolder = tuple.third;
        }

        return fragment;
    };

    private static final Func1<Performer, PerformerFragment> PERFORMER_TO_FRAGMENT = PerformerFragment::newInstance;

    private static final Func1<Query, PerformerFragment> QUERY_TO_FRAGMENT = PerformerFragment::newInstance;

    /**
     * When an outside VIEW link opened this screen as the task root, up navigation goes to
     * discovery instead of leaving the app. Otherwise it acts like back.
     */
    @Override
    public void onNavigationClick() {
        if (isTaskRoot() && android.content.Intent.ACTION_VIEW.equalsIgnoreCase(getIntent().getAction())) {
            Intent intent = IntentFactory.getDiscoveryActivityIntent(this, false);
            // CLEAR_TOP clears any activities above an existing discovery activity in this task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else
            onBackPressed();
    }

    /**
     * The transition is set after super.finish, so every close, back included, runs no animation
     * after a hero entry and the slide pair otherwise.
     */
    @Override
    public void finish() {
        super.finish();
        if (useHeroAnimation)
            overridePendingTransition(0, 0);
        else
            overridePendingTransition(2130968587, 2130968593);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // keep the soft keyboard hidden when this screen comes back into view
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public Parcelable createInitialState() {
        return null;
    }
}
