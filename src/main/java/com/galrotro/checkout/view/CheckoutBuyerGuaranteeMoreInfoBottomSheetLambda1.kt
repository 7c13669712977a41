/*
 * Supplies row content showing one localized buyer-guarantee string in the design system's
 * Text1Strong style, centered across the row.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal object CheckoutBuyerGuaranteeMoreInfoBottomSheetLambda1 {
    // Content of a Button, hence the RowScope receiver
    @Composable
    fun RowScope.invoke() {
        // fillMaxWidth makes TextAlign.Center visible. Without it the text is only as wide as its
        // content, so centering inside that box would change nothing.
        DesignSystemText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.common_buyerguarantee_badge_viewmore_description),
            style = DesignSystemTypography.Style.Text1Strong,
            textAlign = TextAlign.Center,
        )
    }
}
