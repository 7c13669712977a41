/*
 * Dagger Factory for PaymentMethodRepositoryImpl, with get() as its sole method and scope and
 * qualifier annotations left empty.
 */
package com.galrotro.checkout.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodRepositoryImpl_Factory implements Factory<PaymentMethodRepositoryImpl> {
  @Override
  public PaymentMethodRepositoryImpl get() {
    throw null;
  }

}
