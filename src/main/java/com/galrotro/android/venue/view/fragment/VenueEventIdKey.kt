package com.galrotro.android.venue.view.fragment

import com.galrotro.domain.common.model.event.Event

/**
 * Key of an [Event] item: its id.
 */
internal class VenueEventIdKey : (Event) -> Any {
  /**
   * Events with the same id get equal keys.
   */
  public override fun invoke(event: Event): Any = event.id
}
