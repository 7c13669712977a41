/*
 * Fetches the browse feed for the list screen in one of two ways and returns the repository's
 * Either unchanged, leaving the caller to turn it into a message.
 */
package com.galrotro.android.browse.presentation.list

import arrow.core.Either
import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.presentation.appendDateFilterParams
import com.galrotro.android.browse.presentation.toDateRange
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.BrowseFeed
import com.galrotro.domain.common.model.browse.BrowseListQuery

// Without a list query the resource path is fetched directly; otherwise the list is loaded by tag
internal suspend fun BrowseListEffects.loadListContentResult(
    listQuery: BrowseListQuery?,
    currentResourcePath: String,
    location: BrowseCityLocation?,
    currentFilter: DateFilter,
): Either<GalroTroApiFailureDomain.Failure, BrowseFeed> = if (listQuery == null) {
    // In this branch the date filter and location travel as URL parameters on the resource path.
    val filterAwareUrl = appendDateFilterParams(
        url = currentResourcePath,
        filter = currentFilter,
        location = location,
    )
    browseRepository.getList(
        path = filterAwareUrl,
    )
} else {
    // A null range leaves both datetime bounds null, and a missing location leaves both
    // coordinates null.
    val dateRange = currentFilter.toDateRange()
    // The resource path is not used in this branch; the query alone names the list.
    browseRepository.getListByTag(
        query = listQuery,
        latitude = location?.lat,
        longitude = location?.lon,
        datetimeGte = dateRange?.first,
        datetimeLte = dateRange?.second,
    )
}
