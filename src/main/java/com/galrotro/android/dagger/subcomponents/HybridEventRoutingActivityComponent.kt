/*
 * Activity-scoped Dagger subcomponent that injects EventRoutingActivity and creates the routing
 * fragment subcomponent. Its builder takes the start event screen module and the module holding
 * the Intent.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.modules.HybridEventRoutingModule
import com.galrotro.android.dagger.modules.StartEventScreenModule
import com.galrotro.android.event.EventRoutingActivity
import com.galrotro.android.event.HybridEventRoutingFragmentComponent
import com.galrotro.dagger.scope.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface HybridEventRoutingActivityComponent {
  fun inject(activity: EventRoutingActivity)
  /**
   * The fragment component is created without arguments, so this call passes it no module
   * instances.
   */
  fun newHybridRoutingFragmentComponent(): HybridEventRoutingFragmentComponent

  @Subcomponent.Builder
  interface Builder {
    fun startEventScreenModule(module: StartEventScreenModule): Builder

    fun hybridEventRoutingModule(module: HybridEventRoutingModule): Builder

    fun build(): HybridEventRoutingActivityComponent
  }
}
