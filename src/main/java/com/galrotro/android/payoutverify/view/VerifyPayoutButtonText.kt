/*
 * Draws the label from the payout_verify_cta_empty string resource in the Text4 style and
 * PrimaryAlt colour.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.payoutverify.R

/**
 * Like FormButtonText it needs a RowScope receiver, but its style and colour differ, so the two
 * labels look different.
 */
@Composable
internal fun RowScope.VerifyPayoutButtonText() {
    DesignSystemText(
        text = stringResource(R.string.payout_verify_cta_empty),
        style = DesignSystemTypography.Style.Text4,
        color = DesignSystemTypography.Color.PrimaryAlt,
    )
}
