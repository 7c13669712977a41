/*
 * Dagger Factory for SdkAuthCredentialsStoreImpl; get() keeps no state and always throws
 * NullPointerException instead of creating a store.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkAuthCredentialsStoreImpl_Factory implements Factory<SdkAuthCredentialsStoreImpl> {
  @Override
  public final SdkAuthCredentialsStoreImpl get() {
    throw null;
  }
}
