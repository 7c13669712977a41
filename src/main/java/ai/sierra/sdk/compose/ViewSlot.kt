package ai.sierra.sdk.compose

import ai.sierra.sdk.AgentChatController
import ai.sierra.sdk.AgentChatView
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient

/**
 * Per-host holder for the in-flight view reference, its instance-key identity,
 * and the code to safely launch file pickers.
 */
internal class ViewSlot<T : View> {
    // Set whenever the host binds a view, so a file picker result can be delivered
    // to that view's `filePathCallback`.
    var view: AgentChatView? = null

    // Keeps track of whether there is one in-flight file picker or not.
    // Prevents calling the same launcher multiple times.
    var hasInFlightResult = false

    // Used to control behavior of the view if its instance key has changed after launching a file picker.
    // In those cases the result is dropped since the view it came from is no longer bound.
    var instanceKey: AgentChatController? = null
    /**
     * Controller captured when the picker launches. The result handler compares it with
     * instanceKey to decide whether to deliver the result.
     */
    var inFlightInstanceKey: AgentChatController? = null

    fun launch(
        newInstanceKey: AgentChatController,
        intent: Intent,
        launch: (Intent) -> Unit,
        adapter: ChatViewAdapter<*>,
    ) {
        // Only one picker runs at a time. A second request for the same controller is answered at
        // once as cancelled.
        if (hasInFlightResult) {
            // If the instance key hasn't changed, the new file picker request is cancelled.
            if (newInstanceKey == instanceKey) {
                view?.let { v ->
                    val uris = WebChromeClient.FileChooserParams.parseResult(0, null)
                    v.filePathCallback?.onReceiveValue(uris)
                    v.filePathCallback = null
                }
            }
        } else {
            // Set before launching, so a request arriving while the picker is open takes the
            // branch above.
            hasInFlightResult = true
            inFlightInstanceKey = newInstanceKey
            launch(intent)
        }
    }
}
