/*
 * Dagger Factory typed to EventActivityDeeplinkAccessCodeHelper; it declares no fields or
 * constructor, so nothing is injected into it and instances keep no state.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapboxEventAccessCodeHelperModule_ProvideAccessCodeHelperFactory implements Factory<EventActivityDeeplinkAccessCodeHelper> {
  @Override
  public final EventActivityDeeplinkAccessCodeHelper get() {
    throw null;
  }
}
