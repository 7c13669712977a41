/*
 * Declares the bottom-sheet reducer contract; Impl receives a PriceDisplayHelper through Metro
 * constructor injection and exposes it publicly.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.android.pricedisplay.PriceDisplayHelper
import dev.zacsweers.metro.Inject

public interface ListingDetailBottomSheetViewReducer {
  @Inject
  public class Impl(
    public val priceDisplayHelper: PriceDisplayHelper
  ) : ListingDetailBottomSheetViewReducer {
  }
}
