/*
 * Bundles what the ticket UI is given: display data such as the tickets with their metadata,
 * schedule, party and header image; load states of the ticket group and of Google Wallet as Async
 * values; and lambdas the UI calls for user actions, the Google Wallet flow and dismissals.
 */
package com.galrotro.android.glowupticketscarousel.presentation

import android.net.Uri
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.party.EventTicketsPartyResponse
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.ImmutableList

/**
 * As a data class, equality compares every field, and lambda fields compare by reference, so
 * supplying newly created lambdas makes otherwise identical Props unequal; googleWalletAsync is
 * star-projected, so its contents need a type check before use.
 */
data class Props(
    val eventId: EventId,
    val mode: StackMode,
    val tickets: ImmutableList<TicketWithMetadata>,
    val ticketGroupId: String,
    val ticketGroupAsync: Async<EventTicketGroup, Throwable>,
    val headerImageUrl: String?,
    val schedule: Schedule?,
    val party: EventTicketsPartyResponse?,
    val googleWalletAsync: Async<*, *>,
    val onTicketShown: (String) -> Unit,
    val onSendClicked: () -> Unit,
    val onSellClicked: () -> Unit,
    val onPartyClicked: () -> Unit,
    val onCreatePartyClicked: () -> Unit,
    val onInfoClicked: () -> Unit,
    val onBarcodeClick: () -> Unit,
    val onGoogleWalletClicked: (String) -> Unit,
    val onGoogleWalletUriReceived: (Uri) -> Unit,
    val onGoogleWalletError: (Throwable) -> Unit,
    val onGoogleWalletConsumed: () -> Unit,
    val onBarcodeCoverToggled: (String, Boolean, String?) -> Unit,
    val onUnclaimedTicketClicked: (EventTicketsPartyResponse, TitleMetadata?) -> Unit,
    val onTicketStackCardClicked: (String, String) -> Unit,
    val onTicketStackDismissed: (DismissMethod) -> Unit,
    val onTicketCarouselDismissed: (String, String, DismissMethod) -> Unit,
)
