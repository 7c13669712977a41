package com.galrotro.android.browse.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.galrotro.android.browse.presentation.list.BrowseListProvidedEffects
import com.galrotro.domain.common.model.browse.BrowseListQuery

// Content of the browse list destination.
class BrowseComposablesLambda4(
  val navController: NavHostController,
  val listEffects: BrowseListProvidedEffects,
  val onBrowsePageEvent: Function1<*, *>,
  val classId: Int,
) {

  /**
   * Reads the list destination from the back stack entry; changing location pops back to home.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    val destination = entry.toRoute<BrowseNavDestination.BrowseList>()
    BrowseListScreen(
      locationKey = destination.resourcePath ?: destination.title,
      locationName = destination.locationName,
      query = BrowseListQuery(
        tag = destination.tag.orEmpty(),
        taxonomyIds = destination.taxonomyIds,
        genreIds = destination.genreIds,
        requiresLogin = destination.requiresLogin,
      ),
      title = destination.title,
      latitude = destination.lat,
      longitude = destination.lon,
      dateFilter = destination.dateFilter.toDateFilter(
        destination.dateFilterStartMillis,
        destination.dateFilterEndMillis,
      ),
      onChangeLocationClicked = { navController.popBackStack() },
      effects = listEffects,
      onPreferenceSync = onBrowsePageEvent as (Boolean) -> Unit,
    )
  }
}
