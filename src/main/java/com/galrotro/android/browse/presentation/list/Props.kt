/*
 * Describes what the list screen renders as one of four sealed states: loaded content, loading,
 * error with a retry callback, and a logged-out login gate. All four carry the title, city
 * location and initial location name, and all but the login gate carry a date filter, so header
 * details can stay on screen while the state changes. User actions return to the owner of these
 * props through the function-typed fields, some of which are nullable and so may be left out by
 * the caller. Because these are data classes, equality compares the lambda fields by reference, so
 * rebuilding a callback makes otherwise identical props unequal. Content also holds paging values
 * (feedGeneration, isLoadingMore, paginationErrorCount) next to its sections.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.presentation.BrowseCategoryItem
import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.BrowsePerformerItem
import com.galrotro.android.browse.presentation.ItemViewport
import com.galrotro.domain.common.model.BrowseCityLocation
import kotlinx.collections.immutable.ImmutableList

/** All fields needed to render the list screen across every state. */
sealed interface Props {
    /**
     * Declared on the sealed interface and overridden by every variant, so a renderer can read the
     * title from any state without a when over the subtypes, and any new variant must supply one.
     */
    val title: String
    
    /** Content-state props with the feed sections, filters and screen callbacks. */
    data class Content(
        override val title: String,
        val sections: ImmutableList<BrowseListSection>,
        val filterChips: ImmutableList<BrowseCategoryItem>,
        val showFilterPanel: Boolean,
        val selectedDateFilter: DateFilter,
        val cityLocation: BrowseCityLocation?,
        val initialLocationName: String?,
        val onEventClicked: (item: BrowseEventItem, position: ItemViewport) -> Unit,
        val onTrackingToggled: (item: BrowseEventItem) -> Unit,
        val onPerformerClicked: (item: BrowsePerformerItem, position: ItemViewport?) -> Unit,
        val onPerformerTrackingToggled: (item: BrowsePerformerItem) -> Unit,
        val onPerformerShareClicked: ((item: BrowsePerformerItem) -> Unit)?,
        val onShareClicked: ((item: BrowseEventItem) -> Unit)?,
        val onFilterChipClicked: (chip: BrowseCategoryItem, position: ItemViewport) -> Unit,
        val onSeeAllClicked: (section: BrowseListSection) -> Unit,
        val onTrendingItemClicked: (item: BrowseListTrendingItem, position: ItemViewport) -> Unit,
        val onFilterToggled: (() -> Unit)?,
        val onLocationClicked: () -> Unit,
        val onDateFilterSelected: (filter: DateFilter) -> Unit,
        val onDateFilterCleared: () -> Unit,
        val onSetDatesClicked: () -> Unit,
        val onScrolledNearEnd: () -> Unit,
        val onChipBarScrolledNearEnd: () -> Unit,
        val onSectionsVisible: (visibleKeys: Set<String>) -> Unit,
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
