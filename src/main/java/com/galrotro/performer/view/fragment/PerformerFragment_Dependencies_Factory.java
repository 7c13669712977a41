/*
 * Dagger Factory for the nested PerformerFragment.Dependencies type; a component requests a
 * Dependencies value from it through get().
 */
package com.galrotro.performer.view.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PerformerFragment_Dependencies_Factory implements Factory<PerformerFragment.Dependencies> {
  @Override
  public PerformerFragment.Dependencies get() {
    throw null;
  }
}
