/*
 * Shows a modal warning that the user must acknowledge before continuing. AdaWarningDialog owns
 * the checkbox state and wraps the stateless AdaWarningDialogContent in a Dialog, passing the
 * state and callbacks down. The content only reads checked and reports taps through
 * onCheckedChange, so the value changes only in the outer function. The continue button's control
 * state follows checked, and the text beside the checkbox calls the dialog's dismiss callback.
 */
package com.galrotro.android.event.ui.listing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.control.toggleable.DesignSystemCheckbox
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider

object AdaWarningDialogComposables {

    @Composable
    fun AdaWarningDialog(
        onDismissRequest: () -> Unit,
        onCloseClick: () -> Unit,
        onContinueClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // rememberSaveable keeps the acknowledgement across configuration changes and saved-state
        // restoration; it starts false, so the continue button begins Inactive whenever the dialog
        // first enters composition.
        var checked by rememberSaveable { mutableStateOf(false) }
        Dialog(
            onDismissRequest = onDismissRequest,
        ) {
            // onLinkClick is wired to onDismissRequest, so tapping the link calls the same
            // callback the Dialog uses for back presses and outside taps.
            AdaWarningDialogContent(
                modifier = modifier,
                checked = checked,
                onCheckedChange = { checked = !checked },
                onContinueClick = onContinueClick,
                onCloseClick = onCloseClick,
                onLinkClick = onDismissRequest,
            )
        }
    }

    /**
     * Holds no state of its own: the caller must flip checked inside onCheckedChange for the
     * checkbox to change. onCheckedChange takes no argument and is expected to invert the value,
     * because both the row and the checkbox call it.
     */
    @Composable
    internal fun AdaWarningDialogContent(
        checked: Boolean,
        onCheckedChange: () -> Unit,
        onCloseClick: () -> Unit,
        onContinueClick: () -> Unit,
        onLinkClick: () -> Unit,
        modifier: Modifier,
    ) {
        // verticalScroll lets the content scroll when it is taller than the window; background and
        // paddingLayoutMargins come after it in the chain, so they apply to the scrolled content.
        Column(
            modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .background(DesignSystemTheme.colors.backgroundPrimary, DesignSystemTheme.shapes.card)
                .paddingLayoutMargins(),
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.Start,
        ) {
            // The Box fills the width so that align(TopEnd) puts the close icon at the right edge;
            // contentAlignment only affects children without their own align.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // clip and clickable come before padding, so the whole 32dp circle is the touch
                // target and ripple area while the icon is inset by 4dp on each side (32 - 2 * 4 =
                // 24dp drawn).
                Icon(
                    painter = painterResource(id = R.drawable.sg_ic_close_24dp),
                    contentDescription = stringResource(id = R.string.ada_icon_close),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(32.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onCloseClick)
                        .padding(4.dp),
                    tint = DesignSystemTheme.colors.iconPrimary,
                )
            }

            // align(CenterHorizontally) overrides the Column's Alignment.Start for this child
            // only.
            Image(
                painter = painterResource(id = R.drawable.ic_warning_circle),
                contentDescription = stringResource(id = R.string.ada_icon_warning),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(56.dp),
            )

            // Both texts fill the width so TextAlign.Center centers them across the card despite
            // the Column's start alignment.
            DesignSystemText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.ada_before_you_buy),
                style = DesignSystemTypography.Style.Heading3,
                textAlign = TextAlign.Center,
            )

            DesignSystemText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.ada_warning_text),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Secondary,
                textAlign = TextAlign.Center,
            )

            DesignSystemDivider()

            // The whole row toggles the acknowledgement checkbox
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .toggleable(
                        value = checked,
                        onValueChange = { onCheckedChange() },
                        role = Role.Checkbox,
                    ),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checkbox shares onCheckedChange with the row and shows the same checked
                // value that the row reports to accessibility services as Role.Checkbox.
                DesignSystemCheckbox(checked = checked, onClick = onCheckedChange)
                // The annotated text is built in Text3 style with a lambda that calls onLinkClick.
                DesignSystemText(
                    text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text3) { onLinkClick() },
                )
            }

            // The control state is recomputed from checked on each recomposition: Active once the
            // box is ticked, Inactive otherwise. onContinueClick is passed in both states.
            DesignSystemTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.ada_continue),
                configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                    if (checked) DesignSystemControlConfiguration.State.Active else DesignSystemControlConfiguration.State.Inactive,
                ),
                onClick = onContinueClick,
            )
        }
    }
}
