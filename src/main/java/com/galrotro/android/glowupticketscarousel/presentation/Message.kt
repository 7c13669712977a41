/*
 * Defines every input the tickets carousel screen reacts to, as a sealed hierarchy so that a when
 * over Message can be checked for exhaustiveness. Internal messages can be created only inside
 * this module, which is where the effects create TicketDataLoaded and TicketGroupLoadFailed. The
 * public messages carry user actions such as ticket clicks, dismissals, barcode cover toggles and
 * the Google Wallet exchange.
 */
package com.galrotro.android.glowupticketscarousel.presentation

import android.net.Uri
import com.galrotro.domain.common.model.party.EventTicketsPartyResponse
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfo
import com.galrotro.domain.common.model.tickets.EventTicketGroup

public sealed class Message {
    internal data class TicketGroupLoadFailed(public val error: Throwable) : Message()
    /**
     * Sent once per Content emission from observeTicketData. groups and passes are empty rather
     * than null when the response lacks them, and ticketGroup is null when no group or pass
     * matched the requested id.
     */
    internal data class TicketDataLoaded(
        public val ticketGroup: EventTicketGroup?,
        public val groups: List<EventTicketGroup>,
        public val passes: List<EventTicketGroup>,
        public val schedule: Schedule,
        public val party: EventTicketsPartyResponse?,
        public val displayInfo: EventTicketDisplayInfo?,
    ) : Message()
    public data class TicketStackCardClicked(
        public val ticketId: String,
        public val ticketGroupId: String,
    ) : Message()
    public data class TicketCarouselDismissed(
        public val ticketId: String,
        public val ticketGroupId: String,
        public val dismissMethod: DismissMethod,
    ) : Message()

    public data class TicketStackDismissed(public val dismissMethod: DismissMethod) : Message()
    public data class TicketShown(public val ticketId: String) : Message()
    internal data object SendClicked : Message()
    internal data object SellClicked : Message()
    internal data object InfoClicked : Message()
    public data object PartyClicked : Message()
    public data object CreatePartyClicked : Message()
    public data class OnClickUnclaimedTicket(public val party: EventTicketsPartyResponse, public val eventTitle: TitleMetadata?) :
        Message()

    public data class BarcodeCoverToggled(
        public val ticketId: String,
        public val isCoverVisible: Boolean,
        public val barcodeCoverToggleDisplayValue: String?,
    ) : Message()

    public data class GoogleWalletClicked(public val walletUrl: String) : Message()
    /**
     * fetchGoogleWalletUri sends at most one of GoogleWalletUriReceived or GoogleWalletError per
     * run, never both.
     */
    public data class GoogleWalletUriReceived(public val uri: Uri) : Message()
    public data class GoogleWalletError(public val error: Throwable) : Message()
    public data object GoogleWalletConsumed : Message()
    public data object OnBarcodeClick : Message()
}
