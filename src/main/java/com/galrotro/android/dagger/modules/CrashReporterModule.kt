/*
 * Keeps one mutable, nullable crash reporter in the companion object, starting as
 * NoopCrashReporter.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.crashing.NoopCrashReporter

abstract class CrashReporterModule {
  companion object {
    var crashReporter: CrashReporter? = NoopCrashReporter
  }
}
