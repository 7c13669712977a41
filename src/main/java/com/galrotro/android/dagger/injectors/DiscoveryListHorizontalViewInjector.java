/*
 * Declares one inject method taking a DiscoveryListHorizontalView, a view rather than a fragment.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalView;

public interface DiscoveryListHorizontalViewInjector {
    void inject(DiscoveryListHorizontalView view);
}
