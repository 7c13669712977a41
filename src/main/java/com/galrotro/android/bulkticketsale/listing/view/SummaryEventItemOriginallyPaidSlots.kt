package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

/**
 * Label of the originally paid price row of a summary event item.
 */
internal val originallyPaidPriceLabel: @Composable DesignSystemSpan.Builder.() -> Unit = {
    append(stringResource(id = R.string.bulk_ticket_sale_summary_originally_paid_price_label))
}

/**
 * Info icon of the originally paid price row; the surrounding IconButton handles the tap.
 */
internal val originallyPaidPriceInfoIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Info,
        contentDescription = null,
        tint = DesignSystemTheme.colors.iconPrimary,
    )
}
