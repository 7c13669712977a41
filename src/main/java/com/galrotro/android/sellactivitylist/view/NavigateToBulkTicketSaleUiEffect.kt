/*
 * Builds an effect that ignores its message callback and, on the given scope, launches a
 * main-thread job that opens bulk ticket sale in edit mode for one listing. The launched Job is
 * the effect's result.
 */
package com.galrotro.android.sellactivitylist.view

import androidx.navigation.NavHostController
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.SellAction
import com.galrotro.android.contract.UiOrigin
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.sellactivitylist.presentation.SellActivityListMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun navigateToBulkTicketSaleUiEffect(
    navController: NavHostController,
    listingId: String,
  ): suspend (CoroutineScope, (SellActivityListMessage) -> Unit) -> Any =
  { coroutineScope, _ ->
    coroutineScope.launch(Dispatchers.Main) {
      // The origin is fixed to MY_TICKETS, whichever screen triggered the effect.
      navController.navigate(
        DayOfEventNavRoute.BulkTicketSale(
          BulkTicketSaleArgs(
            UiOrigin.MY_TICKETS,
            SellAction.EditListing(listingId),
          ),
        ),
      )
    }
  }
