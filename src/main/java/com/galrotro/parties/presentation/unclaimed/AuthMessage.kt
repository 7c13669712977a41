/*
 * Defines the closed set of messages for the unclaimed-party auth flow: whether the user is logged
 * in, the outcome of single-use token auth and of fetching the party, a login failure, and
 * navigation requests.
 */
package com.galrotro.parties.presentation.unclaimed

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.party.PartyResponse

/**
 * Being sealed, a when over AuthMessage must cover every case listed here.
 */
public sealed interface AuthMessage {

    public data object UserIsLoggedIn : AuthMessage

    public data object UserIsNotLoggedIn : AuthMessage

    public data class SingleUseTokenAuthSuccessful(public val token: String) : AuthMessage

    /**
     * Token and party failures carry the restricted-API failure type, while LoginUnsuccessful
     * accepts any Throwable.
     */
    public data class SingleUseTokenAuthFailed(val throwable: GalroTroRestrictedApiFailureDomain.Failure) : AuthMessage

    public data class GetPartySuccessful(public val party: PartyResponse) : AuthMessage

    public data class GetPartyFailed(val throwable: GalroTroRestrictedApiFailureDomain.Failure) : AuthMessage

    public data class LoginUnsuccessful(val throwable: Throwable) : AuthMessage

    public sealed interface Navigation : AuthMessage {
        /**
         * Request is sealed too, so matching on it needs only its two cases.
         */
        public sealed interface Request : Navigation {
            public data class AuthActivity(public val message: String) : Request
            public data class ChromeTabActivity(public val url: String) : Request
        }
    }
}
