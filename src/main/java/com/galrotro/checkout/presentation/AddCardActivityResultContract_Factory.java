/*
 * Dagger-generated Factory for the add-card result contract; the suppressed warnings also cover
 * Kotlin internal access and casts in the code that uses it.
 */
package com.galrotro.checkout.presentation;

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
    "KotlinInternalInJava",
    "cast"
})
public final class AddCardActivityResultContract_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
