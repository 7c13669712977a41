/*
 * View output: Loading until a session is stored, then Content with it.
 */
package com.galrotro.android.helpchat.presentation

import com.galrotro.android.helpchat.core.model.SierraChatSession

public sealed interface Props {
  public data object Loading : Props
  public data class Content(val session: SierraChatSession) : Props
}
