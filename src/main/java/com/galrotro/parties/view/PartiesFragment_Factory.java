/*
 * Supplies PartiesFragment through Dagger's Factory interface; the dependency graph calls get()
 * whenever a PartiesFragment is requested, unqualified and unscoped.
 */
package com.galrotro.parties.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PartiesFragment_Factory implements Factory<PartiesFragment> {
  @Override
  public PartiesFragment get() {
    throw null;
  }
}
