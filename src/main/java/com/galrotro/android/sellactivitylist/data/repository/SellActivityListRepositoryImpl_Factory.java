/*
 * Dagger Factory for SellActivityListRepositoryImpl. The graph obtains the repository by calling
 * get(), and this factory keeps no fields or injected providers.
 */
package com.galrotro.android.sellactivitylist.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SellActivityListRepositoryImpl_Factory implements Factory<SellActivityListRepositoryImpl> {
  @Override
  public final SellActivityListRepositoryImpl get() {
    throw null;
  }
}
