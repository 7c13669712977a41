/*
 * Implements Dagger's Factory for the UntrackPerformer binding of TrackingBindingModule through
 * get(); the argument-free qualifier and scope annotations mark the binding unqualified and
 * unscoped.
 */
package com.galrotro.tracking.di;

import com.galrotro.tracking.core.domain.UntrackPerformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingBindingModule_ProvideUntrackPerformerFactory
        implements Factory<UntrackPerformer> {
  @Override
  public final UntrackPerformer get() {
    throw null;
  }
}
