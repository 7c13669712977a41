package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark

/**
 * Light and dark preview, excluded from Jacoco coverage. The click does nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@PreviewLightDark
private fun AffirmLineItemPreview() {
    PreviewWrapper {
        PaymentMethodDropDownComposables.AffirmLineItem(
            onCurrentClick = { },
        )
    }
}
