/*
 * Maps a performer item to its list key by combining the section id held at construction with the
 * item's performerId through performerItemKey.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.BrowsePerformerItem
import com.galrotro.android.browse.presentation.list.BrowseListSection

internal class PerformerTrackedKeySelector(private val section: BrowseListSection.PerformerSection) :
    Function1<BrowsePerformerItem, Any> {
  override fun invoke(item: BrowsePerformerItem): Any = performerItemKey(section.sectionId, item.performerId)
}
