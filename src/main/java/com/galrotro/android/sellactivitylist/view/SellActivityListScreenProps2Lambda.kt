/*
 * Builds the initial screen model from the navigation route and ignores its always-null argument.
 * The selected tab comes from the route, and all three async sections start as Loading.
 */
package com.galrotro.android.sellactivitylist.view

import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.sellactivitylist.presentation.SellActivityListModel
import com.galrotro.presentation.props.AsyncProps

internal class SellActivityListScreenProps2Lambda(
    private val route: DayOfEventNavRoute.SellActivityList,
) : (Nothing?) -> SellActivityListModel {
  override fun invoke(p1: Nothing?) =
    SellActivityListModel(
      route.selectedTab,
      AsyncProps.Loading,
      AsyncProps.Loading,
      AsyncProps.Loading,
    )
}
