package com.galrotro.listingdetail.presentation.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ListingDetailBottomSheetViewReducer.Impl, an unqualified and unscoped
 * binding.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListingDetailBottomSheetViewReducer_Impl_Factory implements Factory<ListingDetailBottomSheetViewReducer.Impl> {
  /**
   * Each call returns a separate Impl built with no arguments. Callers needing one shared instance
   * must keep it themselves.
   */
  @Override
  public ListingDetailBottomSheetViewReducer.Impl get() {
    return new ListingDetailBottomSheetViewReducer.Impl();
  }

  public static final class InstanceHolder {
  }
}
