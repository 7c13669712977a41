/*
 * Epoxy builder with one chainable setter taking a HybridUiToolbarPillFiltersIcon.Model.
 */
package com.galrotro.android.event.ui.hybrid.listing.toolbar.categories;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface HybridUiToolbarPillFiltersIconModelBuilder {
  HybridUiToolbarPillFiltersIconModelBuilder model(HybridUiToolbarPillFiltersIcon.Model model);
}
