package com.galrotro.android.browse.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.browse.BrowseFeed
import com.galrotro.domain.common.model.browse.BrowseListPage
import com.galrotro.domain.common.model.browse.BrowseListQuery
import com.galrotro.domain.common.model.browse.NextPage

/**
 * Discovery data access.
 */
interface BrowseRepository {

    /**
     * Fetches a discovery feed list from [url]; unset paging values are left out.
     */
    suspend fun getList(
        path: String,
        page: Int? = null,
        perPage: Int? = null,
        trafficSource: Int? = null,
    ): Either<GalroTroApiFailureDomain.Failure, BrowseFeed>

    /** The browse home feed near the given point, within the given local date-time window. */
    suspend fun getBrowseFeed(
        latitude: Double?,
        longitude: Double?,
        datetimeGte: String?,
        datetimeLte: String?,
    ): Either<GalroTroApiFailureDomain.Failure, BrowseFeed>

    suspend fun getListByTag(
        query: BrowseListQuery,
        latitude: Double?,
        longitude: Double?,
        datetimeGte: String?,
        datetimeLte: String?,
    ): Either<GalroTroApiFailureDomain.Failure, BrowseFeed>

    suspend fun getNextPage(page: NextPage): Either<GalroTroApiFailureDomain.Failure, BrowseListPage>
}
