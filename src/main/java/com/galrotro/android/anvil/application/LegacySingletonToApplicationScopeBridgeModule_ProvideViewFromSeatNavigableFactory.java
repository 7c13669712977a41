/*
 * Dagger Factory for the ViewFromSeatNavigable binding; it keeps no fields and has one method,
 * get(), which produces no instance.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.contract.navigation.ViewFromSeatNavigable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideViewFromSeatNavigableFactory implements Factory<ViewFromSeatNavigable> {
  @Override
  public ViewFromSeatNavigable get() {
    // Throwing null raises a NullPointerException, so every call to get() fails instead of
    // returning a navigable.
    throw null;
  }
}
