package com.galrotro.eventtickets.view.legacy.carousel;

/**
 * Builder type Epoxy generates for TicketsCarouselItemView models; the setters stand on
 * TicketsCarouselItemViewModel_.
 */
public interface TicketsCarouselItemViewModelBuilder {
}
