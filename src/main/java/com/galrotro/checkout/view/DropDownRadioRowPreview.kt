/*
 * Renders a row in its selected state with a lambda that ignores taps, using
 * DropDownRadioRowBoxLabelTwo as content.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

internal val DropDownRadioRowPreview: @Composable () -> Unit = {
    CheckoutDropDownRadioRowComposables.DropDownRadioRow(
        id = "",
        isSelected = true,
        onSelected = {},
        content = DropDownRadioRowBoxLabelTwo,
    )
}
