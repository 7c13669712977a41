/*
 * Click handler for an event card. It passes the clicked event to props.onEventClicked along with
 * its viewport in the list, found by a key built from the section id and the event's itemId.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.lazy.LazyListState
import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.list.BrowseListSection
import com.galrotro.android.browse.presentation.list.Props

internal class EventCardClickAction(
    private val props: Props.Content,
    private val event: BrowseEventItem,
    private val listState: LazyListState,
    private val section: BrowseListSection.EventSection,
    private val contentType: String
) : Function0<Unit> {
  override fun invoke() {
      props.onEventClicked(event, listState.itemViewport(eventItemKey(section.sectionId, event.itemId), contentType))
  }
}
