/*
 * Dagger factory for GaListingsDataController from GAEventActivityModule; its annotations list no
 * qualifier or scope, and it holds no providers.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.event.core.GaListingsDataController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GAEventActivityModule_ProvideGaListingsDataControllerFactory implements Factory<GaListingsDataController> {
  @Override
  public GaListingsDataController get() {
    throw null;
  }
}
