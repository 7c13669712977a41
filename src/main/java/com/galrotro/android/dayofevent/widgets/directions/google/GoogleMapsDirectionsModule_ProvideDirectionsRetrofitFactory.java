/*
 * Dagger Factory of Retrofit; a graph asking it for an instance calls get(), whose throw null
 * raises a NullPointerException instead of returning one.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    throw null;
  }
}
