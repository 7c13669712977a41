/*
 * Empty builder type for the bar list pointer model, marked with Epoxy's build scope and grouped
 * under DiscoveryViewModel_.
 */
package com.galrotro.android.ui.views.discovery.content;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.galrotro.android.ui.views.discovery.DiscoveryViewModel_;

@EpoxyBuildScope
public interface DiscoveryListHorizontalBarListPointerNormalViewModelBuilder extends DiscoveryViewModel_ {
}
