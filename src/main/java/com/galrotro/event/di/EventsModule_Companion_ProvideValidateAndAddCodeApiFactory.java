/*
 * Dagger factory meant to supply a ValidateAndAddCodeApi. It holds no fields or dependencies, and
 * its get() throws instead of returning an instance.
 */
package com.galrotro.event.di;

import com.galrotro.event.data.api.galrotro.ValidateAndAddCodeApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventsModule_Companion_ProvideValidateAndAddCodeApiFactory implements Factory<ValidateAndAddCodeApi> {
  @Override
  public final ValidateAndAddCodeApi get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
