/*
 * Dagger-generated Factory declared for the SpreedlyEnvironment binding. It holds no provider
 * fields, so its get draws nothing from the dependency graph.
 */
package com.galrotro.android.legacy.checkout.vault;

import com.galrotro.android.payment.SpreedlyEnvironment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentCardVaultModule_Companion_ProvideSpreedlyEnvironmentFactory implements Factory<SpreedlyEnvironment> {
  @Override
  public final SpreedlyEnvironment get() {
    throw null;
  }
}
