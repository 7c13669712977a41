/*
 * Dagger factory for the MarketplaceController binding declared by SdkMarketplaceModule, so
 * callers depend only on MarketplaceController while the component resolves it through get().
 */
package com.galrotro.android.sdk.sale;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkMarketplaceModule_ProvideMarketplaceController$sdk_sales_releaseFactory implements Factory<MarketplaceController> {
  @Override
  public final MarketplaceController get() {
    throw null;
  }
}
