package com.galrotro.eventtickets.view.legacy.carousel;

/**
 * Builder type Epoxy generates for TicketsCarouselExtendedItemView models; the setters stand on
 * TicketsCarouselExtendedItemViewModel_.
 */
public interface TicketsCarouselExtendedItemViewModelBuilder {
}
