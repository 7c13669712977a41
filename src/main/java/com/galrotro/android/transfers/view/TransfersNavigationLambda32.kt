/*
 * Defines a no-argument action that hides the shared dialog flag and then pops back to
 * TransferCreation. Both id branches do the same thing.
 */
package com.galrotro.android.transfers.view

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute

class TransfersNavigationLambda32(
    private val governor: NavHostController,
    private val showDialog: MutableState<Boolean>,
    private val id: Byte
): () -> Any? {
    override fun invoke(): Any? {
        when(id) {
            0.toByte() -> {
                // The flag is written before the pop, and inclusive = false leaves the
                // TransferCreation entry itself on top.
                showDialog.value = false
                governor.popBackStack(DayOfEventNavRoute.TransferCreation::class, inclusive = false)
                return Unit
            }
            else -> {
                showDialog.value = false
                governor.popBackStack(DayOfEventNavRoute.TransferCreation::class, inclusive = false)
                return Unit
            }
        }
    }
}
