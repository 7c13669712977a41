/*
 * Turns a Browse list request into a BrowseList destination and hands it to the navigation lambda
 * registered by routeInitialDeepLink, flattening location and date filter into nullable arguments.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.BrowseListQuery

// Forwards to the registered navigation lambda. No-op if it hasn't
// been set yet.
internal suspend fun BrowseFragment.navigateToBrowseListEffect(
    title: String,
    query: BrowseListQuery,
    cityLocation: BrowseCityLocation?,
    dateFilter: DateFilter,
) {
    // Null until a NavHostController is registered, so earlier calls are silently dropped.
    val navigate = navigateToBrowseDestination ?: return
    // Start and end millis are set only for CustomRange; otherwise both are null, like lat and lon
    // for null cityLocation.
    navigate(
        BrowseNavDestination.BrowseList.forQuery(
            title,
            query,
            toLocationTitle(cityLocation, null),
            cityLocation?.lat,
            cityLocation?.lon,
            DateFilterNavArg.from(dateFilter),
            (dateFilter as? DateFilter.CustomRange)?.startMillis,
            (dateFilter as? DateFilter.CustomRange)?.endMillis,
        ),
    )
}
