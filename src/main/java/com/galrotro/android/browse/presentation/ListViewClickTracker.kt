package com.galrotro.android.browse.presentation

import oolong.Effect

public interface ListViewClickTracker<M> {
  /**
   * Builds the click effect for a list item or a section's see-all. [trigger] is the page view id
   * of the screen that reports the click.
   */
  public fun trackListViewClicked(
    trigger: String?,
    sectionId: String?,
    sectionListKey: String?,
    sectionTitle: String?,
    itemId: String?,
    itemListKey: String?,
    itemTitle: String?,
    destination: String?,
    position: Long?,
    sectionPosition: Long?,
    viewport: ItemViewport?,
    listStyleType: String?,
    itemStyleType: String?,
    parentDataModel: String?,
    parentDataModelVersion: String?,
    seeAllDestination: String?,
  ): Effect<M>
}
