package com.galrotro.android.browse.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.galrotro.android.browse.presentation.BrowseProvidedEffects

// Content of the home destination.
class BrowseComposablesLambda43(
  val pageViewId: String,
  val isNotificationHubEnabled: Boolean,
  val effects: BrowseProvidedEffects,
  val onBrowsePageEvent: Function1<*, *>,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

  /**
   * The cast is unchecked, so a handler with the wrong argument type fails only when it is called.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: Int,
  ): Unit {
    // The animation scope and the back stack entry are not used. The changed flags are passed as
    // 0, so BrowseHomeFeed receives none of its caller's flags.
    BrowseHomeFeed(
      pageViewId,
      isNotificationHubEnabled,
      effects,
      onBrowsePageEvent as Function1<Any?, Unit>,
      composer,
      0,
    )
  }
}
