/*
 * Implements Dagger's Factory for the UntrackEvent binding of TrackingBindingModule through get();
 * the empty qualifier and scope annotations mark the binding unqualified and unscoped.
 */
package com.galrotro.tracking.di;

import com.galrotro.tracking.core.domain.UntrackEvent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingBindingModule_ProvideUntrackEventFactory
        implements Factory<UntrackEvent> {
  @Override
  public final UntrackEvent get() {
    throw null;
  }
}
