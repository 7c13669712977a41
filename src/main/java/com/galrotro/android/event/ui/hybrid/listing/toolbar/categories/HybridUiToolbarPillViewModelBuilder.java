/*
 * Epoxy builder with two chainable setters: one for the pill view's Model and one for an image
 * loader, which may be null.
 */
package com.galrotro.android.event.ui.hybrid.listing.toolbar.categories;

import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.galrotro.android.image.core.SgImageLoader;

@EpoxyBuildScope
public interface HybridUiToolbarPillViewModelBuilder {
  HybridUiToolbarPillViewModelBuilder model(HybridUiToolbarPillView.Model model);

  HybridUiToolbarPillViewModelBuilder imageLoader(@Nullable SgImageLoader imageLoader);
}
