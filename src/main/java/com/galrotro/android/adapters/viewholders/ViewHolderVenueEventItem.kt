/*
 * Binds a tracked event into a horizontal discovery item view by wrapping the event in a discovery
 * content model with the event data type and the normal event style. Each bind sets the tracking
 * state on the view, replaces its data and then renders.
 */
package com.galrotro.android.adapters.viewholders

import android.view.ViewGroup
import com.galrotro.android.ui.adapter.viewholders.ViewHolderData
import com.galrotro.android.ui.views.VenueEventItemDelegate
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalItemNormalView
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.discovery.content.DiscoveryContentDataType
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType

class ViewHolderVenueEventItem(
    parent: ViewGroup,
    delegate: VenueEventItemDelegate
) : ViewHolderData<TrackedEvent>(DiscoveryListHorizontalItemNormalView(parent.context)) {

    val view: DiscoveryListHorizontalItemNormalView = itemView as DiscoveryListHorizontalItemNormalView

    init {
        view.listener = object : DiscoveryContentListener {
        }
    }

    override fun onBindData(data: TrackedEvent) {
        val isTrackingEnabled = data.isTracked
        view.trackingEnabled = isTrackingEnabled

        // The same event type name fills both the type and the data type of the model, and the id
        // is the event's id as text.
        val dataType = DiscoveryContentDataType.EVENT.serializedName
        val model = DiscoveryContentEvent(
            id = data.event.id.toString(),
            type = dataType,
            _dataType = dataType,
            _styleType = DiscoveryContentStyleType.EVENT_NORMAL.serializedName,
            data = data.event,
            isTracking = data.isTracked
        )
        // Render runs after the data and the tracking state are set, so it draws the current
        // event.
        view.data = model
        view.render()
    }
}
