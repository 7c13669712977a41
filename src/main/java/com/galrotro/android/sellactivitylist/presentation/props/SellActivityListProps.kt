/*
 * Holds the sell activity screen's props: the selected tab, one paging flow for each of the three
 * tabs, the screen callbacks and the window insets flag.
 */
package com.galrotro.android.sellactivitylist.presentation.props

import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.presentation.props.AsyncProps

/**
 * The three flows are typed with wildcards, so this class leaves their data and error types
 * unknown.
 */
public data class SellActivityListProps(
    public val selectedFilter: ActivityListingFilter,
    public val activeListingsPagingFlow: AsyncProps<*, *>,
    public val soldListingsPagingFlow: AsyncProps<*, *>,
    public val inactiveListingsPagingFlow: AsyncProps<*, *>,
    public val onTabSelected: (ActivityListingFilter) -> Unit,
    public val onScreenShown: (ActivityListingFilter, Int) -> Unit,
    public val onScreenError: (ActivityListingFilter) -> Unit,
    public val shouldApplyWindowInsets: Boolean,
)
