/*
 * Turns an event's lowest all-in price into a display price.
 */
package com.galrotro.event.core.domain

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.pricing.Price

interface GetEventDisplayPrice {
    /**
     * Get display price for [Event]
     */
    fun getEventDisplayPrice(event: Event): Price?

    class Impl : GetEventDisplayPrice {
        override fun getEventDisplayPrice(event: Event): Price? {
            // A null lowest all-in price yields null; otherwise the amount is wrapped with a fixed
            // USD currency code.
            return event.stats.lowestAllInPrice?.let { Price(it, "USD") }
        }
    }
}
