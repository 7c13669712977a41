/*
 * Defines a shared destination for the bulk ticket sale listing that holds no state, so every
 * instance equals every other, plus parcelable types carrying ticket groups and tickets as
 * arguments.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.EventTicket
import kotlinx.parcelize.Parcelize

class BulkTicketSaleListingNavDestination : SharedDestination {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is BulkTicketSaleListingNavDestination
  }

  // All instances compare equal, so they share a single hash code.
  override fun hashCode(): Int = 0

  /**
   * The destination stores no arguments itself, so its text form always reports args as null.
   */
  override fun toString(): String = "BulkTicketSaleListingNavDestination(args=null)"

  @Parcelize
  data class Args(
    val ticketGroups: List<TicketGroupMeta>,
    val tickets: List<EventTicket>,
  ) : Parcelable {
    /**
     * The empty companion gives other code a target for extension functions on Args.
     */
    companion object
  }

  @Parcelize
  data class TicketGroupMeta(
    val ticketGroupId: String,
    val eventId: String,
  ) : Parcelable
}
