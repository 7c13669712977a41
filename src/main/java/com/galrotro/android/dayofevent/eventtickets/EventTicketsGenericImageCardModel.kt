/*
 * Turns a generic image card widget into an Epoxy model for GenericImageCardView, or into null
 * when the widget fails validation. The caller passes in the card's data and buttons already split
 * out, along with the widget itself, the event id, and the factory and context that the click
 * listener uses.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardViewModel_
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.android.epoxy.SafeEpoxyModel
import com.galrotro.domain.common.model.content.GenericContent

internal class EventTicketsGenericImageCardModel(
    val validatedWidget: WidgetsResponse.Widget,
    val data: WidgetsResponse.Widget.GenericImageCard.Data,
    val buttons: List<GenericContent.Item.ItemButton>,
    val widget: WidgetsResponse.Widget,
    val eventId: String,
    val factory: EventTicketsEpoxyModelFactory,
    val widgetContext: GenericContentContext.Widgets
) : SafeEpoxyModel<GenericImageCardView> {
    override fun build(): EpoxyModel<GenericImageCardView>? {
        // An invalid widget or a rejected attribute yields no model
        return try {
            if (!validatedWidget.validate()) {
                throw IllegalArgumentException("Tried to build invalid model")
            }
            // Validation checks validatedWidget only, while the id and WidgetData are read from
            // widget.
            GenericImageCardViewModel_()
                .background(data.background)
                .headerText(data.header)
                .descriptionText(data.description)
                .buttons(buttons.getOrNull(0) to buttons.getOrNull(1))
                .listener(EventTicketsGenericImageCardClickListener(factory, widgetContext))
                .widgetData(WidgetData(widget, eventId))
                .logo(data.logo)
                .id(widget.id)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
