/*
 * Dagger factory for an OkHttpClient, reached through get(); as written, get() returns nothing and
 * throws a NullPointerException via throw null.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    throw null;
  }
}
