/*
 * Dagger factory for IdFactory from the identifying package: components call get() to obtain it,
 * and the class annotations name no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.identifying.IdFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvidesIdFactoryFactory implements Factory<IdFactory> {
  @Override
  public IdFactory get() {
    throw null;
  }
}
