package com.galrotro.android.ui.activities;

import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.galrotro.android.R;
import com.galrotro.android.dagger.ActivityComponent;
import com.galrotro.android.dagger.subcomponents.SearchResultsActivityComponent;
import com.galrotro.android.ui.fragments.PerformerFragment;
import com.galrotro.android.utilities.ActivityUtils;
import com.galrotro.android.utilities.KeyboardUtils;
import com.galrotro.api.model.Query;

public class SearchResultsActivity extends BaseFragmentActivity{

    @NonNull
    @Override
    protected final Object generateComponent(@NonNull final ActivityComponent parentComponent) {
        return parentComponent.newSearchResultsActivityComponent();
    }

    @Override
    protected final void injectSelf(Object component) {
        ((SearchResultsActivityComponent)component).inject(this);
    }

    @Override
    public final void onInitialCreate() {
        super.onInitialCreate();

        Uri data = getIntent().getData();

        // With no intent data, or a URI without a "q" parameter, the query is built from null.
        PerformerFragment fragment = PerformerFragment.newInstance(new Query(data != null ? data.getQueryParameter("q") : null));

        setInitialFragment(fragment, "SearchResults");
    }

    @Override
    public final void onCreate() {
        // Must be set before super.onCreate() so the base setup sees it.
        setDisableRootLayouts(true);
        super.onCreate();
    }

    @Override
    protected final void setContentView() {
        setContentView(R.layout.activity_search_results);
    }

    @Override
    public final Parcelable createInitialState() {
        // This screen keeps no saved state object.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another activity, so the keyboard is
        // hidden each time.
        KeyboardUtils.hideKeyboard(ActivityUtils.getRootView(this));
    }
}
