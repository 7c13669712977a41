/*
 * A smaller id table for the panel: 0 sends set-dates, 1 sends screen-resumed, and any other id
 * toggles the filter.
 */
package com.galrotro.android.browse.presentation

/**
 * Sends the parameterless [Message] selected by [actionId].
 */
public class BrowsePanelAction(
  public val send: (message: Message) -> Unit,
  public val actionId: Byte,
) : () -> Unit {

  override fun invoke() {
    when (actionId.toInt()) {
      0 -> send(Message.OnSetDatesClicked)
      1 -> send(Message.OnScreenResumed)
      else -> send(Message.OnFilterToggled)
    }
  }
}
