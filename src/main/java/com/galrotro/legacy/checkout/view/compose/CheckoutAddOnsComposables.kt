package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.listingdetail.presentation.props.ListingDetailAddOnPriceType

/**
 * The callbacks do nothing, so the quantities shown stay as in addOnsPriceQuantity.
 */
@Preview
@Composable
private fun PreviewAddOnPriceTypeQuantityList() {
    SgPreview {
        SelectAddOnPriceTypesQuantities(
            addOnId = 12345,
            addOnPriceTypes = ListingDetailAddOnPriceType.mock(),
            onAddOnAdded = { _, _, _ -> },
            onAddOnRemoved = { },
            addOnsPriceQuantities = addOnsPriceQuantity,
            typeName = "Pick your parking pass!"
        )
    }
}

@Preview
@Composable
private fun PreviewAddOnPriceTypeQuantityView() {
    SgPreview {
        // Uses only the first mocked price type. first() throws if the mock list is empty.
        SelectAddOnPriceTypeQuantityView(
            addOnId = 12345,
            addOnPriceType = ListingDetailAddOnPriceType.mock().first(),
            onAddOnAdded = {_, _, _ -> },
            onAddOnRemoved = {},
            addOnsPriceQuantities = addOnsPriceQuantity
        )
    }
}
