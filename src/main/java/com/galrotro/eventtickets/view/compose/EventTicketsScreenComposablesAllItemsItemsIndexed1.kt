/*
 * Supplies the lazy list key for each index by passing that index and its item to key.
 */
package com.galrotro.eventtickets.view.compose

class EventTicketsScreenComposablesAllItemsItemsIndexed1(
    val key: (Int, EventTicketsScreenComposables.RootItemProps) -> Any,
    val items: List<EventTicketsScreenComposables.RootItemProps>,
) : Function1<Int, Any> {
  override fun invoke(index: Int): Any = key(index, items[index])
}
