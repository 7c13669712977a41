/*
 * Holds the screen's state: the selected filter tab and the async props wrapping the active, sold
 * and inactive paging flows.
 */
package com.galrotro.android.sellactivitylist.presentation

import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.presentation.props.AsyncProps

data class SellActivityListModel(
    val selectedFilter: ActivityListingFilter,
    val activeListingsPagingFlow: AsyncProps<*, *>,
    val soldListingsPagingFlow: AsyncProps<*, *>,
    val inactiveListingsPagingFlow: AsyncProps<*, *>,
)
