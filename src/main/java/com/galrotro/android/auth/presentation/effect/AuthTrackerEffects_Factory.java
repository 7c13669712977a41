/*
 * Dagger Factory for AuthTrackerEffects, holding no dependencies; get() does not build the object.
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
public final class AuthTrackerEffects_Factory implements Factory<AuthTrackerEffects> {
  @Override
  public AuthTrackerEffects get() {
    // Throwing null raises a NullPointerException, so every call to get() fails instead of
    // returning.
    throw null;
  }
}
