/*
 * Decodes a status by matching the API string against each entry's apiValue, then passes that
 * lookup and the enum class to ApiEnumSerializer.
 */
package com.galrotro.domain.common.model.sales

import com.galrotro.domain.common.model.ApiEnumSerializer

object BulkUserListingStatusSerializer : ApiEnumSerializer<BulkUserListingStatus>(
    // Unrecognized API values map to UNKNOWN
    { apiName ->
        BulkUserListingStatus.entries.find { it.apiValue == apiName } ?: BulkUserListingStatus.UNKNOWN
    },
    BulkUserListingStatus::class,
)
