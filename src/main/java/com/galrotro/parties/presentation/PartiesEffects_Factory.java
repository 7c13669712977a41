/*
 * Supplies PartiesEffects through Dagger's Factory interface; the dependency graph calls get()
 * whenever a PartiesEffects is requested, with no qualifier or scope.
 */
package com.galrotro.parties.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PartiesEffects_Factory implements Factory<PartiesEffects> {
  @Override
  public PartiesEffects get() {
    throw null;
  }
}
