/*
 * Receives the card's tap on its body and its close-button dismissal.
 */
package com.galrotro.android.ui.views.discovery.content.vertical

import android.view.View

import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt

interface PromptInteractionListener {

    fun onPromptClick(view: View)

    fun onPromptDismiss(prompt: DiscoveryContentPrompt)

}
