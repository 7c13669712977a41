/*
 * Connects the map widget's Lyft view to the factory's shared listener. A Lyft click is reported
 * as a widget click for the captured widget context. Loaded cost and ETA data are passed on
 * without the context.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView

internal class MapWidgetLyftListener(
    private val factory: EventTicketsEpoxyModelFactory,
    private val widgetContext: GenericContentContext.Widgets,
) : MapWidgetLyftView.Listener {
    /**
     * A Lyft tap is not given its own callback. It goes to the generic widget click, so the
     * handler tells it apart only by the widget context.
     */
    override fun onClickLyft() = factory.listener.onClickWidget(widgetContext)

    /**
     * Either value may be null, because this fires when just the estimate or just the ETA has
     * loaded.
     */
    override fun onLyftDataLoaded(
        costEstimate: LyftCostEstimate?,
        eta: LyftEta?,
    ) = factory.listener.onLyftDataLoaded(costEstimate, eta)
}
