/*
 * Renders the add-card call to action as a checkout CTA row with a transparent background, a 1 dp
 * primary border and a right icon, and passes the caller's click handler straight through.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.legacy.checkout.view.R

@Composable
fun AddCreditSlashDebitCardButton(
    onClick: () -> Unit
) {
    // The label is passed as the row's trailing content lambda and is styled with the theme's
    // text2 typography.
    PurchaseOptionsComposables.CheckoutButtonCtaRow(
        onClick = onClick,
        background = Color.Transparent,
        hasRightIcon = true,
        border = BorderStroke(1.dp, DesignSystemTheme.colors.borderPrimary)
    ) {
        Text(
            text = stringResource(R.string.plus_icon_add_credit_debit_card),
            style = DesignSystemTheme.typography.text2.textStyle
        )
    }
}

@Preview
@Composable
private fun PreviewCreditSlashDebit() {
    SgPreview {
        // The empty lambda means taps do nothing in the preview.
        AddCreditSlashDebitCardButton(onClick = {})
    }
}
