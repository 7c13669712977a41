package com.galrotro.android.sellactivitylist.data.repository

import androidx.paging.PagingData
import com.galrotro.android.contract.Logger
import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.android.sellactivitylist.core.repository.SellActivityListRepository
import com.galrotro.android.sellactivitylist.data.api.SellActivityListApi
import com.galrotro.domain.common.model.sales.ActivityListingTransaction
import dev.zacsweers.metro.Inject
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

@Inject
class SellActivityListRepositoryImpl(
    private val api: SellActivityListApi,
    private val logger: Logger,
) : SellActivityListRepository {

    // Long-lived scope owned by the repository.
    private val repositoryScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Holds one paging flow per filter; the concurrent map allows lookups and inserts from several
     * threads.
     */
    private val flowCache = ConcurrentHashMap<ActivityListingFilter, Flow<PagingData<ActivityListingTransaction>>>()
}
