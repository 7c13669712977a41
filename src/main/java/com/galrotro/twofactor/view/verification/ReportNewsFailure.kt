/*
 * Passes the failure inside a news observation failure to the global crash reporter's failsafe
 * reporting.
 */
package com.galrotro.twofactor.view.verification

import com.galrotro.android.analytics.crashing.ObservabilityForwardingCrashReporter
import com.galrotro.android.contract.CrashReporter
import com.galrotro.news.core.failure.NewsObservationFailureDomain

public suspend fun reportNewsFailure(failure: NewsObservationFailureDomain) {
  // Both casts expect exactly these concrete types.
  val crashReporter = CrashReporter.crashReporter
  (crashReporter as ObservabilityForwardingCrashReporter)
      .failsafe((failure as NewsObservationFailureDomain.Impl).failure)
}
