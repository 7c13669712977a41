/*
 * Builds a horizontal bar of three circular ticket actions (view, sell and transfer), each drawn
 * by the same button composable. The caller supplies a TicketActionsProps holding an enabled flag
 * and a click handler for each action, plus one HazeState. Every button passes that state to its
 * hazeEffect, so all three blur against the same source. In each button the enabled flag drives
 * the border, the icon tint and whether clicks are accepted.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import dev.chrisbanes.haze.HazeDefaults
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect

object EventTicketsActionBarComposables {
    /**
     * TicketActionsBar maps viewTicketsAction, sellAction and transferAction to the first, second
     * and third buttons, in that order.
     */
    data class TicketActionsProps(
        val viewTicketsAction: TicketActionState,
        val sellAction: TicketActionState,
        val transferAction: TicketActionState,
    )

    /**
     * When enabled is false the button stays visible but dimmed and ignores taps, so onClick is
     * not invoked.
     */
    data class TicketActionState(
        val enabled: Boolean,
        val onClick: () -> Unit,
    )

    @Composable
    fun TicketActionsBar(
        props: TicketActionsProps,
        hazeState: HazeState,
    ) {
        /**
         * Buttons sit 40dp apart and are centered. Each column is at least 64dp wide, so the row
         * needs at least 3 × 64 + 2 × 40 = 272dp plus 40dp of side padding, 312dp in total. It is
         * wider if any label exceeds 64dp.
         */
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    bottom = DesignSystemTheme.dimensions.contentVerticalMargin,
                ),
            horizontalArrangement = Arrangement.spacedBy(
                40.dp,
                Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each call passes a fixed test tag, so UI tests can find the button whatever its
            // localized label says.
            ActionButton(
                iconResId = R.drawable.ic_tickets_and_passes,
                contentDescription = stringResource(R.string.sg_tickets),
                actionState = props.viewTicketsAction,
                hazeState = hazeState,
                testTag = "view_tickets_button",
            )
            ActionButton(
                iconResId = R.drawable.ic_sell,
                contentDescription = stringResource(R.string.sg_ticket_sell),
                actionState = props.sellAction,
                hazeState = hazeState,
                testTag = "sell_button",
            )
            ActionButton(
                iconResId = R.drawable.ic_send,
                contentDescription = stringResource(R.string.sg_ticket_transfer),
                actionState = props.transferAction,
                hazeState = hazeState,
                testTag = "transfer_button",
            )
        }
    }

    /**
     * contentDescription serves two purposes: it is the icon's accessibility text and also the
     * visible label beneath the circle.
     */
    @Composable
    fun ActionButton(
        @DrawableRes iconResId: Int,
        contentDescription: String,
        actionState: TicketActionState,
        hazeState: HazeState,
        modifier: Modifier = Modifier,
        testTag: String,
    ) {
        val enabled = actionState.enabled

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier,
        ) {
            // Modifier order matters here. Clip comes first, so the border, haze, background and
            // ripple applied after it are all drawn inside the 64dp circle. The remembered
            // interaction source keeps the same instance across recompositions, so ripple state
            // carries over between frames.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .then(
                        if (enabled) {
                            Modifier.border(
                                1.dp,
                                DesignSystemTheme.colors.palette.whiteAlpha08,
                                CircleShape
                            )
                        } else {
                            // Disabled buttons get no border, leaving only the translucent fill.
                            Modifier
                        }
                    )
                    .hazeEffect(
                        state = hazeState,
                        style = with(HazeStyle.Unspecified) {
                            // Starts from an unspecified style and overrides only the background
                            // color. The same blackAlpha32 is drawn again by the background
                            // modifier below.
                            copy(
                                backgroundColor = DesignSystemTheme.colors.palette.blackAlpha32,
                            )
                        },
                    ) {
                        noiseFactor = HazeDefaults.noiseFactor
                    }
                    .background(DesignSystemTheme.colors.palette.blackAlpha32, CircleShape)
                    .testTag(testTag)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            color = DesignSystemTheme.colors.iconPrimaryAlt,
                            bounded = false,
                        ),
                        enabled = actionState.enabled,
                        onClick = { actionState.onClick() },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The 36dp icon is centered, leaving 14dp of fill on every side of the 64dp
                // circle. Disabled icons switch to the whiteAlpha48 tint.
                Icon(
                    painter = painterResource(iconResId),
                    contentDescription = contentDescription,
                    modifier = Modifier.size(36.dp),
                    tint = if (enabled) DesignSystemTheme.colors.iconPrimaryAlt else DesignSystemTheme.colors.palette.whiteAlpha48,
                )
            }

            // Label below the button, drawn with a dimmed theme color
            DesignSystemTheme(
                colors = DesignSystemTheme.colors.copy(
                    textPrimary = DesignSystemTheme.colors.palette.whiteAlpha48,
                ),
            ) {
                // The color override applies only inside this nested theme block. It does not
                // depend on enabled, so the label looks the same on enabled and disabled buttons.
                Text(text = contentDescription)
            }
        }
    }
}
