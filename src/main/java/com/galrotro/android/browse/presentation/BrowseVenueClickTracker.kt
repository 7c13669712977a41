package com.galrotro.android.browse.presentation

import com.galrotro.java.tracker.OnVenueClickActionEffectService
import com.galrotro.java.tracker.TsmEnumVenueUiOrigin
import dev.zacsweers.metro.Inject
import kotlin.jvm.functions.Function3

/**
 * Builds venue-click tracking effects; an instance holds no state beyond the injected service.
 */
@Inject
public class BrowseVenueClickTracker(
  public val venueClickService: OnVenueClickActionEffectService,
) {
  /**
   * Origin is always LIST and viewPosition always null; the source string is sent as listName.
   */
  public fun trackVenueClicked(
    source: String,
    venueId: Long,
    venueName: String?,
    venueState: String?,
    venueCity: String?,
    venueCountry: String?,
    venuePostalCode: String?,
    performerId: Long?,
    eventCount: Long?,
    viewport: ItemViewport,
  ): Function3<*, *, *, *> = venueClickService.venueClickEffect(
    relativeRank = viewport.relativeRank,
    maxItemsInView = viewport.maxItemsInView,
    viewPosition = null,
    tsmVenueUiOrigin = TsmEnumVenueUiOrigin.LIST,
    performerId = performerId,
    venueName = venueName,
    venueState = venueState,
    venueCity = venueCity,
    venueCountry = venueCountry,
    venuePostalCode = venuePostalCode,
    venueId = venueId,
    eventCount = eventCount,
    listName = source,
  )
}
