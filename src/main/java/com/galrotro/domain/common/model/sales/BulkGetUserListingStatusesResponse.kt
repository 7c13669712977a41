/*
 * Groups bulk listing-status results by outcome, read from the JSON keys "success", "pending" and
 * "failed", and passed between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless all three keys are present.
 */
@Serializable
@Parcelize
data class BulkGetUserListingStatusesResponse(
    @SerialName("success")
    val successListingStatuses: List<BulkUserListingStatusInfo>,
    @SerialName("pending")
    val pendingListingStatuses: List<BulkUserListingStatusInfo>,
    @SerialName("failed")
    val failedListingStatuses: List<BulkUserListingStatusInfo>
) : Parcelable
