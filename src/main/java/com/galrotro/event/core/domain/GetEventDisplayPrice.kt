package com.galrotro.event.core.domain

import com.galrotro.domain.common.model.event.Event

interface GetEventDisplayPrice {
    /**
     * Get display price for [Event]
     */
    fun getEventDisplayPrice(event: Event): Event.Price?

    class Impl : GetEventDisplayPrice {
        override fun getEventDisplayPrice(event: Event): Event.Price? {
            // Returns null when the event has no lowest price; the amount is always labeled USD.
            return event.stats.lowestPrice?.let { Event.Price(it, "USD") }
        }
    }
}
