package com.galrotro.android.browse.presentation

import java.math.BigDecimal
import com.galrotro.domain.common.identifier.EventId
import oolong.Effect

public interface EventClickTracker<M> {
  /**
   * Builds the click effect for an event item. [trigger] is the page view id of the screen that
   * reports the click.
   */
  public fun trackEventClicked(
    trigger: String?,
    eventId: EventId,
    hasImage: Boolean,
    sectionId: String?,
    sectionListStyleType: String?,
    sectionListKey: String?,
    sectionTitle: String?,
    position: Long?,
    sectionPosition: Long?,
    lowestPrice: BigDecimal?,
    score: BigDecimal?,
    viewport: ItemViewport?,
    itemStyleType: String?,
    performerId: Long?,
    parentDataModel: String?,
    parentDataModelVersion: String?,
  ): Effect<M>
}
