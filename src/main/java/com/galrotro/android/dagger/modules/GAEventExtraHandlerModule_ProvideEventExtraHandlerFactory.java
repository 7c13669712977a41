/*
 * Dagger Factory typed to supply an EventExtraHandler; it keeps no fields, so any instance behaves
 * like any other and get() takes no injected input.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.event.navigation.EventExtraHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GAEventExtraHandlerModule_ProvideEventExtraHandlerFactory implements Factory<EventExtraHandler> {
  @Override
  public final EventExtraHandler get() {
    throw null;
  }
}
