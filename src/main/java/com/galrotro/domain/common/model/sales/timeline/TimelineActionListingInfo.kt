/*
 * Parcelable, JSON-serializable record linking a timeline action's id and event to a list of
 * marketplace ids.
 */
package com.galrotro.domain.common.model.sales.timeline

import android.os.Parcelable
import com.galrotro.domain.common.identifier.EventId
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The marketplace list is read from the user_marketplace_ids key, while the other fields use their
 * property names.
 */
@Parcelize
@Serializable
data class TimelineActionListingInfo(
    val id: String,
    val event: EventId,
    @SerialName("user_marketplace_ids")
    val userMarketplaceIds: List<String>,
) : Parcelable
