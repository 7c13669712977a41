/*
 * Describes how to obtain MlbTicketsCarouselFragment in two steps. First provideComponent turns
 * the AppScope component provider into the fragment's feature component. Then provideFragment
 * reads the fragment from that component. The types force this order, because the fragment lambda
 * needs the component that the other lambda returns.
 */
package com.galrotro.android.mlbticketscarousel.di

import com.galrotro.android.mlbticketscarousel.view.MlbTicketsCarouselFragment
import com.galrotro.di.feature.FragmentFeatureProvider

class MlbTicketsCarouselFragmentFeatureProvider(
  override val name: String
) : FragmentFeatureProvider<MlbTicketsCarouselFragment, MlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponent, MlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponentProvider> {
  /**
   * Reads the fragment property from the component, so the component decides whether the fragment
   * is new or shared.
   */
  override val provideFragment: (MlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponent) -> MlbTicketsCarouselFragment =
      { featureComponent: MlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponent ->
    featureComponent.fragment }

  /**
   * Calls the single accessor declared on the FeatureComponentProvider interface.
   */
  override
      val provideComponent: (MlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponentProvider) -> MlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponent =
      { featureComponentProvider: MlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponentProvider ->
    featureComponentProvider.provideMlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponent() }
}
