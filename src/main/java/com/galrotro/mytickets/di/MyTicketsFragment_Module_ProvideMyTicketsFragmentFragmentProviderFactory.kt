/*
 * Dagger factory that builds a new provider on each get, naming it after the fragment class's
 * fully qualified Java name.
 */
package com.galrotro.mytickets.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.mytickets.view.MyTicketsFragment
import dagger.internal.Factory

public class MyTicketsFragment_Module_ProvideMyTicketsFragmentFragmentProviderFactory : Factory<FragmentFeatureProvider<*, *, *>> {
  public override fun `get`(): FragmentFeatureProvider<*, *, *> = provideMyTicketsFragmentFragmentProvider()

  public companion object {
    // Static, so callers can create the provider without a factory instance.
    @JvmStatic
    public fun provideMyTicketsFragmentFragmentProvider(): MyTicketsFragmentFragmentProvider = MyTicketsFragmentFragmentProvider(MyTicketsFragment::class.java.name)
  }
}
