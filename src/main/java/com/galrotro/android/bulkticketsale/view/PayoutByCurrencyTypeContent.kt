/*
 * Holds every argument of one PayoutByCurrencyType call so the Compose runtime can run that call
 * again by itself when its recompose scope is invalidated. On each rerun the object forwards the
 * captured composables instance, title, optional disclaimer, icon painter, payout list, navigation
 * controller and three callbacks unchanged, together with the captured `default` mask. The rerun
 * therefore draws with exactly the inputs of the first pass.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that re-invokes PayoutByCurrencyType when its recompose scope is invalidated.
 */
internal class PayoutByCurrencyTypeContent(
    val composables: BulkTicketSalePreferencesComposables,
    val title: String,
    val disclaimer: String?,
    val currencyIconPainter: Painter,
    val payoutMethods: List<BulkPayoutMethod>,
    val navController: NavHostController,
    val onUserSelectedPayout: (BulkPayoutMethod) -> Unit,
    val closeAction: () -> Unit,
    val doneAction: () -> Unit,
    val changed: Int,
    val default: Int,
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * The changedFlags argument supplied by the runtime is not read. The flags come from the
     * captured `changed` with its lowest bit set by `or 1`, then passed through
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // PayoutByCurrencyType is private, so it is reached through its accessor
        BulkTicketSalePreferencesComposables.`_access$PayoutByCurrencyType`(
            composables,
            title,
            disclaimer,
            currencyIconPainter,
            payoutMethods,
            navController,
            onUserSelectedPayout,
            closeAction,
            doneAction,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}
