/*
 * Adapts a generic image card's click to the shared screen listener. It attaches the widget
 * context that was captured when the card was built, so the handler knows which widget raised the
 * click.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView
import com.galrotro.domain.common.model.content.GenericContent

internal class GenericImageCardListener(
    private val factory: EventTicketsEpoxyModelFactory,
    private val widgetContext: GenericContentContext.Widgets,
) : GenericImageCardView.Listener {
    /**
     * The action may be null and is passed on unchanged. The factory's listener is read at click
     * time, not when this object is built.
     */
    override fun onClick(action: GenericContent.Item.ItemAction.Action?) = factory.listener.onClick(widgetContext, action)
}
