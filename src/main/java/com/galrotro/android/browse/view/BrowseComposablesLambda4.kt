package com.galrotro.android.browse.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrotro.android.browse.presentation.list.BrowseListProvidedEffects

// Content of the browse list destination.
class BrowseComposablesLambda4(
  val navController: NavHostController,
  val listEffects: BrowseListProvidedEffects,
  val onBrowsePageEvent: Function1<*, *>,
  val classId: Int,
) {

  /**
   * The list destination of the browse screen (BrowseListDestination), for this back stack entry.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    BrowseListDestination(entry, navController, listEffects, onBrowsePageEvent as (Boolean) -> Unit)
  }
}
