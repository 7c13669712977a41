/*
 * Dagger Factory for ProgressStepViewReducer.Impl. The graph asks it for that reducer through
 * get(), and the factory itself keeps no fields or inputs.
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
public final class ProgressStepViewReducer_Impl_Factory implements Factory<ProgressStepViewReducer.Impl> {
  @Override
  public final ProgressStepViewReducer.Impl get() {
    throw null;
  }
}
