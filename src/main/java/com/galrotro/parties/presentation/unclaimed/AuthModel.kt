/*
 * Holds the auth flow's state. The user and party are nullable, while the claim ticket id,
 * redirect state and message are never null.
 */
package com.galrotro.parties.presentation.unclaimed

import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.user.AuthUser

public data class AuthModel(
    public val authenticatedUser: AuthUser?,
    public val partiesClaimTicketId: String,
    public val party: PartyResponse?,
    public val redirectState: RedirectState,
    public val loginSignUpMessage: String,
)
