/*
 * Turns the URI an activity is started with, plus optional Parcelable extras, into a performer
 * screen, or hands off to another screen. A static UriMatcher maps the intent's data to one of six
 * route codes. setContentView builds a PerformerArgs for that route, wraps it in an rx Observable
 * that is either a single value or an error, maps it through performerToFragment and subscribes,
 * so the result either adds the fragment or logs and shows an error state. onBeforeCreateView
 * chooses transitions and finishes early without a URI, but only on first creation. finish() plays
 * the matching exit transition, and onResume and onPause bind and release the navigation queue.
 */
package com.galrotro.android.ui.activities;

import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.constants.Constants;
import com.galrotro.android.IntentFactory;
import com.galrotro.android.R;
import com.galrotro.android.dagger.ActivityComponent;
import com.galrotro.android.dagger.subcomponents.PerformerActivityComponent;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.di.activity.GalroTroActivityGraph;
import com.galrotro.android.di.application.CreateActivityComponentKt;
import com.galrotro.android.utilities.content.UriUtils;
import com.galrotro.api.model.Event;
import com.galrotro.contract.navigation.destination.PerformerNavDestination.PerformerArgs;
import com.galrotro.di.host.activity.FeatureHostActivityHelper;
import com.galrotro.domain.common.model.performer.Performer;
import com.galrotro.performer.view.fragment.PerformerFragment;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class PerformerActivity extends BaseFragmentActivity<Parcelable, PerformerActivityComponent> implements FragmentManager.OnBackStackChangedListener {

    private static final String TAG = "PerformerActivity";
    private static final String TAG_PERFORMER_FRAGMENT = "PerformerFragment";

    /**
     * Children are tried in the order added and the first match wins. On the performer authority,
     * an all-digit single segment is therefore an id, "xxextraxx" is the extra route, and any
     * other single segment is a query. A URI with no path matches the null-path entry, and paths
     * with more segments match nothing.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Codes returned by MATCHER.match; a URI that fits no pattern yields NO_MATCH (-1) and reaches
     * the default error branch.
     */
    private static final int URI_PERFORMER_INT_ID = 0;
    private static final int URI_PERFORMER_EXTRA = 1;
    private static final int URI_PERFORMER_QUERY = 2;
    private static final int URI_PERFORMER_PARAMETER = 3;
    private static final int URI_EVENT_INT_ID = 4;
    private static final int URI_EVENT_EXTRA = 5;

    static {
        MATCHER.addURI(Constants.GalroTroUris.PERFORMER.getAuthority(), "#", URI_PERFORMER_INT_ID);
        MATCHER.addURI("galrotro.com", "e/performers/#", URI_PERFORMER_INT_ID);
        MATCHER.addURI("www.galrotro.com", "e/performers/#", URI_PERFORMER_INT_ID);
        MATCHER.addURI(Constants.GalroTroUris.PERFORMER.getAuthority(), "xxextraxx", URI_PERFORMER_EXTRA);
        MATCHER.addURI(Constants.GalroTroUris.PERFORMER.getAuthority(), "*", URI_PERFORMER_QUERY);
        MATCHER.addURI(Constants.GalroTroUris.PERFORMER.getAuthority(), null, URI_PERFORMER_QUERY);

        MATCHER.addURI(Constants.GalroTroUris.EVENT.getAuthority(), "#", URI_EVENT_INT_ID);
        MATCHER.addURI("galrotro.com", "e/events/#", URI_EVENT_INT_ID);
        MATCHER.addURI("www.galrotro.com", "e/events/#", URI_EVENT_INT_ID);
        MATCHER.addURI(Constants.GalroTroUris.EVENT.getAuthority(), "xxextraxx", URI_EVENT_EXTRA);

        MATCHER.addURI("galrotro.com", "team/show/", URI_PERFORMER_PARAMETER);
        MATCHER.addURI("www.galrotro.com", "team/show/", URI_PERFORMER_PARAMETER);

    }

    /**
     * onBeforeCreateView logs through this field, so injection must have filled it before that
     * method runs.
     */
    @Inject
    public Logger log;

    @BindView(R.id.multi_state_view)
    MultiStateView multiStateView;

    // The performer fragment takes its graph from this activity-scoped component, through the
    // fragment factory it installs.
    private final kotlin.Lazy<GalroTroActivityGraph> featureHostComponent = FeatureHostActivityHelper.INSTANCE.registerFeatureHostScopeOf(
            this, () -> CreateActivityComponentKt.createActivityComponent(this));

    /**
     * Set only during INITIAL creation when the caller asked for it; finish() reads it to choose
     * between no exit animation and the fixed pair. A recreated activity leaves it false.
     */
    private boolean useHeroAnimation = false;

    @NonNull
    @Override
    protected PerformerActivityComponent generateComponent(ActivityComponent component) {
        // Builds the per-activity subcomponent from the parent component; injectSelf hands this
        // activity to it so the members injector can fill its fields.
        return component.newPerformersActivityComponent();
    }

    @Override
    protected void injectSelf(PerformerActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void onStart() {
        // Registered here and removed in onStop, so back stack callbacks arrive only while the
        // activity is started.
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
        // The performer screen handles its own search and exit, so nothing is reattached.
    }

    @Override
    public void onBeforeCreateView(@NonNull CreationState creationState, Bundle savedInstanceState) {
        super.onBeforeCreateView(creationState, savedInstanceState);
        // Any creation other than INITIAL skips the URI check and transition choice, because the
        // intent was already handled the first time.
        if (creationState != CreationState.INITIAL) {
            return;
        }

        // With no data there is nothing to route, so the activity logs the problem and finishes at
        // once.
        if (getIntent().getData() == null) {
            log.e(TAG, "PerformerActivity must be started with a uri");
            finish();
            return;
        }

        if (android.content.Intent.ACTION_VIEW.equalsIgnoreCase(getIntent().getAction())) {
            // for deeplinking in from the outside world, we'd like to use the default open/close animations
        } else {
            // The hero flag is consumed: it is cleared in the intent, so later reads of the same
            // intent see false, while useHeroAnimation keeps the choice. Passing 0 for both
            // resources turns off the window enter animation.
            if (getIntent().getBooleanExtra("com.galrotro.android.extraKeys.USE_HERO_ANIMATION", false)) {
                useHeroAnimation = true;
                getIntent().putExtra("com.galrotro.android.extraKeys.USE_HERO_ANIMATION", false);

                overridePendingTransition(0, 0);
            } else {
                // Without the hero flag, a fixed pair of enter/exit animation resources is used.
                overridePendingTransition(2130968588, 2130968592);
            }

        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_performer);
        // Binding must come after the layout is set, so that multi_state_view can be found; a
        // layout without that id makes the binding throw.
        ButterKnife.bind(this);

        PerformerFragment existingFragment = (PerformerFragment) getSupportFragmentManager()
                .findFragmentByTag(TAG_PERFORMER_FRAGMENT);

        // A restored fragment already exists and is kept. Loading happens only
        // when no fragment is present.
        if (existingFragment == null) {
            // Content state 1 stays shown while the route is resolved; the subscriber below sets 0
            // on success or 3 on error.
            multiStateView.setContentState(1);

            Observable<PerformerFragment> observable;
            Observable<PerformerArgs> performerObservable;

            Uri data = getIntent().getData();
            // Each case either assigns observable or starts another activity, finishes and
            // returns. Every Observable here comes from just or error, so subscribing below runs
            // its callbacks right away on this thread.
            switch (MATCHER.match(data)) {
                case URI_PERFORMER_EXTRA:
                    // hasExtra checks only that the key is present; the Performer read from it is
                    // passed on as it is.
                    if (getIntent().hasExtra("com.galrotro.android.extraKeys.extras.PERFORMER")) {
                        Performer performer = getIntent().getParcelableExtra("com.galrotro.android.extraKeys.extras.PERFORMER");
                        performerObservable = Observable.just(new PerformerArgs.ByPerformerObject(performer, null, null, null));
                    } else {
                        performerObservable = Observable.error(new IllegalArgumentException("Failed to load performer by extra"));
                    }

                    observable = performerObservable.map(performerToFragment);
                    break;

                case URI_PERFORMER_INT_ID:
                    // An id of 0 is taken as no usable id and becomes an error instead of a
                    // request. The performer screen loads the performer by its id.
                    long performerId = UriUtils.INSTANCE.getLastPathSegmentAsId(getIntent().getData(), () -> 0L);
                    if (performerId != 0L) {
                        performerObservable = Observable.just(new PerformerArgs.ById(performerId, null, null));
                    } else {
                        performerObservable = Observable.error(new IllegalArgumentException("Failed to load performer by id"));
                    }

                    observable = performerObservable.map(performerToFragment);
                    break;

                case URI_PERFORMER_PARAMETER:
                    // Long.parseLong runs inside map, so a bad id such as "abc", or one too large
                    // for a long, raises NumberFormatException inside the stream. That exception
                    // reaches the error callback and does not crash the activity.
                    String stringId = getIntent().getData().getQueryParameter("id");
                    if (!TextUtils.isEmpty(stringId)) {
                        performerObservable = Observable.just(stringId).<PerformerArgs>map(id -> new PerformerArgs.ById(Long.parseLong(id), null, null));
                    } else {
                        performerObservable = Observable.error(new IllegalArgumentException("Failed to load performer by parameter id"));
                    }

                    observable = performerObservable.map(performerToFragment);
                    break;

                case URI_PERFORMER_QUERY:
                    // A non-empty performers.slug takes priority; the performer screen loads the
                    // performer the slug names. A bare query names no performer, so it is an error.
                    String performerSlug = data.getQueryParameter("performers.slug");
                    // The slug is checked first, so a URI carrying both performers.slug and q
                    // opens the performer, not search results.
                    if (!TextUtils.isEmpty(performerSlug)) {
                        performerObservable = Observable.just(new PerformerArgs.BySlug(performerSlug, null, null));
                    } else if (!TextUtils.isEmpty(data.getQueryParameter("q"))) {
                        // A bare query shows the search results for it, in place of this screen.
                        startActivity(new Intent(this, SearchResultsActivity.class).setData(data));
                        finish();
                        return;
                    } else {
                        performerObservable = Observable.error(new IllegalArgumentException("Failed to load performer fragment by query"));
                    }

                    observable = performerObservable.map(performerToFragment);
                    break;

                case URI_EVENT_EXTRA:
                    // The event's page opens on its first performer.
                    Event event = getIntent().getParcelableExtra("com.galrotro.android.extraKeys.extras.EVENT");
                    // A null event and an event with no performers both become errors; otherwise
                    // only the first performer's id is used.
                    if (event != null && !event.getPerformers().isEmpty()) {
                        performerObservable = Observable.just(new PerformerArgs.ById(event.getPerformers().get(0).id, null, null));
                    } else {
                        performerObservable = Observable.error(new IllegalArgumentException("Failed to load event by extra"));
                    }

                    observable = performerObservable.map(performerToFragment);
                    break;

                case URI_EVENT_INT_ID:
                    // Events opened by id go to the event page (EventRoutingActivity), in place of
                    // this screen.
                    long eventId = UriUtils.INSTANCE.getLastPathSegmentAsId(getIntent().getData(), () -> 0L);
                    // An event id of 0 is not handed off; it falls through to an error and the
                    // error content state on this screen.
                    if (eventId != 0L) {
                        startActivity(IntentFactory.INSTANCE.getEventActivityIntent(this, eventId, false, null, false));
                        finish();
                        return;
                    }
                    observable = Observable.error(new IllegalArgumentException("Failed to load event by id"));
                    break;

                // Every route code has its own case, so only NO_MATCH arrives here; the message
                // includes the whole intent for diagnosis.
                default:
                    observable = Observable.error(new IllegalArgumentException("PerformerActivity started with bad intent uri! Intent: " + getIntent()));
                    break;
            }

            // On success the fragment is added. On any error the failure is logged and the view
            // switches to a different content state.
            observable.subscribe(performerFragment -> {
                // The tag must equal TAG_PERFORMER_FRAGMENT, because after recreation
                // findFragmentByTag looks for it to skip reloading.
                setInitialFragment(performerFragment, TAG_PERFORMER_FRAGMENT);
                multiStateView.setContentState(0);
            }, throwable -> {
                log.e(TAG, "Unable to load PerformerFragment with intent " + getIntent(), throwable);
                multiStateView.setContentState(3);
            });
        }
    }

    /**
     * The performer screen comes from the activity graph's fragment factory and reads what to
     * show from its "destination_args" argument.
     */
    private final Func1<PerformerArgs, PerformerFragment> performerToFragment = args -> {
        // A new fragment is built for each emitted args through the manager's fragment factory,
        // not by calling a constructor, so the factory installed for this activity can supply its
        // dependencies. The cast assumes that factory returns a PerformerFragment for this class
        // name.
        PerformerFragment fragment = (PerformerFragment) getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), PerformerFragment.class.getName());
        Bundle arguments = new Bundle();
        arguments.putParcelable("destination_args", args);
        fragment.setArguments(arguments);
        return fragment;
    };

    @Override
    public void onNavigationClick() {
        // Only when this activity is the task root and was opened by an ACTION_VIEW link would
        // going back leave the app. In that case the root discovery screen is opened with
        // CLEAR_TOP and this one finishes; in every other case it acts like back.
        if (isTaskRoot() && android.content.Intent.ACTION_VIEW.equalsIgnoreCase(getIntent().getAction())) {
            Intent intent = IntentFactory.INSTANCE.getRootDiscoveryActivityIntent(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else
            onBackPressed();
    }

    @Override
    public void finish() {
        // overridePendingTransition takes effect only when called right after finish, so it must
        // follow super.finish(). This covers every exit path, including the early finishes and
        // handoffs in onBeforeCreateView and setContentView.
        super.finish();
        if (useHeroAnimation)
            overridePendingTransition(0, 0);
        else
            overridePendingTransition(2130968587, 2130968593);
    }

    @Override
    protected void onResume() {
        // Binding runs on every resume and is undone in onPause, so the queue has this activity as
        // its target only between those two calls.
        super.onResume();
        // keep the soft keyboard hidden when this screen comes back into view
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The performer screen's links run on this activity while it is resumed.
        featureHostComponent.getValue().getLegacyActivityNavigationQueue().bind(this);
    }

    @Override
    protected void onPause() {
        // The queue's dependency is cleared before the base class pauses, which reverses the bind
        // done in onResume.
        featureHostComponent.getValue().getLegacyActivityNavigationQueue().setDependency(null);
        super.onPause();
    }

    /**
     * The activity keeps no initial state of its own, so the state type's starting value is null.
     */
    @Override
    public Parcelable createInitialState() {
        return null;
    }
}
