package com.galrotro.android.sellactivitylist.core.repository

import androidx.paging.PagingData
import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.domain.common.model.sales.ActivityListingTransaction
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for Sell Activity List operations.
 */
interface SellActivityListRepository {

    /** The paged listing transactions of one filter tab. */
    fun getListingsPagingFlow(filter: ActivityListingFilter): Flow<PagingData<ActivityListingTransaction>>
}
