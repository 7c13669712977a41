/*
 * Turns a webview widget's track message into an analytics action, reaching the interaction
 * tracker through the factory's listener and its fragment. When the tracker is disabled the
 * interaction is only logged. Otherwise the name is checked, prefixed, capped and sent with
 * properties built from the widget data and message. Failures during reporting are caught and
 * logged.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.eventtickets.view.legacy.analytics.WebviewWidgetInteractionTracker
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.rally.view.compose.widgets.webview.WebviewWidgetBridgeMessage
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

internal class WebviewWidgetTrackListener(
    private val factory: EventTicketsItemSpecFactory,
    private val widgetData: WidgetData
) : (WebviewWidgetBridgeMessage.Track) -> Unit {
    override fun invoke(track: WebviewWidgetBridgeMessage.Track) {
        // With no listener attached, the message is dropped silently.
        val listener = factory.listener ?: return
        val tracker = listener.fragment.webviewWidgetInteractionTracker
        val logger = tracker.logger
        val widget = widgetData.widget
        val interaction = track.interaction
        try {
            if (!tracker.isEnabled) {
                logger.i(
                    "WebviewWidgetInteractionTracker",
                    "Untracked webview widget interaction: widget_id=${widget.id}, interaction=$interaction, ui_category=${track.uiCategory}"
                )
            } else {
                // A name that fails the pattern only gets a warning and is still tracked.
                if (!WebviewWidgetInteractionTracker.INTERACTION_NAME_PATTERN.matches(interaction)) {
                    logger.w(
                        "WebviewWidgetInteractionTracker",
                        "Webview widget interaction name is not a fixed snake_case identifier: widget_id=${widget.id}, interaction=$interaction"
                    )
                }
                val actionName = "user:tickets:widget:interaction:$interaction"
                // Action names are capped at 256 chars without splitting a surrogate pair
                val cappedActionName = if (actionName.length > 256) {
                    // For example, a 300-char name whose char 255 is a high surrogate keeps 255
                    // chars, so the pair at 255 and 256 is dropped whole.
                    actionName.substring(0, if (Character.isHighSurrogate(actionName[255])) 255 else 256)
                } else {
                    actionName
                }
                tracker.analytics.track(
                    ArbitraryTrackerAction(tracker.properties(widgetData, track), cappedActionName)
                )
            }
        } catch (e: Throwable) {
            // Logging the failure may itself throw; that error is swallowed so invoke still
            // returns normally.
            try {
                logger.w(
                    "WebviewWidgetInteractionTracker",
                    "Failed to report webview widget interaction: widget_id=${widget.id}, interaction=$interaction, error=$e"
                )
            } catch (_: Throwable) {
            }
        }
    }
}
