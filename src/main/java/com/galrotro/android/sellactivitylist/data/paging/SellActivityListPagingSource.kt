package com.galrotro.android.sellactivitylist.data.paging

import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galrotro.android.contract.Logger
import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.android.sellactivitylist.data.api.SellActivityListApi
import com.galrotro.domain.common.model.sales.ActivityListingTransaction

/** Paging 3 [PagingSource] for seller activity listing transactions. */
internal class SellActivityListPagingSource(
    private val api: SellActivityListApi,
    private val filter: ActivityListingFilter,
    private val logger: Logger,
) : PagingSource<String, ActivityListingTransaction>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ActivityListingTransaction> {
        val filterParam = filter.apiValue
        return try {
            // A null key means the first load; later keys are whole next-page URLs from the
            // server, not bare cursors.
            val key = params.key

            val response = if (key == null) {
                // The first fetch skips the `l` (cursor) param so the server returns the first page.
                api.getActivityListings(
                    perPage = PAGE_SIZE,
                    filter = filterParam,
                    cursor = null,
                )
            } else {
                // Later pages take their query parameters from the next-page URL of the previous response.
                val uri = Uri.parse(key)
                // A missing or non-numeric per_page falls back to PAGE_SIZE, while filter and
                // cursor come only from the URL, so they are null if it lacks them.
                api.getActivityListings(
                    perPage = uri.getQueryParameter(PARAM_PER_PAGE)?.toIntOrNull() ?: PAGE_SIZE,
                    filter = uri.getQueryParameter(PARAM_FILTER),
                    cursor = uri.getQueryParameter(PARAM_L),
                )
            }

            // prevKey is null, so the list only appends; a null nextPageUrl marks the last page.
            LoadResult.Page(
                data = response.transactions,
                prevKey = null,
                nextKey = response.meta.nextPageUrl,
            )
        } catch (e: Exception) {
            // Failures are logged with the filter and returned as LoadResult.Error instead of
            // thrown.
            logger.e(LOG_TAG, "Error loading page for filter=$filterParam", e)
            LoadResult.Error(e)
        }
    }

    // Pages are keyed by next-page URLs, so a refresh always starts again from the first page.
    override fun getRefreshKey(state: PagingState<String, ActivityListingTransaction>): String? = null

    private companion object {
        const val LOG_TAG = "SellActivityListPaging"
        const val PAGE_SIZE = 20

        // Query parameter names used when parsing follow-up page URLs from the server.
        const val PARAM_PER_PAGE = "per_page"
        const val PARAM_FILTER = "filter"
        const val PARAM_L = "l"
    }
}
