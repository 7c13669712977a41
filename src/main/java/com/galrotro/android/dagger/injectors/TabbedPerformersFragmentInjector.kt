/*
 * Declares one inject method that takes a TabbedPerformersFragment.
 */
package com.galrotro.android.dagger.injectors

import com.galrotro.android.ui.fragments.TabbedPerformersFragment

interface TabbedPerformersFragmentInjector {
    fun inject(fragment: TabbedPerformersFragment)
}
