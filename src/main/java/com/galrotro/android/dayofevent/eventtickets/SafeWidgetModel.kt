/*
 * Builds a generic widget row from a widget response, or returns null when validation fails, so
 * the caller can skip the widget instead of crashing. One widget is checked and another is
 * rendered. The rendered widget's items are converted into child models using the factory's
 * listener and context.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.widgets.GenericWidgetView
import com.galrotro.android.dayofevent.widgets.GenericWidgetViewModel_
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.android.epoxy.SafeEpoxyModel

internal class SafeWidgetModel(
  private val widgetToValidate: WidgetsResponse.Widget,
  private val widget: WidgetsResponse.Widget,
  private val factory: EventTicketsEpoxyModelFactory,
  private val widgetContext: GenericContentContext.Widgets,
  private val eventId: String,
) : SafeEpoxyModel<GenericWidgetView> {

  /**
   * Only IllegalArgumentException is caught. The failed check below raises exactly that, which
   * turns into a null result.
   */
  override fun build(): EpoxyModel<*>? = try {
    // The check runs on widgetToValidate, not on the widget being rendered. The two can be
    // different objects.
    if (!widgetToValidate.validate()) throw IllegalArgumentException("Tried to build invalid model")

    // The widget id becomes the Epoxy model id. WidgetData ties the same widget to the event id.
    GenericWidgetViewModel_()
      .models(
        GenericContentEpoxyTransformer.convert(
          widgetContext,
          (widget as WidgetsResponse.Widget.Generic).items,
          factory.listener,
          factory.context,
          eventId
        )
      )
      .widgetData(WidgetData(widget, eventId))
      .id(widget.id)
  } catch (e: IllegalArgumentException) {
    null
  }
}
