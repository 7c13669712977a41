/*
 * Declares one inject method that takes a TabbedVenuesFragment.
 */
package com.galrotro.android.dagger.injectors

import com.galrotro.android.ui.fragments.TabbedVenuesFragment

interface TabbedVenuesFragmentInjector {
    fun inject(fragment: TabbedVenuesFragment)
}
