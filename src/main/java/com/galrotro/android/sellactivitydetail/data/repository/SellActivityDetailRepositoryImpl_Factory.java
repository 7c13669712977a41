/*
 * Dagger factory for SellActivityDetailRepositoryImpl, the concrete repository type the component
 * resolves through get() when it is requested for injection.
 */
package com.galrotro.android.sellactivitydetail.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SellActivityDetailRepositoryImpl_Factory implements Factory<SellActivityDetailRepositoryImpl> {
  @Override
  public final SellActivityDetailRepositoryImpl get() {
    throw null;
  }
}
