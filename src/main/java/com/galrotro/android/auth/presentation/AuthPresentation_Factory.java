/*
 * Dagger Factory for AuthPresentation with no dependencies, whose get() yields no object.
 */
package com.galrotro.android.auth.presentation;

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
public final class AuthPresentation_Factory implements Factory<AuthPresentation> {
  @Override
  public AuthPresentation get() {
    // Throwing null raises a NullPointerException, so get() never returns an AuthPresentation.
    throw null;
  }
}
