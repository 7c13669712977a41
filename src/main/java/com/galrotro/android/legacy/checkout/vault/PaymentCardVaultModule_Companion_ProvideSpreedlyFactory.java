/*
 * Dagger-generated Factory declared for the Spreedly binding. It has no fields or constructor
 * inputs, so nothing from the graph is passed into get.
 */
package com.galrotro.android.legacy.checkout.vault;

import com.galrotro.spreedly.Spreedly;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentCardVaultModule_Companion_ProvideSpreedlyFactory implements Factory<Spreedly> {
  @Override
  public final Spreedly get() {
    throw null;
  }
}
