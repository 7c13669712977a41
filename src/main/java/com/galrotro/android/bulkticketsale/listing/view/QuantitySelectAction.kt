/*
 * Click handler that reports the chosen quantity through the props callback, then navigates to the
 * SeatSelection route.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkPreferencesProps

internal class QuantitySelectAction(
    val props: BulkPreferencesProps.Loaded,
    val quantity: Int,
    val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        props.onUserSelectedQuantity.invoke(quantity)
        // The route must match a destination registered in the navigation graph.
        navController.navigate("SeatSelection")
    }
}
