/*
 * Builds an error handler that passes each Throwable to the crash reporter's failsafe call.
 */
package com.galrotro.android.dayofevent.repository.shared

import com.galrotro.android.contract.CrashReporter

private fun dayOfEventRepositoryImplFailsafe(crashReporter: CrashReporter): (Throwable) -> Unit = {
  crashReporter.failsafe(it)
}
