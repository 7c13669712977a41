/*
 * A ViewModel holding at most one owner and controller pair. It is null until assigned.
 */
package com.galrotro.android.helpchat.view

import ai.sierra.sdk.AgentChatController
import androidx.lifecycle.ViewModel

class HelpChatControllerStore : ViewModel() {
  internal var retained: Pair<SierraAgentStore.AgentOwner, AgentChatController>? = null
}
