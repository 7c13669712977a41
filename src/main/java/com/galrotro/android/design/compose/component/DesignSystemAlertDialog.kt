/*
 * Shows a two-button confirmation prompt: the public entry point hosts the layout inside a Compose
 * Dialog window, and the layout itself is a separate public composable that can be placed without
 * a window, which both previews do. The layout stacks a title and body text, a fixed gap, then a
 * full-width confirm button above a secondary-styled dismiss button. Neither button closes
 * anything by itself; each only invokes its callback.
 */
package com.galrotro.android.design.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgDialogPreview
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * A dialog the user must take an action on before continuing
 */
@Composable
public fun DesignSystemAlertDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    titleText: String,
    contentText: String,
    confirmButtonText: String,
    onClickConfirmButton: () -> Unit,
    dismissButtonText: String,
    onClickDismissButton: () -> Unit,
) {
    // Dialog stays shown while this composable is in composition and calls onDismissRequest on
    // back press or outside tap, so callers must stop composing it from their callbacks to close
    // it.
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        // The caller's modifier goes to the content, not the Dialog window, so sizing and padding
        // apply inside the window.
        DesignSystemAlertDialogContent(
            modifier = modifier,
            titleText = titleText,
            contentText = contentText,
            confirmButtonText = confirmButtonText,
            onClickConfirmButton = onClickConfirmButton,
            dismissButtonText = dismissButtonText,
            onClickDismissButton = onClickDismissButton,
        )
    }
}

/**
 * The content of [DesignSystemAlertDialog] without the surrounding [Dialog].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun DesignSystemAlertDialogContent(
    modifier: Modifier = Modifier,
    titleText: String,
    contentText: String,
    confirmButtonText: String,
    onClickConfirmButton: () -> Unit,
    dismissButtonText: String,
    onClickDismissButton: () -> Unit,
) {
    // Background comes before padding so the 12dp rounded fill also covers the 32dp inset;
    // reversing them would leave the inset transparent around a smaller card.
    Column(
        modifier = modifier
            .background(
                color = DesignSystemTheme.colors.backgroundPrimary,
                shape = RoundedCornerShape(12.dp),
            )
            .padding(32.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            DesignSystemText(
                text = titleText,
                style = DesignSystemTypography.Style.Heading3,
            )

            DesignSystemText(
                text = contentText,
                style = DesignSystemTypography.Style.Text1,
            )
        }

        // Fixed 32dp gap between the text group and the buttons, larger than the 8dp and 16dp
        // spacing used within each group.
        Spacer(modifier = Modifier.height(32.dp))

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Disabling the minimum touch target for both buttons stops Material components that
            // honor this local from padding them out to 48dp, keeping the 16dp spacing exact.
            CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
                DesignSystemButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onClickConfirmButton,
                ) {
                    // Only the confirm label sets PrimaryAlt; the dismiss label keeps the text
                    // default color.
                    DesignSystemText(
                        text = confirmButtonText,
                        style = DesignSystemTypography.Style.Text2Strong,
                        color = DesignSystemTypography.Color.PrimaryAlt,
                    )
                }

                // Secondary style marks this as the lesser action; the confirm button above uses
                // the button's default style.
                DesignSystemButton(
                    modifier = Modifier.fillMaxWidth(),
                    style = DesignSystemButtonStyle.Secondary,
                    onClick = onClickDismissButton,
                ) {
                    DesignSystemText(
                        text = dismissButtonText,
                        style = DesignSystemTypography.Style.Text2Strong,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewDesignSystemAlertDialog() = SgDialogPreview {
    // The trailing empty lambda binds to onClickDismissButton, the last parameter.
    DesignSystemAlertDialogContent(
        titleText = "Are you sure?",
        contentText = "Text discussing why the user should take this action",
        confirmButtonText = "CTA",
        onClickConfirmButton = {},
        dismissButtonText = "Cancel"
    ) {}
}

/**
 * Same arguments as the preview above; only the surrounding preview wrapper differs.
 */
@Preview
@Composable
private fun PreviewDesignSystemAlertDialogContent() = SgPreview {
    DesignSystemAlertDialogContent(
        titleText = "Are you sure?",
        contentText = "Text discussing why the user should take this action",
        confirmButtonText = "CTA",
        onClickConfirmButton = {},
        dismissButtonText = "Cancel"
    ) {}
}
