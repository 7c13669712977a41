/*
 * Metro binding container providing the nav host fragment's FragmentFeatureProvider, named by the
 * fragment's qualified class name.
 */
package com.galrotro.navigation.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.navigation.view.GalroTroNavHostFragment
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

@BindingContainer
object NavigationHostModule {
    @Provides
    fun provideNavHostFragmentProvider(): FragmentFeatureProvider<*, *, *>  {
        return NavHostFragmentProvider(
            name = requireNotNull(GalroTroNavHostFragment::class.qualifiedName),
            provideFragment = { it.navHostFragment },
            provideComponent = { it.provideNavHostComponent() },
        )
    }
}
