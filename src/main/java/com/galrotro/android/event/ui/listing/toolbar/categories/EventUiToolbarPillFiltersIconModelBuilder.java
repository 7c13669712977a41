/*
 * Memberless Epoxy model-builder type carrying only the build-scope annotation.
 */
package com.galrotro.android.event.ui.listing.toolbar.categories;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface EventUiToolbarPillFiltersIconModelBuilder {
}
