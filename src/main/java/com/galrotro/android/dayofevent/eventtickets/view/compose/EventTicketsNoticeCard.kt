/*
 * Renders a full-width notice card from EventTicketsNoticeView.Props: a warning-coloured badge, a
 * bold title, body text and a full-width text button stacked in one column. The composable keeps
 * no state of its own, so every visible string and the click handler come straight from props, and
 * a preview shows it with sample text.
 */
package com.galrotro.android.dayofevent.eventtickets.view.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsNoticeView
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Displays whatever the props hold, in the order badge, title, body, button; it does no checks on
 * the strings, so empty text is passed through to the text components.
 */
@Composable
internal fun EventTicketsNoticeCard(props: EventTicketsNoticeView.Props) {
    DesignSystemCard(
        modifier = Modifier.fillMaxWidth().paddingLayoutMargins()
    ) {
        Column {
            // The badge always uses the warning text colour and warning background, whatever its
            // text says.
            Badge(
                text = props.badgeText,
                textColor = DesignSystemTypography.Color.Warning,
                backgroundColor = DesignSystemTheme.colors.backgroundWarning,
            )
            // The title carries its own top and bottom padding, which sets the gap from the badge
            // above and the grouped spacing before the body.
            DesignSystemText(
                text = props.contentTitle,
                style = DesignSystemTypography.Style.Text1Strong,
                modifier = Modifier.padding(
                    top = DesignSystemTheme.dimensions.contentVerticalMargin,
                    bottom = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped
                )
            )
            DesignSystemText(
                text = props.contentBody,
                style = DesignSystemTypography.Style.Text3
            )

            // The button fills the card's width and calls props.onButtonClick directly on each
            // tap.
            DesignSystemTextButton(
                text = props.buttonText,
                onClick = props.onButtonClick,
                modifier = Modifier.fillMaxWidth().padding(
                    top = DesignSystemTheme.dimensions.contentVerticalSpacingLarge
                )
            )
        }
    }
}

/**
 * Renders the card with sample strings and a no-op click inside the design-system preview wrapper.
 */
@Composable
@Preview
private fun PreviewNotice() {
    SgPreview {
        EventTicketsNoticeCard(
            EventTicketsNoticeView.Props(
                badgeText = "Make sure your device is ready to scan!",
                contentTitle = "New Safety and Accessibility Requriements",
                contentBody = "Please follow these guidelines to ensure everyone receives proper assistance.",
                buttonText = "Got it",
                onButtonClick = { }
            )
        )
    }
}
