/*
 * Dagger factory for the client token, which needs no inputs and is rebuilt on each get.
 */
package com.galrotro.android.datadog.di

import com.galrotro.android.datadog.DatadogClientToken
import dagger.internal.Factory

public class SgDatadogModule_ProvideDatadogClientTokenFactory : Factory<DatadogClientToken> {
  override fun `get`(): DatadogClientToken = DatadogClientToken()
}
