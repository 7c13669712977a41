package com.galrotro.android.adapters.viewholders

import android.view.ViewGroup
import com.galrotro.android.ui.adapter.viewholders.ViewHolderData
import com.galrotro.android.ui.views.VenueItemViewEventItemDelegate
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalItemNormalView
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.discovery.content.DiscoveryContentDataType
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType

class ViewHolderVenueEventItem(
    parent: ViewGroup,
    delegate: VenueItemViewEventItemDelegate
) : ViewHolderData<TrackedEvent>(DiscoveryListHorizontalItemNormalView(parent.context)) {

    /**
     * This cast always succeeds because the constructor passes this view type.
     */
    val view: DiscoveryListHorizontalItemNormalView = itemView as DiscoveryListHorizontalItemNormalView

    init {
        // The listener overrides nothing, so every callback uses the interface's defaults.
        view.setListener(
            object : DiscoveryContentListener {
            }
        )
    }

    override fun onBindData(data: TrackedEvent) {
        val isTrackingEnabled = data.isTracked
        view.setTrackingEnabled(isTrackingEnabled = isTrackingEnabled)

        // The same serialized name is used as both type and subtype.
        val dataType = DiscoveryContentDataType.EVENT.serializedName
        val model = DiscoveryContentEvent(
            id = data.event.id.toString(),
            type = dataType,
            subtype = dataType,
            style = DiscoveryContentStyleType.EVENT_NORMAL.serializedName,
            event = data.event,
            isTracked = data.isTracked
        )
        // Data must be set before render, which draws from it.
        view.setData(model)
        view.render()
    }
}
