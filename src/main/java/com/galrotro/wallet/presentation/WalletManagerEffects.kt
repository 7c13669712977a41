/*
 * Builds side-effect handlers for the wallet manager presentation, where each public method
 * returns a suspend lambda taking a coroutine scope and a dispatch function for
 * WalletManagerPresentation messages. Ticket observation and URI unwrapping turn Either results
 * into success or failure messages, wrapping left values in
 * GalroTroRestrictedApiFailureDomain.Impl. The two navigation handlers ignore dispatch and launch
 * navigator calls on the main dispatcher. Grouping tickets is delegated to the injected
 * WalletManagerMapper, which the class also implements through delegation.
 */
package com.galrotro.wallet.presentation

import arrow.core.Either
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.DeepLinkNavDestination
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.eventtickets.core.logic.ObserveEventTicketsLogic
import com.galrotro.wallet.core.logic.UnwrapUriToWalletLinkLogic
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Inject
public class WalletManagerEffects(
    private val unwrapUriToWalletLink: UnwrapUriToWalletLinkLogic,
    private val observeEventTickets: ObserveEventTicketsLogic,
    private val navigator: Navigator,
    private val mainDispatcher: MainDispatcher,
    private val walletManagerMapper: WalletManagerMapper,
) : WalletManagerMapper by walletManagerMapper {

  /**
   * The lambda starts collecting the ticket flow in the given scope and returns the Job from
   * launchIn, so updates keep being dispatched until that scope is cancelled, with one message per
   * emission.
   */
  public fun observeManageableGroups(
      eventId: EventId,
  ): suspend (CoroutineScope, (WalletManagerPresentation.Message) -> Unit) -> Any =
      { coroutineScope, dispatch ->
        observeEventTickets(eventId)
            .onEach { response ->
              when (response) {
                is Either.Left -> {
                  val failure = response.a
                  dispatch(
                      WalletManagerPresentation.Message.OnEventTicketsUpdate.Failure(
                          GalroTroRestrictedApiFailureDomain.Impl(failure)))
                }
                is Either.Right -> {
                  val eventTickets = response.b

                  // toWalletItemGroups comes from the delegated mapper, so this runs the injected
                  // WalletManagerMapper.
                  val groups = toWalletItemGroups(eventTickets)

                  dispatch(
                      WalletManagerPresentation.Message.OnEventTicketsUpdate.Success(groups))
                }
              }
            }.launchIn(coroutineScope)
      }

  /**
   * Navigation runs on the main dispatcher, the lambda returns the launched Job, and no message is
   * dispatched.
   */
  public fun navigateBack(): suspend (CoroutineScope, (WalletManagerPresentation.Message) -> Unit) -> Any =
      { coroutineScope, _ ->
        coroutineScope.launch(mainDispatcher) {
          navigator.navigate(GoBackNavDestination)
        }
      }

  public fun handoverToThirdPartyWallet(
      uri: String,
  ): suspend (CoroutineScope, (WalletManagerPresentation.Message) -> Unit) -> Any =
      { coroutineScope, _ ->
        coroutineScope.launch(mainDispatcher) {
          navigator.navigate(DeepLinkNavDestination(uri))
        }
      }

  /**
   * Unlike the other handlers, this one suspends until the unwrap call finishes, returns Unit and
   * dispatches exactly one result message in the caller's coroutine.
   */
  public fun unwrapUriToExternalWalletLink(
      uri: String,
  ): suspend (CoroutineScope, (WalletManagerPresentation.Message) -> Unit) -> Unit =
      { _, dispatch ->
        val result = unwrapUriToWalletLink(uri)

        when (result) {
          is Either.Left -> {
            dispatch(WalletManagerPresentation.Message.OnUnwrapWalletUriResult.Failure(
                WalletManagerPresentation.Model.WalletUriUnwrapFailure.RestrictedNetworkFailure(
                    GalroTroRestrictedApiFailureDomain.Impl(result.a))
            ))
          }
          is Either.Right -> {
            val url = result.b

            // A missing link means the ticket has not been printed yet
            if (url == null) {
              dispatch(WalletManagerPresentation.Message.OnUnwrapWalletUriResult.Failure(
                  WalletManagerPresentation.Model.WalletUriUnwrapFailure.NotYetPrinted
              ))
            } else {
              dispatch(WalletManagerPresentation.Message.OnUnwrapWalletUriResult.Success(url))
            }
          }
        }
      }
}
