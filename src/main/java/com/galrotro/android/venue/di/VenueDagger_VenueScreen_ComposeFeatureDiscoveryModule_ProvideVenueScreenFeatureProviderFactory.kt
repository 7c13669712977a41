/*
 * Dagger Factory that builds a new VenueScreenComposeFeatureProvider on every get and names it
 * after VenuePresentation's fully qualified class name.
 */
package com.galrotro.android.venue.di

import com.galrotro.android.venue.presentation.VenuePresentation
import com.galrotro.di.feature.ComposeFeatureProvider

import dagger.internal.Factory

public class VenueDagger_VenueScreen_ComposeFeatureDiscoveryModule_ProvideVenueScreenFeatureProviderFactory :
    Factory<ComposeFeatureProvider<*, *, out Any>> {
  public override fun `get`(): ComposeFeatureProvider<*, *, out Any> = provideVenueScreenFeatureProvider()

  public companion object {
    // JvmStatic lets Java call this without going through Companion; the !! throws only when
    // qualifiedName is null, as it is for local or anonymous classes.
    @JvmStatic
    public fun provideVenueScreenFeatureProvider(): VenueScreenComposeFeatureProvider =
        VenueScreenComposeFeatureProvider(VenuePresentation::class.qualifiedName!!)
  }
}
