/*
 * Adds a FragmentFeatureProvider for MyTicketsFragment into the application-scope set of fragment
 * providers. The provider maps a FeatureComponentProvider to the fragment's feature component,
 * then that component to the fragment itself, so a caller holding the set can build the fragment
 * in two steps.
 */
package com.galrotro.mytickets.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.mytickets.view.MyTicketsFragment
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import dev.zacsweers.metro.AppScope

@ContributesTo(
  replaces = [],
  scope = AppScope::class,
)
@Module
public object MyTicketsFragment_FragmentFeatureProviderModule {
  @Provides
  @IntoSet
  public fun provideMyTicketsFragmentProvider(): FragmentFeatureProvider<*, *, *> =
      object : FragmentFeatureProvider<MyTicketsFragment,
          MyTicketsFragmentDagger_MyTicketsFragment_FeatureComponent,
          MyTicketsFragmentDagger_MyTicketsFragment_FeatureComponentProvider> {
        // The fragment's fully qualified class name serves as this provider's name in the set.
        override val name: String = MyTicketsFragment::class.qualifiedName!!
        override val provideFragment:
            (MyTicketsFragmentDagger_MyTicketsFragment_FeatureComponent) -> MyTicketsFragment =
            { component -> component.fragment }
        override val provideComponent:
            (MyTicketsFragmentDagger_MyTicketsFragment_FeatureComponentProvider) -> MyTicketsFragmentDagger_MyTicketsFragment_FeatureComponent =
            { provider -> provider.provideMyTicketsFragmentDagger_MyTicketsFragment_FeatureComponent() }
      }
}
