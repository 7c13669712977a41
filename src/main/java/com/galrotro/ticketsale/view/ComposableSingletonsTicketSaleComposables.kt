/*
 * Exposes four composable values as JVM fields, each holding one separately defined composable, so
 * every caller reuses the same instance rather than building a new one.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable

object `ComposableSingletons$TicketSaleComposablesKt` {
    @JvmField
    val lambda_1: @Composable () -> Unit = TicketSaleComposablesLambda1

    @JvmField
    val lambda_2: @Composable () -> Unit = TicketSaleComposablesLambda2

    @JvmField
    val lambda_3: @Composable () -> Unit = TicketSaleComposablesLambda3

    @JvmField
    val lambda_4: @Composable () -> Unit = TicketSaleComposablesLambda4
}
