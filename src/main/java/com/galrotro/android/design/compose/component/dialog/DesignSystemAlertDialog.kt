package com.galrotro.android.design.compose.component.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * [com.galrotro.android.design.abi.theme.DesignSystem] alert dialog
 *
 * @param modifier modifier for the dialog
 * @param onDismissRequest caller-supplied action for when the dialog has been dismissed
 * @param title text to be rendered as the title of the dialog
 * @param text text to be rendered as the description of the dialog
 * @param visible configuration for visible buttons
 * @param properties typical dialog properties that could be overrode
 */
@Composable
public fun DesignSystemAlertDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    title: String,
    text: DesignSystemAnnotatedText,
    visible: DesignSystemAlertDialogButtonConfig.Visible,
    properties: DialogProperties = DialogProperties(),
) {
    // Dialog calls onDismissRequest on back press or an outside tap, as allowed by `properties`.
    // The default DialogProperties allows both.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        // This overload always passes DesignSystemAlertDialogButtonConfig.None, so the caller sets
        // only `visible` and cannot supply button config here. The annotated text uses the same
        // body style as the plain-message overload.
        DesignSystemAlertDialogLayout(
            title = title,
            config = DesignSystemAlertDialogButtonConfig.Hidden,
            visible = visible,
            modifier = modifier,
            content = {
                DesignSystemText(
                    text = text,
                )
            },
        )
    }
}

/**
 * [com.galrotro.android.design.abi.theme.DesignSystem] alert dialog with [message] dialog
 *
 * @param modifier modifier for the dialog
 * @param onDismissRequest caller-supplied action for when the dialog dismisses or back key is pressed
 * @param title text to be rendered as the title of the dialog
 * @param message text to be rendered as the description of the dialog
 * @param visible configuration for visible buttons
 * @param config button configuration information
 * @param properties typical dialog properties that could be overrode
 */
@Composable
public fun DesignSystemAlertDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    title: String,
    message: String,
    visible: DesignSystemAlertDialogButtonConfig.Visible,
    config: DesignSystemAlertDialogButtonConfig,
    properties: DialogProperties = DialogProperties(),
) {
    // Same window handling as the annotated-text overload. Only the content differs, because
    // `config` is passed through here.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        DesignSystemAlertDialogContent(
            title = title,
            message = message,
            visible = visible,
            config = config,
            modifier = modifier,
        )
    }
}

/**
 * The default content for an [com.galrotro.android.design.abi.theme.DesignSystem] alert dialog showing
 * [title] and [message] above the configured buttons.
 *
 * @param modifier modifier for the dialog
 * @param title text to be rendered as the title of the dialog
 * @param message text to be rendered as the description of the dialog
 * @param visible configuration for visible buttons
 * @param config button configuration information
 */
@Composable
internal fun DesignSystemAlertDialogContent(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    visible: DesignSystemAlertDialogButtonConfig.Visible,
    config: DesignSystemAlertDialogButtonConfig,
) {
    DesignSystemAlertDialogLayout(
        modifier = modifier,
        title = title,
        config = config,
        visible = visible,
    ) {
        DesignSystemText(
            text = message,
            style = DesignSystemTypography.Style.Text1,
        )
    }
}

/**
 * [com.galrotro.android.design.abi.theme.DesignSystem] alert dialog layout component.
 *
 * @param title Dialog title text
 * @param visible configuration for visible buttons
 * @param config button configuration information
 * @param content inner dialog content slot
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DesignSystemAlertDialogLayout(
    modifier: Modifier = Modifier,
    title: String,
    visible: DesignSystemAlertDialogButtonConfig.Visible,
    config: DesignSystemAlertDialogButtonConfig,
    content: @Composable () -> Unit,
) {
    // The caller's modifier comes first, then background, then padding. That order lets the card
    // color and shape fill the 32dp inset, and lets caller sizing wrap the whole card.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .background(
                color = DesignSystemTheme.colors.backgroundPrimary,
                shape = DesignSystemTheme.shapes.card,
            )
            .padding(32.dp),
    ) {
        // Title and content sit in their own column so the 8dp gap applies only between them, not
        // to the spacer or buttons.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            DesignSystemText(
                text = title,
                style = DesignSystemTypography.Style.Heading3,
            )
            content()
        }

        // Fixed large gap between the text block and the buttons.
        DesignSystemSpacer(Spacing.Vertical.Large)

        // Gaps between children emitted by the button layout come from the theme's standard
        // vertical spacing.
        Column(
            verticalArrangement = Arrangement.spacedBy(
                space = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // Turns off the Material minimum touch-target enforcement for the buttons only, so
            // they keep their own measured size instead of being padded out. The title and content
            // above still use the default.
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentEnforcement
                provides false,
            ) {
                DesignSystemAlertDialogButtonLayout(
                    visible = visible,
                    config = config,
                )
            }
        }
    }
}

/**
 * The dialog's buttons, emitted straight into the caller's column: the [visible] button first as
 * the primary action, then the [config] button as a secondary one when it is visible.
 */
@Composable
internal fun DesignSystemAlertDialogButtonLayout(
    visible: DesignSystemAlertDialogButtonConfig.Visible,
    config: DesignSystemAlertDialogButtonConfig,
) {
    DesignSystemTextButton(
        modifier = Modifier.fillMaxWidth(),
        style = DesignSystemButtonStyle.Primary,
        text = visible.text,
        onClick = visible.onClick,
    )

    when (config) {
        is DesignSystemAlertDialogButtonConfig.Visible -> DesignSystemTextButton(
            modifier = Modifier.fillMaxWidth(),
            style = DesignSystemButtonStyle.Secondary,
            text = config.text,
            onClick = config.onClick,
        )
        DesignSystemAlertDialogButtonConfig.Hidden -> Unit
    }
}
