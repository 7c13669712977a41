/*
 * Treats CLOSED, ADMIN_CLOSED, FAILED and UNKNOWN listing statuses as failures; every other status
 * returns false.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.domain.common.model.sales.BulkUserListingStatus

internal fun BulkUserListingStatus.isFailure(): Boolean {
  return this in setOf(
    BulkUserListingStatus.CLOSED,
    BulkUserListingStatus.ADMIN_CLOSED,
    BulkUserListingStatus.FAILED,
    BulkUserListingStatus.UNKNOWN,
  )
}
