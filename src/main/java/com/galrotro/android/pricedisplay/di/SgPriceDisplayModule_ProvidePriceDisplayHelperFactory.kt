/*
 * Dagger Factory typed for PriceDisplayHelper and named after SgPriceDisplayModule. Every call to
 * get throws NullPointerException.
 */
package com.galrotro.android.pricedisplay.di

import com.galrotro.android.pricedisplay.PriceDisplayHelper
import dagger.internal.Factory

public class SgPriceDisplayModule_ProvidePriceDisplayHelperFactory : Factory<PriceDisplayHelper> {
  public override fun `get`(): PriceDisplayHelper = throw NullPointerException()

  public companion object
}
