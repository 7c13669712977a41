// Stand-in for Mapbox Navigation SDK v0.x (com.mapbox.services.android.navigation), which no registry here serves: only what the app calls; no route is ever fetched.
package com.mapbox.services.android.navigation.ui.v5;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.mapbox.services.android.navigation.ui.v5.map.NavigationMapboxMap;

/**
 * The navigation screen view. It holds the recenter button and the summary sheet and way-name
 * settings; without a route in progress, [navigationMap] stays null until the app sets one.
 */
public class NavigationView extends FrameLayout implements NavigationContract.View {
    @Nullable
    public NavigationMapboxMap navigationMap;
    public FrameLayout recenterBtn;

    private boolean summaryHideable = true;
    private int summaryState = 4;
    private boolean wayNameVisible;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        recenterBtn = new FrameLayout(context);
        recenterBtn.setVisibility(INVISIBLE);
        addView(recenterBtn);
    }

    @Override
    public void setSummaryBehaviorHideable(boolean isHideable) {
        summaryHideable = isHideable;
    }

    @Override
    public void setSummaryBehaviorState(int state) {
        summaryState = state;
    }

    public void updateWayNameVisibility(boolean isVisible) {
        wayNameVisible = isVisible;
    }
}
