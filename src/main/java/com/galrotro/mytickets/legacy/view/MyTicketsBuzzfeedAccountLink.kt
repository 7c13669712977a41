/*
 * Draws an account-link card in Compose: a bordered, padded column with a bold title, a smaller
 * description, a divider and a text button at the end edge. The caller supplies all the strings
 * and two callbacks. One runs when the button is clicked, and the other is handed to the
 * shown-event observer for analytics.
 */
@file:JvmName("MyTicketsBuzzfeedAccountLinkViewKt")

package com.galrotro.mytickets.legacy.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.view.extensions.ObserveShownEventsForAnalytics

@Composable
fun MyTicketsBuzzfeedAccountLink(
    title: String,
    description: String,
    buttonText: String,
    onClickButton: () -> Unit,
    onShownView: () -> Unit,
) {
    // onShownView is not called during composition. It is passed to
    // ObserveShownEventsForAnalytics, so that helper decides when, and how often, it runs.
    ObserveShownEventsForAnalytics {
        onShownView()
    }

    // The border comes before paddingLayoutMargins in the chain, so the border sits on the outer
    // edge and the margins pad the content inside it.
    Column(
        modifier = Modifier
            .border(
                width = DesignSystemTheme.dimensions.buttonBorderWidthActive,
                color = DesignSystemTheme.colors.borderPrimary,
                shape = DesignSystemTheme.shapes.card,
            )
            .paddingLayoutMargins()
    ) {
        DesignSystemText(
            text = title,
            style = DesignSystemTypography.Style.Text2Strong
        )
        Spacer(
            modifier = Modifier
                .height(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped)
        )
        DesignSystemText(
            text = description,
            style = DesignSystemTypography.Style.Text4
        )
        DesignSystemDivider(
            top = DesignSystemTheme.dimensions.contentVerticalMargin,
            bottom = DesignSystemTheme.dimensions.contentVerticalMargin
        )

        // align(Alignment.End) applies only to this child, so the button moves to the trailing
        // side while the texts keep the column's start alignment.
        DesignSystemTextButton(
            modifier = Modifier
                .align(Alignment.End),
            onClick = onClickButton,
            text = buttonText
        )
    }
}
