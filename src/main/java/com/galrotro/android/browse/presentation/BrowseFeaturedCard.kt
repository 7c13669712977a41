package com.galrotro.android.browse.presentation

/**
 * The presentation-layer item for featured cards.
 */
sealed interface BrowseFeaturedCard {
  /**
   * Adding a new case makes every exhaustive when over BrowseFeaturedCard fail to compile until
   * that case is handled.
   */
  data class Event(
    val event: BrowseEventItem,
  ) : BrowseFeaturedCard
}
