/*
 * Hands out one shared paging flow per filter, built on first request and reused afterwards. Each
 * flow is cached in a repository-owned scope, so collectors of the same filter share its loaded
 * pages.
 */
package com.galrotro.android.sellactivitylist.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.galrotro.android.contract.Logger
import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.android.sellactivitylist.core.repository.SellActivityListRepository
import com.galrotro.android.sellactivitylist.data.api.SellActivityListApi
import com.galrotro.android.sellactivitylist.data.paging.SellActivityListPagingSource
import com.galrotro.domain.common.model.sales.ActivityListingTransaction
import dev.zacsweers.metro.Inject
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

@Inject
class SellActivityListRepositoryImpl(
    internal val api: SellActivityListApi,
    internal val logger: Logger,
) : SellActivityListRepository {

    // Long-lived scope owned by the repository.
    private val repositoryScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Entries are never removed, so a filter's flow lasts as long as the repository.
     */
    private val flowCache = ConcurrentHashMap<ActivityListingFilter, Flow<PagingData<ActivityListingTransaction>>>()

    /**
     * One pager per filter, cached in the repository scope, so every caller of a filter shares its
     * pages.
     */
    override fun getListingsPagingFlow(filter: ActivityListingFilter): Flow<PagingData<ActivityListingTransaction>> =
        flowCache.getOrPut(filter) {
            // getOrPut on a concurrent map may run this block for two racing callers, but only the
            // first stored flow is kept and returned.
            logger.v(TAG, "Creating paging flow for filter=${filter.apiValue}")
            // The Pager calls this factory again on every refresh, because an invalidated
            // PagingSource cannot load again.
            Pager(PagingConfig(pageSize = PAGE_SIZE)) {
                SellActivityListPagingSource(api, filter, logger)
            }.flow.cachedIn(repositoryScope)
        }

    private companion object {
        const val TAG = "SellActivityListRepo"
        /**
         * This is kept apart from the paging source's own PAGE_SIZE, which sets per_page on the
         * first request; both are 20.
         */
        const val PAGE_SIZE = 20
    }
}
