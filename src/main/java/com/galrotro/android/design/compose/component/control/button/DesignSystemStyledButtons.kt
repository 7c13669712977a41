package com.galrotro.android.design.compose.component.control.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration

/**
 * A [DesignSystemButton] in the Primary style, for the main action of a screen or sheet.
 */
@Composable
fun DesignSystemPrimaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
    content: @Composable () -> Unit,
) {
    DesignSystemButton(
        modifier = modifier,
        style = DesignSystemButtonStyle.Primary,
        configuration = configuration,
        onClick = onClick,
        content = content,
    )
}

/**
 * A [DesignSystemPrimaryButton] whose content is a text label.
 */
@Composable
fun DesignSystemPrimaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
) {
    DesignSystemTextButton(
        modifier = modifier,
        style = DesignSystemButtonStyle.Primary,
        text = text,
        onClick = onClick,
    )
}

/**
 * A [DesignSystemButton] in the Secondary style, for an alternative to the primary action.
 */
@Composable
fun DesignSystemSecondaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
    content: @Composable () -> Unit,
) {
    DesignSystemButton(
        modifier = modifier,
        style = DesignSystemButtonStyle.Secondary,
        configuration = configuration,
        onClick = onClick,
        content = content,
    )
}

/**
 * A small borderless [DesignSystemButton] that reads as a text link, for a minor action.
 */
@Composable
fun DesignSystemSmallTextLinkButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
    content: @Composable () -> Unit,
) {
    DesignSystemButton(
        modifier = modifier,
        size = DesignSystemButtonSize.Small,
        style = DesignSystemButtonStyle.Borderless,
        configuration = configuration,
        onClick = onClick,
        content = content,
    )
}
