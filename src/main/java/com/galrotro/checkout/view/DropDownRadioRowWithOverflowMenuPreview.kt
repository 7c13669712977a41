package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

/**
 * Shows the overflow menu with the row unselected, and each slot gets its own no-op object, so no
 * tap changes anything.
 */
internal val DropDownRadioRowWithOverflowMenuPreview: @Composable () -> Unit = {
    CheckoutDropDownRadioRowComposables.DropDownRadioRowWithOverflowMenu(
        id = "",
        isSelected = false,
        onSelected = CheckoutDropDownRadioRowNoOpCallback5a,
        onDefaulted = CheckoutDropDownRadioRowNoOpCallback5b,
        onDeleted = CheckoutDropDownRadioRowNoOpCallback5c,
        onEdited = CheckoutDropDownRadioRowNoOpCallback5d,
        content = DropDownRadioRowBoxLabel,
    )
}
