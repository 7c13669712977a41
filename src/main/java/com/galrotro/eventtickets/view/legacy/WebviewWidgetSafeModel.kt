/*
 * Builds a Compose item for a webview widget. After webviewWidget validates, build creates one
 * WidgetData and renders the document from the shared webview settings and this widget's HTML. It
 * bundles the document with an action callback and a track listener, both backed by the factory.
 * The props carry the widget id and the rank from index, and an IllegalArgumentException during
 * build returns null.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.ui.SafeModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.compose.legacyinterop.ComposeWidgetItemProps
import com.galrotro.rally.view.compose.widgets.webview.WebviewWidgetContainerProps
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

internal class WebviewWidgetSafeModel(
    private val webviewWidget: WidgetsResponse.Widget.Webview,
    private val widget: WidgetsResponse.Widget,
    private val eventId: String,
    private val key: String,
    private val webviewShared: WidgetsResponse.WebviewShared,
    private val contentHtml: String,
    private val index: Long,
    private val factory: EventTicketsItemSpecFactory,
    private val widgetContext: GenericContentContext.Widgets,
) : SafeModel<ComposeRallyItemSpec.Compose> {
    /**
     * Only webviewWidget is validated; the widget id is read from widget cast to Webview, and the
     * HTML comes from contentHtml.
     */
    override fun build(): ComposeRallyItemSpec.Compose? {
        try {
            if (!webviewWidget.validate()) {
                throw IllegalArgumentException("Tried to build invalid model")
            }

            // The same WidgetData instance goes to the track listener and to the item props, so
            // interactions are reported against this widget.
            val widgetData = WidgetData(widget, eventId)
            // The webview props sit inside the item props, which add the widget data and the rank.
            val webviewWidgetItemProps = ComposeWidgetItemProps.Webview(
                props = WebviewWidgetContainerProps(
                    widgetId = (widget as WidgetsResponse.Widget.Webview).id,
                    document = webviewShared.document(contentHtml),
                    // Actions go to the listener with this widget's context; ignored while the
                    // factory has no listener.
                    onAction = { action -> factory.listener?.onClick(widgetContext, action) },
                    onTrack = WebviewWidgetTrackListener(factory, widgetData),
                ),
                widgetData = widgetData,
                rank = index,
            )
            // The item wraps the prepared props under the given key.
            return ComposeRallyItemSpec.Compose(
                key = key,
                data = webviewWidgetItemProps,
            )
        } catch (e: IllegalArgumentException) {
            return null
        }
    }
}
