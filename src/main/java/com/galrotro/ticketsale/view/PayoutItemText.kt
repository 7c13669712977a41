/*
 * Draws one payout's display name in a dropdown menu row, with the style chosen by the caller so
 * the selected entry can be set apart from the others.
 */
package com.galrotro.ticketsale.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType

internal class PayoutItemText(
    private val payout: PrelistPayoutMethodType,
    private val typeStyle: DesignSystemTypography.Style,
) {
    @Composable
    operator fun RowScope.invoke() {
        DesignSystemText(
            text = payout.displayName,
            style = typeStyle,
        )
    }
}
