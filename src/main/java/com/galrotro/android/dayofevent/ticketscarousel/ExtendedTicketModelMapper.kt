/*
 * Builds one extended carousel item model from a ticket, using group-level data fixed when the
 * mapper is built. The ticket's section, row and seat metadata become header models, and its
 * optional four ticket-face label/value pairs become field models. The content view model supplies
 * the team color, brightness mode and user id. Click callbacks are made fresh for each item from
 * the same optional listener, and party props are computed only for non-parking groups when a
 * party is present.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselViewModel
import com.galrotro.android.dayofevent.ticketscarousel.view.CarouselExtendedItemHeaderView
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketCarouselItemViewModelMapper
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselExtendedItemViewModel_
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps
import com.galrotro.eventtickets.presentation.props.PartiesClaimedPropsContainer

/**
 * Only the emptiness of barcodes is read, to decide whether the available-offline prompt is shown;
 * its elements are never inspected.
 */
internal class ExtendedTicketModelMapper(
    private val viewModel: TicketsCarouselViewModel,
    private val party: PartyResponse?,
    private val ticketGroup: EventTicketGroup,
    private val barcodes: List<*>,
    private val groupHasTicketLevelBanners: Boolean,
    private val listener: TicketsCarouselEpoxyTransformer.Listener?,
) : (EventTicket) -> TicketsCarouselExtendedItemViewModel_ {
    override fun invoke(ticket: EventTicket): TicketsCarouselExtendedItemViewModel_ {
        // Each meta entry becomes at most one header. The when has no else, so adding a
        // TicketMeta.Type stops compilation until it is handled here. Example: meta of SECTION,
        // GATE, ROW, SEAT gives three headers, PRIMARY, SECONDARY and TERTIARY in that order, and
        // GATE is dropped.
        val headerViewModels: List<CarouselExtendedItemHeaderView.Model> = ticket.meta.mapNotNull { meta ->
            val type = when (meta.type) {
                TicketMeta.Type.SECTION -> CarouselExtendedItemHeaderView.Type.PRIMARY
                TicketMeta.Type.ROW -> CarouselExtendedItemHeaderView.Type.SECONDARY
                TicketMeta.Type.SEAT -> CarouselExtendedItemHeaderView.Type.TERTIARY
                TicketMeta.Type.LEVEL -> null
                TicketMeta.Type.GATE -> null
                TicketMeta.Type.PASS_TITLE -> null
                TicketMeta.Type.OTHER -> null
            }

            if (type != null) {
                CarouselExtendedItemHeaderView.Model(
                    type = type,
                    label = meta.label,
                    value = meta.value,
                )
            } else {
                null
            }
        }

        // Missing ticket-face data gives an empty list, and any pair for which getFieldViewModel
        // returns null is dropped. The result holds zero to four field models in slot order.
        val fieldViewModels = ticket.ticketFaceFields?.let { ticketFaceFields ->
            listOf(
                TicketCarouselItemViewModelMapper.getFieldViewModel(ticketFaceFields.ticketFaceLabel1, ticketFaceFields.ticketFaceValue1),
                TicketCarouselItemViewModelMapper.getFieldViewModel(ticketFaceFields.ticketFaceLabel2, ticketFaceFields.ticketFaceValue2),
                TicketCarouselItemViewModelMapper.getFieldViewModel(ticketFaceFields.ticketFaceLabel3, ticketFaceFields.ticketFaceValue3),
                TicketCarouselItemViewModelMapper.getFieldViewModel(ticketFaceFields.ticketFaceLabel4, ticketFaceFields.ticketFaceValue4),
            ).filterNotNull()
        }.orEmpty()

        // The mapper may only be invoked in the content state; any other TicketsCarouselViewModel
        // subtype makes this cast throw ClassCastException.
        val unwrapped = viewModel as TicketsCarouselViewModel.ContentViewModel
        // This is null when the parent has no display info or no colors, and it is passed to the
        // builder as is.
        val primaryTeamColor = unwrapped.parent.displayInfo?.colors?.primary
        // A parking pass type or a null party both give null props, and those null props are still
        // wrapped in a container further down.
        val partiesClaimedProps = if (unwrapped.ticketGroup.passType != EventTicketGroup.PassType.PARKING && party != null) {
            PartiesClaimedProps.mapToPartiesClaimedProps(
                upcomingParty = party,
                ticketId = ticket.id,
                userId = unwrapped.userId
            )
        } else {
            null
        }

        // The model id is the ticket id, so tickets sharing an id give items with the same id. The
        // available-offline prompt is enabled only when barcodes is non-empty.
        return TicketsCarouselExtendedItemViewModel_()
            .headerViewModels(headerViewModels)
            .fieldViewModels(fieldViewModels)
            .primaryTeamColor(primaryTeamColor)
            .displayMode(ticketGroup.displayMode)
            .id(ticket.id)
            .ticketGroup(ticketGroup)
            .ticket(ticket)
            .colors(Colors())
            .ticketClickListener(
                ExtendedTicketClickCallback(
                    listener = listener,
                    ticketGroup = ticketGroup,
                )
            )
            .brightnessModeEnabled(unwrapped.brightnessModeEnabled)
            .infoClickListener(
                ExtendedInfoClickCallback(
                    listener = listener,
                )
            )
            .availableOfflineClickListener(
                ExtendedAvailableOfflineCallback(
                    listener = listener,
                )
            )
            .shouldShowAvailableOffline(barcodes.isNotEmpty())
            .groupHasTicketLevelBanners(groupHasTicketLevelBanners)
            .partiesClaimedPropsContainer(
                PartiesClaimedPropsContainer(
                    props = partiesClaimedProps
                )
            )
    }
}
