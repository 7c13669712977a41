package com.galrotro.android.transitions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the GalroTroTransitions binding from the transitions module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory implements Factory<GalroTroTransitions> {
  @Override
  public GalroTroTransitions get() {
    throw null;
  }

}
