/*
 * Dagger-generated factory through which a component obtains
 * NflAuthenticatedExplainerNavigableImpl by calling get(). It carries empty scope and qualifier
 * metadata, so the binding has no scope and no qualifier.
 */
package com.galrotro.android.nfl_authenticated;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NflAuthenticatedExplainerNavigableImpl_Factory
        implements Factory<NflAuthenticatedExplainerNavigableImpl> {
  @Override
  public final NflAuthenticatedExplainerNavigableImpl get() {
    throw null;
  }
}
