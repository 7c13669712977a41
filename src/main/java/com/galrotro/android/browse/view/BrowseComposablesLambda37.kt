/*
 * Adds the Home and BrowseList destinations to a navigation graph, each with four transition
 * lambdas and one content lambda. The transitions are BrowseComposablesLambda2 instances chosen by
 * a fixed id per slot, ids 14 and 16 to 18 for home and 19 to 22 for the list. Each is invoked
 * with the transition scope and its result is cast to EnterTransition or ExitTransition. Home
 * content gets the page view id, notification hub flag, effects and page-event callback. List
 * content gets the nav controller, list effects and the same callback.
 */
package com.galrotro.android.browse.view

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.galrotro.android.browse.presentation.BrowseProvidedEffects
import com.galrotro.android.browse.presentation.list.BrowseListProvidedEffects
import com.galrotro.domain.common.constraint.PageViewId

// Registers the home and browse list destinations of the browse navigation graph.
class BrowseComposablesLambda37(
  val pageViewId: PageViewId,
  val isNotificationHubEnabled: Boolean,
  val effects: BrowseProvidedEffects,
  val onBrowsePageEvent: Function1<*, *>,
  val navController: NavHostController,
  val listEffects: BrowseListProvidedEffects,
) : Function1<NavGraphBuilder, Unit> {

  public override fun invoke(builder: NavGraphBuilder): Unit {
    val homeEnterTransition = BrowseComposablesLambda2(14)
    val homeExitTransition = BrowseComposablesLambda2(16)
    val homePopEnterTransition = BrowseComposablesLambda2(17)
    val homePopExitTransition = BrowseComposablesLambda2(18)
    // Built once per graph build, outside the content lambda, so every composition of the home
    // entry reuses these captured values.
    val homeContent = BrowseComposablesLambda43(pageViewId, isNotificationHubEnabled, effects, onBrowsePageEvent)
    // The casts hold only if BrowseComposablesLambda2 returns a transition or null for these ids;
    // any other result throws when navigation runs the transition.
    builder.composable<BrowseNavDestination.Home>(
      typeMap = emptyMap(),
      deepLinks = emptyList(),
      enterTransition = { homeEnterTransition(this) as EnterTransition? },
      exitTransition = { homeExitTransition(this) as ExitTransition? },
      popEnterTransition = { homePopEnterTransition(this) as EnterTransition? },
      popExitTransition = { homePopExitTransition(this) as ExitTransition? },
    ) { entry -> homeContent(this, entry) }

    val listEnterTransition = BrowseComposablesLambda2(19)
    val listExitTransition = BrowseComposablesLambda2(20)
    val listPopEnterTransition = BrowseComposablesLambda2(21)
    val listPopExitTransition = BrowseComposablesLambda2(22)
    val listContent = BrowseComposablesLambda4(navController, listEffects, onBrowsePageEvent, 1)
    builder.composable<BrowseNavDestination.BrowseList>(
      typeMap = emptyMap(),
      deepLinks = emptyList(),
      enterTransition = { listEnterTransition(this) as EnterTransition? },
      exitTransition = { listExitTransition(this) as ExitTransition? },
      popEnterTransition = { listPopEnterTransition(this) as EnterTransition? },
      popExitTransition = { listPopExitTransition(this) as ExitTransition? },
    ) { entry -> listContent(this, entry) }
  }
}
