package com.galrotro.android.glowupticketscarousel.view

import com.galrotro.domain.common.constraint.ConstraintId
import com.galrotro.domain.common.constraint.EventTicketsId

/**
 * Most callbacks identify the ticket by EventTicketsId. onTicketChanged takes a ConstraintId,
 * onPartyClick takes nothing, and onInfoClick also passes a tag.
 */
public class TicketCarouselActions(
    public val onTicketChanged: (ConstraintId) -> Unit,
    public val onSendClick: (eventTicketsId: EventTicketsId) -> Unit,
    public val onSellClick: (eventTicketsId: EventTicketsId) -> Unit,
    public val onPartyClick: () -> Unit,
    public val onCreatePartyClick: (eventTicketsId: EventTicketsId) -> Unit,
    public val onInfoClick: (eventTicketsId: EventTicketsId, tag: String) -> Unit,
    public val onGoogleWalletClick: (eventTicketsId: EventTicketsId) -> Unit,
    public val onBarcodeClick: (eventTicketsId: EventTicketsId) -> Unit,
    public val onBarcodeCoverToggle: (eventTicketsId: EventTicketsId, isCovered: Boolean) -> Unit,
    public val onUnclaimedTicketClick: (eventTicketsId: EventTicketsId) -> Unit,
)
