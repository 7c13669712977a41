/*
 * Declares an interface with no members, so it adds no methods.
 */
package com.galrotro.eventtickets.view.legacy.carousel

interface TicketsCarouselPresenter
