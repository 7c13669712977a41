/*
 * Dagger-generated Factory for ListingDetailSeatFeaturesViewReducer.Impl; the class holds no
 * fields or providers, so its get method uses no injected dependency and keeps no state.
 */
package com.galrotro.listingdetail.presentation.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListingDetailSeatFeaturesViewReducer_Impl_Factory implements Factory<ListingDetailSeatFeaturesViewReducer.Impl> {
  @Override
  public ListingDetailSeatFeaturesViewReducer.Impl get() {
    throw null;
  }
}
