/*
 * Dagger Factory for PerformerFragment, whose single get() is where a Dagger component requests a
 * fragment instance.
 */
package com.galrotro.performer.view.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PerformerFragment_Factory implements Factory<PerformerFragment> {
  @Override
  public PerformerFragment get() {
    throw null;
  }
}
