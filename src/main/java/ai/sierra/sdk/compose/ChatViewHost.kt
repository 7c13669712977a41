package ai.sierra.sdk.compose

import ai.sierra.sdk.AgentChatController
import ai.sierra.sdk.AgentChatView
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout

/**
 * A [FrameLayout] that hosts a single backing view for a [ManagedAgentChatView].
 *
 * When [instanceKey] or [adapter] changes, any previously-mounted [chatView] is
 * destroyed, removed from the host, and a new one is created from the adapter's
 * controller and mounted in its place.
 */
internal class ChatViewHost<T : View>(context: Context) : FrameLayout(context) {
    var instanceKey: AgentChatController? = null
    var adapter: ChatViewAdapter<*>? = null
    var chatView: AgentChatView? = null

    // The bind method that we are calling will pass back an intent to call to open a file picker dialog.
    // We communicate that intent back up to our parent using this callback.
    fun bind(
        instanceKey: AgentChatController,
        adapter: ChatViewAdapter<*>,
        getFilePickerIntent: (Intent) -> Unit,
    ) {
        // Already bound to exactly this configuration
        if (this.instanceKey == instanceKey && this.adapter == adapter) return
        // Detach the previous view before mounting a new one. dispose() runs only when an adapter
        // was recorded, but removeView always runs, so the host never holds two views.
        chatView?.let {
            if (this.adapter != null) {
                it.dispose()
            }
            removeView(it)
        }
        chatView = null
        this.instanceKey = instanceKey
        this.adapter = adapter

        // This cast throws ClassCastException for any ChatViewAdapter other than
        // AgentChatViewAdapter.
        val extractedAdapter = adapter as AgentChatViewAdapter
        val view = extractedAdapter.controller.createView(context, getFilePickerIntent)
        addView(view)
        chatView = view
    }
}
