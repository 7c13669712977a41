/*
 * Dagger factory for MarketsControllerImplInitializer; the component calls get() each time its
 * graph needs that initializer, with no scope or qualifier recorded on the binding.
 */
package com.galrotro.android.sdk.listing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class MarketsControllerImplInitializer_Factory implements Factory<MarketsControllerImplInitializer> {
  @Override
  public final MarketsControllerImplInitializer get() {
    throw null;
  }
}
