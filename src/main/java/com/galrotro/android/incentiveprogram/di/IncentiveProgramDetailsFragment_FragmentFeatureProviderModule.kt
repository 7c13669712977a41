/*
 * Registers the details fragment as a fragment feature. Each invoke returns a new
 * FragmentFeatureProvider, keyed by the fragment's qualified class name. Its two lambdas are used
 * in order: provideComponent turns the Factory into the component, then provideFragment reads the
 * fragment from that component.
 */
package com.galrotro.android.incentiveprogram.di

import com.galrotro.android.incentiveprogram.view.details.IncentiveProgramDetailsFragment
import com.galrotro.di.feature.FragmentFeatureProvider
import dev.zacsweers.metro.Provider

object IncentiveProgramDetailsFragment_FragmentFeatureProviderModule {

  @Deprecated("")
  object ProvideIncentiveProgramDetailsFragmentProviderMetroFactory : Provider<FragmentFeatureProvider<*, *, *>> {
    override operator fun invoke(): FragmentFeatureProvider<*, *, *> = object :
        FragmentFeatureProvider<IncentiveProgramDetailsFragment, IncentiveProgramDetailsFragmentDagger_IncentiveProgramDetailsFragment_FeatureComponent, IncentiveProgramDetailsFragmentDagger_IncentiveProgramDetailsFragment_FeatureComponent.Factory>
        {
      // qualifiedName is null only for local or anonymous classes, so the !! holds for this named
      // fragment class.
      override val name: String = IncentiveProgramDetailsFragment::class.qualifiedName!!

      // Requires a component already produced by provideComponent.
      override val provideFragment: (IncentiveProgramDetailsFragmentDagger_IncentiveProgramDetailsFragment_FeatureComponent) -> IncentiveProgramDetailsFragment
      = { component -> component.fragment }

      override val provideComponent: (IncentiveProgramDetailsFragmentDagger_IncentiveProgramDetailsFragment_FeatureComponent.Factory) -> IncentiveProgramDetailsFragmentDagger_IncentiveProgramDetailsFragment_FeatureComponent
      = { factory ->
        factory.provideIncentiveProgramDetailsFragmentDagger_IncentiveProgramDetailsFragment_FeatureComponent()
      }
    }
  }
}
