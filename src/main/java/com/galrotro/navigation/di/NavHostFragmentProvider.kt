/*
 * Implements FragmentFeatureProvider for the nav host fragment by holding a name and two factory
 * lambdas given at construction.
 */
package com.galrotro.navigation.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.navigation.view.GalroTroNavHostFragment

/**
 * The lambda types chain: provideComponent maps a provider to the component that provideFragment
 * takes.
 */
internal class NavHostFragmentProvider(
    override val name: String,
    override val provideFragment: (component: NavComponent) -> GalroTroNavHostFragment,
    override val provideComponent: (provider: NavComponentProvider) -> NavComponent
) : FragmentFeatureProvider<GalroTroNavHostFragment, NavComponent, NavComponentProvider>
