/*
 * Derives a list key for an event by passing its section's id and its own item id to eventItemKey.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.list.BrowseListSection

class EventItemKey(
    private val section: BrowseListSection.EventSection,
) : (BrowseEventItem) -> Any {
    override fun invoke(item: BrowseEventItem): Any = eventItemKey(section.sectionId, item.itemId)
}
