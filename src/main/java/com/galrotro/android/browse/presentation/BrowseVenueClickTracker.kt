/*
 * Builds an Effect that reports a venue card click through the injected venue click service,
 * renaming Browse section and position fields to the service's list fields.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.java.tracker.OnVenueClickActionEffectService
import com.galrotro.java.tracker.TsmEnumVenueUiOrigin
import dev.zacsweers.metro.Inject
import oolong.Effect

/**
 * The origin is fixed to LIST, position becomes absoluteRank, sectionPosition becomes parentRank,
 * and trigger becomes pageViewId. The built service effect runs with the current receiver and an
 * empty trailing lambda, and unlike the event tracker the viewport here must be non-null.
 */
@Inject
public class BrowseVenueClickTracker(
  public val venueClickService: OnVenueClickActionEffectService,
) {
  /**
   * Origin is always LIST; the section the card belongs to is sent as the list.
   */
  public fun <M> trackVenueClicked(
    trigger: String?,
    venueId: Long,
    itemStyleType: String?,
    belongsToSectionId: String?,
    belongsToSectionListStyleType: String?,
    belongsToSectionListKey: String?,
    belongsToSectionTitle: String?,
    position: Long?,
    sectionPosition: Long?,
    viewport: ItemViewport,
  ): Effect<M> = {
    venueClickService.venueClickEffect(
      venueId = venueId,
      uiOrigin = TsmEnumVenueUiOrigin.LIST,
      absoluteRank = position,
      relativeRank = viewport.relativeRank,
      parentRank = sectionPosition,
      maxItemsInView = viewport.maxItemsInView,
      itemStyleType = itemStyleType,
      listStyleType = belongsToSectionListStyleType,
      listId = belongsToSectionId,
      listKey = belongsToSectionListKey,
      listTitle = belongsToSectionTitle,
      pageViewId = trigger,
    )(this) {}
  }
}
