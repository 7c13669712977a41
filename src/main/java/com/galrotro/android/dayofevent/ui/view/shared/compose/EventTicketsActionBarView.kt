/*
 * Draws a raised card holding one or two ticket actions, each shown as a tinted icon beside a
 * label, and runs that action's onClick when its area is tapped. EventTicketsActionBarView checks
 * the action count, wraps a Row in a Surface, and emits IconAndText for each action, putting a
 * thin vertical divider before every action after the first. IconAndText maps the Action subtype
 * to its drawable and string resources. The preview functions render one-action and two-action
 * bars in light and dark modes.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galrotro.android.dayofevent.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview

import kotlin.collections.forEachIndexed

/**
 * The caller supplies all colours: iconTint goes to every icon, textColor to every label, and
 * backgroundColor to the card surface.
 */
@Composable
fun EventTicketsActionBarView(
    actions: List<Action>,
    iconTint: androidx.compose.ui.graphics.Color,
    textColor: DesignSystemTypography.Color,
    backgroundColor: androidx.compose.ui.graphics.Color,
) {
    // Only one or two actions are shown; otherwise nothing is drawn
    if (actions.isEmpty() || actions.size > 2) return

    // The padding is applied to the Surface itself, so the whole card is inset from its parent.
    // The 2dp elevation gives it a shadow.
    Surface(
        modifier = Modifier
            .padding(
                horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingSmall,
            ),
        color = backgroundColor,
        shape = DesignSystemTheme.shapes.card,
        elevation = 2.dp,
    ) {
        // IntrinsicSize.Min makes the Row only as tall as its tallest action, so the divider's
        // fillMaxHeight stretches to that height rather than to all the space the parent offers.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // With two actions, index 0 draws only its item and index 1 draws the divider and then
            // its item. A single action therefore has no divider.
            actions.forEachIndexed { i, it ->
                if (i > 0) {
                    // The divider is 1dp wide and padded vertically, so it is shorter than the
                    // row. It uses the theme divider colour at 20% alpha.
                    Divider(
                        modifier = Modifier
                            .width(1.dp)
                            .fillMaxHeight()
                            .padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
                        color = DesignSystemTheme.colors.divider.copy(
                            alpha = 0.2f,
                        ),
                    )
                }

                // Weight 1f with fill gives each action an equal share of the width left after the
                // divider. With two actions, each gets half of the row width minus 1dp.
                IconAndText(
                    action = it,
                    textColor = textColor,
                    imageTint = iconTint,
                    modifier = Modifier
                        .weight(weight = 1f, fill = true)
                )
            }
        }
    }
}

/**
 * Lays out one action as a centred, clickable icon-and-label row; the weighted modifier from the
 * caller comes first in the chain.
 */
@Composable
private fun IconAndText(
    action: Action,
    textColor: DesignSystemTypography.Color,
    imageTint: androidx.compose.ui.graphics.Color,
    modifier: Modifier = Modifier,
) {
    // This when is an expression with no else branch, so it must cover every Action subtype. Any
    // new subtype needs its own icon and label branch here.
    val (icon, text) = when (action) {
        is Action.Sell -> R.drawable.ic_sell_24 to stringResource(R.string.ticket_management_action_sell_return_label)
        is Action.Send -> R.drawable.ic_send_24 to stringResource(R.string.ticket_management_action_send_label)
        is Action.ManageParty -> R.drawable.ic_manage_party_24 to stringResource(R.string.ticket_management_action_manage_party_label)
        is Action.ViewParty -> R.drawable.ic_view_party_24 to stringResource(R.string.ticket_management_action_view_party_label)
    }

    // clickable comes before padding, so the tap area includes the vertical padding as well as the
    // icon and text.
    Row(
        modifier = modifier
            .clickable { action.onClick() }
            .padding(
                vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content description is the runtime class's simple name, for example "Sell" for
        // Action.Sell. The end padding separates the icon from the label.
        Image(
            painter = painterResource(icon),
            contentDescription = action::class.java.simpleName,
            modifier = Modifier
                .padding(end = DesignSystemTheme.dimensions.contentHorizontalSpacing),
            colorFilter = ColorFilter.tint(color = imageTint),
        )

        DesignSystemText(
            text = text,
            style = DesignSystemTypography.Style.Text3Strong,
            color = textColor,
        )
    }
}

/**
 * A two-action light preview that exercises the divider path.
 */
@Preview
@Composable
private fun SellSendBarPreviewLight() {
    SgPreview {
        EventTicketsActionBarView(
            actions = listOf(Action.Sell(onClick = {}), Action.Send(onClick = {})),
            iconTint = Color.Black,
            textColor = DesignSystemTypography.Color.Primary,
            backgroundColor = Color.White,
        )
    }
}

/**
 * The dark variant only swaps the icon tint and background colours; the text colour stays Primary.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SellSendBarPreviewDark() {
    SgPreview {
        EventTicketsActionBarView(
            actions = listOf(Action.Sell(onClick = {}), Action.Send(onClick = {})),
            iconTint = Color.White,
            textColor = DesignSystemTypography.Color.Primary,
            backgroundColor = Color.Black,
        )
    }
}

/**
 * A single-action preview, so the bar draws no divider.
 */
@Preview
@Composable
private fun SellBarPreviewLight() {
    SgPreview {
        EventTicketsActionBarView(
            actions = listOf(Action.Sell(onClick = {})),
            iconTint = Color.Black,
            textColor = DesignSystemTypography.Color.Primary,
            backgroundColor = Color.White,
        )
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SellBarPreviewDark() {
    SgPreview {
        EventTicketsActionBarView(
            actions = listOf(Action.Sell(onClick = {})),
            iconTint = Color.White,
            textColor = DesignSystemTypography.Color.Primary,
            backgroundColor = Color.Black,
        )
    }
}
