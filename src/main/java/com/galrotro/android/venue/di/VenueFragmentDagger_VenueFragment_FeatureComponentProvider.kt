/*
 * Single-method interface contributed to AppScope that returns the VenueFragment feature
 * component; VenueFragmentFeatureProvider uses this method as its provideComponent.
 */
package com.galrotro.android.venue.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
public fun interface VenueFragmentDagger_VenueFragment_FeatureComponentProvider {
  public
      fun provideVenueFragmentDagger_VenueFragment_FeatureComponent(): VenueFragmentDagger_VenueFragment_FeatureComponent
}
