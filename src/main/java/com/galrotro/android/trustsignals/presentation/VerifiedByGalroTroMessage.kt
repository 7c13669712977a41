package com.galrotro.android.trustsignals.presentation

/**
 * Messages dispatched from the props callbacks. Update maps Shown to tracking and Dismiss to
 * tracking and dismissal.
 */
sealed interface VerifiedByGalroTroMessage {
  public data object Shown : VerifiedByGalroTroMessage
  public data object Dismiss : VerifiedByGalroTroMessage
}
