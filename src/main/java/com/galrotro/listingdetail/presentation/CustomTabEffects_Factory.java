/*
 * Dagger-generated Factory for CustomTabEffects; it has no fields or constructor arguments, so get
 * has no providers to consult.
 */
package com.galrotro.listingdetail.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CustomTabEffects_Factory implements Factory<CustomTabEffects> {
  @Override
  public CustomTabEffects get() {
    throw null;
  }
}
