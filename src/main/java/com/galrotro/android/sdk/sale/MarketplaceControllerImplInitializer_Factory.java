/*
 * Dagger factory for MarketplaceControllerImplInitializer; its empty scope and qualifier metadata
 * mark an unscoped, unqualified binding that the component resolves through get().
 */
package com.galrotro.android.sdk.sale;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class MarketplaceControllerImplInitializer_Factory implements Factory<MarketplaceControllerImplInitializer> {
  @Override
  public final MarketplaceControllerImplInitializer get() {
    throw null;
  }
}
