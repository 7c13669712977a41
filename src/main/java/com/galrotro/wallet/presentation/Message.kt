/*
 * Messages for the wallet presentation: a loaded name, and a dismissal signal.
 */
package com.galrotro.wallet.presentation

public sealed class Message {
  public data class Loaded(
    val name: String = "Example Name",
  ) : Message()

  public object OnDismissed : Message()
}
