/*
 * Declares the member-injection entry point that fills a DiscoveryFragment's dependencies.
 */
package com.galrotro.android.dagger.injectors

import com.galrotro.android.ui.fragments.DiscoveryFragment

interface DiscoveryFragmentInjector {

    fun inject(fragment: DiscoveryFragment)
}
