package com.galrotro.ticketsale.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.ticketsale.R

/**
 * Trailing mark on the price field while the selected price equals the recommended one.
 */
@Composable
internal fun RecommendedPriceIcon() {
    Icon(
        imageVector = Icons.Filled.CheckCircle,
        contentDescription = stringResource(id = R.string.ticket_sale_recommended_price),
    )
}
