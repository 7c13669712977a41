/*
 * Maps an incoming string to the ActivityListingFilter whose apiValue matches exactly; any other
 * string, including a case variant, yields UNKNOWN rather than failing.
 */
package com.galrotro.domain.common.model.sales

import com.galrotro.domain.common.model.ApiEnumSerializer

object ActivityListingFilterSerializer :
    ApiEnumSerializer<ActivityListingFilter>({ value ->
        ActivityListingFilter.entries.firstOrNull { it.apiValue == value }
            ?: ActivityListingFilter.UNKNOWN
    }, ActivityListingFilter::class)
