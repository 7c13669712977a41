/*
 * A Dagger Factory for AuthenticationRepositoryImpl, annotated with Dagger's scope and qualifier
 * metadata; the dependency graph asks it for instances through its single get() method.
 */
package com.galrotro.android.auth.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticationRepositoryImpl_Factory implements Factory<AuthenticationRepositoryImpl> {
  @Override
  public AuthenticationRepositoryImpl get() {
    throw null;
  }
}
