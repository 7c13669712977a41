/*
 * Draws a tinted panel holding the explanatory body text from the
 * ticket_sale_form__information_bottom_sheet_body string resource, set in the design system's
 * terms style and secondary color.
 */
package com.galrotro.ticketsale.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.ticketsale.R

/**
 * The horizontal margins are applied before the background, so the tertiary-colored small-button
 * shape is painted inside the margins rather than under them.
 */
internal val TicketSaleFormComposablesLambda1: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .paddingHorizontalMargins()
            .background(
                color = DesignSystemTheme.colors.backgroundTertiary,
                shape = DesignSystemTheme.shapes.buttonSmall
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Inner padding keeps the text off the panel edges: content horizontal spacing at the
        // sides, the small vertical spacing above and below.
        DesignSystemText(
            modifier = Modifier.padding(
                horizontal = DesignSystemTheme.dimensions.contentHorizontalSpacing,
                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingSmall
            ),
            text = stringResource(id = R.string.ticket_sale_form__information_bottom_sheet_body),
            style = DesignSystemTypography.Style.Terms,
            color = DesignSystemTypography.Color.Secondary
        )
    }
}
