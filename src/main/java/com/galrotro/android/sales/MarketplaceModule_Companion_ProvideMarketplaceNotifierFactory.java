/*
 * Dagger Factory for the imported MarketplaceNotifier type; get() takes nothing, returns nothing,
 * and throws NullPointerException on every call, so no notifier is made.
 */
package com.galrotro.android.sales;

import com.galrotro.android.sdk.sale.MarketplaceNotifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketplaceModule_Companion_ProvideMarketplaceNotifierFactory implements Factory<MarketplaceNotifier> {
  @Override
  public final MarketplaceNotifier get() {
    throw null;
  }
}
