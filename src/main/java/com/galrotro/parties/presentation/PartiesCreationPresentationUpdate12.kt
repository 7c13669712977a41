/*
 * Reports an invite clicked with an Empty guest count to the crash reporter's failsafe.
 */
package com.galrotro.parties.presentation

internal suspend fun PartiesCreationPresentation.onInvalidReservedForGuestsInvite() {
    crashReporter.failsafe(IllegalArgumentException("Invite was clicked with an invalid reservedForGuests value"))
}
