/*
 * Carries one activity transaction decoded from JSON, with snake_case keys such as created_at
 * mapped to camelCase properties and the listing itself nested in data; being Parcelable, it can
 * travel between Android components.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ActivityListingTransaction(
    val type: String,
    val id: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("activity_url")
    val activityUrl: String,
    @SerialName("activity_path")
    val activityPath: String,
    val data: ActivityListing,
) : Parcelable
