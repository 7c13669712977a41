/*
 * Declares one injection method for an ExploreEventFragment; ExploreEventActivityInstanceComponent
 * creates it.
 */
package com.galrotro.android.dagger.subcomponents.fragment

import com.galrotro.android.ui.fragments.ExploreEventFragment

interface ExploreEventFragmentComponent {
    fun inject(target: ExploreEventFragment)
}
