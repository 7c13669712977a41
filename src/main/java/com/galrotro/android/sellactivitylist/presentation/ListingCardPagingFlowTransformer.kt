/*
 * Turns a flow of paged listing transactions into paged card props. Each emitted PagingData is
 * mapped item by item, and one filter and dispatch callback are shared by every item.
 */
package com.galrotro.android.sellactivitylist.presentation

import androidx.paging.PagingData
import androidx.paging.map

import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.android.sellactivitylist.presentation.props.ListingCardProps
import com.galrotro.android.sellactivitylist.presentation.props.ListingCardViewReducer
import com.galrotro.domain.common.model.sales.ActivityListingTransaction

import dev.zacsweers.metro.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps each page of listing transactions to [ListingCardProps] through [ListingCardViewReducer].
 */
@Inject
internal class ListingCardPagingFlowTransformer(
    val listingCardViewReducer: ListingCardViewReducer
) {
    /**
     * Only item types change, so paging structure passes through untouched. The filter is fixed
     * per call, so a different filter needs a new transform call.
     */
    fun transform(
        flow: Flow<PagingData<ActivityListingTransaction>>,
        filter: ActivityListingFilter,
        dispatch: (SellActivityListMessage) -> Unit
    ): Flow<PagingData<ListingCardProps>> = flow.map { value ->
        value.map {
            // with() puts the reducer's member extension toListingCardProps into scope for each
            // transaction.
            with(listingCardViewReducer) {
                it.toListingCardProps(
                    filter = filter,
                    dispatch = dispatch
                )
            }
        }
    }
}
