/*
 * Writes the seconds left in the resend wait into countdownSeconds once per second, and stops
 * after it writes 0.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

internal suspend fun OtpVerificationScreenCountdown(
  countdownSeconds: MutableIntState,
  lastOtpSentAtMillis: Long?,
) {
  // A null or non-positive timestamp returns at once and leaves the state unchanged.
  val lastSentAt =
    lastOtpSentAtMillis?.takeIf { it > 0L } ?: return

  while (true) {
    val elapsedSeconds = ((System.currentTimeMillis() - lastSentAt) / 1_000L)
    // With 12,500 ms elapsed, integer division gives 12 and 59 - 12 = 47; from 59 s elapsed onward
    // the result stays at 0.
    val remaining = (60L - 1L - elapsedSeconds).coerceAtLeast(0L).toInt()
    countdownSeconds.intValue = remaining

    if (remaining <= 0) {
      break
    }

    delay(1_000L)
  }
}
