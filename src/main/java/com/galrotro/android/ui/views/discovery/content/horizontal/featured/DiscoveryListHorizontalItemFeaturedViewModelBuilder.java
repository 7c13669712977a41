/*
 * Declares the builder type for the featured item model; it adds nothing to what
 * DiscoveryViewModel_ declares.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal.featured;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.galrotro.android.ui.views.discovery.DiscoveryViewModel_;

@EpoxyBuildScope
public interface DiscoveryListHorizontalItemFeaturedViewModelBuilder extends DiscoveryViewModel_ {
}
