/*
 * Passes an action chosen inside a generic widget to the factory's listener, together with the
 * widget context it came from. Without a listener the action is dropped.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext

internal class WidgetClickAction(
    private val factory: EventTicketsItemSpecFactory,
    private val widgetContext: GenericContentContext.Widgets
) : Function1<GenericContent.Item.ItemAction.Action, Unit> {
    override fun invoke(action: GenericContent.Item.ItemAction.Action) {
        factory.listener?.onClick(
            widgetContext = widgetContext,
            action = action
        )

    }
}
