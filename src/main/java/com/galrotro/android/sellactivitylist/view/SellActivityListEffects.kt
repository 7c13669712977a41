/*
 * Builds each sell activity list effect as a suspending closure that does nothing until it is run
 * with a coroutine scope and a message callback. Sharing is built here from an Android share
 * intent. Opening a URL and the two navigations come from helper effects that are given the
 * injected context, nav controller and route.
 */
package com.galrotro.android.sellactivitylist.view

import android.content.Context
import android.content.Intent
import androidx.navigation.NavHostController
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.sellactivitylist.presentation.SellActivityListMessage
import com.galrotro.android.sellactivitylist.presentation.SellActivityListProvidedEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** An effect of the sell activity list: it runs in the given scope and may send messages back. */
internal typealias SellActivityListEffect = suspend (CoroutineScope, (SellActivityListMessage) -> Unit) -> Any?

/**
 * Implementation of the provided effects for the sell activity list
 */
internal class SellActivityListEffects(
    private val navController: NavHostController,
    private val route: DayOfEventNavRoute.SellActivityList,
    private val context: Context,
) : SellActivityListProvidedEffects {
    override fun openUrlInChrome(url: String): SellActivityListEffect = openUrlInChromeUiEffect(
        context = context,
        url = url,
    )

    // The message callback is ignored; the effect launches the share on the main dispatcher and
    // returns the launched Job.
    override fun shareListing(url: String): SellActivityListEffect = { scope, _ ->
        scope.launch(Dispatchers.Main) {
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, url)
            }
            // A null title leaves the chooser's title to the system.
            val chooser = Intent.createChooser(shareIntent, null)
            context.startActivity(chooser)
        }
    }

    // The listing id is passed on as the helper's transaction id.
    override fun navigateToListingDetail(listingId: String): SellActivityListEffect = navigateToListingDetailUiEffect(
        navController = navController,
        transactionId = listingId,
        route = route,
    )

    override fun navigateToBulkTicketSale(dayOfEventRuntimeId: String): SellActivityListEffect = navigateToBulkTicketSaleUiEffect(
        navController = navController,
        listingId = dayOfEventRuntimeId,
    )
}
