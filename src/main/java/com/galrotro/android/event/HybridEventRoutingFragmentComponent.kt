/*
 * Dagger subcomponent, scoped to a fragment, whose only member injects dependencies into a
 * HybridEventRoutingFragment.
 */
package com.galrotro.android.event

import com.galrotro.android.event.ui.hybrid.HybridEventRoutingFragment
import com.galrotro.dagger.scope.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
interface HybridEventRoutingFragmentComponent {
  fun inject(target: HybridEventRoutingFragment)
}
