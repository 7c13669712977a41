/*
 * Dagger-generated Factory for the best-deal, lowest-price listing controller implementation,
 * carrying the scope and qualifier metadata annotations that Dagger reads.
 */
package com.galrotro.android.event.ui.hybrid.listing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BestDealLowestPriceListingControllerImpl_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
