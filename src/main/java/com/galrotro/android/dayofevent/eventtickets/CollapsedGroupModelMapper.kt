/*
 * Turns a ticket group into one Epoxy model chosen by its display mode. Every mode except ENHANCED
 * becomes a collapsed group cell using the factory's colors. ENHANCED becomes a single enhanced
 * ticket view that stands for the whole group. Taps in both branches reach the factory's listener
 * with the group and no ticket.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedTicketGroupCellModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsEnhancedTicketView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsEnhancedTicketViewModel_
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.presentation.props.PartiesClaimedPropsContainer
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

import java.util.TreeSet

internal class CollapsedGroupModelMapper(
  private val factory: EventTicketsEpoxyModelFactory
) : (EventTicketGroup) -> EpoxyModel<*> {
  override fun invoke(group: EventTicketGroup): EpoxyModel<*> {
    // The when is the returned expression, so it must cover every display mode, and a new mode
    // will not compile until it has a branch.
    return when (group.displayMode) {
      EventTicketGroup.DisplayMode.BARCODE_SQUARE,
      EventTicketGroup.DisplayMode.BARCODE_RECTANGLE,
      EventTicketGroup.DisplayMode.EXTENDED,
      EventTicketGroup.DisplayMode.PDF,
      EventTicketGroup.DisplayMode.PLACEHOLDER,
      EventTicketGroup.DisplayMode.SCREENSHOT,
      EventTicketGroup.DisplayMode.PASSES -> {
        // The cell id is the group id with a prefix, so group id 42 gives ticket_group_cell_42.
        EventTicketsCollapsedTicketGroupCellModel_()
          .ticketGroup(group)
          .colors(factory.colors)
          .id("ticket_group_cell_${group.id}")
          .listener(CollapsedTicketGroupTapListener(factory))
      }

      EventTicketGroup.DisplayMode.ENHANCED -> with(factory) {
        // The ticket count is the size of the group's whole ticket list. Copying the meta into a
        // TreeSet orders it and collapses equal entries.
        EventTicketsEnhancedTicketViewModel_()
          .id("enhanced_ticket_group_${group.id}")
          .constrainedPropsContainer(
            EventTicketsEnhancedTicketView.ConstrainedPropsContainer(
              constraints = TreeSet(group.ticketMeta)
            )
          )
          .notes(group.notes)
          .ticketCount(group.tickets.size)
          .ticketClickListener(EnhancedTicketGroupTapAction(factory, group))
          .infoClickListener(
            EnhancedTicketGroupInfoAction(factory, group).takeIf {
              // takeIf gives null when additionalNotes is null or empty, and then no info listener
              // is set.
              group.additionalNotes.isNotNullOrEmpty()
            }
          )
          .partiesClaimedPropsContainer(
            PartiesClaimedPropsContainer(
              partiesClaimedProps = null
            )
          )
      }
    }
  }
}
