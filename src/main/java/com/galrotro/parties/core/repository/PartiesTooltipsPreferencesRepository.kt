/*
 * Suspending reads and per-event writes of tooltip preferences, each yielding an unknown-domain
 * failure or a preferences state.
 */
package com.galrotro.parties.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.UnknownDomain

public interface PartiesTooltipsPreferencesRepository {
    public suspend fun fetchPreferences(): Either<UnknownDomain.Failure, PartiesTooltipPreferences>
    /**
     * Both put methods take numeric event ids, while the preference sets hold strings.
     */
    public suspend fun putCreatePartyTooltipSeenPreferences(eventId: Long): Either<UnknownDomain.Failure, PartiesTooltipPreferences>
    public suspend fun putInviteGuestTooltipSeenPreferences(eventId: Long): Either<UnknownDomain.Failure, PartiesTooltipPreferences>
}
