/*
 * Hosts the search screen inside a fragment activity. On the first creation only, it reads the "q"
 * query parameter from the launching intent's URI and hands it, with a back-button flag, to a new
 * SearchFragmentWrapper. That fragment is installed as the initial fragment. The activity takes
 * its dagger subcomponent from the parent activity component and injects itself. Each resume hides
 * the keyboard and binds the legacy navigation queue to this activity, and each pause clears that
 * dependency. No parcelable state is kept, so createInitialState returns null.
 */
package com.galrotro.android.ui.activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.galrotro.android.R;
import com.galrotro.android.dagger.ActivityComponent;
import com.galrotro.android.dagger.subcomponents.SearchResultsActivityComponent;
import com.galrotro.android.di.activity.GalroTroActivityGraph;
import com.galrotro.android.di.application.CreateActivityComponentKt;
import com.galrotro.android.search.view.SearchFragmentWrapper;
import com.galrotro.android.ui.utilities.KeyboardUtils;
import com.galrotro.di.host.activity.FeatureHostActivityHelper;

public class SearchResultsActivity extends BaseFragmentActivity<Parcelable, SearchResultsActivityComponent> {

    // The search screen takes its graph from this activity-scoped component, through the fragment
    // factory it installs.
    private final kotlin.Lazy<GalroTroActivityGraph> featureHostComponent = FeatureHostActivityHelper.INSTANCE.registerFeatureHostScopeOf(
            this, () -> CreateActivityComponentKt.createActivityComponent(this));

    @NonNull
    @Override
    protected final SearchResultsActivityComponent generateComponent(@NonNull final ActivityComponent parentComponent) {
        return parentComponent.newSearchResultsActivityComponent();
    }

    @Override
    protected final void injectSelf(SearchResultsActivityComponent component) {
        component.inject(this);
    }

    @Override
    public final void onAfterCreateView(@NonNull CreationState creationState) {
        super.onAfterCreateView(creationState);
        // A restored creation keeps the fragment from before, so only the initial creation builds
        // one; without this check a second search fragment would be set on each recreation.
        if (creationState != CreationState.INITIAL) {
            return;
        }

        Uri data = getIntent().getData();

        // With no intent data, or a URI without a "q" parameter, the query is null.
        Bundle arguments = new Bundle();
        // For a URI such as search?q=boots, the fragment gets "boots" under the "Query" key.
        arguments.putString("Query", data != null ? data.getQueryParameter("q") : null);
        arguments.putBoolean("ShowBackButton", true);
        SearchFragmentWrapper fragment = new SearchFragmentWrapper();
        fragment.setArguments(arguments);

        // The "SearchResults" tag is the name the fragment is registered under.
        setInitialFragment(fragment, "SearchResults");
    }

    @Override
    protected final void setContentView() {
        setContentView(R.layout.activity_search_results);
    }

    @Override
    public final Parcelable createInitialState() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so returning to the screen also leaves
        // the keyboard hidden.
        KeyboardUtils.INSTANCE.hideKeyboard(getWindow().getDecorView(), false);
        // The search screen's links run on this activity while it is resumed.
        featureHostComponent.getValue().getLegacyActivityNavigationQueue().bind(this);
    }

    @Override
    protected void onPause() {
        // This undoes the bind from onResume before super.onPause() runs, so the queue holds no
        // dependency on this activity while it is paused.
        featureHostComponent.getValue().getLegacyActivityNavigationQueue().setDependency(null);
        super.onPause();
    }
}
