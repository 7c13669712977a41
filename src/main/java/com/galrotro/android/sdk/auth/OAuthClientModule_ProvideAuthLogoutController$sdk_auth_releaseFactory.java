/*
 * Dagger Factory for the AuthLogoutController contract type; it has no dependencies or fields, and
 * get() throws NullPointerException on each call rather than returning a controller.
 */
package com.galrotro.android.sdk.auth;

import com.galrotro.android.contract.AuthLogoutController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OAuthClientModule_ProvideAuthLogoutController$sdk_auth_releaseFactory implements Factory<AuthLogoutController> {
  @Override
  public final AuthLogoutController get() {
    throw null;
  }
}
