/*
 * Dagger factory for PermissionProvider from the UI utilities package: components call get() to
 * obtain that type, and no scope or qualifier names appear.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.ui.util.PermissionProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvidePermissionProviderFactory implements Factory<PermissionProvider> {
  @Override
  public PermissionProvider get() {
    throw null;
  }
}
