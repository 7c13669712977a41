/*
 * Empty builder type for the invalid discovery model, marked with Epoxy's build scope.
 */
package com.galrotro.android.ui.views.discovery.content;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface DiscoveryInvalidViewModelBuilder {
}
