/*
 * Draws the bulk ticket sale top bar: a transparent, zero-elevation app bar with an empty title, a
 * back icon wired to onBackClick, and a currency selector action wired to onCurrencyClick. The
 * selector appears only when a currency code is supplied, so a null code leaves the actions slot
 * empty.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.galrotro.domain.common.model.core.CurrencyCode

internal object BulkTicketSaleAppBarComposables {
    @Composable
    internal fun BulkTicketSaleAppBar(
        modifier: Modifier = Modifier,
        onBackClick: () -> Unit,
        onCurrencyClick: () -> Unit,
        code: CurrencyCode?
    ) {
        TopAppBar(
            title = {},
            modifier = modifier,
            navigationIcon = {
                AppBarBackIcon(
                    onClick = onBackClick,
                )
            },
            actions = {
                if (code != null) {
                        // The 20dp horizontal padding applies on both sides of the selector within
                        // the actions slot.
                        BulkTicketSaleCurrencySelectorComposables.CurrencySelector(
                            currencyCode = code,
                            onClick = onCurrencyClick,
                            selectorStyle = CurrencySelectorStyle.Primary,
                            modifier = Modifier.padding(horizontal = 20.dp)
                        )
                }
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp
        )
    }
}
