package com.galrotro.android.browse.presentation

import oolong.Effect
import java.math.BigDecimal

interface PerformerClickTracker<M> {
  /**
   * Builds the click effect for a performer item. [trigger] is the page view id of the screen that
   * reports the click.
   */
  fun trackPerformerClicked(
    trigger: String?,
    performerId: Long,
    hasImage: Boolean,
    sectionId: String?,
    sectionListStyleType: String?,
    sectionListKey: String?,
    sectionTitle: String?,
    position: Long?,
    sectionPosition: Long?,
    score: BigDecimal?,
    viewport: ItemViewport?,
    itemStyleType: String?,
    parentDataModel: String?,
    parentDataModelVersion: String?,
  ): Effect<M>
}
