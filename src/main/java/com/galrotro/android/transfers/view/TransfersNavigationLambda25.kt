/*
 * Defines a no-argument function object over a NavHostController whose id byte selects one action.
 * The action reads the TransferCreation arguments, pops entries or navigates forward. Several ids
 * repeat the same action, and the result is either the arguments or Unit.
 */
package com.galrotro.android.transfers.view

import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute

class TransfersNavigationLambda25(
    private val governor: NavHostController,
    private val id: Byte
): () -> Any? {
    override fun invoke(): Any? {
        when(id) {
            // Ids 0, 5 and 7 return the arguments stored in the nearest TransferCreation back
            // stack entry. getBackStackEntry throws IllegalArgumentException when no such entry is
            // on the stack.
            0.toByte() -> return governor.getBackStackEntry<DayOfEventNavRoute.TransferCreation>()
                .toRoute<DayOfEventNavRoute.TransferCreation>().args
            1.toByte() -> {
                // Pops down to the "Event" route, and false keeps that entry on top instead of
                // removing it too.
                governor.popBackStack("Event", false)
                return Unit
            }
            2.toByte() -> {
                // Popping up to the graph's own id with inclusive set clears the entire stack, so
                // "ListingsPending" ends up as its only screen.
                governor.navigate("ListingsPending") { popUpTo(governor.graph.id) { inclusive = true } }
                return Unit
            }
            3.toByte() -> {
                // Ids 3, 9, 11, 12 and every unlisted id remove only the top entry.
                governor.popBackStack()
                return Unit
            }
            4.toByte() -> {
                governor.navigate(DayOfEventNavRoute.BulkEventSelection)
                return Unit
            }
            5.toByte() -> return governor.getBackStackEntry<DayOfEventNavRoute.TransferCreation>()
                .toRoute<DayOfEventNavRoute.TransferCreation>().args
            6.toByte() -> {
                // Ids 6, 8 and 10 pop every screen above TransferCreation but keep
                // TransferCreation itself.
                governor.popBackStack(DayOfEventNavRoute.TransferCreation::class, inclusive = false)
                return Unit
            }
            7.toByte() -> return governor.getBackStackEntry<DayOfEventNavRoute.TransferCreation>()
                .toRoute<DayOfEventNavRoute.TransferCreation>().args
            8.toByte() -> {
                governor.popBackStack(DayOfEventNavRoute.TransferCreation::class, inclusive = false)
                return Unit
            }
            9.toByte() -> {
                governor.popBackStack()
                return Unit
            }
            10.toByte() -> {
                governor.popBackStack(DayOfEventNavRoute.TransferCreation::class, inclusive = false)
                return Unit
            }
            11.toByte() -> {
                governor.popBackStack()
                return Unit
            }
            12.toByte() -> {
                governor.popBackStack()
                return Unit
            }
            else -> {
                governor.popBackStack()
                return Unit
            }
        }
    }
}
