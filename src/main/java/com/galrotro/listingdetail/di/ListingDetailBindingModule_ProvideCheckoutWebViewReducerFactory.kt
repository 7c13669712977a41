/*
 * Dagger Factory for CheckoutWebViewReducer, visible only inside its module; get always throws
 * NullPointerException instead of returning a reducer.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.presentation.props.CheckoutWebViewReducer
import dagger.internal.Factory

internal class ListingDetailBindingModule_ProvideCheckoutWebViewReducerFactory : Factory<CheckoutWebViewReducer> {
  public override fun `get`(): CheckoutWebViewReducer {
    throw NullPointerException()
  }

  public companion object {
  }
}
