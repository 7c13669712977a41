/*
 * Supplies two preview lambdas: one maps every item of MOCK_FABS into button props and shows them
 * through ActionButtons, the other shows MOCK_FAB alone through ActionButton.
 */
package com.galrotro.android.dayofevent.eventtickets.view.compose

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList

/**
 * Nothing is remembered here, so the mapping and the list copy run on every composition of this
 * lambda.
 */
val floatingActionButtonsPreview: @Composable () -> Unit
    get() = {
        val floatingButtons = MOCK_FABS.items.map {
            // Each item gets an empty trailing lambda.
            FloatingButtonsProps.mapToFloatingButtonProps(actionButton = it) {}
        }
        FloatingActionButtonComposables.ActionButtons(
            FloatingButtonsProps(
                floatingButtons.toImmutableList()
            )
        )
    }
val floatingActionButtonPreview: @Composable () -> Unit
    get() = {
        FloatingActionButtonComposables.ActionButton(MOCK_FAB)
    }
