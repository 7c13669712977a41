/*
 * Dagger factory for PresentationDependencies, generic over a RuntimeHelper bounded by
 * OolongRuntimeHelper with four wildcard arguments and an Effects type bounded by ProvidedEffects;
 * it is unqualified and unscoped, and get() uses no fields or providers.
 */
package com.galrotro.android.compose.view.core;

import com.galrotro.oolong.android.OolongRuntimeHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresentationRuntimeOnlyDependencies_Factory<RuntimeHelper extends OolongRuntimeHelper<?, ?, ?, ?>> implements Factory<PresentationRuntimeOnlyDependencies<RuntimeHelper>> {
  @Override
  public PresentationRuntimeOnlyDependencies<RuntimeHelper> get() {
    throw null;
  }
}
