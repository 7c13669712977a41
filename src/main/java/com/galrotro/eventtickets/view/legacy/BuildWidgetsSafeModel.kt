/*
 * Builds one Epoxy item spec for a generic widget on the event tickets screen, or returns null
 * when the widget cannot be built. The build validates the generic payload, then sets up a
 * GenericWidgetViewModel_ with widget data, mapped props, a click listener built from the factory
 * and widget context, and an id. It wraps that model with the same key.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.epoxy.SafeEpoxyModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.legacy.widgets.GenericWidgetViewModel_
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentApiToPropsMapper
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

internal class BuildWidgetsSafeModel(
    private val generic: WidgetsResponse.Widget.Generic,
    private val widget: WidgetsResponse.Widget,
    private val eventId: String,
    private val isTrackingEventProvider: Function2<*, *, Boolean>,
    private val key: String,
    private val factory: EventTicketsEpoxyModelFactory,
    private val widgetContext: GenericContentContext.Widgets,
) : SafeEpoxyModel<ComposeRallyItemSpec.Epoxy> {

    override fun build(): ComposeRallyItemSpec.Epoxy? {
        try {
            // Validation runs on generic, while the props below read their items from widget. An
            // invalid payload is turned into an exception, so it ends on the same null path as any
            // IllegalArgumentException thrown while the model is set up.
            if (!generic.validate()) throw IllegalArgumentException("Tried to build invalid model")
            return ComposeRallyItemSpec.Epoxy(
                GenericWidgetViewModel_().apply {
                    eventTicketsWidget(true)
                    widgetData(WidgetData(widget, eventId))
                    props(
                        GenericContentApiToPropsMapper.map(
                            (widget as WidgetsResponse.Widget.Generic).items,
                            eventId,
                            isTrackingEventProvider,
                        ),
                    )
                    listener(BuildWidgetsListener(factory, widgetContext))
                    id(key)
                },
                key,
                4,
            )
        } catch (e: IllegalArgumentException) {
            return null
        }
    }
}
