/*
 * A generated Dagger factory with metadata annotations; get() never yields an object, because
 * throwing null raises a NullPointerException on every call.
 */
package com.galrotro.android.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AuthModule_Companion_ProvideAuthExpirationHandlerFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
