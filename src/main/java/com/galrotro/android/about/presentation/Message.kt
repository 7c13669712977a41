/*
 * Messages that AboutPresentation's update handles: opening a library URL, opening or dismissing a
 * license, and opening the config screen.
 */
package com.galrotro.android.about.presentation

import kotlin.jvm.JvmInline

public sealed interface Message {

  @JvmInline
  public value class OnLibraryClicked(val url: String) : Message

  public data class OnLicenseClicked(val attribution: AboutAttribution) : Message

  public data object OnLicenseDismissed : Message

  public data object OnConfigScreenRequested : Message
}
