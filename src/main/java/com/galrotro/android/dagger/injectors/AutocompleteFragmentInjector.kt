/*
 * Declares the member-injection method that a Dagger component uses to fill an
 * AutocompleteFragment.
 */
package com.galrotro.android.dagger.injectors

import com.galrotro.android.ui.fragments.AutocompleteFragment

interface AutocompleteFragmentInjector {
    fun inject(fragment: AutocompleteFragment)
}
