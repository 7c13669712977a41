/*
 * Declares the Dagger Factory bound to PendingPollingCompleteUpdateReducer.Impl, reached through
 * get() by the injection graph; its scope and qualifier metadata annotations carry no values.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PendingPollingCompleteUpdateReducer_Impl_Factory implements Factory<PendingPollingCompleteUpdateReducer.Impl> {
  @Override
  public PendingPollingCompleteUpdateReducer.Impl get() {
    throw null;
  }
}
