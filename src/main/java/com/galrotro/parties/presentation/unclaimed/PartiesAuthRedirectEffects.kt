/*
 * Turns the steps of a parties-invite auth redirect into effects. Each public method returns a
 * suspend lambda on a CoroutineScope that takes a message handler, and results reach the caller
 * only through AuthMessage values passed to that handler. Token and party fetches call their
 * repositories directly and fold each outcome into a success or failure message. The auth-user
 * stream becomes logged-in, not-logged-in or login-failure messages. The remaining methods start
 * screen navigation on the main dispatcher or send invite-shown analytics events.
 */
package com.galrotro.parties.presentation.unclaimed

import com.galrotro.android.auth.core.logic.FetchSingleUseTokenLogic
import com.galrotro.android.auth.core.logic.IsUserLoggedInLogic
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.CustomTabNavDestination
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmPartiesPartiesInviteLoggedInShow
import com.galrotro.java.tracker.TsmPartiesPartiesInviteLoggedOutShow
import com.galrotro.parties.core.logic.GetPartyLogic
import com.galrotro.parties.data.repository.PartiesRepositoryImpl
import com.galrotro.parties.presentation.PartyClaimResponseToTicketIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.internal.toLongOrDefault

class PartiesAuthRedirectEffects(
    private val navigator: Navigator,
    private val mainDispatcher: MainDispatcher,
    observeAuthUserLogic: ObserveAuthUserLogic.Impl,
    private val getPartyLogic: GetPartyLogic,
    fetchSingleUseTokenLogic: FetchSingleUseTokenLogic.Impl,
    isUserLoggedInLogic: IsUserLoggedInLogic.Impl,
    private val errorMapper: GalroTroRestrictedApiFailureMapper,
    private val analytics: ActionTracker,
) {
    /**
     * The constructor takes Impl types but the fields hold the interfaces, so fetchSingleUseToken
     * can cast back to the Impl.
     */
    private val observeAuthUserLogic: ObserveAuthUserLogic = observeAuthUserLogic
    private val fetchSingleUseTokenLogic: FetchSingleUseTokenLogic = fetchSingleUseTokenLogic
    private val isUserLoggedInLogic: IsUserLoggedInLogic = isUserLoggedInLogic

    /**
     * The returned lambda never calls its handler; it only launches navigation and returns the
     * launched Job.
     */
    fun navigate(
        navigationRequest: AuthMessage.Navigation.Request,
    ): suspend CoroutineScope.((AuthMessage.Navigation) -> Unit) -> Any = {
        launch(mainDispatcher) {
            // The navigator is called on the main dispatcher, whatever scope runs the lambda.
            when (navigationRequest) {
                is AuthMessage.Navigation.Request.AuthActivity -> {
                    navigator.navigate(
                        AuthNavDestination.newInstance(
                            origin = AuthNavDestination.Origin.PartiesClaimDeeplink,
                            header = navigationRequest.message,
                        )
                    )
                }

                is AuthMessage.Navigation.Request.ChromeTabActivity -> {
                    navigator.navigate(CustomTabNavDestination(navigationRequest.url))
                }
            }
        }
    }

    /**
     * Go fetch a new single use token for the currently logged in user
     */
    fun fetchSingleUseToken(): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = { messageHandler ->
        (fetchSingleUseTokenLogic as FetchSingleUseTokenLogic.Impl).repository.singleUseToken().fold(
            ifLeft = { messageHandler(AuthMessage.SingleUseTokenAuthFailed(it)) },
            ifRight = { messageHandler(AuthMessage.SingleUseTokenAuthSuccessful(it)) }
        )
    }

    /**
     * Needs getPartyLogic to be a GetPartyLogic.Impl whose repository is a PartiesRepositoryImpl;
     * any other type makes the casts throw ClassCastException.
     */
    fun getParty(linkUuid: String): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = { messageHandler ->
        ((getPartyLogic as GetPartyLogic.Impl).repository as PartiesRepositoryImpl).getParty(linkUuid).fold(
            // A general API failure is wrapped as the restricted domain's General failure.
            ifLeft = { messageHandler(AuthMessage.GetPartyFailed(GalroTroRestrictedApiFailureDomain.Failure.General(it))) },
            ifRight = { messageHandler(AuthMessage.GetPartySuccessful(it)) }
        )
    }

    /**
     * Runs until the flow completes or fails, because collect suspends for the whole stream.
     */
    fun observeAuthenticatedUser(): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = { messageHandler ->
        observeAuthUserLogic()
            .map { authUser ->
                if (authUser != null) {
                    // Sent again for each non-null emission, so repeated auth-user updates repeat
                    // this message.
                    messageHandler(AuthMessage.UserIsLoggedIn)
                    authUser
                } else {
                    // A logged in user without an auth user counts as a failed login
                    if (isUserLoggedInLogic()) {
                        // A null auth user while the logged-in check returns true is reported as a
                        // failed login, not as logged out.
                        messageHandler(
                            AuthMessage.LoginUnsuccessful(
                                IllegalStateException("User was logged in but the Auth User returned was null")
                            )
                        )
                    } else {
                        messageHandler(AuthMessage.UserIsNotLoggedIn)
                    }
                }
            }
            .catch {
                // catch also sees exceptions thrown by the handler inside map, and after it runs
                // the flow stops, so no further messages follow.
                messageHandler.invoke(AuthMessage.LoginUnsuccessful(errorMapper.mapFromThrowable(it)))
            }
            .collect()
    }

    /**
     * The host id is parsed to a Long and falls back to -1, so a host id of "abc" is tracked as
     * -1L.
     */
    fun trackPartiesInviteLoggedInShow(party: PartyResponse): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesInviteLoggedInShow(
                party.id,
                party.host.id.toLongOrDefault(-1L),
                party.tickets.PartyClaimResponseToTicketIds(),
                party.eventId.toLegacyEventIdOrDefault(),
            )
        )
    }

    /**
     * Sends the same fields as the logged-in event and differs only in the event type.
     */
    fun trackPartiesInviteLoggedOutShow(party: PartyResponse): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesInviteLoggedOutShow(
                party.id,
                party.host.id.toLongOrDefault(-1L),
                party.tickets.PartyClaimResponseToTicketIds(),
                party.eventId.toLegacyEventIdOrDefault(),
            )
        )
    }
}
