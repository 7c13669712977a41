/*
 * Dagger Factory typed for PromoCodeRepositoryImpl; get constructs no repository and throws a
 * NullPointerException whenever it is called.
 */
package com.galrotro.android.promocodes.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoCodeRepositoryImpl_Factory implements Factory<PromoCodeRepositoryImpl> {
  @Override
  public final PromoCodeRepositoryImpl get() {
    throw null;
  }
}
