/*
 * Click handler for a performer card. It passes the performer to props.onPerformerClicked along
 * with its list viewport, found by the key performerItemKey builds from the section id and
 * performerId. The contentType held at construction goes to itemViewport unchanged.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.lazy.LazyListState
import com.galrotro.android.browse.presentation.BrowsePerformerItem
import com.galrotro.android.browse.presentation.list.BrowseListSection
import com.galrotro.android.browse.presentation.list.Props

internal class PerformerCardClickAction(
    private val props: Props.Content,
    private val performer: BrowsePerformerItem,
    private val listState: LazyListState,
    private val section: BrowseListSection.PerformerSection,
    private val contentType: String
) : Function0<Unit> {
  override fun invoke() {
      props.onPerformerClicked(performer, listState.itemViewport(performerItemKey(section.sectionId, performer.performerId), contentType))
  }
}
