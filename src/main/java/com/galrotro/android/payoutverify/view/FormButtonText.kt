/*
 * Draws the label from the payout_verify_cta string resource in the Text2Strong style and Primary
 * colour.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.payoutverify.R

/**
 * As a RowScope extension it can only be called from inside a Row content lambda, such as a
 * button's content.
 */
@Composable
internal fun RowScope.FormButtonText() {
    DesignSystemText(
        text = stringResource(R.string.payout_verify_cta),
        style = DesignSystemTypography.Style.Text2Strong,
        color = DesignSystemTypography.Color.Primary,
    )
}
