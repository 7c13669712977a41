/*
 * Models the result of asking for a user's next event: either NoUpcomingEvent or an UpcomingEvent
 * holding its titles, a date variant, an optional venue and optional ticket groups. Each EventDate
 * variant carries the event date plus a takeover period and a brightness period. Period.isNow
 * compares the current clock against such a window. Ticket groups bundle tickets with optional
 * banners and a display mode.
 */
package com.galrotro.domain.common.model.event

import com.galrotro.domain.common.model.LatLonLocation
import java.util.Date
import kotlinx.serialization.Serializable

sealed class UpcomingEventResponse {

  /**
   * Singleton case, so callers can branch with a when over the sealed hierarchy.
   */
  object NoUpcomingEvent : UpcomingEventResponse()

  data class UpcomingEvent(
      val title: String,
      val shortTitle: String,
      val date: EventDate,
      val id: String,
      val venue: Venue?,
      val ticketGroup: List<EventTicketGroup>? = null,
  ) : UpcomingEventResponse() {

    data class Period(
        val takeoverStartUtc: Date?,
        val takeoverEndUtc: Date?,
    ) {
      /**
       * @return Returns true if the current time lies between the takeover start and end
       */
      fun isNow(): Boolean {
        // A missing start or end bound makes the window count as not active.
        val startTime = takeoverStartUtc ?: return false
        val endTime = takeoverEndUtc ?: return false

        val nowUtc = Date()

        // Both comparisons are strict, so a time exactly equal to the start or end yields false.
        return nowUtc.after(startTime) && nowUtc.before(endTime)
      }
    }

    /**
     * The constructor parameters are not declared as val, so the base type exposes no properties;
     * each subclass stores the same three values itself.
     */
    sealed class EventDate(
        date: Date,
        takeoverPeriod: Period,
        brightnessPeriod: Period,
    ) {

      data class DateTime(
          val date: Date,
          val takeoverPeriod: Period,
          val brightnessPeriod: Period,
      ) : EventDate(date, takeoverPeriod, brightnessPeriod)

      data class DateTimeTbd(
          val date: Date,
          val takeoverPeriod: Period,
          val brightnessPeriod: Period,
      ) : EventDate(date, takeoverPeriod, brightnessPeriod)

      data class DateTbd(
          val date: Date,
          val takeoverPeriod: Period,
          val brightnessPeriod: Period,
      ) : EventDate(date, takeoverPeriod, brightnessPeriod)

      data class TimeTbd(
          val date: Date,
          val takeoverPeriod: Period,
          val brightnessPeriod: Period,
      ) : EventDate(date, takeoverPeriod, brightnessPeriod)
    }

    /**
     * Banners may be null, which is distinct from an empty list.
     */
    data class EventTicketGroup(
        val id: String,
        val displayMode: DisplayMode,
        val tickets: List<EventTicket>,
        val banners: List<GroupedTicketLevelBanner>?,
    ) {
      data class GroupedTicketLevelBanner(
          val text: String? = null,
          val backgroundColor: String? = null,
          val count: Int? = null,
          val seats: String? = null,
      )

      @Serializable
      enum class DisplayMode(val serializedName: String) {
        BARCODE_SQUARE("barcode_square"),
        BARCODE_RECTANGLE("barcode_rectangle"),
        ENHANCED("enhanced"),
        EXTENDED("extended"),
        PDF("pdf"),
        PLACEHOLDER("placeholder"),
        SCREENSHOT("screenshot"),
        PASSES("passes"),
        DIRECT_CONNECT("direct_connect"),
      }
    }

    data class EventTicket(
        val id: String,
        val section: String?,
        val row: String?,
        val seat: String?,
        val seatType: String?,
        val priceType: String?,
        val priceLevel: String?,
    )

    /**
     * Coordinates are required even when the name and address are null.
     */
    data class Venue(
        val name: String?,
        val coordinates: LatLonLocation,
        val addressLines: List<String>? = null,
        val address: Address? = null,
    ) {
      data class Address(
          val city: String?,
          val state: String?,
          val street: String?,
          val country: String?,
          val postalCode: String?,
      )
    }
  }
}
