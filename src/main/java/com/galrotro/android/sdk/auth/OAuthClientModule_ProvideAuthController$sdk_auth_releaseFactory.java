/*
 * Dagger Factory for the AuthController contract type; get() never returns a controller, because
 * its only statement throws null, raising NullPointerException for the caller.
 */
package com.galrotro.android.sdk.auth;

import com.galrotro.android.contract.AuthController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory implements Factory<AuthController> {
  @Override
  public final AuthController get() {
    throw null;
  }
}
