/*
 * Wraps a Snapchat widget in an Epoxy model, returning null when validatedWidget fails validation.
 * The view gets the widget itself as its info, clicks go to the factory's shared listener, and the
 * widget id keys the model.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.snapchat.InteropSnapchatWidgetView
import com.galrotro.android.dayofevent.widgets.snapchat.InteropSnapchatWidgetViewModel_
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.android.epoxy.SafeEpoxyModel

internal class EventTicketsSnapchatWidgetModel(val validatedWidget: WidgetsResponse.Widget, val widget: WidgetsResponse.Widget, val factory: EventTicketsEpoxyModelFactory, val eventId: String) : SafeEpoxyModel<InteropSnapchatWidgetView> {
    override fun build(): EpoxyModel<InteropSnapchatWidgetView>? {
        // An invalid widget or a rejected attribute yields no model
        return try {
            if (!validatedWidget.validate()) {
                throw IllegalArgumentException("Tried to build invalid model")
            }
            InteropSnapchatWidgetViewModel_()
                .snapchatInfo(this.widget as WidgetsResponse.Widget.Snapchat)
                .snapchatClickListener(factory.listener)
                .widgetData(WidgetData(widget = widget, eventId = eventId))
                .id(widget.id)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
