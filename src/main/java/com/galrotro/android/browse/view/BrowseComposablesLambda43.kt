/*
 * Draws the home destination by calling BrowseHomeFeed with the four values that were captured
 * when the graph was built.
 */
package com.galrotro.android.browse.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.galrotro.android.browse.presentation.BrowseProvidedEffects
import com.galrotro.domain.common.constraint.PageViewId

// Content of the home destination.
class BrowseComposablesLambda43(
  val pageViewId: PageViewId,
  val isNotificationHubEnabled: Boolean,
  val effects: BrowseProvidedEffects,
  val onBrowsePageEvent: Function1<*, *>,
) {

  /**
   * The cast to a Boolean callback does not check the parameter type, so a mismatched callback
   * fails only when BrowseHomeFeed calls it.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  public operator fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    // The animation scope and the back stack entry are not used.
    BrowseHomeFeed(
      pageViewId,
      isNotificationHubEnabled,
      effects,
      onBrowsePageEvent as (Boolean) -> Unit,
    )
  }
}
