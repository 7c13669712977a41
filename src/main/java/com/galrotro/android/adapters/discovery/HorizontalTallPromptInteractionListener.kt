/*
 * Adapts a prompt card's interactions to the discovery listeners. A prompt click goes unchanged to
 * the tall view's content listener. A dismissal goes to the root listener together with the list
 * captured at construction, so each instance serves exactly one content list.
 */
package com.galrotro.android.adapters.discovery

import android.view.View

import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalTallView
import com.galrotro.android.ui.views.discovery.content.vertical.PromptInteractionListener
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt

class HorizontalTallPromptInteractionListener(
    private val contentListener: DiscoveryListHorizontalTallView.ContentListener,
    private val rootListener: DiscoveryListener,
    private val discoveryContentList: DiscoveryContentList,
) : PromptInteractionListener {
    override fun onPromptClick(view: View) {
        contentListener.onClick(view)
    }

    override fun onPromptDismiss(data: DiscoveryContentPrompt) {
        rootListener.onClickDismissPrompt(discoveryContentList, data)
    }
}
