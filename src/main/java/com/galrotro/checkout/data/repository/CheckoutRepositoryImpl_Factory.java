/*
 * Dagger Factory for CheckoutRepositoryImpl; get() is its only member, and its scope and qualifier
 * annotations hold no values.
 */
package com.galrotro.checkout.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutRepositoryImpl_Factory implements Factory<CheckoutRepositoryImpl> {
  @Override
  public CheckoutRepositoryImpl get() {
    throw null;
  }

}
