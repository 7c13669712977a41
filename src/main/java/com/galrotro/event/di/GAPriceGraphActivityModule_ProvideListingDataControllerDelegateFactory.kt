package com.galrotro.event.di

import com.galrotro.pricegraph.PriceGraphController
import dagger.internal.Factory

/**
 * Dagger factory type registered for PriceGraphController bindings; its companion object declares
 * no static provider method.
 */
public class GAPriceGraphActivityModule_ProvideListingDataControllerDelegateFactory :
    Factory<PriceGraphController> {
  override fun `get`(): PriceGraphController = throw NullPointerException()

  public companion object
}
