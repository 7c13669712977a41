/*
 * Turns a browse query, an optional city location and a date filter into a browse-list destination
 * and passes it to the fragment's navigateToBrowseDestination callback. The launch helper runs
 * this on the main dispatcher in the caller's scope and returns the Job, so the caller can cancel
 * it.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.BrowseListQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun BrowseFragment.browseListNavigation(
    title: String,
    query: BrowseListQuery,
    cityLocation: BrowseCityLocation?,
    initialLocationName: String,
    dateFilter: DateFilter,
) {
    // When the callback is null, the safe call skips the whole destination build. A null
    // cityLocation passes null lat and lon, and only a CustomRange filter supplies start and end
    // millis; every other filter passes null for both.
    navigateToBrowseDestination?.invoke(
        BrowseNavDestination.BrowseList.forQuery(
            title,
            query,
            toLocationTitle(cityLocation, initialLocationName),
            cityLocation?.lat,
            cityLocation?.lon,
            DateFilterNavArg.from(dateFilter),
            (dateFilter as? DateFilter.CustomRange)?.startMillis,
            (dateFilter as? DateFilter.CustomRange)?.endMillis,
        ),
    )
}

internal fun CoroutineScope.launchBrowseListNavigation(
    fragment: BrowseFragment,
    title: String,
    query: BrowseListQuery,
    cityLocation: BrowseCityLocation?,
    initialLocationName: String,
    dateFilter: DateFilter,
): Job {
    return launch(Dispatchers.Main) { fragment.browseListNavigation(title, query, cityLocation, initialLocationName, dateFilter) }
}
