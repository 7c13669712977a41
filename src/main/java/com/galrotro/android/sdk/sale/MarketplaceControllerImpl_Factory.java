/*
 * Dagger factory for MarketplaceControllerImpl, which the component resolves through get() as an
 * unscoped binding with no qualifier.
 */
package com.galrotro.android.sdk.sale;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class MarketplaceControllerImpl_Factory implements Factory<MarketplaceControllerImpl> {
  @Override
  public final MarketplaceControllerImpl get() {
    throw null;
  }
}
