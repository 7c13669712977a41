/*
 * Dagger Factory typed for GoogleMapsDirectionsApi; its only method, get(), never returns a value,
 * because throw null raises a NullPointerException on each call.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory implements Factory<GoogleMapsDirectionsApi> {
  @Override
  public GoogleMapsDirectionsApi get() {
    throw null;
  }
}
