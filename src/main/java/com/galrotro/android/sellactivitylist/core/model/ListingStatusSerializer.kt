/*
 * Serializes ListingStatus by apiValue through the shared nullable enum serializer, with UNKNOWN
 * as its default.
 */
package com.galrotro.android.sellactivitylist.core.model

import com.galrotro.domain.common.model.NullableApiEnumSerializer

object ListingStatusSerializer : NullableApiEnumSerializer<ListingStatus>(
    { it.apiValue },
    ListingStatus::class,
    ListingStatus.UNKNOWN,
)
