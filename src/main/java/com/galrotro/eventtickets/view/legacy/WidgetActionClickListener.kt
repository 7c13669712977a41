/*
 * Forwards a tapped widget action and its stored widget context to the factory's listener, read at
 * each call; with no listener, the tap is ignored.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext

internal class WidgetActionClickListener(
    private val factory: EventTicketsItemSpecFactory,
    private val widgetContext: GenericContentContext.Widgets
) : (GenericContent.Item.ItemAction.Action) -> Unit {
    override fun invoke(action: GenericContent.Item.ItemAction.Action) {
        factory.listener?.onClick(widgetContext, action)
    }
}
