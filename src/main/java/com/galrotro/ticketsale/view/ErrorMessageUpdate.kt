/*
 * Holds a message and, when invoked as a composable lambda, renders it through
 * composables.ErrorMessage.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable

private class ErrorMessageUpdate(
    private val composables: TicketSaleFormComposables,
    private val message: String?,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        composables.ErrorMessage(message)
    }
}
