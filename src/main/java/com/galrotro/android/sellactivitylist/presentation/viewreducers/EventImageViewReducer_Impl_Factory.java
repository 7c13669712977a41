/*
 * Dagger Factory for EventImageViewReducer.Impl. Since the reducer takes no injected inputs, get()
 * builds it directly through its no-argument constructor.
 */
package com.galrotro.android.sellactivitylist.presentation.viewreducers;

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
public final class EventImageViewReducer_Impl_Factory implements Factory<EventImageViewReducer.Impl> {
  @Override
  public final EventImageViewReducer.Impl get() {
    // Each call returns its own new Impl, so callers of this factory never receive a shared
    // object.
    return new EventImageViewReducer.Impl();
  }

  // Empty; get() makes no use of it.
  public static final class InstanceHolder {
  }
}
