/*
 * Builds the top and bottom bars of a transfer-creation screen from design-system components. The
 * header layers an optional back button, a centered title and a close button inside one Box, and
 * dims the title when backButtonEnabled is false. The footer wraps a single full-width continue
 * button in a Column. Callers supply the enabled flags and click lambdas on each recomposition.
 * The only state kept here is the animated title alpha and the remembered control configuration.
 */
package com.galrotro.android.transfers.view.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText

public object TransferCreationComposables {

    @Composable
    internal fun TransferCreationHeader(
        modifier: Modifier = Modifier,
        title: String,
        onBackClicked: (() -> Unit)? = null,
        onCloseClicked: () -> Unit,
        backButtonEnabled: Boolean,
    ) {
        // Animates between 1f and 0.5f whenever backButtonEnabled flips, so the title fades to
        // half opacity over a few frames instead of jumping.
        val titleAlpha by animateFloatAsState(
            targetValue = if (backButtonEnabled) 1f else 0.5f,
            label = "titleAlpha"
        )

        // Box stacks its children. The buttons are pinned by their own align modifiers at start
        // and end, while the title spans the full width underneath them and centers its text.
        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier
                .fillMaxWidth()
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .paddingLayoutMargins()
        ) {
            // A null callback omits the back button entirely. The title stays centered because it
            // fills the width, not the space left by the buttons.
            if (onBackClicked != null) {
                DesignSystemNavButton(
                    icon = DesignSystemNavButtonIcon.Back,
                    onClick = onBackClicked,
                    enabled = backButtonEnabled,
                    modifier = Modifier.align(Alignment.CenterStart)
                )
            }
            // maxLines = 2 caps how far a long title can grow vertically.
            DesignSystemText(
                text = title,
                style = DesignSystemTypography.Style.Text1Strong,
                color = DesignSystemTypography.Color.Primary,
                textAlign = TextAlign.Center,
                maxLines = 2,
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(titleAlpha)
            )
            // The close button is always shown. Its enabled state uses the same backButtonEnabled
            // flag, so both buttons disable together.
            DesignSystemNavButton(
                icon = DesignSystemNavButtonIcon.Close,
                onClick = onCloseClicked,
                enabled = backButtonEnabled,
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }
    }

    /**
     * Public entry point for the footer, whereas the header is internal to the module.
     */
    @Composable
    public fun TransferCreationFooter(
        continueButtonTitle: String,
        continueButtonClickListener: () -> Unit,
        continueButtonEnabled: Boolean,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier.fillMaxWidth()
        ) {
            // The enabled flag reaches the button only through this configuration object, not as a
            // direct parameter.
            val controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
                isEnabled = continueButtonEnabled
            )

            // The test tag lets UI tests locate the continue button. Padding is applied before
            // fillMaxWidth, so the margins sit inside the full-width bounds.
            DesignSystemTextButton(
                title = continueButtonTitle,
                onTap = continueButtonClickListener,
                configuration = controlConfiguration,
                modifier = Modifier
                    .paddingLayoutMargins()
                    .fillMaxWidth()
                    .testTag("transfer_creation_continue_button")
            )
        }
    }
}
