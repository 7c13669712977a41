/*
 * Maps each Epoxy model it is invoked with to a tracker action and sends that action through the
 * fragment's analytics. Order-status header models, card or plain, produce an order-status show
 * event, with the event id taken from the response in the fragment's view-model relay. The five
 * widget model types produce a widget show event built from their own widget data. Any other model
 * type yields no action, so nothing is tracked.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardViewModel_
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderViewModel_
import com.galrotro.android.dayofevent.widgets.GenericWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListViewModel_
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardViewModel_
import com.galrotro.android.dayofevent.widgets.weather.WeatherWidgetViewModel_
import com.galrotro.java.tracker.TrackerAction
import com.galrotro.java.tracker.TsmUserTicketsOrderStatusShow
import com.galrotro.java.tracker.TsmUserTicketsWidgetShow

internal class EventTicketsFragmentOnViewCreated4_2(private val fragment: EventTicketsFragment) : Function1<EpoxyModel<*>, Unit> {
    override operator fun invoke(model: EpoxyModel<*>) {
        // The first matching branch wins. The two order-status branches are identical apart from
        // the model type, and so are the five widget branches, so a new model type must get its
        // own branch here before it is tracked.
        val action: TrackerAction? = when (model) {
            is OrderStatusHeaderCardViewModel_ -> {
                // The event id comes from the relay's current response, not from the model. A
                // missing response, a null id or a non-numeric id such as "12a" all become -1, and
                // an absent status sends an empty string.
                val eventId = EventTicketsFragment.response(fragment.viewModelRelay)?.eventId?.toLongOrNull() ?: -1L
                TsmUserTicketsOrderStatusShow(
                    eventId,
                    model.data_OrderStatus.orderId,
                    model.data_OrderStatus.status?.text ?: "",
                )
            }

            is OrderStatusHeaderViewModel_ -> {
                val eventId = EventTicketsFragment.response(fragment.viewModelRelay)?.eventId?.toLongOrNull() ?: -1L
                TsmUserTicketsOrderStatusShow(
                    eventId,
                    model.data_OrderStatus.orderId,
                    model.data_OrderStatus.status?.text ?: "",
                )
            }

            is GenericWidgetViewModel_ -> {
                // Widget events read the event id from the widget data itself, with the same -1
                // fallback, and always pass -1 as the third argument.
                TsmUserTicketsWidgetShow(
                    model.widgetData_WidgetData.widget.id,
                    model.widgetData_WidgetData.eventId?.toLongOrNull() ?: -1L,
                    -1L,
                )
            }

            is GenericImageCardViewModel_ -> {
                TsmUserTicketsWidgetShow(
                    model.widgetData_WidgetData.widget.id,
                    model.widgetData_WidgetData.eventId?.toLongOrNull() ?: -1L,
                    -1L,
                )
            }

            is WeatherWidgetViewModel_ -> {
                TsmUserTicketsWidgetShow(
                    model.widgetData_WidgetData.widget.id,
                    model.widgetData_WidgetData.eventId?.toLongOrNull() ?: -1L,
                    -1L,
                )
            }

            is MapWidgetViewModel_ -> {
                TsmUserTicketsWidgetShow(
                    model.widgetData_WidgetData.widget.id,
                    model.widgetData_WidgetData.eventId?.toLongOrNull() ?: -1L,
                    -1L,
                )
            }

            is GenericListViewModel_ -> {
                TsmUserTicketsWidgetShow(
                    model.widgetData_WidgetData.widget.id,
                    model.widgetData_WidgetData.eventId?.toLongOrNull() ?: -1L,
                    -1L,
                )
            }

            else -> null
        }

        // The else branch yields null, so unrecognised models send nothing.
        action?.let {
            fragment.analytics.track(it)
        }
    }
}
