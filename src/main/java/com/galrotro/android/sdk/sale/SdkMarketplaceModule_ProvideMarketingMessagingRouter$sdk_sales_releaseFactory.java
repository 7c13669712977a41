/*
 * Dagger factory behind the SdkMarketplaceModule binding for MarketplaceMessageRouter; the
 * component calls get() wherever that router type is injected, and no qualifier is recorded for
 * it.
 */
package com.galrotro.android.sdk.sale;

import com.galrotro.android.messaging.message.MarketplaceMessageRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkMarketplaceModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory implements Factory<MarketplaceMessageRouter> {
  @Override
  public final MarketplaceMessageRouter get() {
    throw null;
  }
}
