/*
 * Shows a modal bottom sheet whose visibility follows the isVisible flag, with the caller's
 * content stacked above a full-width confirm button. The outer composable owns the sheet state,
 * which is created with the dismissal callback, and shows or hides the sheet from an effect keyed
 * on isVisible. The inner composable only lays out the content and the button, so it can be used
 * without a sheet. Confirming does not hide the sheet here; the caller must set isVisible to
 * false.
 */
package com.galrotro.android.design.compose.component.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.galrotro.android.compose.extensions.NavigationBars
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins

object DesignSystemConfirmationBottomSheetComposables {

    /**
     * A bottom modal sheet to ask user for confirmation to progress, consisting of a confirm button and
     * an option to provide additional content
     */
    @Composable
    fun DesignSystemConfirmationBottomSheet(
        onDismissed: () -> Unit,
        onConfirm: () -> Unit,
        buttonText: String,
        isVisible: Boolean,
        buttonStyle: DesignSystemButtonStyle = DesignSystemButtonStyle.Primary,
        controlConfiguration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
        content: @Composable () -> Unit = { },
    ) {
        // Holds the sheet's open or closed state for the layout below and reports dismissal
        // through onDismissed; show and hide in the effect act on this same object.
        val state = rememberModalBottomSheetStateWithDismissalTracking(onDismissed = { onDismissed() })

        // Navigation bar colour, given as a colour resource id
        NavigationBars.NavigationStatusBarColor(2131100455)

        // The effect restarts only when isVisible changes, and a change cancels a show or hide
        // that is still running. On first composition with isVisible false, hide is still called.
        LaunchedEffect(isVisible) {
            if (isVisible) {
                state.show()
            } else {
                state.hide()
            }
        }

        // The layout draws the sheet from the shared state, and its content goes in a full-width
        // column so the confirmation content spans the sheet.
        DesignSystemModalBottomSheetLayout(
            state = state,
            sheetContent = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    DesignSystemConfirmationBottomSheetContent(
                        onConfirm = { onConfirm() },
                        buttonText = buttonText,
                        buttonStyle = buttonStyle,
                        controlConfiguration = controlConfiguration,
                        content = content,
                    )
                }
            }
        )
    }

    /**
     * Draws the content and button on the primary background colour with square corners. When
     * called from the sheet, the caller's controlConfiguration replaces the default remembered
     * here.
     */
    @Composable
    fun DesignSystemConfirmationBottomSheetContent(
        onConfirm: () -> Unit,
        buttonText: String,
        buttonStyle: DesignSystemButtonStyle,
        controlConfiguration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
        content: @Composable () -> Unit = { },
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.background(
                DesignSystemTheme.colors.backgroundPrimary,
                RectangleShape
            )
        ) {
            // Caller content sits above the button; with the empty default, the button stands
            // alone in the column.
            content()

            // The button fills the width before the layout margins are applied, so the margins
            // inset it from the sheet edges; onConfirm is passed straight through as the click
            // handler.
            DesignSystemTextButton(
                onClick = onConfirm,
                text = buttonText,
                style = buttonStyle,
                configuration = controlConfiguration,
                modifier = Modifier
                    .fillMaxWidth()
                    .paddingLayoutMargins()
            )
        }
    }
}
