package com.galrotro.android.datadog

/**
 * Holds the callbacks that keep the Datadog user identity in sync with the signed-in user.
 */
public class DatadogUserSync(
  public val setUser: (String?) -> Unit,
  public val endSignedInSession: () -> Unit,
) {
  /** Id of the currently identified user; null while anonymous. */
  public var currentUserId: String? = null
}
