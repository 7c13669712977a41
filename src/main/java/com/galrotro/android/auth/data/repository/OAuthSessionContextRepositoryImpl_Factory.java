/*
 * Factory through which Dagger obtains OAuthSessionContextRepositoryImpl, the concrete repository
 * class itself rather than an interface. It declares no dependencies, fields or constructor.
 */
package com.galrotro.android.auth.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OAuthSessionContextRepositoryImpl_Factory implements Factory<OAuthSessionContextRepositoryImpl> {
  @Override
  public OAuthSessionContextRepositoryImpl get() {
    throw null;
  }
}
