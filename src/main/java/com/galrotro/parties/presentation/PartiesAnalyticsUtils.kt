/*
 * Turns party tickets, claims and restricted API failures into values for analytics: ticket ids
 * joined with hyphens, ticket counts, and an error code and message taken from nested failure
 * types.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.party.PartyClaimResponse
import com.galrotro.domain.common.model.tickets.EventTicket

/**
 * For tickets with ids a and b this gives "a-b"; an empty list gives an empty string.
 */
internal fun List<EventTicket>.EventTicketToTicketIds(): String = joinToString(separator = "-") { it.id }

internal fun List<PartyClaimResponse>.PartyClaimResponseToTicketIds(): String = joinToString(separator = "-") { it.ticketId }

internal fun List<*>.getTicketQuantity(): Long = size.toLong()

/**
 * A claim with no user never matches, so it is not counted.
 */
internal fun List<PartyClaimResponse>.getUserTicketQuantity(userId: String): Long = count { claim -> userId == claim.user?.id }.toLong()

internal fun GalroTroRestrictedApiFailureDomain.toErrorCode(): Long {
    // Only a General failure that wraps an API-driven message or an HTTP code yields a code; every
    // other case, Unauthorized included, becomes -1.
    val code: Int? = when (val realFailure = (failure as? GalroTroRestrictedApiFailureDomain.Failure.General)?.failure) {
        is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> realFailure.error?.code
        is GalroTroApiFailureDomain.Failure.HttpErrorCode -> realFailure.code
        // TODO [Parties] is this really the best way to handle this?
        else -> -1
    }
    // An API-driven failure with no error body gives a null code, which also becomes -1.
    return code?.toLong() ?: -1
}

internal fun GalroTroRestrictedApiFailureDomain.toErrorMessage(): String {
    // When a branch below yields null, such as an API-driven error with no error body, the result
    // falls back to the failure's class name and its cause's class name.
    return when (val realFailure = failure) {
        is GalroTroRestrictedApiFailureDomain.Failure.General -> {
            when (val realGeneralFailure = realFailure.failure) {
                is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> realGeneralFailure.error?.getVerboseMessageOrMessageIfEmpty()
                is GalroTroApiFailureDomain.Failure.HttpErrorCode -> realGeneralFailure.message
                is GalroTroApiFailureDomain.Failure.NetworkTimeout -> realGeneralFailure.javaClass.simpleName
                is GalroTroApiFailureDomain.Failure.Unknown -> realGeneralFailure.failure.cause?.javaClass?.simpleName
            }
        }

        is GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> {
            realFailure.javaClass.simpleName
        }
    } ?: "${failure.javaClass.simpleName} caused by ${failure.cause?.javaClass?.simpleName}"
}
