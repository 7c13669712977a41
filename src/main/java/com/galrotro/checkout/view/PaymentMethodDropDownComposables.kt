package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * The card preview passes a brand and last four digits. The GPay preview passes only the category.
 * The Affirm preview adds trailing secondary text.
 */
@Preview(showBackground = true)
@Composable
private fun CardLineItemPreview() {
    SgPreview {
        PreviewPaymentMethodLineItem(
            SimpleCategory.Card,
            brand = "Visa",
            lastFour = "4242",
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun GPayItemPreview() {
    SgPreview {
        PreviewPaymentMethodLineItem(
            SimpleCategory.GPay,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AffirmLineItemPreview() {
    SgPreview {
        PreviewPaymentMethodLineItem(
            SimpleCategory.Affirm,
            trailing = {
                DesignSystemText(
                    text = "Enroll in pay in installments",
                    textStyle = DesignSystemTypography.Style.Paragraph5,
                    color = DesignSystemTypography.Color.Secondary,
                )
            }
        )
    }
}
