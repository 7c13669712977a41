/*
 * Holds one listing's status within a bulk listing operation. It is decoded from JSON with
 * snake_case keys and can be passed between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id and eventId go through StringAsNumberSerializer, and status goes through its own serializer.
 * bulkListingId is the only field that accepts null.
 */
@Serializable
@Parcelize
data class BulkUserListingStatusInfo(
    @Serializable(with = StringAsNumberSerializer::class)
    val id: String,
    @Serializable(with = StringAsNumberSerializer::class)
    @SerialName("event_id")
    val eventId: String,
    @SerialName("bulk_listing_id")
    val bulkListingId: String?,
    @Serializable(with = BulkUserListingStatusSerializer::class)
    val status: BulkUserListingStatus,
    @SerialName("status_display_message")
    val statusDisplayMessage: String,
    @SerialName("can_retry_create")
    val canRetryCreate: Boolean,
) : Parcelable
