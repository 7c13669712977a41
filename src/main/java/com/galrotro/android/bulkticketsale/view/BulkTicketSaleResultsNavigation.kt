/*
 * Opens the ListingsResults destination once results are displayed.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleResultsScreenProps
import com.galrotro.android.transfers.view.TransfersNavigationLambda35

internal suspend fun bulkTicketSaleResultsNavigation(props: BulkTicketSaleProps,
    controller: NavHostController) {
  if (props.resultsScreenProps is BulkTicketSaleResultsScreenProps.Displayed) {
    val route: String? = controller.currentDestination?.route
    // Skipping navigation when already on ListingsResults keeps repeated calls from navigating
    // again to the screen already shown.
    if (route != "ListingsResults") {
      // The NavOptions for this navigation come from TransfersNavigationLambda35 applied to the
      // builder.
      controller.navigate("ListingsResults") { TransfersNavigationLambda35(controller, 2)(this) }
    }
  }
}
