/*
 * Lists every input the browse screen reacts to, as one sealed set of messages. Data classes carry
 * a payload, such as feed results, filter choices, permission-prompt outcomes, visibility and
 * click details, and tracking sets, while data objects mark events with no payload. Because both
 * are data types, two messages with equal payloads compare equal. Prompt flows come as a sequence
 * of messages: eligibility is requested, then resolved, then the prompt is shown, and finally it
 * is confirmed or dismissed.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.BrowseFeed
import com.galrotro.domain.common.model.browse.TrackTarget
import com.galrotro.domain.common.model.pricing.PricingOption

/**
 * Messages of the browse (home) screen. Sealed, so an exhaustive when over Message fails to compile
 * until a new subtype is handled.
 */
sealed interface Message {
    /**
     * Sends the new sign-in state as a plain flag.
     */
    data class OnAuthStateChanged(val isLoggedIn: Boolean) : Message

    /**
     * [reconciledFeed] is the cached feed shown before this network result, or null when none was.
     */
    data class OnBrowseContentLoaded(
        val feed: BrowseFeed,
        val hasLatLon: Boolean,
        val reconciledFeed: BrowseFeed?,
    ) : Message

    /** Carries the failure of a feed load; stored as the content error. */
    data class OnBrowseContentFailed(
        val domain: DomainFailure.AbstractFailureDomain<GalroTroApiFailureDomain.Failure>,
    ) : Message, FailureDomain<GalroTroApiFailureDomain.Failure> {
        /**
         * Forwards to the wrapped domain, so the message can be used anywhere a FailureDomain is
         * expected and reports the same failure.
         */
        override val failure: GalroTroApiFailureDomain.Failure
            get() = domain.failure
    }

    /**
     * Both bounds are in milliseconds. Nothing here checks their order, so whatever the picker
     * sends is passed on.
     */
    data class OnCustomDateRangeSelected(val startMillis: Long, val endMillis: Long) : Message
    data object OnDateFilterCleared : Message
    data class OnDateFilterSelected(val dateFilter: DateFilter) : Message
    data object OnFilterToggled : Message
    data class OnHubNotificationReceiptChanged(val hasReceipt: Boolean) : Message
    /**
     * The status is nullable, so an absent program status is delivered as null rather than as a
     * separate message.
     */
    data class OnIncentiveProgramStatusChanged(val status: IncentiveProgramStatus?) : Message
    data object OnIncentiveProgramToastClicked : Message
    data object OnIncentiveProgramToastDismissed : Message
    data object OnIncentiveProgramToastShown : Message
    data object OnLocationClicked : Message

    /** A card, category chip or trending row was tapped; the viewport feeds click tracking. */
    data class OnEventClicked(val item: BrowseEventItem, val viewport: ItemViewport) : Message
    /**
     * Unlike the other click messages, the viewport is nullable here, so a category click can
     * arrive with no position data.
     */
    data class OnCategoryClicked(val item: BrowseCategoryItem, val viewport: ItemViewport?) : Message
    data class OnTrendingItemClicked(val item: BrowseTrendingItem, val viewport: ItemViewport) : Message
    data object OnLocationPermissionGranted : Message
    data object OnLocationPromptConfirmed : Message
    data object OnLocationPromptDismissed : Message
    /**
     * Starts the location prompt check; the answer comes back as
     * OnLocationPromptEligibilityResolved.
     */
    data object OnLocationPromptEligibilityRequested : Message
    data class OnLocationPromptEligibilityResolved(val shouldShow: Boolean) : Message
    data object OnLocationPromptShown : Message
    /**
     * A null city means no resolved location.
     */
    data class OnLocationUpdated(val cityLocation: BrowseCityLocation?) : Message
    data object OnNotificationBellClicked : Message
    data object OnNotificationPromptConfirmed : Message
    data object OnNotificationPromptDismissed : Message
    /**
     * Shows the notification prompt only when shouldShow is true.
     */
    data class OnNotificationPromptEligibilityResolved(val shouldShow: Boolean) : Message
    data object OnNotificationPromptShown : Message
    data class OnPricingOptionChanged(val pricingOption: PricingOption?) : Message
    data class OnPromoCodeToastVisibilityChanged(val isVisible: Boolean) : Message
    data object OnRetry : Message
    data object OnScreenResumed : Message
    data object OnSetDatesClicked : Message

    /** A set, so a section reported twice counts once. */
    data class OnSectionsVisible(val sectionIds: Set<String>) : Message
    /**
     * Reports sections that are only partly on screen, apart from OnSectionsVisible; the ids are a
     * set here as well.
     */
    data class OnSectionsHalfVisible(val sectionIds: Set<String>) : Message
    data class OnSeeAllClicked(val sectionId: String) : Message
    /**
     * Carries the whole current set of tracked event ids.
     */
    data class OnTrackedEventsChanged(val trackedEventIds: Set<Long>) : Message
    /**
     * Carries the whole current set of tracked performer ids.
     */
    data class OnTrackedPerformersChanged(val trackedPerformerIds: Set<Long>) : Message
    /**
     * Identifies the card by section id and item id strings, together with the target whose
     * tracking flips.
     */
    data class OnTrackingToggled(val sectionId: String, val itemId: String, val target: TrackTarget) : Message
    data class OnUnreadNotificationCountChanged(val count: Int) : Message
}
