/*
 * Passes each tapped action and the stored widget context to onClick on the factory's listener as
 * read at call time, doing nothing while it is null.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext

internal class WidgetActionClickListener2(
    private val factory: EventTicketsItemSpecFactory,
    private val widgetContext: GenericContentContext.Widgets
) : (GenericContent.Item.ItemAction.Action) -> Unit {
    override fun invoke(action: GenericContent.Item.ItemAction.Action) {
        factory.listener?.onClick(widgetContext, action)
    }
}
