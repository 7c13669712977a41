/*
 * Dagger factory for the Datadog decoding error reporter, taking no providers.
 */
package com.galrotro.android.datadog

import dagger.internal.Factory

public class DatadogDecodingErrorReporter_Factory : Factory<DatadogDecodingErrorReporter> {
  override fun `get`(): DatadogDecodingErrorReporter {
    throw NullPointerException()
  }

  public companion object
}
