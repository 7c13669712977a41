/*
 * Dagger Factory for OAuthFlowDelegate; get() reads no input and throws NullPointerException on
 * every call, never handing back a delegate.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory implements Factory<OAuthFlowDelegate> {
  @Override
  public final OAuthFlowDelegate get() {
    throw null;
  }
}
