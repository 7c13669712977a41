/*
 * Wraps pre-built image card props into a Compose list item. build validates the image card, then
 * pairs the props with a click callback bound to this widget's context and with a WidgetData
 * holding the widget and event id. The item is ranked by index, and a failed validation returns
 * null.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.ui.SafeModel
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.compose.legacyinterop.ComposeWidgetItemProps
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.imagecard.GenericImageCardProps
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

internal class GenericImageCardWidgetSafeModel(
    private val imageCard: WidgetsResponse.Widget.GenericImageCard,
    private val key: String,
    private val props: GenericImageCardProps,
    private val widget: WidgetsResponse.Widget,
    private val eventId: String,
    private val index: Long,
    private val factory: EventTicketsItemSpecFactory,
    private val widgetContext: GenericContentContext.Widgets,
) : SafeModel<ComposeRallyItemSpec.Compose> {

    /**
     * The props are passed through unchanged and only imageCard is validated; any
     * IllegalArgumentException raised in the try yields null.
     */
    override fun build(): ComposeRallyItemSpec.Compose? {
        try {
            if (!imageCard.validate()) {
                throw IllegalArgumentException("Tried to build invalid model")
            }

            // The action reaches the callback untyped and is cast to an ItemAction.Action before
            // it goes to the listener.
            return ComposeRallyItemSpec.Compose(
                key = key,
                data = ComposeWidgetItemProps.GenericImageCard(
                    props = props,
                    // Button clicks go to the listener with this widget's context; ignored while
                    // the factory has no listener.
                    onActionClick = { action ->
                        factory.listener?.onClick(widgetContext, action as GenericContent.Item.ItemAction.Action)
                    },
                    widgetData = WidgetData(
                        widget = widget,
                        eventId = eventId,
                    ),
                    rank = index,
                ),
            )
        } catch (e: IllegalArgumentException) {
            return null
        }
    }
}
