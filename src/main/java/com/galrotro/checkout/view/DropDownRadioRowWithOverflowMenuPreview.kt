package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

/**
 * Shows the overflow menu with the row disabled, and each slot gets its own no-op object, so no
 * tap changes anything.
 */
internal val DropDownRadioRowWithOverflowMenuPreview: @Composable () -> Unit = {
    CheckoutDropDownRadioRowComposables.DropDownRadioRowWithOverflowMenu(
        selectedAction = "",
        showOverflowMenu= true,
        enabled = false,
        itemOne = CheckoutDropDownRadioRowNoOpCallback5a,
        itemTwo = CheckoutDropDownRadioRowNoOpCallback5b,
        longPressedAction = CheckoutDropDownRadioRowNoOpCallback5c,
        itemThree = CheckoutDropDownRadioRowNoOpCallback5d,
        label = DropDownRadioRowBoxLabel ,
    )
}
