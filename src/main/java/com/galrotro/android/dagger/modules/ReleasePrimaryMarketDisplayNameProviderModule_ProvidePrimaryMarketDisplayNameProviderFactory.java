/*
 * Dagger factory for PrimaryMarketDisplayNameProvider from the data package, in the release
 * module: components obtain that type through get(), and the metadata annotations list no scope or
 * qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.data.PrimaryMarketDisplayNameProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleasePrimaryMarketDisplayNameProviderModule_ProvidePrimaryMarketDisplayNameProviderFactory implements Factory<PrimaryMarketDisplayNameProvider> {
  @Override
  public PrimaryMarketDisplayNameProvider get() {
    throw null;
  }
}
