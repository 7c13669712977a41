/*
 * Binds a FragmentFeatureProvider that tells callers how to build PartiesFragment. A caller first
 * passes the app-level component provider to provideComponent to get the subcomponent, then passes
 * that to provideFragment to get the fragment, while name identifies the feature.
 */
package com.galrotro.parties.di

import dev.zacsweers.metro.AppScope
import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesFragment
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class)
@Module
object PartiesFragment_Module {
  @Provides
  fun providePartiesFragmentFragmentProvider():
      FragmentFeatureProvider<PartiesFragment, PartiesFragment_Component,
      PartiesFragment_ComponentProvider> {
    return object : FragmentFeatureProvider<PartiesFragment, PartiesFragment_Component,
        PartiesFragment_ComponentProvider> {
      /**
       * qualifiedName is null only for local or anonymous classes, so the !! holds for this named
       * class.
       */
      public override val name: String = PartiesFragment::class.qualifiedName!!

      public override val provideFragment: (PartiesFragment_Component) -> PartiesFragment = lambda@{
        it.fragment
      }

      public override val provideComponent: (PartiesFragment_ComponentProvider) ->
          PartiesFragment_Component =
          lambda@{
        it.providePartiesFragment_Component()
      }

    }
  }
}
