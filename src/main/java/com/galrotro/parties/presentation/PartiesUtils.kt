/*
 * Counts party tickets by claim and turns failure domains into error codes and messages for
 * reporting. The ticket helpers match claims to a user id. The failure helpers cast the wrapped
 * failure to the restricted API failure type and then read the general API failure inside it.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.party.PartyClaimResponse
import com.galrotro.parties.core.entity.PartiesEvent

/**
 * Each claim counts as one ticket, so the quantity is just the list size.
 */
internal fun List<PartyClaimResponse>.getTicketQuantity(): Long {
    return this.size.toLong()
}

internal fun getUserTicketQuantity(userId: String?, tickets: List<PartyClaimResponse>): Long =
    getUserTickets(userId = userId, tickets = tickets).count().toLong()

/**
 * A null userId matches claims whose user is null or has a null id, since user?.id is then null on
 * both sides.
 */
internal fun getUserTickets(userId: String?, tickets: List<PartyClaimResponse>): ArrayList<PartyClaimResponse> =
    tickets.filterTo(ArrayList()) { it.user?.id == userId }

/**
 * Guest tickets are all tickets minus those the host claimed; for example, 5 tickets with 2
 * claimed by the host's id give 3.
 */
internal fun PartiesEvent.numTicketsReservedForGuests(): Int =
    party.tickets.size - getUserTicketQuantity(
        userId = party.host.id,
        tickets = party.tickets
    ).toInt()

/**
 * Any failure that is not a GalroTroRestrictedApiFailureDomain.Failure throws ClassCastException.
 * Returns -1 when no code is available, e.g. for timeouts or Unauthorized.
 */
internal fun FailureDomain<*>.toErrorCode(): Long {
    return when (val failure = failure as GalroTroRestrictedApiFailureDomain.Failure) {
        is GalroTroRestrictedApiFailureDomain.Failure.General -> {
            // Only ApiDrivenErrorMessage and HttpErrorCode carry a code; an ApiDrivenErrorMessage
            // whose error is null also ends at -1.
            when (val failureDomain = failure.failure) {
                is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
                    failureDomain.error?.code
                }
                is GalroTroApiFailureDomain.Failure.HttpErrorCode -> {
                    failureDomain.code
                }
                else -> null
            }
        }
        else -> null
    }?.toLong() ?: -1
}

internal fun FailureDomain<*>.toErrorMessage(): String? {
    // The cast matches toErrorCode's. If the chosen branch yields null, for example a missing
    // error object, the result falls back to "<failure class> caused by <cause class>", and the
    // cause part prints null when there is no cause.
    return (when (val failure = failure as GalroTroRestrictedApiFailureDomain.Failure) {
        is GalroTroRestrictedApiFailureDomain.Failure.General -> {
            when (val failureDomain = failure.failure) {
                is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
                    failureDomain.error?.getVerboseMessageOrMessageIfEmpty()
                }
                is GalroTroApiFailureDomain.Failure.HttpErrorCode -> {
                    failureDomain.message
                }
                is GalroTroApiFailureDomain.Failure.NetworkTimeout -> {
                    // Timeouts carry no message, so they are reported by class name, as
                    // Unauthorized is below.
                    failureDomain::class.java.simpleName
                }
                is GalroTroApiFailureDomain.Failure.Unknown -> {
                    // Unknown is reported by the class name of its underlying cause.
                    failureDomain.failure.cause!!::class.java.simpleName
                }
            }
        }
        is GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> {
            failure::class.java.simpleName
        }
    } ?: "${this.failure::class.java.simpleName} caused by ${(this.failure as GalroTroRestrictedApiFailureDomain.Failure).cause?.let { it::class.java.simpleName }}")
}
