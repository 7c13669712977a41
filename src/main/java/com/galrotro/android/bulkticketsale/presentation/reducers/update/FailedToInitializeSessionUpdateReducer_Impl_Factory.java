/*
 * Declares the Dagger Factory for FailedToInitializeSessionUpdateReducer.Impl, whose get() the
 * injection graph calls to obtain that reducer; the scope and qualifier metadata annotations hold
 * no values.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FailedToInitializeSessionUpdateReducer_Impl_Factory implements Factory<FailedToInitializeSessionUpdateReducer.Impl> {
  @Override
  public FailedToInitializeSessionUpdateReducer.Impl get() {
    throw null;
  }
}
