// Stand-in for Mapbox Navigation SDK v0.x (com.mapbox.services.android.navigation), which no registry here serves: only what the app calls; no route is ever fetched.
package com.mapbox.services.android.navigation.ui.v5;

/** The contract between the navigation view and its presenter. */
public interface NavigationContract {
    interface View {
        void setSummaryBehaviorHideable(boolean isHideable);

        /** One of BottomSheetBehavior's STATE_ values, e.g. 3 for expanded. */
        void setSummaryBehaviorState(int state);
    }
}
