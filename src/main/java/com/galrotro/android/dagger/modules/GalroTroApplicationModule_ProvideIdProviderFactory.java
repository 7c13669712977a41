/*
 * Dagger factory for IdProvider from the utilities package: components call get() for that type,
 * and the annotations name no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.utilities.IdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvideIdProviderFactory implements Factory<IdProvider> {
  @Override
  public IdProvider get() {
    throw null;
  }
}
