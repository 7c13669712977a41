/*
 * Serializable payload holding a single listing identifier, mapped from the listing_id key.
 */
package com.galrotro.android.messaging.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageListingUpdated(
    @SerialName("listing_id")
    val listingId: String
)
