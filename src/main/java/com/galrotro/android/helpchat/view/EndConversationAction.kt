/*
 * Ends the conversation through the web view's JavaScript, and does nothing when no view or web
 * view is connected.
 */
package com.galrotro.android.helpchat.view

import ai.sierra.sdk.AgentChatController

internal class EndConversationAction(
    private val controller: AgentChatController,
) : () -> Unit {
  override fun invoke() {
    controller.connectedView?.webView?.evaluateJavascript(
        "sierraAndroid.endConversation()",
        null,
    )
  }
}
