package com.galrotro.android.glowupticketscarousel.presentation

import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketDisplayType
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketPartiesClaimStatus

/**
 * Maps a [PartiesClaimedProps] claim state to the corresponding tracking constant.
 * Returns null if there is no claim state.
 */
public fun PartiesClaimedProps?.toTrackingClaimStatus(): TsmEnumUserTicketsTicketPartiesClaimStatus? =
    when (this) {
        is PartiesClaimedProps.Reserved -> TsmEnumUserTicketsTicketPartiesClaimStatus.HOST_CLAIMED
        is PartiesClaimedProps.ClaimedByYou -> TsmEnumUserTicketsTicketPartiesClaimStatus.GUEST_CLAIMED
        is PartiesClaimedProps.ClaimedByGuest -> TsmEnumUserTicketsTicketPartiesClaimStatus.GUEST_CLAIMED
        is PartiesClaimedProps.Unclaimed -> TsmEnumUserTicketsTicketPartiesClaimStatus.GUEST_PENDING
        // Reserved reports HOST_CLAIMED, while both ClaimedByYou and ClaimedByGuest report
        // GUEST_CLAIMED, so tracking cannot tell those two apart. No claim state yields no status.
        null -> null
    }

/**
 * Maps an [EventTicketGroup.DisplayMode] to the corresponding tracking enum.
 * Returns null for display modes that have no tracking equivalent.
 */
public fun EventTicketGroup.DisplayMode.toTrackingDisplayType(): TsmEnumUserTicketsTicketDisplayType? {
    return when (this) {
        // The square, rectangular and extended barcode modes all report the same BARCODE type.
        EventTicketGroup.DisplayMode.BARCODE_SQUARE,
        EventTicketGroup.DisplayMode.BARCODE_RECTANGLE,
        EventTicketGroup.DisplayMode.EXTENDED
        -> TsmEnumUserTicketsTicketDisplayType.BARCODE

        EventTicketGroup.DisplayMode.OPEN
        -> TsmEnumUserTicketsTicketDisplayType.OPEN

        EventTicketGroup.DisplayMode.PDF -> TsmEnumUserTicketsTicketDisplayType.PDF

        EventTicketGroup.DisplayMode.PLACEHOLDER
        -> TsmEnumUserTicketsTicketDisplayType.PLACEHOLDER

        EventTicketGroup.DisplayMode.SCREENSHOT
        -> TsmEnumUserTicketsTicketDisplayType.SCREENSHOT

        // These modes report no display type. Because this when is an expression over the enum, a
        // new DisplayMode will not compile until it is mapped here.
        EventTicketGroup.DisplayMode.ENHANCED,
        EventTicketGroup.DisplayMode.PASSES,
        EventTicketGroup.DisplayMode.DIRECT_CONNECT
        -> null
    }
}
/**
 * Maps an [EventTicketGroup] to its tracking ticket type: the serialized name of its pass type,
 * or `regular` when there is none.
 */
public fun EventTicketGroup.toTrackingTicketType(): String =
    passType?.serializedName ?: "regular"
