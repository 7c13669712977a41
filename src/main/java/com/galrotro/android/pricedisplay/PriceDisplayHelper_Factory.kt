/*
 * Dagger Factory for PriceDisplayHelper. Every call to get throws NullPointerException.
 */
package com.galrotro.android.pricedisplay

import dagger.internal.Factory

public class PriceDisplayHelper_Factory : Factory<PriceDisplayHelper> {
  public override fun `get`(): PriceDisplayHelper = throw NullPointerException()

  public companion object
}
