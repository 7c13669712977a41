/*
 * Builds the extended carousel item model for one EventTicket; an instance is set up with a
 * content model, group, party response and listener, then applied as a function to a ticket.
 * Ticket meta becomes tiered header models, the four ticket-face label/value slots become field
 * models, and click, unclaimed-ticket and barcode-cover callbacks forward to the optional listener
 * with the constructor's group. Party-claim props are derived per ticket from the party response
 * and the content model's user id.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.android.dayofevent.ticketscarousel.view.CarouselExtendedItemHeaderView
import com.galrotro.domain.common.model.party.EventTicketsPartyResponse
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.party.PartiesClaimedPropsContainer
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.TicketMeta

class TicketsCarouselExtendedItemMapper(
    private val model: TicketsCarouselViewModel.ContentViewModel,
    private val response: EventTicketsPartyResponse?,
    private val group: EventTicketGroup,
    private val offlineTickets: List<*>,
    private val groupHasTicketLevelBanners: Boolean,
    private val listener: TicketsCarouselEpoxyTransformer.Listener?,
) : (EventTicket) -> TicketsCarouselExtendedItemViewModel_ {
    override fun invoke(ticket: EventTicket): TicketsCarouselExtendedItemViewModel_ {
        // Only SECTION, ROW and SEAT meta yield headers, as primary, secondary and tertiary tiers;
        // other types map to null and mapNotNull drops them, keeping meta order. Example: meta
        // GATE, SECTION, ROW gives two headers, PRIMARY then SECONDARY.
        val headerViewModels = ticket.meta.mapNotNull { meta ->
            val type = when (meta.type) {
                TicketMeta.Type.SECTION -> CarouselExtendedItemHeaderView.Type.PRIMARY
                TicketMeta.Type.ROW -> CarouselExtendedItemHeaderView.Type.SECONDARY
                TicketMeta.Type.SEAT -> CarouselExtendedItemHeaderView.Type.TERTIARY
                TicketMeta.Type.GATE,
                TicketMeta.Type.LEVEL,
                TicketMeta.Type.PASS_TITLE,
                TicketMeta.Type.OTHER,
                -> null
            }

            type?.let {
                CarouselExtendedItemHeaderView.Model(
                    type = it,
                    label = meta.label,
                    value = meta.value,
                )
            }
        }
        // A slot becomes a field when its label or its value is non-null; slots with both null are
        // dropped, and a null ticketFaceFields gives an empty list. Example: label1 set, value2
        // set, slots 3 and 4 empty gives two fields in slot order.
        val fieldViewModels = ticket.ticketFaceFields?.let { fields ->
            listOf(
                if (fields.ticketFaceLabel1 != null || fields.ticketFaceValue1 != null) {
                    CarouselExtendedItemFieldView.Model(
                        value = fields.ticketFaceValue1,
                        label = fields.ticketFaceLabel1,
                    )
                } else {
                    null
                },
                if (fields.ticketFaceLabel2 != null || fields.ticketFaceValue2 != null) {
                    CarouselExtendedItemFieldView.Model(
                        value = fields.ticketFaceValue2,
                        label = fields.ticketFaceLabel2,
                    )
                } else {
                    null
                },
                if (fields.ticketFaceLabel3 != null || fields.ticketFaceValue3 != null) {
                    CarouselExtendedItemFieldView.Model(
                        value = fields.ticketFaceValue3,
                        label = fields.ticketFaceLabel3,
                    )
                } else {
                    null
                },
                if (fields.ticketFaceLabel4 != null || fields.ticketFaceValue4 != null) {
                    CarouselExtendedItemFieldView.Model(
                        value = fields.ticketFaceValue4,
                        label = fields.ticketFaceLabel4,
                    )
                } else {
                    null
                },
            ).filterNotNull()
        }.orEmpty()
        // Null when the parent has no display info or no colors.
        val ticketEventPrimaryTeamColor = model.parent.displayInfo?.colors?.primary

        // The parking check reads the content model's ticketGroup, not the group passed to the
        // constructor; parking passes and a missing response both leave the props null, which is
        // still wrapped in a container below.
        val partiesClaimedProps =
            if (model.ticketGroup.passType == EventTicketGroup.PassType.PARKING || response == null) {
                null
            } else {
                PartiesClaimedProps.mapToPartiesClaimedProps(response, ticket.id, model.userId)
            }

        // The model's id is the ticket id, and the offline badge is requested when the offline
        // list is non-empty and this ticket is not scanned.
        return TicketsCarouselExtendedItemViewModel_()
            .headerViewModels(headerViewModels)
            .fieldViewModels(fieldViewModels)
            .primaryTeamColor(ticketEventPrimaryTeamColor)
            .displayMode(group.displayMode)
            .id(ticket.id)
            .ticketGroup(group)
            .ticket(ticket)
            .userId(model.userId)
            .colors(Colors())
            .ticketClickListener { listener?.onTicketClick(it!!, group) }
            .brightnessModeEnabled(model.brightnessModeEnabled)
            .infoClickListener { listener?.onInfoClick(it!!) }
            .onClickUnclaimedTicket {
                // Without a party response the unclaimed-ticket tap does nothing, since the
                // listener callback needs the response.
                if (response != null) {
                    listener?.onClickUnclaimedTicket(
                        response,
                        model.parent.displayInfo?.title,
                    )
                }
            }
            .shouldShowAvailableOffline(offlineTickets.isNotEmpty() && !ticket.isScanned)
            .groupHasTicketLevelBanners(groupHasTicketLevelBanners)
            .partiesClaimedPropsContainer(PartiesClaimedPropsContainer(partiesClaimedProps))
            .onBarcodeCoverToggled { isCovered, reason ->
                listener?.onToggleBarcodeCover(
                    ticket,
                    group,
                    isCovered!!,
                    reason,
                )
            }
    }
}
