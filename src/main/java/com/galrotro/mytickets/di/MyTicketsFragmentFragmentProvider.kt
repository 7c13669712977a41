/*
 * Supplies the two lookups a fragment feature needs under a given name: one turns a component
 * provider into the fragment's component, and the other takes the fragment out of that component.
 */
package com.galrotro.mytickets.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.mytickets.view.MyTicketsFragment

public class MyTicketsFragmentFragmentProvider(
    override val name: String,
) : FragmentFeatureProvider<MyTicketsFragment, MyTicketsFragment_Component, MyTicketsFragment_ComponentProvider> {
  public override val provideFragment: (MyTicketsFragment_Component) -> MyTicketsFragment = { component -> component.fragment }

  public override val provideComponent: (MyTicketsFragment_ComponentProvider) -> MyTicketsFragment_Component = { provider -> provider.provideMyTicketsFragment_Component() }
}
