/*
 * Draws one dropdown item's label as its pluralized ticket count, using the strong style only when
 * that count equals the currently selected quantity.
 */
package com.galrotro.ticketsale.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.ticketsale.presentation.TicketSaleQuantityProps

internal class QuantitySectionMenuItemLabel(
    private val currentQuantity: Int,
    private val props: TicketSaleQuantityProps
) {

    @Composable
    operator fun RowScope.invoke() {
        DesignSystemText(
            text = pluralStringResource(
                id = R.plurals.tickets,
                count = currentQuantity,
                currentQuantity
            ),
            style =
                if (currentQuantity == (props as TicketSaleQuantityProps.Loaded).quantity) {
                    // With quantity 2 and items 1 to 4, only the item for 2 gets this style, and
                    // the cast above throws if the props are not Loaded.
                    DesignSystemTypography.Style.Text2Strong
                } else {
                    DesignSystemTypography.Style.Text2
                }
        )
    }
}
