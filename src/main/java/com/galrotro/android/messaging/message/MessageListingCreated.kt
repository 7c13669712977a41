/*
 * Serializable payload carrying one listing identifier, read from the listing_id key.
 */
package com.galrotro.android.messaging.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageListingCreated(
    @SerialName("listing_id")
    val listingId: String,
)
