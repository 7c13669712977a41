/*
 * Builds an effect that ignores its message callback and launches navigation, on Dispatchers.Main
 * in the given scope, to the detail screen of one transaction.
 */
package com.galrotro.android.sellactivitylist.view

import androidx.navigation.NavHostController
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.sellactivitylist.presentation.SellActivityListMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun navigateToListingDetailUiEffect(
    navController: NavHostController,
    transactionId: String,
    route: DayOfEventNavRoute.SellActivityList,
  ): suspend (CoroutineScope, (SellActivityListMessage) -> Unit) -> Any =
  { coroutineScope, _ ->
    coroutineScope.launch(Dispatchers.Main) {
      // The current route's selected tab is passed along, so the detail route carries the tab that
      // was open in the list.
      navController.navigate(
        DayOfEventNavRoute.SellActivityDetail(
          transactionId,
          route.selectedTab,
        ),
      )
    }
  }
