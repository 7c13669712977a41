/*
 * Draws a card-shaped bar holding one or two ticket actions as icon-and-label cells, plus a
 * full-width single-action row that ends in a chevron. TicketsActionBar checks how many actions
 * there are, picks the surface and text colours from the background enum, and passes the list to
 * TicketsActionBarView. That view lays the actions out as equal-width clickable cells with thin
 * dividers between them. Both views call IconAndText, which turns each Action subtype into a
 * drawable and a string. A tap calls that action's onClick. The private previews at the end render
 * sample combinations.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Draws nothing for an empty list or for three or more actions. For example, a three-item list
 * returns before the Surface is built, so the caller sees no bar and no error.
 */
@Composable
public fun TicketsActionBar(
    props: TicketsActionBarProps,
) {
    if (props.actions.isEmpty() || props.actions.size > 2) {
        // Maximum of 2 items in the action bar
        // soft enforce this by not rendering anything
        return
    }

    val shape = DesignSystemTheme.shapes.card

    Surface(
        modifier = Modifier.paddingLayoutMargins(),
        shape = shape,
        color = when (props.backgroundColor) {
            // This when and the textColor when below both cover LIGHT and DARK as expressions, so
            // adding an enum value fails to compile until both are updated. LIGHT pairs the
            // whiteAlpha12 surface with PrimaryAlt text, and DARK pairs backgroundButtonSecondary
            // with Primary text.
            TicketsActionBarBackground.LIGHT -> DesignSystemTheme.colors.palette.whiteAlpha12
            TicketsActionBarBackground.DARK -> DesignSystemTheme.colors.backgroundButtonSecondary
        },
        elevation = DesignSystemTheme.dimensions.surfaceElevationSmall,
    ) {
        // Computed inside the Surface content so the text colour always matches the branch chosen
        // for the surface colour above.
        val textColor = when (props.backgroundColor) {
            TicketsActionBarBackground.LIGHT -> DesignSystemTypography.Color.PrimaryAlt
            TicketsActionBarBackground.DARK -> DesignSystemTypography.Color.Primary
        }

        TicketsActionBarView(
            actions = props.actions,
            textColor = textColor,
            iconTint = props.iconTint,
        )
    }
}

/**
 * Does not check the action count itself, so calling it directly with more than two actions still
 * lays them all out at equal widths.
 */
@Composable
public fun TicketsActionBarView(
    actions: ImmutableList<Action>,
    textColor: DesignSystemTypography.Color,
    iconTint: Color,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min makes the row as tall as its tallest cell, so each divider's fillMaxHeight
    // stretches to that height rather than to the whole screen.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Puts a divider before every item except the first, so n actions get n-1 dividers. Two
        // actions give cell, divider, cell.
        actions.forEachIndexed { index, item ->
            if (index > 0) {
                // The 1dp line is inset top and bottom by contentVerticalMargin. IconAndText pads
                // its cells by the same margin, so the line spans roughly the icon-and-label area.
                // The divider colour is drawn at 0.2 alpha.
                Divider(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                        .padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
                    color = DesignSystemTheme.colors.divider.copy(alpha = 0.2f),
                )
            }
            // weight(1f) splits the width evenly, so two actions get half each. Because clickable
            // is on this cell modifier, the whole cell, padding included, is the tap and ripple
            // target.
            IconAndText(
                action = item,
                textColor = textColor,
                imageTint = iconTint,
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = ripple(bounded = true),
                        onClick = { item.onClick() },
                    ),
            )
        }
    }
}

/**
 * Has no Surface and no count check. The caller supplies the colours and wraps it as needed.
 */
@Composable
public fun TicketsSingleActionBarView(
    action: Action,
    textColor: DesignSystemTypography.Color,
    iconTint: Color,
    modifier: Modifier = Modifier,
) {
    // clickable comes before paddingHorizontalMargins, so the touch and ripple area also covers
    // the horizontal margins.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = ripple(bounded = true),
                onClick = { action.onClick() },
            )
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .paddingHorizontalMargins(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // IconAndText gets no modifier here, so it takes its natural width. SpaceBetween then
        // pushes the chevron to the far end.
        IconAndText(action, textColor, iconTint)
        // A null contentDescription marks the chevron as decorative, so accessibility services
        // skip it.
        Icon(
            painter = painterResource(id = R.drawable.sg_ic_chevron_right),
            contentDescription = null,
            tint = DesignSystemTheme.colors.palette.blackAlpha32,
        )
    }
}

/**
 * The when has only is-branches and no else, so each new Action subtype must get an icon and label
 * here or this fails to compile.
 */
