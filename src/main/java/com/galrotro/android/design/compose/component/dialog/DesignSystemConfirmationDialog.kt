/*
 * Shows a modal confirmation dialog made of a title, a message, a divider and a row with a cancel
 * and a confirm action. DesignSystemConfirmationDialog hosts DesignSystemConfirmationDialogContent
 * inside a platform Dialog, and the content delegates to TitleAndContent and ButtonsRow.
 * ButtonsRow then renders CancelButton and ConfirmButton. Each button's text, enabled flag and
 * click handler come from the caller's button objects. Dismissal by back press or outside tap goes
 * through onCancelled, while button taps only run the handler stored on that button.
 */
package com.galrotro.android.design.compose.component.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider

@Composable
fun DesignSystemConfirmationDialog(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    cancel: DesignSystemConfirmationDialogButton.Cancel,
    confirm: DesignSystemConfirmationDialogButton.Confirm,
    onShown: () -> Unit = {},
    onCancelled: () -> Unit,
) {
    // The constant key runs this effect once when the dialog enters composition. Recomposition
    // does not run it again, so onShown fires again only if the dialog leaves and re-enters
    // composition.
    LaunchedEffect(true) {
        onShown()
    }

    // Dialog does not hide itself. The caller must stop composing it after onCancelled or a button
    // click, or it stays on screen.
    Dialog(
        onDismissRequest = onCancelled,
        properties = DialogProperties()
    ) {
        DesignSystemConfirmationDialogContent(
            modifier = modifier,
            title = title,
            message = message,
            cancel = cancel,
            confirm = confirm
        )
    }
}

// ----------------------------------------------------------------------------------------------- //

@Composable
fun DesignSystemConfirmationDialogContent(
    modifier: Modifier,
    title: String,
    message: String,
    cancel: DesignSystemConfirmationDialogButton.Cancel,
    confirm: DesignSystemConfirmationDialogButton.Confirm,
) {
    // The caller's modifier comes first, so its sizing wraps the whole card. The background is
    // drawn before the padding, so the rounded 16dp fill also covers the 20dp inner margin.
    Column(
        modifier = modifier
            .background(
                color = DesignSystemTheme.colors.backgroundPrimary,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 20.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleAndContent(
            title = title,
            message = message,
        )
        // The theme spacing is applied above and below the divider, separating the text block from
        // the buttons.
        DesignSystemDivider(
            modifier = Modifier.padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingLarge)
        )
        ButtonsRow(
            cancel = cancel,
            confirm = confirm,
        )
    }
}

@Composable
private fun TitleAndContent(
    title: String,
    message: String,
) {
    // With CenterHorizontally, the title still reads left-aligned because it fills the width. The
    // message keeps its own measured width and is centered when it is narrower than the title.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DesignSystemText(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            style = DesignSystemTypography.Style.Heading4,
            textAlign = TextAlign.Start
        )

        DesignSystemText(
            text = message,
            style = DesignSystemTypography.Style.Text1,
            color = DesignSystemTypography.Color.Secondary
        )
    }
}

@Composable
private fun ButtonsRow(cancel: DesignSystemConfirmationDialogButton.Cancel, confirm: DesignSystemConfirmationDialogButton.Confirm) {
    // IntrinsicSize.Min makes the row exactly as tall as its tallest child, normally the confirm
    // button. That lets fillMaxHeight in CancelButton stretch the cancel tap area to the same
    // height.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CancelButton(cancel)
        // SpaceBetween pushes cancel to the start and confirm to the end. This spacer keeps a
        // minimum gap when both buttons together nearly fill the width.
        Spacer(Modifier.width(DesignSystemTheme.dimensions.listItemHorizontalContentSpacing))
        ConfirmButton(confirm)
    }
}

@Composable
private fun CancelButton(cancel: DesignSystemConfirmationDialogButton.Cancel) {
    // Clicks show no ripple because indication is null. When cancel.isEnabled is false, clickable
    // ignores taps, so onClick is not called.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = cancel.onClick,
                enabled = cancel.isEnabled,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Align.Center on the text overrides the box's TopStart alignment, centering the label
        // within the stretched height.
        DesignSystemText(
            modifier = Modifier.align(Alignment.Center),
            text = cancel.text,
            style = DesignSystemTypography.Style.Text3Strong,
            color = if (cancel.isEnabled) {
                DesignSystemTypography.Color.Primary
            } else {
                DesignSystemTypography.Color.Disabled
            },
        )
    }
}

@Composable
private fun ConfirmButton(confirm: DesignSystemConfirmationDialogButton.Confirm) {
    // The enabled state reaches DesignSystemTextButton through this remembered configuration, not
    // as a direct flag.
    val controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
        enabled = confirm.isEnabled,
    )

    // defaultMinSize sets only a lower bound. A short label still yields a 130dp-wide button,
    // while a longer label can widen it.
    DesignSystemTextButton(
        modifier = Modifier.defaultMinSize(minWidth = 130.dp),
        style = confirm.style,
        configuration = controlConfiguration,
        text = confirm.text,
        onClick = confirm.onClick
    )
}

private val cancelButton = DesignSystemConfirmationDialogButton.Cancel(
    text = "Clear/Cancel",
    isEnabled = true,
    onClick = {},
)

private val primaryConfirmButton = DesignSystemConfirmationDialogButton.Confirm(
    text = "Primary CTA",
    onClick = {},
    isEnabled = true,
    style = DesignSystemButtonStyle.Primary
)

private val criticalConfirmButton = DesignSystemConfirmationDialogButton.Confirm(
    text = "Critical CTA",
    onClick = {},
    isEnabled = true,
    style = DesignSystemButtonStyle.Critical
)
