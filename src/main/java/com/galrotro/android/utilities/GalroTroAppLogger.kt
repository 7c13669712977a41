/*
 * Sends log output to a CrashReporter: each chunk becomes one line with a priority letter and tag,
 * and exceptions are passed on without their tag or message.
 */
package com.galrotro.android.utilities

import android.util.Log
import com.galrotro.android.common.AndroidLogger
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger

public class GalroTroAppLogger(
  private val crashReporter: CrashReporter
) : AndroidLogger(), Logger {
  override fun logChunk(priority: Int, tag: String, message: String) {
    val priorityChar = when (priority) {
      Log.ERROR -> 'E'
      Log.WARN -> 'W'
      Log.INFO -> 'I'
      Log.DEBUG -> 'D'
      Log.VERBOSE -> 'V'
      else -> 'V'
    }

    // For example, Log.WARN with tag "Net" and message "ok" gives "W/Net: ok".
    crashReporter.log("$priorityChar/$tag: $message")
  }

  override fun logException(tag: String, message: String?, exception: Throwable?) {
    crashReporter.logExceptionDeprecated(exception)
  }

  public companion object
}
