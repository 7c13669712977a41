// Stand-in for Mapbox Navigation SDK v0.x (com.mapbox.services.android.navigation), which no registry here serves: only what the app calls; no route is ever fetched.
package com.mapbox.services.android.navigation.ui.v5;

/** Presents navigation state on a [NavigationContract.View]. */
public class NavigationPresenter {
    public NavigationContract.View view;

    public NavigationPresenter(NavigationContract.View view) {
        this.view = view;
    }
}
