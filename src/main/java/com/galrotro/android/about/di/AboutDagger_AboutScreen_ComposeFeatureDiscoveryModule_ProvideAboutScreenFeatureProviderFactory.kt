/*
 * Dagger factory that builds a new AboutScreenFeatureProvider on every get, naming it with
 * AboutPresentation's fully qualified class name.
 */
package com.galrotro.android.about.di

import com.galrotro.android.about.presentation.AboutPresentation
import com.galrotro.di.feature.ComposeFeatureProvider
import dagger.internal.Factory

public class AboutDagger_AboutScreen_ComposeFeatureDiscoveryModule_ProvideAboutScreenFeatureProviderFactory :
    Factory<ComposeFeatureProvider<*, *, *>> {
  public override fun `get`(): ComposeFeatureProvider<*, *, *> = provideAboutScreenFeatureProvider()

  public companion object {
    // JvmStatic exposes this as a static method to Java; the !! holds because an imported class is
    // never anonymous or local.
    @JvmStatic
    public fun provideAboutScreenFeatureProvider(): AboutScreenFeatureProvider =
        AboutScreenFeatureProvider(AboutPresentation::class.qualifiedName!!)
  }
}
