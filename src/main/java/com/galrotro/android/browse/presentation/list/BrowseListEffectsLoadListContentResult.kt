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
    // On this path the date filter and location are encoded into the URL itself.
    val filterAwareUrl = appendDateFilterParams(
        rawUrl = currentResourcePath,
        dateFilter = currentFilter,
        location = location,
    )
    browseRepository.getList(
        currentResourcePath = filterAwareUrl,
    )
} else {
    // If toDateRange yields null, both date bounds are sent as null. Without a location, lat and
    // lon are null.
    val dateRange = currentFilter.toDateRange()
    browseRepository.getListByTag(
        tag = listQuery,
        lat = location?.lat,
        lon = location?.lon,
        gteDate = dateRange?.first,
        lteDate = dateRange?.second,
    )
}
