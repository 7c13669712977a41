/*
 * Dagger Factory keyed to PerformerEffects, exposing a single get() through which a Dagger
 * component requests that type.
 */
package com.galrotro.performer.presentation.effect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PerformerEffects_Factory implements Factory<PerformerEffects> {
  @Override
  public PerformerEffects get() {
    throw null;
  }
}
