/*
 * Declares a single inject method that accepts a DiscoveryListHorizontalFeaturedView, a view
 * rather than a fragment.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalFeaturedView;

public interface DiscoveryListHorizontalFeaturedViewInjector {
    void inject(DiscoveryListHorizontalFeaturedView view);
}
