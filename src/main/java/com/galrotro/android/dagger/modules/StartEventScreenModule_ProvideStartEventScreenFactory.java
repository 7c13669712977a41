/*
 * Dagger Factory for the StartEventScreen navigation type nested in
 * EventRoutingFragment.Navigation; the class holds no state and only overrides get() from Dagger's
 * Factory interface.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.event.ui.EventRoutingFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class StartEventScreenModule_ProvideStartEventScreenFactory implements Factory<EventRoutingFragment.Navigation.StartEventScreen> {
  @Override
  public final EventRoutingFragment.Navigation.StartEventScreen get() {
    throw null;
  }
}
