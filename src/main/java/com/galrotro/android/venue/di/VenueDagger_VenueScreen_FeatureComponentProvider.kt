/*
 * Single-method interface contributed to AppScope that returns the venue screen's feature
 * component; VenueScreenComposeFeatureProvider uses this method as its provideComponent.
 */
package com.galrotro.android.venue.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
public fun interface VenueDagger_VenueScreen_FeatureComponentProvider {
  public fun provideVenueDagger_VenueScreen_FeatureComponent():
      VenueDagger_VenueScreen_FeatureComponent
}
