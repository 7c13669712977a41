/*
 * Builds the Epoxy item spec for a generic list widget, or null when validation fails. The widget
 * content is first mapped into list props. Those props are then handed to the list view model
 * together with view-more, track and item click listeners, each built from the factory and the
 * widget context. The same tracking predicate feeds both the mapper and the track click listener.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.epoxy.SafeEpoxyModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.GenericList
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.genericlist.GenericListContentApiToPropsMapper
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericListProps
import com.galrotro.rally.view.legacy.widgets.genericlist.view.GenericListViewModel_
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

internal class GenericListEpoxyModel(
    private val receiver: GenericList,
    private val widget: Widget,
    private val isTrackingEventProvider: (String?, Widget) -> Boolean,
    private val eventId: String,
    private val key: String,
    private val index: Long,
    private val factory: EventTicketsEpoxyModelFactory,
    private val widgetContext: GenericContentContext.Widgets,
) : SafeEpoxyModel<ComposeRallyItemSpec.Epoxy> {
    override fun build(): ComposeRallyItemSpec.Epoxy? {
        val factory = factory

        return try {
            require(receiver.validate()) { "Tried to build invalid model" }
            // The props carry AllowViewMore with the no-op EmptyViewMoreAction, so invoking the
            // props' own view-more action does nothing. The ViewMoreListener set on the view model
            // below is built from the factory, context and widget.
            val genericListEpoxyModelProps = GenericListContentApiToPropsMapper.map(
                content = widget as GenericList,
                isTrackingEventProvider = isTrackingEventProvider,
                viewMoreBehavior = GenericListProps.ViewMoreBehavior.AllowViewMore(EmptyViewMoreAction)
            )
            ComposeRallyItemSpec.Epoxy(
                epoxyModel = GenericListViewModel_()
                    .viewModel(genericListEpoxyModelProps)
                    .viewMoreListener(ViewMoreListener(factory, widgetContext, widget))
                    .onTrackClickListener(
                        TrackClickListener(
                            factory = factory,
                            widgetContext = widgetContext,
                            isTrackingEventProvider = isTrackingEventProvider
                        )
                    )
                    .onItemClickListener(ItemClickListener(factory, widgetContext))
                    .widgetData(WidgetData(widget, eventId))
                    .id(key)
                    .rank(index),
                key = key
            )
        } catch (e: IllegalArgumentException) {
            // Any IllegalArgumentException raised inside the try, whether from validation or from
            // the mapper, ends here and yields null.
            null
        }
    }
}
