/*
 * Dagger members injector type for BestDealLowestPriceHeaderView. That view asks for injection
 * through its hosting context, from its constructor.
 */
package com.galrotro.android.event.ui.hybrid.listing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BestDealLowestPriceHeaderView_MembersInjector implements MembersInjector<BestDealLowestPriceHeaderView> {
  @Override
  public void injectMembers(BestDealLowestPriceHeaderView instance) {
  }
}
