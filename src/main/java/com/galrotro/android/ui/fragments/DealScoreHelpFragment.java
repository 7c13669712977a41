/*
 * Shows a help screen for an event and reports it to analytics under the name "Deal Score Modal".
 * onCreate reads the event from the fragment arguments, and onStart later passes that event's
 * tracking data to analytics. The view's okay button gets a click listener, the options menu is
 * replaced, and the home item triggers back navigation.
 */
package com.galrotro.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.R;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.dagger.injectors.DealScoreHelpFragmentInjector;
import com.galrotro.domain.common.model.event.Event;

import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class DealScoreHelpFragment extends TopFragment {

    /**
     * Filled by injectSelf; onStart depends on it being set by then.
     */
    @Inject
    public Analytics analytics;

    public Event event;

    @Override
    public final void injectSelf(Object o) {
        ((DealScoreHelpFragmentInjector)o).inject(this);
    }

    @Override
    public final void onCreate() {
        // Needs arguments that hold this key; a missing key leaves event null.
        event = getArguments().getParcelable("com.galrotro.android.extraKeys.extras.EVENT");
    }

    @Override
    public final View onCreateCustomView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558565, container, false);

        view.findViewById(R.id.button_okay).setOnClickListener(new TopFragmentClickListener(this, (byte) 0));

        return view;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first means only the items inflated here appear.
        menu.clear();
        inflater.inflate(2131623941, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item acts like back and is consumed by returning true.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Uses the event stored in onCreate, which runs before onStart.
        Map<String, String> trackingData = event.getTrackingData();
        analytics.trackFragmentOnStartAsScreen("Deal Score Modal", trackingData);
    }
}
