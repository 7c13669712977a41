/*
 * Shows the fine-print string with a 4dp top gap, in the Terms style and Critical colour.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.payoutverify.R

/**
 * The AnimatedVisibilityScope receiver means it can only be called within AnimatedVisibility
 * content, so it enters and exits with that container's transitions.
 */
@Composable
internal fun AnimatedVisibilityScope.StripeTermsAnimatedText() {
    DesignSystemText(
        modifier = Modifier.padding(top = 4.dp),
        text = stringResource(R.string.payout_verify_fine_print),
        style = DesignSystemTypography.Style.Terms,
        color = DesignSystemTypography.Color.Critical,
    )
}
