/*
 * Dagger factory for FirstInstallTimeProvider from the UI utilities package: components call get()
 * to obtain that type, and its metadata annotations name no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.ui.util.FirstInstallTimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvideFirstInstallTimeProviderFactory implements Factory<FirstInstallTimeProvider> {
  @Override
  public FirstInstallTimeProvider get() {
    throw null;
  }
}
