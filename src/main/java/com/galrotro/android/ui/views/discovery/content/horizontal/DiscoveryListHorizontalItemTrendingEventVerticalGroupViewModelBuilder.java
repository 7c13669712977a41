/*
 * Declares an empty builder type for the trending event vertical group model that extends no other
 * interface.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface DiscoveryListHorizontalItemTrendingEventVerticalGroupViewModelBuilder {
}
