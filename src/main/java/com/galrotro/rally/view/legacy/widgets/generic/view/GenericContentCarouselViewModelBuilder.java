package com.galrotro.rally.view.legacy.widgets.generic.view;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * Epoxy builder scope for the GenericContentCarousel model; it declares no members.
 */
@EpoxyBuildScope
public interface GenericContentCarouselViewModelBuilder {
}
