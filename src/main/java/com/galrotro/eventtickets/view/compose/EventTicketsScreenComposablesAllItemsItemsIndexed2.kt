/*
 * Gives the lazy list content type for an index, the contentTypeKey of that item's Compose spec
 * data, and the unchecked cast fails for any other spec.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec

class EventTicketsScreenComposablesAllItemsItemsIndexed2(
    val items: List<EventTicketsScreenComposables.RootItemProps>,
) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? =
      (items[index].spec as ComposeRallyItemSpec.Compose).data.contentTypeKey
}
