/*
 * Builds the effect lambdas that the presentation's update loop runs, each given a coroutine scope
 * and a dispatch callback. One follows the auth-user stream for the scope's lifetime, and the
 * other opens a chat session once and reports it as a Message.
 */
package com.galrotro.android.helpchat.presentation

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.helpchat.core.logic.OpenSierraChatSessionLogic
import com.galrotro.android.support.platform.HelpChatContext
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Inject
public class HelpChatEffects(
  public val openSierraChatSession: OpenSierraChatSessionLogic,
  public val observeAuthUser: ObserveAuthUserLogic,
) {

  // Dispatches a message for every change of the signed-in user.
  public fun observeAuthUserUpdates(): suspend CoroutineScope.(dispatch: (Message) -> Unit) -> Any = { dispatch ->
    observeAuthUser()
      .onEach { dispatch(Message.OnAuthUserUpdated(it)) }
      .launchIn(this)
  }

  /**
   * Suspends until the session logic returns, then dispatches one OnSessionOpened; nothing here
   * catches a failure from that logic.
   */
  public fun openSession(
    context: HelpChatContext,
    firstName: String?,
    accountId: String?,
  ): suspend CoroutineScope.(dispatch: (Message) -> Unit) -> Unit = { dispatch ->
    val session = openSierraChatSession(context, firstName, accountId)
    dispatch(Message.OnSessionOpened(session))
  }
}
