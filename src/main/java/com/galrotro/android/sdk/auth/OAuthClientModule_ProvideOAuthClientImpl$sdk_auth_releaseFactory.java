/*
 * Dagger Factory for OAuthClientImpl in the auth package; each get() call throws
 * NullPointerException, so it never yields an OAuthClientImpl.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OAuthClientModule_ProvideOAuthClientImpl$sdk_auth_releaseFactory implements Factory<OAuthClientImpl> {
  @Override
  public final OAuthClientImpl get() {
    throw null;
  }
}
