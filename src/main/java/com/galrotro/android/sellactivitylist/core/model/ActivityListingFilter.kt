package com.galrotro.android.sellactivitylist.core.model

/**
 * The three tabs of the sell activity list.
 *
 * @property apiValue the `filter` value the listings API takes for the tab
 * @property queryParamValue the `selectedTab` value of deeplinks, also used in tracking types
 */
enum class ActivityListingFilter(val apiValue: String, val queryParamValue: String) {
    ACTIVE(apiValue = "active_listings", queryParamValue = "active"),
    SOLD(apiValue = "sold_listings", queryParamValue = "sold"),
    INACTIVE(apiValue = "inactive_listings", queryParamValue = "inactive"),
}
