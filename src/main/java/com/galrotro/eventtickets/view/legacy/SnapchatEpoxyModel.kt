/*
 * Builds the Epoxy item spec for a Snapchat widget, or null when validation fails. Clicks go to
 * the factory's shared listener, while the widget itself, cast to Snapchat, supplies the displayed
 * info and the WidgetData.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.epoxy.SafeEpoxyModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Snapchat
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.legacy.widgets.snapchat.SnapchatWidgetViewModel_
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

internal class SnapchatEpoxyModel(
    private val receiver: Snapchat,
    private val factory: EventTicketsEpoxyModelFactory,
    private val widget: Widget,
    private val eventId: String,
    private val index: Long,
    private val key: String,
) : SafeEpoxyModel<ComposeRallyItemSpec.Epoxy> {
    override fun build(): ComposeRallyItemSpec.Epoxy? = try {
        require(receiver.validate()) { "Tried to build invalid model" }
        // The key is not passed to the view model, whose id is set by setSnapchatWidgetId(), so
        // the key is used only for the spec.
        ComposeRallyItemSpec.Epoxy(
            epoxyModel = SnapchatWidgetViewModel_()
                .snapchatClickListener(factory.listener)
                .snapchatInfo(widget as Snapchat)
                .widgetData(WidgetData(widget, eventId))
                .setSnapchatWidgetId()
                .rank(index),
            key = key
        )
    } catch (e: IllegalArgumentException) {
        null
    }
}
