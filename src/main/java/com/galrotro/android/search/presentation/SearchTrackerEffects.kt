package com.galrotro.android.search.presentation

import com.galrotro.java.tracker.OnEventClickActionEffectService
import com.galrotro.java.tracker.OnPerformerClickActionEffectService
import com.galrotro.java.tracker.OnSearchSubmitActionEffectService
import com.galrotro.java.tracker.OnUserEventTrackActionEffectService
import com.galrotro.java.tracker.OnUserEventUntrackActionEffectService
import com.galrotro.java.tracker.OnUserPerformerTrackActionEffectService
import com.galrotro.java.tracker.OnUserPerformerUntrackActionEffectService
import com.galrotro.java.tracker.OnUserVenueTrackActionEffectService
import com.galrotro.java.tracker.OnUserVenueUntrackActionEffectService
import com.galrotro.java.tracker.OnVenueClickActionEffectService
import com.galrotro.java.tracker.TsmEnumSearchItemType

import dev.zacsweers.metro.Inject

/**
 * Bundle of the tracker services used by search.
 */
@Inject
class SearchTrackerEffects(
  val performerClickService: OnPerformerClickActionEffectService,
  val eventClickService: OnEventClickActionEffectService,
  val venueClickService: OnVenueClickActionEffectService,
  val searchSubmitService: OnSearchSubmitActionEffectService,
  val performerTrackService: OnUserPerformerTrackActionEffectService,
  val performerUntrackService: OnUserPerformerUntrackActionEffectService,
  val venueTrackService: OnUserVenueTrackActionEffectService,
  val venueUntrackService: OnUserVenueUntrackActionEffectService,
  val eventTrackService: OnUserEventTrackActionEffectService,
  val eventUntrackService: OnUserEventUntrackActionEffectService,
) {
  /**
   * Forwards every argument unchanged and in the same order to searchSubmitService. The three ids
   * default to null, so a caller may pass only the id that fits searchType, and any id left out
   * reaches the service as null (itemId is the performer's). A null rank is also passed through as
   * is, not replaced by zero.
   */
  fun searchSubmit(query: String?, rank: Long?, itemType: TsmEnumSearchItemType, eventId: Long? = null, itemId: Long? = null, venueId: Long? = null) =
    searchSubmitService.searchSubmitEffect(query, rank, itemType, performerId = itemId, eventId = eventId, venueId = venueId)
}
