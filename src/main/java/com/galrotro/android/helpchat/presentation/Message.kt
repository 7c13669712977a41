/*
 * Events for update: one per auth-user emission, which may be null, and one per opened session.
 */
package com.galrotro.android.helpchat.presentation

import com.galrotro.android.helpchat.core.model.SierraChatSession
import com.galrotro.domain.common.model.user.AuthUser

public sealed interface Message {
  @JvmInline
  public value class OnAuthUserUpdated(val authUser: AuthUser?) : Message

  @JvmInline
  public value class OnSessionOpened(val session: SierraChatSession) : Message
}
