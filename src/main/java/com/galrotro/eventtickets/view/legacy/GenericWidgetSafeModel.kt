/*
 * Builds a Compose item for a generic content widget. After genericWidget validates, the items of
 * widget are mapped to content props along with the event id and the tracking provider. Clicks are
 * routed to the injected actionHandler with this widget's context, and WidgetData ties the item to
 * the widget and event. It takes no factory: the handler and tracking provider are supplied by the
 * caller, and no rank is set. A failed validation returns null.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.ui.SafeModel
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.compose.legacyinterop.ComposeWidgetItemProps
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentApiToPropsMapper
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

internal class GenericWidgetSafeModel(
    private val genericWidget: WidgetsResponse.Widget.Generic,
    private val key: String,
    private val widget: WidgetsResponse.Widget,
    private val eventId: String,
    private val isTrackingEventProvider: suspend (Long) -> Boolean,
    private val actionHandler: (GenericContentContext, GenericContent.Item.ItemAction.Action) -> Unit,
    private val widgetContext: GenericContentContext.Widgets,
) : SafeModel<ComposeRallyItemSpec.Compose> {

    /**
     * Validation runs on genericWidget, while the items come from widget cast to Generic; any
     * IllegalArgumentException inside the try yields null.
     */
    override fun build(): ComposeRallyItemSpec.Compose? {
        try {
            if (!genericWidget.validate()) {
                throw IllegalArgumentException("Tried to build invalid model")
            }

            // isTrackingEventProvider is handed to the mapper without being called; as a suspend
            // function it can only be called from a coroutine.
            return ComposeRallyItemSpec.Compose(
                key = key,
                data = ComposeWidgetItemProps.GenericContent(
                    widgetContentProps = GenericContentApiToPropsMapper.map(
                        items = (widget as WidgetsResponse.Widget.Generic).items,
                        eventId = eventId,
                        isTrackingEventProvider = isTrackingEventProvider,
                    ),
                    // Clicks reach the handler with this widget's context.
                    onClickAction = { action ->
                        actionHandler(widgetContext, action as GenericContent.Item.ItemAction.Action)
                    },
                    widgetData = WidgetData(
                        widget = widget,
                        eventId = eventId,
                    ),
                ),
            )
        } catch (e: IllegalArgumentException) {
            return null
        }
    }
}
