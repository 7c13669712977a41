/*
 * Draws a helpful-links card for event tickets. The outer view puts the content inside a widget
 * card with horizontal padding. The content then draws a heading, an optional wallet-passes button
 * and one clickable row per action. Each row maps its action type to an icon, or to no icon, and
 * fails on types that are shown elsewhere. The passes action's onShown is handed to
 * ObserveShownEventsForAnalytics before its button is drawn, and each button and row forwards taps
 * to its props' onClick.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsWidgetCard
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.view.extensions.ObserveShownEventsForAnalytics

public object EventTicketsHelpfulLinksComposables {

    @Composable
    public fun EventTicketsHelpfulLinksView(
        props: EventTicketsHelpfulLinksViewProps,
        modifier: Modifier = Modifier
    ) {
        // The caller's modifier goes to the inner content, not to the card, so the card always
        // gets only the theme's horizontal list spacing.
        EventTicketsWidgetCard.EventTicketsWidgetCard(
            modifier = Modifier
                .padding(horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing)
        ) {
            EventTicketsHelpfulLinksViewContent(
                modifier = modifier,
                props = props
            )
        }
    }

    @Composable
    public fun EventTicketsHelpfulLinksViewContent(
        modifier: Modifier,
        props: EventTicketsHelpfulLinksViewProps
    ) {
        // The background and full width are chained after the caller's modifier, so any padding
        // the caller supplies sits outside the background.
        Column(
            modifier = modifier
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The heading uses a fixed 20 dp horizontal inset, while the wallet button below
            // starts at 16 dp.
            DesignSystemText(
                modifier = Modifier
                    .padding(
                        horizontal = 20.dp,
                        vertical = DesignSystemTheme.dimensions.contentVerticalMargin
                    ),
                text = stringResource(R.string.sg_helpful_links),
                style = DesignSystemTypography.Style.Heading4,
                color = DesignSystemTypography.Color.Primary
            )
            // The wallet button and its analytics observer are emitted only when passesAction is
            // non-null. Entries in actions never get this button.
            props.passesAction?.let { action ->
                ObserveShownEventsForAnalytics(action.onShown)

                // The bottom padding is the theme's vertical margin minus 4 dp. For example, a 16
                // dp margin gives 12 dp.
                Box(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        bottom = DesignSystemTheme.dimensions.contentVerticalMargin - 4.dp
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    val stripActionLogo = R.drawable.add_to_google_wallet_button

                    // Clipping to CircleShape before clickable keeps the ripple inside the circle.
                    // The remembered interaction source keeps the same instance across
                    // recompositions.
                    Image(
                        painter = painterResource(stripActionLogo),
                        contentDescription = stringResource(R.string.sg_google_wallet_add_tickets),
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(),
                                onClick = action.onClick
                            )
                    )
                }
            }

            // Only onClick and action are taken from each entry. Every cell shares the props'
            // single tintColor.
            props.actions.forEach { action ->
                EventTicketsHelpfulLinksCell(
                    EventTicketsHelpfulLinksCellProps(
                        onClick = action.onClick,
                        action = action.action,
                        tintColor = props.tintColor
                    )
                )
            }
        }
    }

    @Composable
    public fun EventTicketsHelpfulLinksCell(props: EventTicketsHelpfulLinksCellProps) {
        // A null or UNKNOWN type gives no icon, and the row then shows only its text.
        val drawableRes = when (props.action.type) {
            null,
            EventTicketsResponse.Action.Type.UNKNOWN -> null
            EventTicketsResponse.Action.Type.CALENDAR -> {
                R.drawable.sg_ic_add_event
            }
            EventTicketsResponse.Action.Type.ENABLE_NOTIFICATIONS,
            EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES,
            EventTicketsResponse.Action.Type.GOOGLE_WALLET -> {
                // This throws an IllegalStateException during composition, so these three types
                // must be kept out of actions before the props are built.
                error("${props.action.type} is not rendered in Helpful Links")
            }
            EventTicketsResponse.Action.Type.SUPPORT -> {
                R.drawable.sg_ic_email
            }
            EventTicketsResponse.Action.Type.DIRECTIONS -> {
                R.drawable.sg_ic_directions
            }
            EventTicketsResponse.Action.Type.VIEW_PDF -> {
                R.drawable.sg_ic_pdf_blue
            }
        }

        // Because clickable comes before padding, the whole padded row is the touch target,
        // including its 12 dp vertical padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = props.onClick
                )
                .padding(
                    horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
                    vertical = 12.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no icon, spacedBy adds no gap, so the text starts right at the row's start
            // padding.
            if (drawableRes != null) {
                // A null tintColor falls back to Color.Unspecified, which leaves the icon in its
                // own colors.
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(drawableRes),
                    contentDescription = null,
                    tint = props.tintColor ?: Color.Unspecified
                )
            }

            DesignSystemText(
                text = props.action.text,
                style = DesignSystemTypography.Style.Text2
            )
        }
    }
}
