/*
 * Dagger factory for EventRoutingExtraHandler from EventRoutingModule; its annotations list no
 * qualifier or scope, and it holds no providers for get().
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.event.navigation.EventRoutingExtraHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EventRoutingModule_ProvideEventRoutingExtraHandlerFactory implements Factory<EventRoutingExtraHandler> {
  @Override
  public EventRoutingExtraHandler get() {
    throw null;
  }
}
