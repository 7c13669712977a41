/*
 * Dagger Factory for CustomTabEffects, with get() as its only member and empty scope and qualifier
 * metadata.
 */
package com.galrotro.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomTabEffects_Factory implements Factory<CustomTabEffects> {
  @Override
  public CustomTabEffects get() {
    throw null;
  }

}
