/*
 * Lets get() and static callers obtain the MyTicketsFragment provider from the module, with
 * Preconditions.checkNotNull throwing NullPointerException if it returns null; @JvmStatic makes
 * the companion function callable as a static method from Java.
 */
package com.galrotro.mytickets.di

import com.galrotro.di.feature.FragmentFeatureProvider

import dagger.internal.Factory
import dagger.internal.Preconditions

public class MyTicketsFragment_FragmentFeatureProviderModule_ProvideMyTicketsFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  override fun `get`(): FragmentFeatureProvider<*, *, *> =
      provideMyTicketsFragmentProvider()

  public companion object {
    @JvmStatic
    public fun provideMyTicketsFragmentProvider(): FragmentFeatureProvider<*, *, *> =
        Preconditions.checkNotNull(MyTicketsFragment_FragmentFeatureProviderModule.provideMyTicketsFragmentProvider())
  }
}
