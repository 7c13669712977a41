/*
 * Shows a modal for adding tickets, with an MLB account-linking button that appears only when
 * enabled, an NFL tickets button and a cancel button. AddTicketsDialog wraps the content in a
 * Compose Dialog, and AddTicketsDialogContent draws a title and body text followed by the button
 * column. Neither function holds state. Every button only invokes a callback, so the dialog stays
 * on screen until the caller stops composing it.
 */
package com.galrotro.mytickets.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonIconSpec
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.MlbAccountLinking

@Composable
public fun AddTicketsDialog(
    linking: MlbAccountLinking,
    onDismiss: () -> Unit,
    onNflClick: () -> Unit,
    onMlbClick: (linking: MlbAccountLinking, upsellText: String) -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(),
        content = {
            // Dismissing the dialog and pressing cancel share the same callback
            AddTicketsDialogContent(
                modifier = Modifier,
                linking = linking,
                onNflClick = onNflClick,
                onMlbClick = onMlbClick,
                onCancel = onDismiss,
            )
        },
    )
}

/**
 * Holds no state of its own and takes a modifier, so the caller decides its size.
 */
@Composable
internal fun AddTicketsDialogContent(
    modifier: Modifier,
    linking: MlbAccountLinking,
    onNflClick: () -> Unit,
    onMlbClick: (linking: MlbAccountLinking, upsellText: String) -> Unit,
    onCancel: () -> Unit,
) {
    Column(
        modifier = modifier
            .background(DesignSystemTheme.colors.backgroundPrimary, DesignSystemTheme.shapes.card)
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                text = stringResource(R.string.sg_add_ticket_dialog_title),
                style = DesignSystemTypography.Style.Heading3,
            )

            DesignSystemText(
                text = stringResource(R.string.sg_add_ticket_dialog_body),
                style = DesignSystemTypography.Style.Text1,
            )
        }

        // The spacer separates the text group from the button group, while spacedBy only spaces
        // the items inside each group.
        DesignSystemSpacer(Spacing.Vertical.Standard)

        Column(
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.Start,
        ) {
            // When linking is Disabled, nothing is emitted, so the NFL button becomes the first
            // button.
            when (linking) {
                is MlbAccountLinking.Enabled -> {
                    // The label is read once and reused, so onMlbClick receives exactly the
                    // localized string shown on the button as its upsell text.
                    val mlbText = stringResource(R.string.sg_add_ticket_link_mlb_account)
                    DesignSystemTextButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = mlbText,
                        spec = DesignSystemButtonIconSpec.NoTint(
                            painter = painterResource(R.drawable.mlb_logo_256),
                        ),
                        onClick = { onMlbClick(linking, mlbText) },
                    )
                }
                MlbAccountLinking.Disabled -> Unit
            }

            // The NFL button is shown for every linking value.
            DesignSystemTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.sg_add_ticket_nfl_tickets),
                spec = DesignSystemButtonIconSpec.NoTint(
                    painter = painterResource(R.drawable.nfl_logo_256),
                ),
                onClick = onNflClick,
            )

            // This button has no icon spec and uses the Secondary style. onCancel is the same
            // onDismiss callback the wrapper passes in.
            DesignSystemTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.sg_add_ticket_cancel),
                style = DesignSystemButtonStyle.Secondary,
                onClick = onCancel,
            )
        }
    }
}
