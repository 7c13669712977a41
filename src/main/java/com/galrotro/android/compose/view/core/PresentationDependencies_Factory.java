/*
 * Dagger factory for SgComposeAppInitializer; its annotations list no qualifier or scope, and it
 * holds no providers for get() to draw on.
 */
package com.galrotro.android.compose.view.core;

import com.galrotro.oolong.android.OolongRuntimeHelper;
import com.galrotro.oolong.core.effects.ProvidedEffects;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresentationDependencies_Factory<RuntimeHelper extends OolongRuntimeHelper<?, ?, ?, ?>, Effects extends ProvidedEffects> implements Factory<PresentationDependencies<RuntimeHelper, Effects>> {
  @Override
  public PresentationDependencies<RuntimeHelper, Effects> get() {
    throw null;
  }
}
