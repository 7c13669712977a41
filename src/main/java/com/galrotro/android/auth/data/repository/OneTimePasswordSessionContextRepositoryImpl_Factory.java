/*
 * Dagger factory for OneTimePasswordSessionContextRepositoryImpl, which takes no constructor
 * arguments; each get() call builds a new repository, so injection sites never share one instance.
 */
package com.galrotro.android.auth.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OneTimePasswordSessionContextRepositoryImpl_Factory implements Factory<OneTimePasswordSessionContextRepositoryImpl> {
  @Override
  public OneTimePasswordSessionContextRepositoryImpl get() {
    return new OneTimePasswordSessionContextRepositoryImpl();
  }

  public static final class InstanceHolder {}
}
