/*
 * Decides from a browse feed whether the home or list screen has anything to show. Home results
 * count only non-empty featured, carousel or ranked sections. List results use the newer sections
 * when any exist, and otherwise fall back through the legacy section kinds in a fixed order.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.model.browse.BrowseFeed
import com.galrotro.domain.common.model.browse.BrowseFeedSection
import com.galrotro.domain.common.model.browse.bffSections
import com.galrotro.domain.common.model.browse.feedEvents

internal fun BrowseFeed.hasHomeResults(): Boolean =
  bffSections.any { section ->
    when (section) {
      is BrowseFeedSection.Bff.Featured -> section.items.isNotEmpty()
      is BrowseFeedSection.Bff.Carousel -> section.items.isNotEmpty()
      is BrowseFeedSection.Bff.Ranked -> section.items.isNotEmpty()
      // Rail sections alone don't count as home results.
      is BrowseFeedSection.Bff.HorizontalBar,
      is BrowseFeedSection.Bff.VerticalList,
      is BrowseFeedSection.Bff.Banner,
      -> false
    }
  }

internal fun BrowseFeed.hasListResults(): Boolean {
  val bffSections = sections.filterIsInstance<BrowseFeedSection.Bff>()
  // Once any Bff section exists, legacy sections are ignored entirely and only a non-empty
  // vertical list counts.
  if (bffSections.isNotEmpty()) {
    return bffSections.any { it is BrowseFeedSection.Bff.VerticalList && it.items.isNotEmpty() }
  }
  // Only the first trending section is checked, and if it exists its answer is final: at least one
  // item must carry an event or performer id.
  val trendingItems = sections.filterIsInstance<BrowseFeedSection.Legacy.TrendingItems>().firstOrNull()
  if (trendingItems != null) {
    return trendingItems.items.any {
      it.event?.id != null || it.performer?.id != null
    }
  }
  if (sections.any { it is BrowseFeedSection.Legacy.PerformerList && it.performers.isNotEmpty() }) {
    return true
  }

  val eventLists = sections.filterIsInstance<BrowseFeedSection.Legacy.EventList>()
  // True when the feed isn't a group or has at most one event list; it only gates the
  // featured-highlights check.
  val canFlattenAllLists =
    !isGroup ||
      eventLists.size <= 1
  if (eventLists.any { it.events.isNotEmpty() }) {
    return true
  }

  // For example, a group feed with two empty event lists returns false even if its highlights
  // contain events.
  return canFlattenAllLists && sections.any { it is BrowseFeedSection.Legacy.FeaturedHighlights && it.feedEvents().isNotEmpty() }
}
