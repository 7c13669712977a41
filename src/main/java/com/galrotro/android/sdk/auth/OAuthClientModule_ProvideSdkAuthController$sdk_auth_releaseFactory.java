/*
 * Dagger Factory for SdkAuthController; get() holds a single throw of null, which Java reports as
 * NullPointerException, and returns no controller.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory implements Factory<SdkAuthController> {
  @Override
  public final SdkAuthController get() {
    throw null;
  }
}
