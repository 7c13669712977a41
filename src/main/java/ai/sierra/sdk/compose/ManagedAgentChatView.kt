/*
 * Embeds an AgentChatView in Compose by wrapping a ChatViewHost in AndroidView and routing file
 * picker requests through a per-host ViewSlot. Both factory and update call host.bind, whose
 * intent callback goes to slot.launch, which starts the activity-result launcher only when no
 * picker is in flight. The launcher's result is handed to the view stored in the slot, and
 * onRelease disposes the view and clears the slot.
 */
package ai.sierra.sdk.compose

import ai.sierra.sdk.AgentChatController
import ai.sierra.sdk.AgentChatView
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Composable that provides lifecycle management of an [AgentChatView].
 *
 * The view slot and the file chooser launcher are kept per [hostKey].
 */
@Composable
public fun ManagedAgentChatView(
    hostKey: Unit,
    controller: AgentChatController,
    modifier: Modifier,
    adapter: ChatViewAdapter<*>,
) {
    // `key(hostKey)` keeps the slot and launcher state keyed to the host identity.
    key(hostKey) {
        val slot = remember { ViewSlot<AgentChatView>() }

        @Suppress("ktlint:standard:property-naming")
        val _launcher =
            rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                val gate = slot
                // A result is dropped when the controller changed after launch: launching with
                // controller A and then rebinding to B leaves inFlightInstanceKey A and
                // instanceKey B, so view is null and no callback runs.
                val ignore = gate.hasInFlightResult && gate.inFlightInstanceKey != gate.instanceKey
                val view = if (ignore) null else gate.view

                // Flags are cleared even for dropped results, so the next request from the view
                // can launch again.
                gate.hasInFlightResult = false
                gate.inFlightInstanceKey = null

                view?.let { v ->
                    // Only the AgentChatView adapter is supported here.
                    adapter as AgentChatViewAdapter
                    // Converts the result code and data into the URI array that the web file
                    // chooser callback expects.
                    val uris = WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
                    v.filePathCallback?.onReceiveValue(uris)
                    // Cleared so the callback answers only once.
                    v.filePathCallback = null
                }
            }

        AndroidView(
            modifier = modifier,
            factory = { context ->
                val host = ChatViewHost<AgentChatView>(context)
                host.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                host.bind(controller, adapter) { intent ->
                    slot.launch(controller, intent, { _launcher.launch(it) }, adapter)
                }
                val bound = host.chatView
                slot.instanceKey = controller
                slot.view = bound
                host
            },
            update = { host ->
                host.bind(controller, adapter) { intent ->
                    slot.launch(controller, intent, { _launcher.launch(it) }, adapter)
                }
                val bound = host.chatView
                slot.instanceKey = controller
                slot.view = bound
            },
            onRelease = { host ->
                val view = host.chatView
                view?.let { v ->
                    if (host.adapter != null) {
                        v.dispose()
                    }
                    host.removeView(v)
                }
                host.chatView = null
                host.instanceKey = null
                host.adapter = null
                if (slot.view === view) {
                    // Cleared only when the slot still holds the released view, so a view bound
                    // later is not lost.
                    slot.instanceKey = null
                    slot.view = null
                }
            },
        )
    }
}
