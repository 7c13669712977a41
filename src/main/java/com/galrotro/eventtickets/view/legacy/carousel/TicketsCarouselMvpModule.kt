/*
 * Declares a module class with no members or behavior of its own.
 */
package com.galrotro.eventtickets.view.legacy.carousel

class TicketsCarouselMvpModule
