/*
 * Implements Dagger's Factory contract for AccessTokenProvider, so get() is the one method through
 * which this binding is requested; its scope and qualifier annotations carry no values.
 */
package com.galrotro.android.sdk.auth;

import com.galrotro.android.contract.AccessTokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory implements Factory<AccessTokenProvider> {
  @Override
  public AccessTokenProvider get() {
    throw null;
  }

}
