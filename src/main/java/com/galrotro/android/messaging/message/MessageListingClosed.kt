/*
 * Decodes a listing-closed message, keeping only its listing_id string.
 */
package com.galrotro.android.messaging.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageListingClosed(
    @SerialName("listing_id") val listingId: String
)
