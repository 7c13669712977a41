/*
 * Builds the Epoxy item spec for a generic image card widget, or null when the receiver fails
 * validation. Display data arrives ready-made in props. The listener is built from the factory and
 * the widget context. The same key serves as both the Epoxy id and the spec key, and index sets
 * its rank.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.epoxy.SafeEpoxyModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.GenericImageCard
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.imagecard.GenericImageCardProps
import com.galrotro.rally.view.legacy.widgets.imagecard.GenericImageCardViewModel_
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

internal class GenericImageCardEpoxyModel(
    private val receiver: GenericImageCard,
    private val props: GenericImageCardProps,
    private val widget: Widget,
    private val eventId: String,
    private val key: String,
    private val index: Long,
    private val factory: EventTicketsEpoxyModelFactory,
    private val widgetContext: GenericContentContext.Widgets,
) : SafeEpoxyModel<ComposeRallyItemSpec.Epoxy> {
    override fun build(): ComposeRallyItemSpec.Epoxy? = try {
        val factory = factory

        // A false validate() result throws IllegalArgumentException, which is caught below so that
        // build() returns null instead of throwing.
        require(receiver.validate()) { "Tried to build invalid model" }
        ComposeRallyItemSpec.Epoxy(
            epoxyModel = GenericImageCardViewModel_()
                .data(props)
                .listener(GenericImageCardListener(factory, widgetContext))
                .widgetData(WidgetData(widget, eventId))
                .id(key)
                .rank(index),
            key = key
        )
    } catch (e: IllegalArgumentException) {
        null
    }
}
