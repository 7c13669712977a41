package ai.sierra.sdk.compose

import android.view.View

/**
 * Marks the kind of view that a [ManagedAgentChatView] hosts.
 */
public interface ChatViewAdapter<T : View>
