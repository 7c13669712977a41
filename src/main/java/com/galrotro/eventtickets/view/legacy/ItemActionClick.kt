/*
 * Turns an item action into a listener click that carries the captured widget context. Nothing
 * happens when the factory has no listener.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext

internal class ItemActionClick(
  private val factory: EventTicketsEpoxyModelFactory,
  private val widgetContext: GenericContentContext.Widgets,
) : (GenericContent.Item.ItemAction.Action) -> Unit {
  override fun invoke(action: GenericContent.Item.ItemAction.Action) {
    factory.listener?.onClick(widgetContext, action)
  }
}
