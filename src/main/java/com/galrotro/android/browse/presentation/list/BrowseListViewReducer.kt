/*
 * Declares the browse list reducer contract and its implementation, which is built from price
 * display helpers.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.pricing.core.logic.GetDisplayPriceLogic
import dev.zacsweers.metro.Inject

interface BrowseListViewReducer {

  /**
   * Metro creates Impl through constructor injection.
   */
  @Inject
  class Impl(
    val priceHelper: PriceDisplayHelper,
    val getDisplayPriceLogic: GetDisplayPriceLogic,
  ) : BrowseListViewReducer
}
