package com.galrotro.android.event.ui.listing.filters

import com.galrotro.android.event.ui.EventAnalyticsImpl
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.userpreferences.UserPreferences
import com.galrotro.domain.common.model.event.Event

/**
 * Callbacks of the filters content.
 *
 * @property listener The screen's filters listener
 * @property eventAnalytics Analytics used for filter tracking
 * @property event The event whose listings are filtered
 * @property dependencies The filters controller's dependencies
 * @property userPreferences The user's preferences the checkbox sections read
 */
class ContentCallbacks(
    val listener: ListingFiltersController.Listener,
    val eventAnalytics: EventAnalyticsImpl,
    val event: Event,
    val dependencies: ComposeListingFiltersController.Dependencies,
    val userPreferences: UserPreferences,
)
