/*
 * Fragment-scoped Dagger subcomponent whose inject call fills the injected members of an
 * EventRoutingFragment.
 */
package com.galrotro.android.event

import com.galrotro.android.event.ui.EventRoutingFragment
import com.galrotro.dagger.scope.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
interface EventRoutingFragmentComponent {

    fun inject(fragment: EventRoutingFragment)
}
