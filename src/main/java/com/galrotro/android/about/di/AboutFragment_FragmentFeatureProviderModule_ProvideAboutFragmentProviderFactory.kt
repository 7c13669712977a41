/*
 * Dagger factory that returns a new AboutFragmentProvider on each get, keyed by AboutFragment's
 * qualified name. Going by the import, that name is com.galrotro.android.about.view.AboutFragment.
 */
package com.galrotro.android.about.di

import com.galrotro.android.about.view.AboutFragment
import com.galrotro.di.feature.FragmentFeatureProvider
import dagger.internal.Factory

public class AboutFragment_FragmentFeatureProviderModule_ProvideAboutFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  public override fun `get`(): FragmentFeatureProvider<*, *, *> = provideAboutFragmentProvider()

  public companion object {
    // The non-null assertion holds because an imported class is never anonymous or local.
    @JvmStatic
    public fun provideAboutFragmentProvider(): AboutFragmentProvider = AboutFragmentProvider(AboutFragment::class.qualifiedName!!)
  }
}
