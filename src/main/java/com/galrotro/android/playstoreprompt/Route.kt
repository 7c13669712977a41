/*
 * Closed set of prompt outcomes: email with an advertising id, the Play Store, or a dismissal.
 */
package com.galrotro.android.playstoreprompt

public sealed class Route {
  public data class Email(val advertisingId: String) : Route()

  public object PlayStore : Route()

  public data class Dismiss(val explicit: Boolean) : Route()
}
