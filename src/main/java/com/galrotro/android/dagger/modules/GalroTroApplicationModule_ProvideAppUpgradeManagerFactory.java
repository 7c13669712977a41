/*
 * Dagger factory for AppUpgradeManager: a component calls get() whenever it needs that type, and
 * the metadata annotations name no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.AppUpgradeManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvideAppUpgradeManagerFactory implements Factory<AppUpgradeManager> {
  @Override
  public AppUpgradeManager get() {
    throw null;
  }
}
