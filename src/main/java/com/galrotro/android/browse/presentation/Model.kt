/*
 * Holds the browse screen's state as one immutable value, covering the feed load state, city
 * location, date filter, permission prompt flags, tracked events and performers, shown and
 * participated section ids, notification counts and the incentive program toast.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.domain.common.model.browse.BrowseFeed
import com.galrotro.presentation.Async

/**
 * As a data class, each change is a copy with new field values. The sets hold no duplicate ids,
 * the map has one entry per section key, and the nullable fields can hold no value.
 */
data class Model(
  val pageViewId: PageViewId,
  val browseContent: Async<BrowseFeed, Message>,
  val cityLocation: BrowseCityLocation?,
  val showFilterPanel: Boolean,
  val showLocationPermissionPrompt: Boolean,
  val hasTrackedLocationPromptShown: Boolean,
  val showNotificationPermissionPrompt: Boolean,
  val hasTrackedNotificationPromptShown: Boolean,
  val dateFilter: DateFilter,
  val trackedEventIds: Set<Long>,
  val trackedPerformerIds: Set<Long>,
  /** Per-section tracked state, keyed by section. */
  val sectionTrackingData: Map<String, SectionTrackingData>,
  val shownSectionIds: Set<Long>,
  val participatedSectionIds: Set<Long>,
  val isLoggedIn: Boolean,
  val pricingOption: PricingOption?,
  val pendingTrackingWrite: PendingTrackingWrite?,
  val isPromoCodeToastShown: Boolean,
  val feedGeneration: Int,
  val isNotificationHubEnabled: Boolean,
  val hasReceivedHubNotification: Boolean,
  val unreadNotificationCount: Int,
  val incentiveProgramToast: IncentiveProgramStatus.Actionable?,
  val isIncentiveProgramToastShown: Boolean,
  val isAwaitingFilterResults: Boolean,
)
