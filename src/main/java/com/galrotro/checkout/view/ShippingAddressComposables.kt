package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview(
    name = "Shipping Address selector",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
internal fun PreviewShippingAddressSelector() {
    SgPreview {
        // The only ShippingStylesModel uses DIGITAL, the same style as selectedShippingType, so
        // the selected style is also among those offered.
        ShippingAddressComposable(
            shippingAddress = "100 Sample Street Apt 1, SPRINGFIELD, XX 00000, XX",
            shippingSubtitle = "shipping subtitle",
            selectedShippingType = ShippingStyleCheckoutField.DIGITAL,
            shippingTypePrice = 1234,
            showShipping = true,
            button = Button.getDefault(),
            shippingStylesToSelect = listOf(
                ShippingStylesModel(
                    style = ShippingStyleCheckoutField.DIGITAL,
                    countriesAvailable = listOf("Belgium", "Korea", "Singapore")
                )
            )
        )
    }
}
