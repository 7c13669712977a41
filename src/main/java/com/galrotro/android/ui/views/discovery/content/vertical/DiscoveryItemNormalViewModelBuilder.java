/*
 * An Epoxy build-scope interface that adds nothing and only inherits DiscoveryViewModel_'s
 * members.
 */
package com.galrotro.android.ui.views.discovery.content.vertical;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.galrotro.android.ui.views.discovery.DiscoveryViewModel_;

@EpoxyBuildScope
public interface DiscoveryItemNormalViewModelBuilder extends DiscoveryViewModel_ {
}
