/*
 * Draws the header of the tickets screen as a vertical stack: a title row with a profile icon
 * button, an optional row of action buttons, and a divider. The caller holds all state. This code
 * only reads the two visibility flags and passes taps to the supplied callbacks. ToolbarButton
 * wraps the design-system text button so both action buttons share the secondary style and the
 * default icon tint. Status bar padding is added only when the caller asks for it, so a host that
 * already handles insets can pass false.
 */
package com.galrotro.mytickets.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonIconSpec
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider

@Composable
public fun MyTicketsToolbar(
    showSell: Boolean,
    showAdd: Boolean,
    onSellClick: () -> Unit,
    onAddClick: () -> Unit,
    onIconClick: () -> Unit,
    applyStatusBarPadding: Boolean,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so it sits outside the inset padding, and any background
    // it sets also covers the status bar area.
    Column(
        modifier = modifier then when {
            applyStatusBarPadding -> Modifier.statusBarsPadding()
            else -> Modifier
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(
                    top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                    bottom = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DesignSystemText(
                text = stringResource(R.string.sg_tickets),
                style = DesignSystemTypography.Style.Heading3,
                color = DesignSystemTypography.Color.Primary,
                modifier = Modifier.weight(1f),
            )

            IconButton(
                onClick = onIconClick,
                modifier = Modifier
                    .size(DesignSystemTheme.dimensions.contentVerticalSpacingLarge),
                content = { DesignSystemMenuProfileIcon() }
            )
        }

        // The whole row is left out when neither flag is set, including its bottom padding, so the
        // title row sits directly on the divider. For example, with showSell false and showAdd
        // true, only the add button is drawn.
        if (showSell || showAdd) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(
                        bottom = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                    ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                if (showSell) {
                    ToolbarButton(
                        text = stringResource(R.string.sg_ticket_selling),
                        painter = painterResource(R.drawable.sg_my_tickets_sell),
                        onClick = onSellClick,
                    )
                }

                if (showAdd) {
                    ToolbarButton(
                        text = stringResource(R.string.sg_add),
                        painter = painterResource(R.drawable.sg_my_tickets_add),
                        onClick = onAddClick,
                    )
                }
            }
        }

        // The divider is drawn whatever the flags are, so it always closes the header.
        DesignSystemDivider()
    }
}

@Composable
fun ToolbarButton(
    text: String,
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The optional modifier goes straight to the button; both call sites above leave it at the
    // default.
    DesignSystemTextButton(
        modifier = modifier,
        text = text,
        spec = DesignSystemButtonIconSpec.DefaultTint(painter),
        onClick = onClick,
        style = DesignSystemButtonStyle.Secondary,
    )
}
