/*
 * Dagger Factory for SdkAuthControllerImpl; its get() throws NullPointerException each time, so no
 * SdkAuthControllerImpl instance ever comes from it.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkAuthControllerImpl_Factory implements Factory<SdkAuthControllerImpl> {
  @Override
  public final SdkAuthControllerImpl get() {
    throw null;
  }
}
