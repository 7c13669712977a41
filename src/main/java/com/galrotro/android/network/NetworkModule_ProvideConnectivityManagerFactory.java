/*
 * Dagger Factory typed to the platform ConnectivityManager with no provider fields; get() consists
 * of throw null, so each call raises a NullPointerException.
 */
package com.galrotro.android.network;

import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {

  @Override
  public ConnectivityManager get() {
    throw null;
  }
}
