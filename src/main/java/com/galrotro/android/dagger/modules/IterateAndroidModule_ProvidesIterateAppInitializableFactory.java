/*
 * Dagger Factory for the IterateAppInitializable binding; it keeps no fields and its get() never
 * hands back an instance.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.iterate.IterateAppInitializable;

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
public final class IterateAndroidModule_ProvidesIterateAppInitializableFactory implements Factory<IterateAppInitializable> {
  @Override
  public IterateAppInitializable get() {
    // Throwing null raises a NullPointerException, so resolving this binding fails at the get()
    // call.
    throw null;
  }
}
