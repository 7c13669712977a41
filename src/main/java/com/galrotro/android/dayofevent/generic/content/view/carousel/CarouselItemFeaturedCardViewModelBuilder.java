/*
 * Declares an empty builder interface marked with Epoxy's EpoxyBuildScope, so it adds no methods.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface CarouselItemFeaturedCardViewModelBuilder {
}
