/*
 * Routes prompt callbacks the same way as FeaturedPromptInteractionListener: clicks pass the
 * clicked view to contentListener, and dismissals call listener.onClickDismissPrompt with the
 * owning list and the prompt.
 */
package com.galrotro.android.adapters.discovery

import android.view.View

import com.galrotro.android.ui.views.discovery.content.vertical.PromptInteractionListener
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt

public class NormalPromptInteractionListener(
    private val contentListener: View.OnClickListener,
    private val listener: DiscoveryListener,
    private val discoveryContentList: DiscoveryContentList
) : PromptInteractionListener {
    public override fun onPromptClick(view: View) {
        contentListener.onClick(view)
    }

    public override fun onPromptDismiss(data: DiscoveryContentPrompt) {
        listener.onClickDismissPrompt(discoveryContentList, data)
    }
}
