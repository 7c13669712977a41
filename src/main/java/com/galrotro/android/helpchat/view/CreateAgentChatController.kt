/*
 * Builds an AgentChatController for one chat session. It keeps a single Agent per owner, made of
 * the agent and the account id, in a shared store. Lookup and creation run under a lock on
 * store.kept, so concurrent calls for the same owner get the same Agent. The controller carries
 * the session's variables, identity token and style, plus a listener that can refresh the token
 * and reset the conversation.
 */
package com.galrotro.android.helpchat.view

import ai.sierra.sdk.Agent
import ai.sierra.sdk.AgentChatController
import ai.sierra.sdk.AgentChatControllerOptions
import ai.sierra.sdk.AgentConfig
import ai.sierra.sdk.ChatStyle
import ai.sierra.sdk.ConversationOptions
import ai.sierra.sdk.InitialUserMessageFrequency
import ai.sierra.sdk.PersistenceMode
import com.galrotro.android.helpchat.core.model.SierraChatSession

internal class CreateAgentChatController(
    private val store: SierraAgentStore,
    private val session: SierraChatSession,
    private val chatId: String,
    private val initialUserMessage: String?,
    private val style: ChatStyle,
    private val refreshIdentityToken: suspend (String?) -> String?,
) : () -> AgentChatController {
  override fun invoke(): AgentChatController {
    val owner = SierraAgentStore.AgentOwner(session.agent, session.accountId)
    // Reuses the agent kept for the same owner, otherwise creates and keeps a new one.
    val agent =
        synchronized(store.kept) {
          val current = store.kept.kept
          // The kept pair is reused only when its owner equals this one; the same agent with a
          // different account id gets a new Agent.
          val existing = current?.takeIf { it.first == owner }?.second
          if (existing != null) {
            existing
          } else {
            val config =
                AgentConfig(
                    token = "YOUR_SIERRA_AGENT_TOKEN",
                    agentVersion = session.agent.target,
                    persistence = PersistenceMode.MEMORY,
                )
            // This replaces any earlier pair, so only the latest owner's Agent stays kept.
            Agent(config).also { store.kept.kept = owner to it }
          }
        }
    // This binds the session's account id, so the listener can request a new token without knowing
    // the session.
    val refreshToken: suspend () -> String? = { refreshIdentityToken(session.accountId) }

    // When there is an initial user message, the agent's storage is cleared before building the
    // controller, even for a reused agent.
    if (initialUserMessage != null) agent.storage.clear()

    return AgentChatController(
        agent = agent,
        options =
            AgentChatControllerOptions(
                    chatId = chatId,
                    style = style,
                    conversationOptions =
                        ConversationOptions(
                            variables = session.variables,
                            authentication =
                                session.identityToken?.let { token ->
                                  mapOf("SIERRA_JWT" to token)
                                } ?: emptyMap(),
                        ),
                    identityToken = session.identityToken,
                )
                .apply {
                  autoDetectChatStrings = true
                  pinDisclosure = true
                  canEndConversation = true
                  confirmEndConversation = true
                  canStartNewChat = true
                  canPrintTranscript = false
                  this.initialUserMessage = initialUserMessage
                  // The initial user message is sent once per chat instance. With no identity
                  // token, authentication is an empty map.
                  initialUserMessageFrequency =
                      InitialUserMessageFrequency.ONCE_PER_CHAT_INSTANCE
                  conversationEventListener =
                      ChatEventListener(refreshToken, agent::resetConversation)
                },
    )
  }
}
