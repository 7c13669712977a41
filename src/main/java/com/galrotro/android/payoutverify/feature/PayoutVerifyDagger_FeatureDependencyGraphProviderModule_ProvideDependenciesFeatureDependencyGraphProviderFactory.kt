/*
 * Dagger Factory typed to Any; get returns no value and throws NullPointerException on each call.
 */
package com.galrotro.android.payoutverify.feature

import dagger.internal.Factory

public class PayoutVerifyDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory
    : Factory<Any> {
  override fun `get`(): Any = throw NullPointerException()

  public companion object
}
