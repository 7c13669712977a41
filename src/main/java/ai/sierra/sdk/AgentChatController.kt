package ai.sierra.sdk

import android.content.Context
import android.content.Intent

/**
 * Creates [AgentChatView] embeddings for an agent and tracks the view currently connected to it.
 *
 * @param agent Agent data required to connect to the agent.
 * @param options Configuration options for the controller.
 */
class AgentChatController(private val agent: Agent, private val options: AgentChatControllerOptions) {
    internal var connectedView: AgentChatView? = null

    fun createView(
        context: Context,
        composerImageAttachmentsInfo: ((Intent) -> Unit)? = null
    ): AgentChatView {
        val view = AgentChatView(
            context,
            agent.config,
            options,
            MainThreadConversationEventListener(options.conversationEventListener),
            agent.storage,
            composerImageAttachmentsInfo,
            ::notifyConversationEndedInternal,
            { viewBeingDestroyed ->
                if (connectedView == viewBeingDestroyed) {
                    connectedView = null
                }
            }
        )
        // The newest view replaces any earlier one as the connected view.
        connectedView = view
        // Initialize the view once it is attached to a window; if it already is, post the initialization.
        if (!view.initialized && !view.disposed) {
            view.initializeOnAttach = true
            // Checks again before posting, and the initializationPosted flag keeps a second post
            // from being queued.
            if (view.isAttachedToWindow && !view.initialized && !view.disposed && !view.initializationPosted) {
                view.initializationPosted = true
                view.post { view.initialize() }
            }
        }
        return view
    }

    internal fun notifyConversationEndedInternal() {
        val options = options
    }
}
