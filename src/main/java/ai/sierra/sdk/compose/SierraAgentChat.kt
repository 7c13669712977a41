/*
 * Pairs a controller with an adapter and mounts both through ManagedAgentChatView under a fixed
 * host key.
 */
package ai.sierra.sdk.compose

import ai.sierra.sdk.AgentChatController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Composable that mounts an [AgentChatController].
 */
@Composable
public fun SierraAgentChat(
    controller: AgentChatController,
    modifier: Modifier,
) {
    // A new controller yields a new adapter, so host.bind rebuilds the view.
    val adapter = remember(controller) { AgentChatViewAdapter(controller) }

    ManagedAgentChatView(
        hostKey = Unit,
        controller = controller,
        modifier = modifier,
        adapter = adapter,
    )
}
