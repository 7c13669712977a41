/*
 * Looks up one listing's status in a bulk status response. It matches by bulk listing ID when one
 * is given, and otherwise by event ID.
 */
package com.galrotro.android.bulkticketsale.listing.core

import com.galrotro.domain.common.model.sales.BulkGetUserListingStatusesResponse
import com.galrotro.domain.common.model.sales.BulkUserListingStatus
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

internal fun BulkGetUserListingStatusesResponse.findStatusForEvent(
  bulkListingId: String?,
  eventId: String,
): BulkUserListingStatus {
  // Lists are searched in the order success, pending, failed, so a match in an earlier list wins
  // over a later one. With no match in any list the result is UNKNOWN.
  return if (bulkListingId.isNotNullOrEmpty()) {
    successListingStatuses.find { it.id == bulkListingId }?.status
      ?: pendingListingStatuses.find { it.id == bulkListingId }?.status
      ?: failedListingStatuses.find { it.id == bulkListingId }?.status
      ?: BulkUserListingStatus.UNKNOWN
  } else {
    successListingStatuses.find { it.eventId == eventId }?.status
      ?: pendingListingStatuses.find { it.eventId == eventId }?.status
      ?: failedListingStatuses.find { it.eventId == eventId }?.status
      ?: BulkUserListingStatus.UNKNOWN
  }
}
