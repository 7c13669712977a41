/*
 * Dagger Factory for StatusTrackerViewReducer.Impl, called through get() wherever that reducer is
 * injected. The class keeps no state and takes no dependencies.
 */
package com.galrotro.android.sellactivitydetail.presentation.viewreducers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatusTrackerViewReducer_Impl_Factory implements Factory<StatusTrackerViewReducer.Impl> {
  @Override
  public final StatusTrackerViewReducer.Impl get() {
    throw null;
  }
}
