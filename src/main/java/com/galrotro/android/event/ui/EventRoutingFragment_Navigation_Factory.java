/*
 * Unscoped, unqualified Dagger factory for the nested Navigation type of EventRoutingFragment;
 * having no providers, it takes no constructor arguments and keeps no state.
 */
package com.galrotro.android.event.ui;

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
public final class EventRoutingFragment_Navigation_Factory implements Factory<EventRoutingFragment.Navigation> {
  @Override
  public EventRoutingFragment.Navigation get() {
    throw null;
  }
}
