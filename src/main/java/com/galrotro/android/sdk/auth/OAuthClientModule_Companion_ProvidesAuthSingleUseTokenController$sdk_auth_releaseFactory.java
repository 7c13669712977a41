/*
 * Implements Dagger's raw Factory interface, and each call to its get() method throws
 * NullPointerException, so no object is ever handed back to callers.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OAuthClientModule_Companion_ProvidesAuthSingleUseTokenController$sdk_auth_releaseFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
