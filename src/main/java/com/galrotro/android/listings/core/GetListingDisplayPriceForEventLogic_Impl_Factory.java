/*
 * Dagger-generated Factory for the nested GetListingDisplayPriceForEventLogic.Impl type. It has no
 * provider fields, so get takes no graph inputs.
 */
package com.galrotro.android.listings.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetListingDisplayPriceForEventLogic_Impl_Factory implements Factory<GetListingDisplayPriceForEventLogic.Impl> {
  @Override
  public final GetListingDisplayPriceForEventLogic.Impl get() {
    throw null;
  }
}
