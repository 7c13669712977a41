/*
 * Enumerates five party overview buttons, each built with a display label such as "Invite Guests".
 */
package com.galrotro.parties.presentation

enum class PartyOverviewAnalyticsButtonNames(label: String) {
    INVITE_GUESTS("Invite Guests"),
    REMOVE_GUESTS("Remove Guests"),
    CANCEL_PARTY("Cancel Party"),
    LEAVE_PARTY("Leave Party"),
    LEAVE_PARTY_CONFIRMATION("Confirm & Leave Party")
}
