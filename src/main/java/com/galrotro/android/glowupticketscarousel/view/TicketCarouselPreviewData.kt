/*
 * Preview fixtures and a preview card for the ticket carousel. FutureTarget.ultimate builds a
 * Glide future that is already complete and has the return type TicketCard's loadBitmap expects.
 * TicketCard shows a TicketFace with empty click handlers and loads the ticket image inside
 * produceState, keyed on the image URL. The Glide target is released when that producer is
 * cancelled. toTicketsWithMetadata wraps an EventTicketGroup's tickets, and previewTicket builds
 * the tickets of the three sample groups.
 */
package com.galrotro.android.glowupticketscarousel.view

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestFutureTarget
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata
import com.galrotro.android.glowupticketscarousel.presentation.toFormattedName
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.TicketFaceFieldMeta
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.parties.view.mockGuestUser
import com.galrotro.parties.view.mockHostUser
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException
import com.bumptech.glide.request.FutureTarget as GlideFutureTarget

/**
 * Bitmap loads that are already complete, for previews that must not reach the network.
 */
internal object FutureTarget {

    /**
     * A finished load of a 24x24 bitmap filled with [color]; get() returns at once.
     */
    fun ultimate(color: Color): GlideFutureTarget<Bitmap> {
        // eraseColor fills all 576 pixels of the 24x24 ARGB_8888 bitmap with the colour's ARGB
        // int.
        val bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(color.toArgb()) }
        // The future is sized to the bitmap, 24 by 24, so its size matches the resource it will
        // hold.
        return RequestFutureTarget<Bitmap>(bitmap.width, bitmap.height).apply {
            // Calling onResourceReady marks the future done with this bitmap, so get() returns at
            // once. The colour is passed as the load's model and the source is reported as the
            // memory cache.
            onResourceReady(bitmap, color, this, DataSource.MEMORY_CACHE, true)
        }
    }
}

/**
 * A ticket's face with the ticket's image under it, the image fetched through [loadBitmap] off the
 * main thread. Without a ticket, the shimmer placeholder takes the face's place.
 */
@Composable
internal fun TicketCard(
    ticketWithMetadata: TicketWithMetadata?,
    loadBitmap: (url: String) -> GlideFutureTarget<Bitmap>,
    modifier: Modifier = Modifier,
) {
    // With no ticket the function returns before produceState, so no image load is ever started
    // for a placeholder.
    if (ticketWithMetadata == null) {
        ShimmerTicketFacePlaceholder()
        return
    }

    // A ticket without an image, or an image without a URL, leaves the URL null, and then nothing
    // is loaded.
    val imageUrl = ticketWithMetadata.ticket.image?.url
    // The context is read during composition so that the producer's finally block can still reach
    // Glide after the coroutine is cancelled.
    val context = LocalContext.current
    // get() blocks until the load finishes, so it runs on the IO dispatcher.
    val bitmap by produceState<Bitmap?>(initialValue = null, imageUrl) {
        // The target is kept outside the try so that finally can clear it. It is set before get()
        // blocks, so a load cancelled midway is still released.
        var target: GlideFutureTarget<Bitmap>? = null
        try {
            // A null URL sets the value to null without calling loadBitmap.
            value = imageUrl?.let { url ->
                try {
                    // Both loadBitmap and the blocking get() run on an IO thread. The target is
                    // stored as soon as the request exists.
                    withContext(Dispatchers.IO) { loadBitmap(url).also { target = it }.get() }
                } catch (e: ExecutionException) {
                    // A failed load leaves the card without an image. Only ExecutionException is
                    // caught, so cancellation still propagates to finally.
                    null
                }
            }
            // Suspends until the URL changes or the card leaves composition. Without it, finally
            // would run right after loading, nulling the bitmap and clearing the request at once.
            awaitCancellation()
        } finally {
            // Dropping the bitmap first means the old image is not shown for a new URL and no
            // reference outlives the cleared request.
            value = null
            // Clearing through the application context releases the request regardless of which
            // screen owned the card.
            target?.let { Glide.with(context.applicationContext).clear(it) }
        }
    }

    // The face and the image are stacked with the design system's standard vertical spacing
    // between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
    ) {
        // All handlers are empty, so the face is not interactive in this card.
        TicketFace(
            modifier = Modifier,
            metadata = ticketWithMetadata,
            onClick = {},
            onSeatAttributesClick = {},
            onNotesClick = {},
            onMapClick = {},
            onFooterClick = {},
        )
        // The image appears only once a bitmap has loaded. Before that, and after a failure, only
        // the face is shown.
        bitmap?.let {
            // Crop fills a full-width square, 1:1, and the clip gives it the ticket's outline.
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(TicketShape),
            )
        }
    }
}

/**
 * Wraps each ticket of the group with the given seat attributes, party claim and barcode cover.
 * The claiming user, when there is one, owns the ticket; outside a party the preview's signed-in
 * user, the party host mock, does.
 */
