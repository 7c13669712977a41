package com.galrotro.listingdetail.presentation

import kotlinx.serialization.Serializable

/**
 * Which picture of the buyer's seat a your-seat image is: the view from the seat or the static
 * map.
 */
@Serializable
enum class YourSeatImageType {
    VIEW_FROM_SEAT,
    STATIC_MAP,
}
