package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

/**
 * Enabled row with one inline no-op item and no overflow menu arguments.
 */
internal val DropDownRadioRowPreview: @Composable () -> Unit = {
    CheckoutDropDownRadioRowComposables.DropDownRadioRow(
        selectedAction = "",
        enabled = true,
        itemOne = {},
        label = DropDownRadioRowBoxLabelTwo,
    )
}
