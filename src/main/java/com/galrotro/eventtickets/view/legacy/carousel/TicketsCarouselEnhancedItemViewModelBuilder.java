package com.galrotro.eventtickets.view.legacy.carousel;

/**
 * Builder type Epoxy generates for TicketsCarouselEnhancedItemView models; the setters stand on
 * TicketsCarouselEnhancedItemViewModel_.
 */
public interface TicketsCarouselEnhancedItemViewModelBuilder {
}
