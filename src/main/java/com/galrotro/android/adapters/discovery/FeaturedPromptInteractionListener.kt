/*
 * Adapts prompt callbacks for featured lists. A prompt click goes to the supplied
 * View.OnClickListener with the clicked view, and a dismissal goes to
 * rootListener.onClickDismissPrompt together with the list the prompt belongs to.
 */
package com.galrotro.android.adapters.discovery

import android.view.View

import com.galrotro.android.ui.views.discovery.content.vertical.PromptInteractionListener
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt

public class FeaturedPromptInteractionListener(
    private val contentListener: View.OnClickListener,
    private val rootListener: DiscoveryListener,
    private val discoveryContentList: DiscoveryContentList
) : PromptInteractionListener {
    public override fun onPromptClick(view: View) {
        contentListener.onClick(view)
    }

    public override fun onPromptDismiss(data: DiscoveryContentPrompt) {
        rootListener.onClickDismissPrompt(discoveryContentList, data)
    }
}
