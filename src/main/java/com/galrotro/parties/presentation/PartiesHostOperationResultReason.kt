package com.galrotro.parties.presentation

/**
 * Why a host operation on a party (cancel, leave, remove guests) failed. The event tickets toast
 * words each reason; Other carries the server's message, which may be missing.
 */
sealed interface PartiesHostOperationResultReason {
    data object AlreadyInParty : PartiesHostOperationResultReason

    data object FailedToDeleteParty : PartiesHostOperationResultReason

    data object FailedToLeaveParty : PartiesHostOperationResultReason

    data object NoPartyFound : PartiesHostOperationResultReason

    data object PartyNotActive : PartiesHostOperationResultReason

    class GeneralNetworkError : PartiesHostOperationResultReason

    class InsufficientFunds : PartiesHostOperationResultReason

    data class Other(val message: String?) : PartiesHostOperationResultReason
}
