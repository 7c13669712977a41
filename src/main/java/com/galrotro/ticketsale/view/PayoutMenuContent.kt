/*
 * Lists every available payout as a dropdown item, bolding the one equal to the current selection,
 * and gives each a PayoutItemClick that reports the choice and closes the menu.
 */
package com.galrotro.ticketsale.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.ticketsale.presentation.TicketSalePayoutProps

internal class PayoutMenuContent(
    private val props: TicketSalePayoutProps,
    private val isExpanded: MutableState<Boolean>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // PayoutFieldContent only composes this menu when props are Displayed, so the cast holds
        // there.
        val typedProps = props as TicketSalePayoutProps.Displayed

        typedProps.availablePayouts.forEach { payout ->
            val type =
                if (payout == typedProps.selectedPayout) {
                    DesignSystemTypography.Style.Text2Strong
                } else {
                    DesignSystemTypography.Style.Text2
                }
            DropdownMenuItem(
                onClick = PayoutItemClick(props, payout, isExpanded),
                content = { with(PayoutItemText(payout, type)) { invoke() } },
            )
        }
    }
}
