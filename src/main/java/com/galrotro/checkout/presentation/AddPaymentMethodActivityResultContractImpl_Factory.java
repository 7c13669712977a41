/*
 * Dagger Factory for AddPaymentMethodActivityResultContractImpl; get() is its only member, and the
 * scope and qualifier annotations carry no values.
 */
package com.galrotro.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddPaymentMethodActivityResultContractImpl_Factory implements Factory<AddPaymentMethodActivityResultContractImpl> {
  @Override
  public AddPaymentMethodActivityResultContractImpl get() {
    throw null;
  }

}
