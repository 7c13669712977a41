package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * The same priceDrops string goes to both the row and the Dropdown action, so both sources hold
 * identical text.
 */
@Preview
@Composable
private fun PreviewRadioRowWithoutOverflow() {
    SgPreview {
        CheckoutDropDownRadioRow(
            priceDrops = "$200 -> $100, $100 -> $50, $50 -> $25",
            dropdownAction = CheckoutUiState.DynamicProductAction.Dropdown(
                title = "Wait for amazing deal",
                subtitle = "Wait for next level",
                expansionTitle = "yolo",
                expansionSubtitle = "call me maybe",
                isExpandable = true,
                expansionContent = listOf("it's pretty cool"),
                priceDrops = "$200 -> $100, $100 -> $50, $50 -> $25",
                action = CheckoutUiState.Action.SetPayMore,
                isSelected = true,
                id = 0
            )
        )
    }
}

/**
 * This variant sets priceDrops only on the row. The Dropdown omits it, so it takes its declared
 * default.
 */
@Preview
@Composable
private fun PreviewRadioRow() {
    SgPreview {
        CheckoutDropDownRadioRow(
            priceDrops = "Price will drop if you wait",
            dropdownAction = CheckoutUiState.DynamicProductAction.Dropdown(
                title = "Wait for amazing deal",
                subtitle = "Wait for next level",
                expansionTitle = "yolo",
                expansionSubtitle = "call me maybe",
                isExpandable = true,
                expansionContent = listOf("it's pretty cool"),
                action = CheckoutUiState.Action.SetPayMore,
                isSelected = true,
                id = 0
            )
        )
    }
}
