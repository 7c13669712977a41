package com.galrotro.android.glowupticketscarousel.core.logic

import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.domain.common.model.tickets.EventTicketGroup

import dev.zacsweers.metro.Inject

interface ShouldShowTicketStackLogic {
  operator fun invoke(
    orphanListings: List<EventTicketGroup>,
    eventTicketListings: List<EventTicketGroup>,
  ): Boolean

  class Impl
  @Inject
  constructor(
    val dayOfEventFeatureSwitch: DayOfEventFeatureSwitch,
  ) : ShouldShowTicketStackLogic {
    // Read once, blocking, on the first call that passes the other checks; later switch changes
    // are not seen by this instance.
    private val featureEnabled by lazy {
      dayOfEventFeatureSwitch.isTicketStackEnabled.blockingGet()
    }

    override operator fun invoke(
      orphanListings: List<EventTicketGroup>,
      eventTicketListings: List<EventTicketGroup>,
    ): Boolean {
      // Hide the carousel if we have no ticket groups at all
      val combinedListings = eventTicketListings + orphanListings
      if (combinedListings.isEmpty()) {
        return false
      }

      // Hide the carousel if any ticket group isn't OPEN
      val containsNonOpenDisplayModeTicketGroups = combinedListings.any { it.displayMode != EventTicketGroup.DisplayMode.OPEN }
      if (containsNonOpenDisplayModeTicketGroups) {
        return false
      }

      val totalGroups = combinedListings.size
      val totalTickets = combinedListings.sumOf { it.tickets.size }

      // Hide the carousel if there are too many groups
      if (totalGroups > 10) return false

      // Shown for 2 to 10 groups, or for a single group holding at least 5 tickets. One group with
      // 4 tickets is hidden; two groups with 1 ticket each are shown.
      return if (totalGroups < 2 && totalTickets < 5) {
        false
      } else {
        // If there are enough groups, or enough tickets -> show the ticket stack

        // Show the carousel only if the feature is enabled
        return featureEnabled
      }
    }
  
    class MetroFactory(
      @JvmField val dayOfEventFeatureSwitch: dev.zacsweers.metro.Provider<DayOfEventFeatureSwitch>,
    ) : dev.zacsweers.metro.Provider<Impl> {
      override fun invoke(): Impl = Impl(dayOfEventFeatureSwitch())
    }
}
}
