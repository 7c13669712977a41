package com.galrotro.parties.core.repository

public interface PartiesTooltipsPreferencesRepository {
    /**
     * May return Uninitialized, so callers must handle both sealed cases.
     */
    public suspend fun fetchPreferences(): PartiesTooltipPreferences
    public suspend fun putCreatePartyTooltipSeenPreferences(eventId: Long)
    public suspend fun putInviteGuestTooltipSeenPreferences(eventId: Long)
}
