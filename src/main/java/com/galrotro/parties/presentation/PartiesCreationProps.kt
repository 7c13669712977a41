/*
 * Bundles the state and callbacks that a party-creation screen reads. This covers the ticket
 * total, the reserved-for-guests props, two separate failures, the back-press flag and the
 * performer image URL. A null decrease, increase or invite callback means no handler is supplied
 * for that action.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

/**
 * Being a data class, any changed field makes a new, unequal instance through copy.
 */
data class PartiesCreationProps(
    val totalTickets: Int,
    val onDecreaseReservedForGuests: (() -> Unit)?,
    val onIncreaseReservedForGuests: (() -> Unit)?,
    val onClickReservedForGuests: () -> Unit,
    val onModifyReservedForGuests: (String) -> Unit,
    val onClickInvite: (() -> Unit)?,
    val onDismissed: () -> Unit,
    val getPartyCreationDataFailure: GalroTroRestrictedApiFailureDomain.Failure?,
    val createPartyFailure: GalroTroRestrictedApiFailureDomain.Failure?,
    val reservedForGuestsProps: ReservedForGuestsProps,
    val onReservedForGuestsClearFocus: () -> Unit,
    val handleBackPress: Boolean,
    val performerImageUrl: String?,
)
