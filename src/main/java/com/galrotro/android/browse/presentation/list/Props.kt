package com.galrotro.android.browse.presentation.list

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.domain.common.model.BrowseCityLocation
import kotlinx.collections.immutable.ImmutableList

/** All fields needed to render the list screen across every state. */
sealed interface Props {
    /**
     * Declared on the sealed interface, so every state carries a title and callers can read it
     * without first matching the subtype. Each of the four states overrides it as a constructor
     * property. Adding a new state means supplying it too.
     */
    val title: String
    
    /** Content-state props with the feed sections, filters and screen callbacks. */
    data class Content(
        override val title: String,
        val sections: ImmutableList<BrowseListItem>,
        val filterChips: ImmutableList<FilterChipUi>,
        val showFilterPanel: Boolean,
        val selectedDateFilter: DateFilter,
        val cityLocation: BrowseCityLocation?,
        val initialLocationName: String?,
        val onEventClicked: (item: BrowseItem, position: BrowseFeedPosition) -> Unit,
        val onTrackingToggled: (item: BrowseItem) -> Unit,
        val onPerformerClicked: (item: BrowsePerformerCard, position: BrowseInlineCardPosition?) -> Unit,
        val onPerformerTrackingToggled: (item: BrowsePerformerCard) -> Unit,
        val onPerformerShareClicked: ((item: BrowsePerformerCard) -> Unit)?,
        val onShareClicked: ((item: BrowseItem) -> Unit)?,
        val onFilterChipClicked: (chipType: FeedFilterChipType?, isActive: Boolean) -> Unit,
        val onSeeAllClicked: (coloredTitle: ColoredTitle) -> Unit,
        val onTrendingItemClicked: (item: BrowseTrendingItem, position: Int) -> Unit,
        val onFilterToggled: (() -> Unit)?,
        val onLocationClicked: () -> Unit,
        val onDateFilterSelected: (filter: DateFilter) -> Unit,
        val onDateFilterCleared: () -> Unit,
        val onSetDatesClicked: () -> Unit,
        val onScrolledNearEnd: () -> Unit,
        val onChipBarScrolledNearEnd: () -> Unit,
        val onSectionsVisible: (visibleKeys: Set<SectionKey>) -> Unit,
        val onConnectBannerClicked: () -> Unit,
        val onConnectBannerDismissed: () -> Unit,
        val feedGeneration: Int,
        val isLoadingMore: Boolean,
        val paginationErrorCount: Int,
    ) : Props

    /** Loading state. */
    data class Loading(
        override val title: String,
        val dateFilter: DateFilter,
        val cityLocation: BrowseCityLocation?,
        val initialLocationName: String?,
    ) : Props

    /** Error state with a retry action. */
    data class Error(
        override val title: String,
        val dateFilter: DateFilter,
        val cityLocation: BrowseCityLocation?,
        val initialLocationName: String?,
        val isNetworkError: Boolean,
        val isRetrying: Boolean,
        val onRetry: () -> Unit,
    ) : Props

    /** Logged-out gate with a login action. */
    data class LoginGate(
        override val title: String,
        val cityLocation: BrowseCityLocation?,
        val initialLocationName: String?,
        val variant: LoginGateVariant,
        val onLogin: () -> Unit,
    ) : Props
}
