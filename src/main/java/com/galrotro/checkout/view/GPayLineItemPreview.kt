/*
 * Renders the GPay line item in SgPreview for light and dark previews, with a selection callback
 * that does nothing.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.galrotro.android.design.compose.preview.SgPreview

@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
private fun GPayLineItemPreview() {
    SgPreview {
        PaymentMethodDropDownComposables.GPayLineItem(
            onGPaySelected = {},
        )
    }
}