@Composable
private fun IconAndText(
    action: Action,
    textColor: DesignSystemTypography.Color,
    imageTint: Color,
    modifier: Modifier = Modifier,
) {
    // Each branch builds an icon and string pair that is unpacked into iconRes and label. Sell
    // uses the sell-return label string.
    val (iconRes, label) = when (action) {
        is Action.Sell -> R.drawable.ic_sell_24 to stringResource(id = R.string.ticket_management_action_sell_return_label)
        is Action.Send -> R.drawable.ic_send_24 to stringResource(id = R.string.ticket_management_action_send_label)
        is Action.ManageParty -> R.drawable.ic_manage_party_24 to stringResource(id = R.string.ticket_management_action_manage_party_label)
        is Action.ViewParty -> R.drawable.ic_view_party_24 to stringResource(id = R.string.ticket_management_action_view_party_label)
    }
    // The vertical padding sets the cell height that the parent row measures through
    // IntrinsicSize.Min.
    Row(
        modifier = modifier.padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // ColorFilter.tint paints the whole icon in imageTint and replaces the drawable's own
        // colours. The description is the subtype's class simple name, for example "Sell" for
        // Action.Sell.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = action::class.java.simpleName,
            modifier = Modifier
                .padding(
                    end = DesignSystemTheme.dimensions.contentHorizontalSpacing,
                ),
            colorFilter = ColorFilter.tint(imageTint),
        )
        DesignSystemText(
            text = label,
            style = DesignSystemTypography.Style.Text3Strong,
            color = textColor,
        )
    }
}

/**
 * Two actions on LIGHT with no-op click lambdas. The red tint makes the icon colour easy to spot.
 */
@Composable
private fun PreviewSellSendBarPreviewLight() {
    SgPreview {
        TicketsActionBar(
            props = TicketsActionBarProps(
                actions = persistentListOf(
                    Action.Sell {},
                    Action.Send {},
                ),
                iconTint = Color.Red,
                backgroundColor = TicketsActionBarBackground.LIGHT,
            ),
        )
    }
}

/**
 * The same two actions on DARK, to check the Primary text colour and the secondary-button surface.
 */
@Composable
private fun PreviewSellSendBarPreviewDark() {
    SgPreview {
        TicketsActionBar(
            props = TicketsActionBarProps(
                actions = persistentListOf(
                    Action.Sell {},
                    Action.Send {},
                ),
                iconTint = Color.Blue,
                backgroundColor = TicketsActionBarBackground.DARK,
            ),
        )
    }
}

/**
 * One action, so no divider is drawn and the cell fills the whole width.
 */
@Composable
private fun PreviewSellBarPreviewLight() {
    SgPreview {
        TicketsActionBar(
            props = TicketsActionBarProps(
                actions = persistentListOf(
                    Action.Sell {},
                ),
                iconTint = Color.Blue,
                backgroundColor = TicketsActionBarBackground.LIGHT,
            ),
        )
    }
}

/**
 * The single-action case on DARK.
 */
@Composable
private fun PreviewSellBarPreviewDark() {
    SgPreview {
        TicketsActionBar(
            props = TicketsActionBarProps(
                actions = persistentListOf(
                    Action.Sell {},
                ),
                iconTint = Color.Red,
                backgroundColor = TicketsActionBarBackground.DARK,
            ),
        )
    }
}

/**
 * ManageParty before Send, to check a longer label next to a short one at equal cell widths.
 */
@Composable
private fun PreviewManagePartySendBarLight() {
    SgPreview {
        TicketsActionBar(
            props = TicketsActionBarProps(
                actions = persistentListOf(
                    Action.ManageParty {},
                    Action.Send {},
                ),
                iconTint = Color.Blue,
                backgroundColor = TicketsActionBarBackground.LIGHT,
            ),
        )
    }
}

/**
 * ViewParty and Send on DARK.
 */
@Composable
private fun PreviewViewPartyBarDark() {
    SgPreview {
        TicketsActionBar(
            props = TicketsActionBarProps(
                actions = persistentListOf(
                    Action.ViewParty {},
                    Action.Send {},
                ),
                iconTint = Color.Red,
                backgroundColor = TicketsActionBarBackground.DARK,
            ),
        )
    }
}

/**
 * The chevron row, with the text colour passed in directly because this view does not read a
 * background enum.
 */
@Composable
private fun PreviewTicketsSingleActionBarView() {
    SgPreview {
        TicketsSingleActionBarView(
            action = Action.ViewParty {},
            textColor = DesignSystemTypography.Color.PrimaryAlt,
            iconTint = Color.Blue,
        )
    }
}
