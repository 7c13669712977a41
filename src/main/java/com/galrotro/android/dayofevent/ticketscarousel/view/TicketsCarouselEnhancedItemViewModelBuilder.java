package com.galrotro.android.dayofevent.ticketscarousel.view;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * A builder interface for generating {@link
 * com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselEnhancedItemViewModel_} objects.
 */
@EpoxyBuildScope
public interface TicketsCarouselEnhancedItemViewModelBuilder {
}
