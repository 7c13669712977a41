package ai.sierra.sdk.compose

import ai.sierra.sdk.AgentChatController
import ai.sierra.sdk.AgentChatView

/**
 * [ChatViewAdapter] implementation that wraps a bound [AgentChatController].
 *
 * The views it hosts are created from [controller].
 */
internal class AgentChatViewAdapter(
    val controller: AgentChatController,
) : ChatViewAdapter<AgentChatView>
