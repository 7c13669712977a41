/*
 * Dagger Factory for SdkAuthCredentialsStore; get() stores and returns nothing, ending every call
 * with a NullPointerException from throwing a null reference.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory implements Factory<SdkAuthCredentialsStore> {
  @Override
  public final SdkAuthCredentialsStore get() {
    throw null;
  }
}
