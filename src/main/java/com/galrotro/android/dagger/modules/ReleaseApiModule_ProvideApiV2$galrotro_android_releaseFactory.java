/*
 * Dagger factory typed to GalroTroApiV2 for the release variant: components obtain this binding
 * through get(), and its annotations name no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.api.contract.GalroTroApiV2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseApiModule_ProvideApiV2$galrotro_android_releaseFactory implements Factory<GalroTroApiV2> {
  @Override
  public GalroTroApiV2 get() {
    throw null;
  }
}
