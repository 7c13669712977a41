/*
 * Dagger factory for the nested Dependencies type of EventInfoWindowFragment; scope and qualifier
 * metadata are both empty, and the factory keeps no fields between get calls.
 */
package com.galrotro.android.eventinfowindow.view;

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
public final class EventInfoWindowFragment_Dependencies_Factory implements Factory<EventInfoWindowFragment.Dependencies> {
  @Override
  public EventInfoWindowFragment.Dependencies get() {
    throw null;
  }
}
