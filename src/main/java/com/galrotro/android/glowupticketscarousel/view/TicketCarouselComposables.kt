package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata

import kotlinx.collections.immutable.persistentListOf

/**
 * Renders each provider sample with loadBitmap returning solid red, so the image area is easy to
 * see.
 */
@Suppress("LambdaShouldBeLinkedToASandboxAnnotation")
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
@PreviewLightDark
private fun TicketCard_NoIcon(@PreviewParameter(TicketWithMetadataPreviewProvider::class) ticket: TicketWithMetadata) {
    GalroTroTheme {
        TicketCard(
            ticketWithMetadata = ticket,
            loadBitmap = { FutureTarget.ultimate(Color.Red) },
        )
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
@PreviewLightDark
@Suppress("LambdaShouldBeLinkedToASandboxAnnotation")
private fun TicketCard_NoName(@PreviewParameter(TicketWithMetadataPreviewProvider::class) ticket: TicketWithMetadata) {
    GalroTroTheme {
        TicketCard(
            ticketWithMetadata = ticket.copy(ownerName = null),
            loadBitmap = { FutureTarget.ultimate(Color.Red) },
        )
    }
}

@Composable
@PreviewLightDark
private fun TicketCard_EmptyPlaceholder() {
    GalroTroTheme {
        TicketCard(
            ticketWithMetadata = null,
            loadBitmap = { FutureTarget.ultimate(Color.Red) },
        )
    }
}

/**
 * Eight samples: party host, party guest, each also as a friend-party invitation, then the first
 * and last tickets of two more groups.
 */
internal class TicketWithMetadataPreviewProvider() : PreviewParameterProvider<TicketWithMetadata> {

    private val partiesHostTicketWithMetadata =
        gliTicketGroup.toTicketsWithMetadata(
            seatAttributes = persistentListOf(),
            partiesClaimedProps = null,
            coverProps = null,
        )

    /**
     * Only partyType changes. If the first ticket has no party, party stays null.
     */
    private val partiesHostTicketWithMetadataAsInvitation =
        partiesHostTicketWithMetadata
            .first()
            .copy(party = partiesHostTicketWithMetadata.first().party?.copy(partyType = PartyType.FRIEND_PARTY))

    /**
     * Differs from the host sample only by partiesClaimedProps.
     */
    private val partiesGuestTicketWithMetadata =
        partiesHostTicketWithMetadata
            .first()
            .copy(partiesClaimedProps = partiesClaimedProps)

    private val partiesGuestTicketWithMetadataAsInvitation =
        partiesGuestTicketWithMetadata
            .copy(party = partiesGuestTicketWithMetadata.party?.copy(partyType = PartyType.FRIEND_PARTY))

    private val groupTicketWithMetadata =
        gaTwoTicketGroup.toTicketsWithMetadata(
            seatAttributes = persistentListOf(),
            partiesClaimedProps = null,
            coverProps = null,
        )

    private val originalTicketsWithMetadata =
        gliTwoTicketsGroup.toTicketsWithMetadata(
            seatAttributes = persistentListOf(),
            partiesClaimedProps = null,
            coverProps = null,
        )

    /**
     * first() and last() throw on an empty list, so every sample group has to convert to at least
     * one ticket.
     */
    override val values: Sequence<TicketWithMetadata> = sequenceOf(
        partiesHostTicketWithMetadata.first(),
        partiesHostTicketWithMetadataAsInvitation,
        partiesGuestTicketWithMetadata,
        partiesGuestTicketWithMetadataAsInvitation,
        groupTicketWithMetadata.first(),
        groupTicketWithMetadata.last(),
        originalTicketsWithMetadata.first(),
        originalTicketsWithMetadata.last(),
    )
}
