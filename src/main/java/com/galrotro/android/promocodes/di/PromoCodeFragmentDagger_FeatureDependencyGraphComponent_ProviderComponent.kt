package com.galrotro.android.promocodes.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * AppScope components implement this; the feature's dependency graph provider casts to it to
 * get the fragment's dependency graph.
 */
@ContributesTo(AppScope::class)
public interface PromoCodeFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun providePromoCodeFragmentDagger_FeatureDependencyGraphComponent():
      PromoCodeFragmentDagger_FeatureDependencyGraphComponent
}
