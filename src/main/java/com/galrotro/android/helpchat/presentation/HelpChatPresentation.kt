/*
 * Drives the help chat screen as an Oolong loop. Init watches the signed-in user, update asks for
 * a session for that user's account, and view shows content once a matching session is stored.
 * RequestedSession records the last account asked for, so repeated user updates and stale session
 * results are ignored.
 */
package com.galrotro.android.helpchat.presentation

import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

@Inject
public class HelpChatPresentation(
  public val effects: HelpChatEffects,
) : OolongPresentation<Message, Model, Props> {

  override val init: (Model) -> suspend CoroutineScope.((Message) -> Unit) -> Any? = {
    effects.observeAuthUserUpdates()
  }

  override val update: (Message, Model) -> Pair<Model, suspend CoroutineScope.((Message) -> Unit) -> Any?> =
    { message, model ->
      when (message) {
        is Message.OnAuthUserUpdated -> {
          val authUser = message.authUser
          val accountId = authUser?.id

          // A repeat update for the account already requested, for example id "a" after asking for
          // "a", keeps the model; two null ids also match, so a signed-out user is asked for only
          // once.
          if (model.requestedSession != null && model.requestedSession.accountId == accountId) {
            commit(model)
          } else {
            val context = model.context
            val accountFirstName = authUser?.firstName
            // Clearing the session makes view show Loading until the new account's session
            // arrives.
            model.copy(session = null, requestedSession = RequestedSession(accountId)) to
              effects.openSession(context, accountFirstName, accountId)
          }
        }

        is Message.OnSessionOpened -> {
          // Sessions opened for an account that is no longer requested are ignored.
          if (message.session.accountId == model.requestedSession?.accountId) {
            commit(model) {
              it.copy(session = message.session)
            }
          } else {
            commit(model)
          }
        }
      }
    }

  override val view: (Model, (Message) -> Unit) -> Props = { model, _ ->
    when {
      // Only sessions whose account matches the current request are stored, so Content always
      // shows the latest account.
      model.session != null -> Props.Content(model.session)
      else -> Props.Loading
    }
  }

  public class MetroFactory(
    private val effects: Provider<HelpChatEffects>,
  ) : Provider<HelpChatPresentation> {
    override fun invoke(): HelpChatPresentation = HelpChatPresentation(effects())
  }
}
