/*
 * Dagger factory for EventInfoWindowHandler from EventInfoWindowHandlerModule; its annotations
 * list no qualifier or scope, and get() reads no fields.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.event.ui.EventInfoWindowHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EventInfoWindowHandlerModule_ProvideEventExtraHandlerFactory implements Factory<EventInfoWindowHandler> {
  @Override
  public EventInfoWindowHandler get() {
    throw null;
  }
}
