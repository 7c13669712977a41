package com.galrotro.java.tracker

/**
 * This action is tracked when a card is dismissed from the ticket carousel.
 */
public interface OnUserTicketsTicketCarouselDismissAction
