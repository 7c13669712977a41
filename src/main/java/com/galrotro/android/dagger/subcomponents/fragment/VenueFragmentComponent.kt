/*
 * Declares a fragment-scoped Dagger subcomponent whose single job is injecting VenueFragment
 * instances.
 */
package com.galrotro.android.dagger.subcomponents.fragment

import com.galrotro.android.venue.view.fragment.VenueFragment
import com.galrotro.dagger.scope.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
interface VenueFragmentComponent {
    fun inject(fragment: VenueFragment)
}
