/*
 * Draws the account-linking banner as a bordered card with a header, body text, a divider and an
 * end-aligned text button. The visible strings come from MyTicketsAccountLinkProps. The caller
 * supplies the button action and a shown callback, and can pass a modifier that is applied before
 * this card's own border and padding. The object only groups this composable under one name.
 */
package com.galrotro.mytickets.legacy.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.view.extensions.ObserveShownEventsForAnalytics

object MyTicketsAccountLinkComposables {

    @Composable
    fun MyTicketsAccountLink(
        props: MyTicketsAccountLinkProps,
        onButtonClick: () -> Unit,
        onShown: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // onShown is handed to ObserveShownEventsForAnalytics, which decides when it runs, instead
        // of being called directly during composition.
        ObserveShownEventsForAnalytics { onShown() }
        // The border comes before the padding, so the outline sits at the card's outer edge and
        // the layout margins fall inside it.
        Column(
            modifier = modifier
                .border(1.dp, DesignSystemTheme.colors.borderPrimary, DesignSystemTheme.shapes.card)
                .paddingLayoutMargins(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DesignSystemText(
                text = props.bannerHeader,
                style = DesignSystemTypography.Style.Text2Strong
            )
            // Grouped spacing ties the header and body text together as one block.
            Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped))
            DesignSystemText(
                text = props.bannerText,
                style = DesignSystemTypography.Style.Text4
            )
            // The same margin above and below sets the divider apart from the text and the button.
            DesignSystemDivider(bottom = DesignSystemTheme.dimensions.contentVerticalMargin, top = DesignSystemTheme.dimensions.contentVerticalMargin)
            // Modifier.align(Alignment.End) overrides the column's Start alignment for this button
            // only, placing it at the end edge.
            DesignSystemTextButton(
                modifier = Modifier.align(Alignment.End),
                text = props.buttonText,
                onClick = onButtonClick
            )
        }
    }
}
