/*
 * Holds the props for drawing one rectangle ticket: click callbacks, barcode data and whether it
 * is covered, labels, and banner. As an EventTicketsSingleTicketGroupTicket, it can be one of the
 * tickets in a single ticket group's list.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.runtime.Immutable
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps

/**
 * These are ticket view specific props.
 */
@Immutable
internal data class EventTicketsRectangleTicketProps(
  override val banner: EventTicket.Banner?,
  override val adHocInformation: EventTicketsAdHocInformationProps?,
  val onClick: () -> Unit,
  val onClickInfo: (() -> Unit)?,
  val barcodeData: BarcodeData,
  val labels: Labels,
  val partiesClaimedProps: PartiesClaimedProps?,
  val isOnlyItem: Boolean,
  val isBarcodeCovered: Boolean,
) : EventTicketsSingleTicketGroupTicket {

  /**
   * Because it is sealed, a ticket's labels are either a section, row and seat triple or a plain
   * list of strings.
   */
  sealed interface Labels {
    data class SectionRowSeat(
      val section: String,
      val row: String,
      val seat: String
    ) : Labels

    data class Other(
      val labels: ArrayList<String>
    ) : Labels
  }
}