internal fun EventTicketGroup.toTicketsWithMetadata(
    seatAttributes: ImmutableList<TicketFaceFieldMeta.SeatAttribute>,
    partiesClaimedProps: PartiesClaimedProps?,
    coverProps: TicketWithMetadata.BarcodeProps.CoverProps?,
): List<TicketWithMetadata> = tickets.map { ticket ->
    val owner = when (partiesClaimedProps) {
        is PartiesClaimedProps.Reserved -> partiesClaimedProps.user
        is PartiesClaimedProps.ClaimedByYou -> partiesClaimedProps.user
        is PartiesClaimedProps.ClaimedByGuest -> partiesClaimedProps.user
        // Unclaimed and null both give no owner, but they differ later in ownerName.
        PartiesClaimedProps.Unclaimed, null -> null
    }
    // ownerId falls back to the host mock whenever there is no owner, Unclaimed included. The
    // barcode text is null when a ticket has no barcode, and isSecureEntry is true only for
    // SECURE_ENTRY, so a missing barcode gives false.
    TicketWithMetadata(
        ticket = ticket,
        ticketGroup = this,
        ownerId = owner?.id ?: mockHostUser.id,
        // An unclaimed party ticket has no owner name yet.
        ownerName = owner?.toFormattedName() ?: if (partiesClaimedProps == null) {
            // listOfNotNull drops a missing part, so a host with only a first name yields that
            // name with no trailing space.
            listOfNotNull(mockHostUser.firstName, mockHostUser.lastName).joinToString(" ")
        } else {
            // Only the Unclaimed case reaches here, so it gets a default owner id but no name.
            null
        },
        seatAttributes = seatAttributes,
        partiesClaimedProps = partiesClaimedProps,
        barcodeProps = TicketWithMetadata.BarcodeProps(
            displayMode = displayMode,
            colors = Colors(),
            coverProps = coverProps,
            isScanned = ticket.isScanned,
            text = ticket.barcode?.displayValue,
            isSecureEntry = ticket.barcode?.type == BarcodeType.SECURE_ENTRY,
            availableOffline = ticket.isAvailableOffline(),
        ),
    )
}

/**
 * A seated ticket with a QR barcode, its section, row and seat on the face, and an image.
 */
private fun previewTicket(id: String, section: String, row: String?, seat: String?): EventTicket =
    EventTicket(
        id = id,
        barcode = EventTicket.Barcode(
            type = BarcodeType.QRCODE,
            value = "PREVIEW-$id",
            url = null,
            displayValue = "PREVIEW-$id",
            otpSecret = null,
            refreshInterval = null,
            serverRotationTimestamp = null,
            serverRotationSignature = null,
        ),
        image = EventTicket.Image(url = "https://app.example/images/tickets/$id.png"),
        ticketFaceFieldMeta = TicketFaceFieldMeta(
            title = "Preview Event",
            titleNavOverride = null,
            subtitle = null,
            seatLocation = listOfNotNull(
                TicketFaceFieldMeta.SeatLocation(type = "section", label = "Sec", value = section),
                row?.let { TicketFaceFieldMeta.SeatLocation(type = "row", label = "Row", value = it) },
                seat?.let { TicketFaceFieldMeta.SeatLocation(type = "seat", label = "Seat", value = it) },
            ),
            sponsorshipImageUrl = null,
            backgroundImageColor = null,
            backgroundImageUrl = null,
            additionalTicketFaceData = null,
            footerNotes = null,
            seatAttributes = null,
            adaDominantImageColor = null,
            textColor = null,
        ),
    )

/**
 * One seated ticket.
 */
internal val gliTicketGroup = EventTicketGroup(
    id = "preview-gli-1",
    quantity = "1",
    tickets = listOf(previewTicket("34567", "101", "A", "1")),
    ticketMeta = listOf(TicketMeta(TicketMeta.Type.SECTION, "101", "Section")),
)

/**
 * Two general admission tickets, no row or seat.
 */
internal val gaTwoTicketGroup = EventTicketGroup(
    id = "preview-ga-2",
    quantity = "2",
    tickets = listOf(
        previewTicket("45678", "GA", null, null),
        previewTicket("56789", "GA", null, null),
    ),
    ticketMeta = listOf(TicketMeta(TicketMeta.Type.SECTION, "GA", "Section")),
)

/**
 * Two seated tickets side by side.
 */
internal val gliTwoTicketsGroup = EventTicketGroup(
    id = "preview-gli-2",
    quantity = "2",
    tickets = listOf(
        previewTicket("67890", "214", "F", "7"),
        previewTicket("78901", "214", "F", "8"),
    ),
    ticketMeta = listOf(TicketMeta(TicketMeta.Type.SECTION, "214", "Section")),
)

/**
 * A ticket of the party claimed by a guest.
 */
internal val partiesClaimedProps: PartiesClaimedProps = PartiesClaimedProps.ClaimedByGuest(mockGuestUser)
