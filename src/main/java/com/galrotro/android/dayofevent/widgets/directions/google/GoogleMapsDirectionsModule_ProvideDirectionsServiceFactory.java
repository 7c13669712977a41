/*
 * Implements Dagger's Factory for GoogleMapsDirectionsService, but get() builds no service: throw
 * null makes every call, from any caller, end in a NullPointerException.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory implements Factory<GoogleMapsDirectionsService> {
  @Override
  public GoogleMapsDirectionsService get() {
    throw null;
  }
}
