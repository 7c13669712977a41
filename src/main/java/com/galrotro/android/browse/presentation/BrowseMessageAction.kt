/*
 * Turns a numeric action id into one parameterless Message and passes it to send when invoked, so
 * one class can back many no-argument UI callbacks.
 */
package com.galrotro.android.browse.presentation

/**
 * Sends the parameterless [Message] selected by [actionId].
 */
public class BrowseMessageAction(
  public val send: (message: Message) -> Unit,
  public val actionId: Byte,
) : () -> Unit {

  override fun invoke() {
    // Several ids share a message (0, 16 and 25 all toggle the filter); ids 2, 21, 26, negatives
    // and anything above 28 fall through to OnDateFilterCleared.
    when (actionId.toInt()) {
      0, 16, 25 -> send(Message.OnFilterToggled)
      1, 20, 27, 28 -> send(Message.OnLocationClicked)
      3 -> send(Message.OnIncentiveProgramToastClicked)
      4 -> send(Message.OnIncentiveProgramToastDismissed)
      5 -> send(Message.OnIncentiveProgramToastShown)
      6 -> send(Message.OnLocationPromptEligibilityRequested)
      7 -> send(Message.OnLocationPromptShown)
      8 -> send(Message.OnLocationPromptDismissed)
      9 -> send(Message.OnLocationPromptConfirmed)
      10, 17, 22 -> send(Message.OnSetDatesClicked)
      11 -> send(Message.OnLocationPermissionGranted)
      12 -> send(Message.OnNotificationBellClicked)
      13 -> send(Message.OnNotificationPromptShown)
      14 -> send(Message.OnNotificationPromptDismissed)
      15 -> send(Message.OnNotificationPromptConfirmed)
      18, 19, 24 -> send(Message.OnScreenResumed)
      23 -> send(Message.OnRetry)
      else -> send(Message.OnDateFilterCleared)
    }
  }
}
