/*
 * Screen state: a fixed context, the shown session, and the last requested account.
 */
package com.galrotro.android.helpchat.presentation

import com.galrotro.android.helpchat.core.model.SierraChatSession
import com.galrotro.android.support.platform.HelpChatContext

public data class Model(
  val context: HelpChatContext,
  val session: SierraChatSession?,
  val requestedSession: RequestedSession?,
)
