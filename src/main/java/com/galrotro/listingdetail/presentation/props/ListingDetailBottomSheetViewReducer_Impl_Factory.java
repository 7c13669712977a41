package com.galrotro.listingdetail.presentation.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.galrotro.android.pricedisplay.PriceDisplayHelper;
import javax.inject.Provider;

/**
 * Dagger factory for ListingDetailBottomSheetViewReducer.Impl, an unqualified and unscoped
 * binding.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListingDetailBottomSheetViewReducer_Impl_Factory implements Factory<ListingDetailBottomSheetViewReducer.Impl> {
  private final Provider<PriceDisplayHelper> priceDisplayHelperProvider;

  public ListingDetailBottomSheetViewReducer_Impl_Factory(Provider<PriceDisplayHelper> priceDisplayHelperProvider) {
    this.priceDisplayHelperProvider = priceDisplayHelperProvider;
  }

  /**
   * Each call returns a separate Impl built with the provided price display helper. Callers needing one shared instance
   * must keep it themselves.
   */
  @Override
  public ListingDetailBottomSheetViewReducer.Impl get() {
    return new ListingDetailBottomSheetViewReducer.Impl(priceDisplayHelperProvider.get());
  }

  public static final class InstanceHolder {
  }
}
