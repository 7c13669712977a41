/*
 * Dagger Factory for AuthEffects with no dependencies; its get() produces no instance.
 */
package com.galrotro.android.auth.presentation.effect;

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
public final class AuthEffects_Factory implements Factory<AuthEffects> {
  @Override
  public AuthEffects get() {
    // Throwing null raises a NullPointerException, so any call to get() fails.
    throw null;
  }
}
