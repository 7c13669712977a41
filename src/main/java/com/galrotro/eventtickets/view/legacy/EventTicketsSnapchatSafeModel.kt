/*
 * Builds the Compose item for a Snapchat widget, or null when the widget fails validation. The
 * header and the first button supply the sticker title, button text and click data, and
 * factory.listener is handed to the props as it is at build time.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.ui.SafeModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.compose.legacyinterop.ComposeWidgetItemProps
import com.galrotro.rally.view.legacy.widgets.snapchat.compose.SnapchatWidgetComposables
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

/**
 * widget is cast to Snapchat for its data, while snapchat is the copy checked by validate.
 */
internal class EventTicketsSnapchatSafeModel(
    private val snapchat: WidgetsResponse.Widget.Snapchat,
    private val widget: WidgetsResponse.Widget,
    private val key: String,
    private val eventId: String,
    private val factory: EventTicketsItemSpecFactory,
) : SafeModel<ComposeRallyItemSpec.Compose> {

    override fun build(): ComposeRallyItemSpec.Compose? {
        return try {
            // A false result throws IllegalArgumentException, caught below to return null.
            require(snapchat.validate()) { "Tried to build invalid model" }

            val props = widget as WidgetsResponse.Widget.Snapchat
            // Only the first button is used; its text is shown and its meta becomes the click
            // data.
            val button = props.data.buttons.first().value

            ComposeRallyItemSpec.Compose(
                key = key,
                data = ComposeWidgetItemProps.Snapchat(
                    props = SnapchatWidgetComposables.Props(
                        stickerHeaderTitle = props.data.header,
                        stickerButtonText = button.text,
                        onClickData = button.meta,
                        widgetData = WidgetData(
                            widget,
                            eventId,
                        ),
                        listener = factory.listener,
                    ),
                ),
            )
        } catch (e: IllegalArgumentException) {
            null
        }

    }
}
