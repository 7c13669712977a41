/*
 * Declares member-injection entry points for two distinct SearchFragment classes from different
 * packages.
 */
package com.galrotro.android.dagger.injectors

import com.galrotro.android.search.view.SearchFragment

interface SearchFragmentInjector {

    fun inject(fragment: SearchFragment)

    fun inject(fragment: com.galrotro.android.ui.fragments.SearchFragment)

}
