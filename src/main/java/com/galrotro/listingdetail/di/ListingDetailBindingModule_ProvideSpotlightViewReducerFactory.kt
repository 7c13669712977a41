/*
 * Dagger Factory for SpotlightViewReducer whose get always throws NullPointerException; it never
 * hands out a reducer instance.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.presentation.props.SpotlightViewReducer
import dagger.internal.Factory

public class ListingDetailBindingModule_ProvideSpotlightViewReducerFactory : Factory<SpotlightViewReducer> {
  public override fun `get`(): SpotlightViewReducer {
    throw NullPointerException()
  }

  public companion object {
  }
}
