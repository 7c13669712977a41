package com.galrotro.android.datadog

import dagger.internal.Factory

public class DatadogAppInitializer_Factory : Factory<DatadogAppInitializer> {
  override fun `get`(): DatadogAppInitializer {
    throw NullPointerException()
  }

  public companion object
}
