/*
 * Supplies the nested PartiesFragment.Dependencies type through Dagger's Factory interface; the
 * dependency graph calls get() whenever that type is requested.
 */
package com.galrotro.parties.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PartiesFragment_Dependencies_Factory implements Factory<PartiesFragment.Dependencies> {
  @Override
  public PartiesFragment.Dependencies get() {
    throw null;
  }
}
