/*
 * A composable content lambda that ignores its invocation arguments and calls Payout in the scope
 * of composables. Its props must already be in the Loaded state, while navController and
 * doneAction may be null; all captured values are passed through unchanged.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps

internal class PayoutContent(
    private val composables: BulkTicketSalePreferencesComposables,
    private val modifier: Modifier,
    private val props: BulkPreferencesProps.Loaded,
    private val navController: NavHostController?,
    private val closeAction: () -> Unit,
    private val doneAction: (() -> Unit)?,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        with(composables) {
            Payout(
                modifier = modifier,
                props = props,
                navController = navController,
                closeAction = closeAction,
                doneAction = doneAction,
            )
        }
    }
}
