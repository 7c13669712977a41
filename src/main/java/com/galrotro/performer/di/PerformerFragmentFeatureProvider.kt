/*
 * Describes the performer fragment as a FragmentFeatureProvider. provideComponent turns the
 * AppScope-contributed provider interface into the fragment's feature component, and
 * provideFragment then reads the fragment from that component. Callers therefore apply the two
 * lambdas in that order.
 */
package com.galrotro.performer.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.performer.view.fragment.PerformerFragment

public class PerformerFragmentFeatureProvider(
  override val name: String
) : FragmentFeatureProvider<PerformerFragment, PerformerFragmentDagger_PerformerFragment_FeatureComponent, PerformerFragmentDagger_PerformerFragment_FeatureComponentProvider> {
  /**
   * Nothing is cached here, so each invocation reads the component's fragment property again.
   */
  override val provideFragment: (PerformerFragmentDagger_PerformerFragment_FeatureComponent) ->
      PerformerFragment = { it.fragment }

  override val provideComponent:
    (PerformerFragmentDagger_PerformerFragment_FeatureComponentProvider) ->
    PerformerFragmentDagger_PerformerFragment_FeatureComponent =
      { it:
          PerformerFragmentDagger_PerformerFragment_FeatureComponentProvider ->
        it.providePerformerFragmentDagger_PerformerFragment_FeatureComponent()
      }
}
