/*
 * Passes any throwable it receives, null included, straight to the crash reporter, so it can serve
 * as an error callback.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.analytics.crashing.CrashReporterInstance

internal object AutocompleteOnStartCrash : (Throwable?) -> Unit {
  override fun invoke(it: Throwable?) {
      CrashReporterInstance.crash(it)
  }
}
