/*
 * Per-instance Dagger subcomponent that injects HybridEventHostActivity and also acts as a
 * LegacyActivityQueueProvider. Its builder takes the custom tabs, phone call prompt, web URI and
 * end event screen modules before build().
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.modules.CustomTabsModule
import com.galrotro.android.dagger.modules.EndEventScreenModule
import com.galrotro.android.event.HybridEventHostActivity
import com.galrotro.android.ui.navigable.PhoneCallPromptNavigableModule
import com.galrotro.android.ui.navigable.WebUriNavigableModule
import com.galrotro.dagger.scope.ActivityInstanceScope
import com.galrotro.navigation.di.LegacyActivityQueueProvider
import dagger.Subcomponent

@ActivityInstanceScope
@Subcomponent
interface HybridEventHostActivityInstanceComponent : LegacyActivityQueueProvider {
  /**
   * Fills the activity's injected members from this component's bindings and from those of its
   * parent.
   */
  fun inject(activity: HybridEventHostActivity)

  @Subcomponent.Builder
  interface Builder {
    fun customTabsModule(module: CustomTabsModule): Builder

    fun phoneCallPromptNavigableModule(module: PhoneCallPromptNavigableModule): Builder

    fun webUriNavigableModule(module: WebUriNavigableModule): Builder

    fun endEventScreenModule(module: EndEventScreenModule): Builder

    fun build(): HybridEventHostActivityInstanceComponent
  }
}
