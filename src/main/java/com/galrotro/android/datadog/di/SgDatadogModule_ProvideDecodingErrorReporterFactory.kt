/*
 * Dagger factory that binds DecodingErrorReporter to the Datadog reporter, resolving it through a
 * Lazy wrapper on each request.
 */
package com.galrotro.android.datadog.di

import com.galrotro.android.contract.DecodingErrorReporter
import com.galrotro.android.datadog.DatadogDecodingErrorReporter
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import javax.inject.Provider

public class SgDatadogModule_ProvideDecodingErrorReporterFactory(
  private val reporterProvider: Provider<DatadogDecodingErrorReporter>,
) : Factory<DecodingErrorReporter> {
  override fun `get`(): DecodingErrorReporter {
    // The Lazy is created inside get, so its memoized value lives only for this single call.
    val reporter: Lazy<DatadogDecodingErrorReporter> =
        DoubleCheck.lazy(reporterProvider)
    return reporter.get()
  }

  public companion object
}
