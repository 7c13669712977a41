/*
 * Builds a listing display id tagged with its highlight.
 */
package com.galrotro.maps.model.listing

val LegacyListing.displayId: String
    get() = when {
        this.isBestDeal -> "${this.id}-best-deal"
        this.isLowestPrice -> "${this.id}-lowest-price"
        this.isBestSeat -> "${this.id}-best-seat"
        else -> this.id
    }
