/*
 * Wraps a call to the Quantity composable in a class that can stand in for any @Composable () ->
 * Unit, carrying the modifier, props, navigation controller and both actions as fields fixed at
 * construction.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps

private class QuantityContentLambda(
    private val composables: BulkTicketSalePreferencesComposables,
    private val modifier: Modifier,
    private val props: BulkPreferencesProps.Loaded,
    private val navController: NavHostController,
    private val closeAction: () -> Unit,
    private val doneAction: (() -> Unit)?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // doneAction may be null and is forwarded unchanged under the name closeTappedAction.
        composables.Quantity(
            modifier = modifier,
            props = props,
            navController = navController,
            closeAction = closeAction,
            closeTappedAction = doneAction,
        )
    }
}
