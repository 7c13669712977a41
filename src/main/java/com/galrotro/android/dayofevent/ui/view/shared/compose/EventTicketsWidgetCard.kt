/*
 * Shows caller content in a DesignSystemCard placed inside a nested DesignSystemTheme whose shapes
 * are rebuilt from the enclosing theme's shapes. The caller supplies the modifier, the padding and
 * an optional click handler, and the nested theme applies to the card and to everything drawn in
 * its content.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.design.abi.theme.DesignSystemShapes
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard

object EventTicketsWidgetCard {
    /**
     * A styled card container for Event Tickets widget content that ensures `this.shapes.eventTicketsWidget` is used
     */
    @Composable
    fun EventTicketsWidgetCard(
        modifier: Modifier,
        paddingValues: PaddingValues = PaddingValues(),
        onClick: (() -> Unit)? = null,
        content: @Composable () -> Unit
    ) {
        // Wraps the supplied content in a locally scoped DesignSystemTheme with the eventTicketsWidget shape swapped in.
        val shapes = DesignSystemTheme.shapes
        // Every shape is read from the enclosing theme before the nested theme begins. The shapes
        // are passed by position, so their order must match the DesignSystemShapes constructor,
        // and the eventTicketsWidget shape appears at two of those positions.
        DesignSystemTheme(
            shapes = DesignSystemShapes(
                shapes.alert,
                shapes.badge,
                shapes.buttonSmall,
                shapes.buttonMedium,
                shapes.buttonLarge,
                shapes.buttonPill,
                DesignSystemTheme.shapes.eventTicketsWidget,
                shapes.checkbox,
                shapes.digitInput,
                shapes.iconButtonSmall,
                shapes.iconButtonMedium,
                shapes.iconButtonLarge,
                shapes.listItem,
                shapes.segmentedControl,
                shapes.ticket,
                shapes.toast,
                shapes.tooltip,
                shapes.eventTicketsWidget,
            )
        ) {
            // paddingValues defaults to empty padding, and onClick stays null unless the caller
            // passes one.
            DesignSystemCard(
                modifier = modifier,
                values = paddingValues,
                onClick = onClick,
                content = content
            )
        }
    }
}
