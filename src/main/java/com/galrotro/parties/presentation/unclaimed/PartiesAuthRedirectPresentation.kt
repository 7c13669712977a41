/*
 * Drives the unclaimed-party redirect as an Oolong loop. init fetches the party for the model's
 * claim ticket, and update turns each result message into a new model plus effects. The next step
 * after the party fetch, whether it succeeds or fails, is to observe the authenticated user. A
 * logged-in user gets a single use token and a Chrome tab on the claim URL, and a logged-out user
 * is sent to the auth screen. redirectState records which branch was reached and is all that view
 * passes on.
 */
package com.galrotro.parties.presentation.unclaimed

import com.galrotro.android.contract.Logger
import com.galrotro.domain.common.constraint.PartyLinkUuid
import com.galrotro.networking.di.environment.ApiEnvironment
import com.galrotro.networking.di.environment.getOauth2RedirectToFeatureUrl
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.parties.presentation.unclaimed.AuthMessage.GetPartyFailed
import com.galrotro.parties.presentation.unclaimed.AuthMessage.GetPartySuccessful
import com.galrotro.parties.presentation.unclaimed.AuthMessage.LoginUnsuccessful
import com.galrotro.parties.presentation.unclaimed.AuthMessage.Navigation
import com.galrotro.parties.presentation.unclaimed.AuthMessage.SingleUseTokenAuthFailed
import com.galrotro.parties.presentation.unclaimed.AuthMessage.SingleUseTokenAuthSuccessful
import com.galrotro.parties.presentation.unclaimed.AuthMessage.UserIsLoggedIn
import com.galrotro.parties.presentation.unclaimed.AuthMessage.UserIsNotLoggedIn
import com.galrotro.parties.presentation.unclaimed.RedirectState.Failed
import com.galrotro.parties.presentation.unclaimed.RedirectState.Finished
import com.galrotro.parties.presentation.unclaimed.RedirectState.RedirectToLogin
import com.galrotro.parties.presentation.unclaimed.RedirectState.TokenFetchInProgress
import oolong.effect.batch
import oolong.effect.none

/**
 * An [OolongPresentation] that loads the party, checks whether the user is logged in and then
 * redirects either to login or, with a single use token, to the party claim page.
 */
class PartiesAuthRedirectPresentation(
    private val effects: PartiesAuthRedirectEffects,
    private val apiEnvironment: ApiEnvironment,
    private val logger: Logger
) : OolongPresentation<AuthMessage, AuthModel, AuthProps> {

    /**
     * Runs once at start; the claim ticket id is wrapped in PartyLinkUuid and unwrapped again
     * before it is handed to getParty.
     */
    override val init = { model: AuthModel ->
        effects.getParty(PartyLinkUuid(model.partiesClaimTicketId).value)
    }

    override val update = { message: AuthMessage, model: AuthModel ->
        when (message) {
            is GetPartySuccessful -> {
                logger.d(loggerTag, "Get Party Successful")
                // Storing the party here lets the later branches fire their tracking effects;
                // without it they fall back to none().
                model.copy(party = message.party) to effects.observeAuthenticatedUser()
            }

            is GetPartyFailed -> {
                logger.e(loggerTag, "Get Party Failed", message.throwable)
                // A failed fetch keeps the flow going: the model keeps its current party, and the
                // redirect proceeds on auth state alone.
                model to effects.observeAuthenticatedUser()
            }

            is Navigation -> commit(model)

            is LoginUnsuccessful -> {
                logger.e(loggerTag, "User Login was Unsuccessful", message.throwable)
                // Failure branches return no effect, so the flow stops with Failed exposed to the
                // view.
                model.copy(redirectState = Failed) to none<AuthMessage>()
            }

            is SingleUseTokenAuthSuccessful -> {
                logger.d(loggerTag, "Fetch Single Use Token Successful")
                // For ticket id abc, the feature URL is the base URL plus /parties/abc, and
                // addPathSegment percent-encodes each segment. That URL and the token go to
                // getOauth2RedirectToFeatureUrl, and its string form is opened in a Chrome tab.
                model.copy(redirectState = Finished) to batch(
                    model.party?.let { effects.trackPartiesInviteLoggedInShow(it) } ?: none(),
                    effects.navigate(
                        Navigation.Request.ChromeTabActivity(
                            apiEnvironment.getOauth2RedirectToFeatureUrl(
                                apiEnvironment.galroTroBaseUrl
                                    .newBuilder()
                                    .addPathSegment("parties")
                                    .addPathSegment(model.partiesClaimTicketId)
                                    .build(),
                                message.token
                            ).toString()
                        )
                    )
                )
            }

            is SingleUseTokenAuthFailed -> {
                logger.e(loggerTag, "Fetch Single Use Token Failed", message.throwable)
                model.copy(redirectState = Failed) to none<AuthMessage>()
            }

            is UserIsLoggedIn -> {
                logger.d(loggerTag, "User is Logged In")
                // Marks the token fetch as running; the SingleUseToken branches above then move
                // the state on to Finished or Failed.
                model.copy(redirectState = TokenFetchInProgress) to effects.fetchSingleUseToken()
            }

            is UserIsNotLoggedIn -> {
                logger.e(loggerTag, "User is not Logged In")
                // Tracking is skipped when the party never loaded, but navigation to the auth
                // screen happens either way and carries loginSignUpMessage.
                model.copy(redirectState = RedirectToLogin) to batch(
                    model.party?.let { effects.trackPartiesInviteLoggedOutShow(it) } ?: none(),
                    effects.navigate(
                        Navigation.Request.AuthActivity(model.loginSignUpMessage)
                    )
                )
            }
        }
    }

    /**
     * dispatch is unused, so the props carry no callbacks.
     */
    override val view = { model: AuthModel, dispatch: (AuthMessage) -> Unit ->
        AuthProps(
            redirectState = model.redirectState
        )
    }

    companion object {
        private const val loggerTag = "PartiesAuthRedirectPresentation"
    }
}
