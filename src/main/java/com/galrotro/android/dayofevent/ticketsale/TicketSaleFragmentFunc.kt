/*
 * Builds a label by id: id 0 casts its input to a ticket count for a plural on-sale label. Other
 * ids take a seat list and format its first and last seat names as a plural range.
 */
package com.galrotro.android.dayofevent.ticketsale

import rx.functions.Func1

class TicketSaleFragmentFunc(
  private val fragment: TicketSaleFragment,
  private val _id: Int
) : Func1<Any, CharSequence> {
  override fun call(obj: Any): CharSequence =
    when (_id) {
      0 -> {
        fragment.resources.getQuantityString(R.plurals.sg_page_tickets_on_sale_label, obj as Int, obj)
      }
      1 -> {
        // An empty list makes first() throw NoSuchElementException, so at least one seat is
        // required here and in the branch below.
        val list = obj as List<String>
        val firstSeat = fragment.getSeatName(list.first())
        val lastSeat = fragment.getSeatName(list.last())
        fragment.resources.getQuantityString(R.plurals.sg_seats_numbered, list.count(), firstSeat, lastSeat)
      }
      else -> {
        val list = obj as List<String>
        val firstSeat = fragment.getSeatName(list.first())
        val lastSeat = fragment.getSeatName(list.last())
        fragment.resources.getQuantityString(R.plurals.sg_seats_numbered_placeholder, list.count(), firstSeat, lastSeat)
      }
    }
}
