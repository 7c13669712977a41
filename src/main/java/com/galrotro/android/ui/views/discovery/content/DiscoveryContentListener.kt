package com.galrotro.android.ui.views.discovery.content

import android.view.View
import com.galrotro.api.model.discovery.content.DiscoveryContent

/**
 * Callbacks of the items inside a discovery list: a tap on an item's view and a change of its
 * tracking heart. Both do nothing unless a listener overrides them.
 */
interface DiscoveryContentListener {
    fun onClick(discoveryView: View) {}

    fun onTrackedChanged(data: DiscoveryContent, tracked: Boolean) {}
}
