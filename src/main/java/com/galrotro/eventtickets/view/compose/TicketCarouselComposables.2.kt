package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps
import com.galrotro.eventtickets.presentation.props.StatusBadgeProps
import com.galrotro.eventtickets.presentation.props.TicketsCarouselEnhancedTicketProps
import com.galrotro.parties.view.mockGuestUser

/**
 * Base props shared by every preview. The transform runs after construction and defaults to
 * identity, so a preview changes only the fields it sets through copy(). sortedSetOf builds a
 * TreeSet, so the metas are kept in TicketMeta's own ordering rather than the order written here,
 * and any two that compare equal collapse into one.
 */
fun buildEnhancedTicketCarouselProps(
    transform: TicketsCarouselEnhancedTicketProps.() -> TicketsCarouselEnhancedTicketProps = { this },
): TicketsCarouselEnhancedTicketProps = TicketsCarouselEnhancedTicketProps(
    ticket = EventTicket(id = "ticketId"),
    unfilteredTicketMetas = sortedSetOf(
        TicketMeta(
            TicketMeta.Type.LEVEL,
            "Wayup",
            "Level",
        ),
        TicketMeta(
            TicketMeta.Type.GATE,
            "Front",
            "Gate",
        ),
        TicketMeta(
            TicketMeta.Type.SECTION,
            "Grotto Fourteen",
            "Section",
        ),
        TicketMeta(
            TicketMeta.Type.SEAT,
            "41",
            "Seat",
        ),
    ),
    statusChipColor = ColorHex("#333333"),
    transferToGooglePayLabel = "Add to Google Wallet for entry",
    null,
    onGooglePayTransferClick = { },
    PartiesClaimedProps.ClaimedByGuest(mockGuestUser),
).transform()

@Composable
@Preview(showBackground = true)
internal fun PreviewCarouselTextContent() {
    SgPreview {
        // remember keeps the props from being rebuilt on every recomposition of the preview.
        val props = remember {
            buildEnhancedTicketCarouselProps {
                copy(
                    statusBadge = StatusBadgeProps(
                        statusBadgeLabel = "Partially Transferred",
                        statusBadgeTextColor = ColorHex("#333333"),
                    )
                )
            }
        }

        // first() takes the lowest-ordered meta from the base set, which is not necessarily LEVEL.
        // It would throw NoSuchElementException if the set were emptied. The !! on statusBadge
        // holds only because the copy() above sets it.
        EnhancedTicketsCarouselEntryTextContent(
            props = props,
            area = EnhancedTicketsCarouselTextContentSingleArea(
                meta = props.unfilteredTicketMetas.first()
            ),
            contextColor = props.statusBadge!!.statusBadgeTextColor,
        )
    }
}

@Composable
@Preview
internal fun PreviewTicketsDetailEnhancedItem() {
    SgPreview {
        val props = remember {
            buildEnhancedTicketCarouselProps {
                copy(
                    statusBadge = StatusBadgeProps(
                        statusBadgeLabel = "Partially Transferred",
                        statusBadgeTextColor = ColorHex("#333333"),
                    ),
                )
            }
        }
        // A fixed 300×300 dp box gives the previews a common size to compare.
        EnhancedTicketsCarouselEntryContent(
            modifier = Modifier
                .height(300.dp)
                .width(300.dp),
            props = props,
        )
    }
}

@Composable
@Preview
internal fun PreviewTicketsDetailEnhancedItemMinimal() {
    SgPreview {
        val props = remember {
            buildEnhancedTicketCarouselProps {
                // An empty meta set shows the entry with no level, gate, section or seat fields.
                copy(
                    unfilteredTicketMetas = sortedSetOf(),
                    statusBadge = StatusBadgeProps(
                        statusBadgeLabel = "Partially Transferred",
                        statusBadgeTextColor = ColorHex("#333333"),
                    ),
                )
            }
        }
        EnhancedTicketsCarouselEntryContent(
            modifier = Modifier
                .height(300.dp)
                .width(300.dp),
            props = props,
        )
    }
}

@Composable
@Preview
internal fun PreviewTicketsDetailEnhancedItemThreeFields() {
    SgPreview {
        val props = remember {
            buildEnhancedTicketCarouselProps {
                // GATE is left out here so the entry is shown with three fields instead of four.
                copy(
                    unfilteredTicketMetas = sortedSetOf(
                        TicketMeta(
                            TicketMeta.Type.LEVEL,
                            "Wayup",
                            "Level",
                        ),
                        TicketMeta(
                            TicketMeta.Type.SECTION,
                            "Grotto Fourteen",
                            "Section",
                        ),
                        TicketMeta(
                            TicketMeta.Type.SEAT,
                            "41",
                            "Seat",
                        ),
                    ),
                )
            }
        }
        EnhancedTicketsCarouselEntryContent(
            modifier = Modifier
                .height(300.dp)
                .width(300.dp),
            props = props,
        )
    }
}
