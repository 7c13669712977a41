/*
 * Messages that the performer props callbacks dispatch into update.
 */
package com.galrotro.android.trustsignals.presentation

sealed interface VerifiedPerformerMessage {
  public data object Shown : VerifiedPerformerMessage
  public data object Dismiss : VerifiedPerformerMessage
}
