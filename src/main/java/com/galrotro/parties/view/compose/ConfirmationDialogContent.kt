/*
 * Adapts a composable lambda that, when invoked, draws the held props through the
 * ConfirmationDialog of the held composables.
 */
package com.galrotro.parties.view.compose

import androidx.compose.runtime.Composable

import com.galrotro.parties.presentation.PartiesOverviewProps

internal class ConfirmationDialogContent(
    private val composables: PartiesOverviewComposables,
    private val props: PartiesOverviewProps.ConfirmationProps,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        composables.ConfirmationDialog(props)
    }
}
