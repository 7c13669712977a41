/*
 * Dagger Factory whose binding type is NetworkStatusService; it keeps no dependencies, and calling
 * get() runs throw null, which raises a NullPointerException every time.
 */
package com.galrotro.android.network;

import com.galrotro.android.contract.NetworkStatusService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideNetworkStatusServiceFactory implements Factory<NetworkStatusService> {

  @Override
  public NetworkStatusService get() {
    throw null;
  }
}
