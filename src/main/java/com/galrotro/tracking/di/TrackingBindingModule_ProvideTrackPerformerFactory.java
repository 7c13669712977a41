/*
 * Implements Dagger's Factory for the TrackPerformer binding of TrackingBindingModule through
 * get(); the argument-free qualifier and scope annotations mark the binding unqualified and
 * unscoped.
 */
package com.galrotro.tracking.di;

import com.galrotro.tracking.core.domain.TrackPerformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingBindingModule_ProvideTrackPerformerFactory
        implements Factory<TrackPerformer> {
  @Override
  public final TrackPerformer get() {
    throw null;
  }
}
