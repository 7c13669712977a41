package com.galrotro.android.browse.presentation

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramToastProps
import com.galrotro.domain.common.model.BrowseCityLocation
import kotlinx.collections.immutable.ImmutableList

/**
 * Props for the Browse screen. Each implementation is one top-level UI state (loading, error,
 * content or empty); all of them share the header, filter, prompt and toast fields declared here.
 */
sealed interface Props {
    /**
     * Nullable in every state, Content included. Code that reads it must handle the case where no
     * location is set, even when sections are present.
     */
    val cityLocation: BrowseCityLocation?
    val selectedDateFilter: DateFilter
    /**
     * Shared by all states, so a handler exists while loading, on error and when empty, not only
     * once sections are shown.
     */
    val onFilterToggled: () -> Unit
    /**
     * Declared on the interface rather than on Content, so all four states carry this flag.
     * Switching between Loading, Error, Empty and Content does not by itself drop it; each state
     * must pass it along.
     */
    val showFilterPanel: Boolean
    /**
     * Required in every state, so a handler must be supplied even when cityLocation is null.
     */
    val onLocationClicked: () -> Unit

    /**
     * Fired when the user clears the active date filter.
     */
    val onDateFilterCleared: () -> Unit

    /**
     * Fired when the user selects a date filter.
     */
    val onDateFilterSelected: (DateFilter) -> Unit

    /**
     * Fired when the user asks to set custom dates.
     */
    val onSetDatesClicked: () -> Unit

    /**
     * Non-null, unlike notificationBellProps, so every state, including Loading and Error, must
     * always build these props; they are never missing just because the feed has not loaded.
     */
    val locationPermissionPromptProps: BrowseLocationPermissionPromptProps

    /**
     * Same rule as the location prompt: never null, and all four states must supply it, not only
     * Content.
     */
    val notificationPermissionPromptProps: BrowseNotificationPermissionPromptProps

    /**
     * Props for the notifications bell button; may be `null`.
     */
    val notificationBellProps: BrowseNotificationBellProps?

    /**
     * Fired when the screen is resumed.
     */
    val onScreenResumed: () -> Unit

    /**
     * Props for the incentive program toast; may be `null`.
     */
    val incentiveProgramToastProps: IncentiveProgramToastProps?

    /**
     * State with feed sections to display, along with the callbacks for interacting with them.
     *
     * @property cityLocation Location shown in the header, or `null` when none is set.
     * @property sections Feed sections to display.
     * @property feedGeneration Counter identifying the delivered feed.
     */
    data class Content(
        override val cityLocation: BrowseCityLocation?,
        val sections: ImmutableList<BrowseSection>,
        override val showFilterPanel: Boolean,
        override val selectedDateFilter: DateFilter,
        override val onFilterToggled: () -> Unit,
        override val onDateFilterSelected: (DateFilter) -> Unit,
        override val onDateFilterCleared: () -> Unit,
        override val onLocationClicked: () -> Unit,
        val onCustomDateRangeSelected: (startMillis: Long, endMillis: Long) -> Unit,
        override val onSetDatesClicked: () -> Unit,
        val onEventClicked: (BrowseEventItem, ItemViewport) -> Unit,
        val onTrackingToggled: (BrowseEventItem) -> Unit,
        val onCategoryClicked: (BrowseCategoryItem, ItemViewport?) -> Unit,
        val onSeeAllClicked: (BrowseSection) -> Unit,
        val onTrendingItemClicked: (BrowseTrendingItem, ItemViewport) -> Unit,
        val onSectionsVisible: (Set<String>) -> Unit,
        val onSectionsHalfVisible: (Set<String>) -> Unit,
        val feedGeneration: Int,
        override val locationPermissionPromptProps: BrowseLocationPermissionPromptProps,
        override val notificationPermissionPromptProps: BrowseNotificationPermissionPromptProps,
        override val notificationBellProps: BrowseNotificationBellProps?,
        override val onScreenResumed: () -> Unit,
        override val incentiveProgramToastProps: IncentiveProgramToastProps?
    ) : Props

    /**
     * State with no sections to display. Carries only the shared header and filter callbacks.
     */
    data class Empty(
        override val cityLocation: BrowseCityLocation?,
        override val selectedDateFilter: DateFilter,
        override val onFilterToggled: () -> Unit,
        override val showFilterPanel: Boolean,
        override val onLocationClicked: () -> Unit,
        override val onDateFilterSelected: (DateFilter) -> Unit,
        override val onDateFilterCleared: () -> Unit,
        override val onSetDatesClicked: () -> Unit,
        override val locationPermissionPromptProps: BrowseLocationPermissionPromptProps,
        override val notificationPermissionPromptProps: BrowseNotificationPermissionPromptProps,
        override val notificationBellProps: BrowseNotificationBellProps?,
        override val onScreenResumed: () -> Unit,
        override val incentiveProgramToastProps: IncentiveProgramToastProps?
    ) : Props

    /**
     * Error state. Carries the shared fields plus an [onRetry] callback.
     */
    data class Error(
        override val cityLocation: BrowseCityLocation?,
        override val selectedDateFilter: DateFilter,
        override val onFilterToggled: () -> Unit,
        override val showFilterPanel: Boolean,
        override val onLocationClicked: () -> Unit,
        override val onDateFilterSelected: (DateFilter) -> Unit,
        override val onDateFilterCleared: () -> Unit,
        override val onSetDatesClicked: () -> Unit,
        override val locationPermissionPromptProps: BrowseLocationPermissionPromptProps,
        override val notificationPermissionPromptProps: BrowseNotificationPermissionPromptProps,
        override val notificationBellProps: BrowseNotificationBellProps?,
        override val onScreenResumed: () -> Unit,
        override val incentiveProgramToastProps: IncentiveProgramToastProps?,
        val onRetry: () -> Unit
    ) : Props

    /**
     * Loading state. Carries only the shared header and filter fields.
     */
    data class Loading(
        override val cityLocation: BrowseCityLocation?,
        override val selectedDateFilter: DateFilter,
        override val onFilterToggled: () -> Unit,
        override val showFilterPanel: Boolean,
        override val onLocationClicked: () -> Unit,
        override val onDateFilterSelected: (DateFilter) -> Unit,
        override val onDateFilterCleared: () -> Unit,
        override val onSetDatesClicked: () -> Unit,
        override val locationPermissionPromptProps: BrowseLocationPermissionPromptProps,
        override val notificationPermissionPromptProps: BrowseNotificationPermissionPromptProps,
        override val notificationBellProps: BrowseNotificationBellProps?,
        override val onScreenResumed: () -> Unit,
        override val incentiveProgramToastProps: IncentiveProgramToastProps?
    ) : Props
}
