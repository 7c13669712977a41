/*
 * Renders the Affirm line item in SgPreview for light and dark previews, with a selection callback
 * that does nothing.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.galrotro.android.design.compose.preview.SgPreview

@ExcludeFromJacocoGeneratedReport
@Composable
@PreviewLightDark
private fun AffirmLineItemPreview() {
    SgPreview {
        PaymentMethodDropDownComposables.AffirmLineItem(
            onAffirmSelected = { },
        )
    }
}
