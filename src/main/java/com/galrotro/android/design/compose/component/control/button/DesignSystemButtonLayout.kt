/*
 * Renders the body shared by design-system buttons, plus its text label. DesignSystemButtonLayout
 * stacks two layers in one centered Box: a Row holding the optional icon and the caller's content,
 * and, only while loading, a spinner on top. The Box takes the click with the ambient indication
 * and a remembered interaction source, then clips and pads. The icon tint and
 * DesignSystemTextButtonContent apply the same color rule, so a label and its icon turn to the
 * disabled color together. toIconSize gives the one dimension used for both the icon and the
 * spinner.
 */
package com.galrotro.android.design.compose.component.control.button

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicatorStyle
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.toThemeColor

/**
 * The clickable body of a design-system button. The click goes through the indication provided by
 * the enclosing DesignSystemControl, so the border indication draws the background and borders.
 * While loading, the icon and content keep their space but are hidden behind a spinner that
 * carries [loadingDescription].
 */
@Composable
internal fun DesignSystemButtonLayout(
    configuration: DesignSystemControlConfiguration,
    modifier: Modifier,
    onClick: () -> Unit,
    isLoading: Boolean,
    loadingDescription: String,
    shape: CornerBasedShape,
    style: DesignSystemButtonStyle,
    contentPadding: PaddingValues,
    size: DesignSystemButtonSize,
    spec: DesignSystemButtonIconSpec?,
    content: @Composable () -> Unit,
) {
    // Remembered so the same source survives recomposition; a new source on each pass would drop
    // the press and hover interactions the indication is showing.
    val interactionSource = remember { MutableInteractionSource() }
    // One size serves both the icon and the spinner. A Medium button shows a 20dp icon and, while
    // loading, a 20dp spinner in the same spot.
    val iconSize = size.toIconSize()

    // clickable comes before clip, so an exterior border drawn by the indication is not clipped.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                enabled = configuration.isEnabled,
                role = Role.Button,
                onClick = onClick,
            )
            .clip(shape)
            .padding(contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        // Alpha 0 only hides the row; it is still measured and placed, so the button keeps the
        // width of its label while the spinner shows.
        Row(
            modifier = Modifier.alpha(if (isLoading) 0f else 1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no spec there is no icon, and spacedBy adds no 8dp gap, because it only spaces
            // children that exist.
            if (spec != null) {
                Icon(
                    painter = spec.painter,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    // NoTint keeps the painter's own colors; DefaultTint follows the text color.
                    tint = when (spec) {
                        is DesignSystemButtonIconSpec.NoTint -> Color.Unspecified
                        is DesignSystemButtonIconSpec.DefaultTint -> if (configuration.isEnabled) {
                            // When enabled, the icon takes the same text color the label gets from
                            // the style, so icon and text match.
                            style.toContentTextColor().toThemeColor()
                        } else {
                            // When disabled, the icon takes the disabled typography color, the
                            // same choice DesignSystemTextButtonContent makes when its enabled
                            // flag is false.
                            DesignSystemTypography.Color.Disabled.toThemeColor()
                        }
                    },
                )
            }
            content()
        }

        // The spinner is declared after the row, so it draws above it, centered by the Box's
        // alignment. The click handler is not changed by loading; it stays as set by
        // configuration.isEnabled.
        if (isLoading) {
            // The spinner always uses the Disabled style, whatever the button style, with a 2dp
            // stroke; its semantics give it loadingDescription as its spoken label.
            DesignSystemCircularProgressIndicator(
                modifier = Modifier
                    .size(iconSize)
                    .semantics { contentDescription = loadingDescription },
                style = DesignSystemCircularProgressIndicatorStyle.Disabled,
                strokeWidth = 2.dp,
            )
        }
    }
}

/**
 * The label of a text button, in the size's typestyle and the style's text color.
 */
@Composable
internal fun DesignSystemTextButtonContent(
    text: String,
    style: DesignSystemButtonStyle,
    size: DesignSystemButtonSize,
    enabled: Boolean,
    onLayout: (textLayoutResult: TextLayoutResult) -> Unit,
) {
    // The label is limited to one line, and every text layout result is passed to onLayout, so the
    // caller can read the measured line.
    DesignSystemText(
        text = text,
        style = size.toContentTypestyle(),
        color = if (enabled) style.toContentTextColor() else DesignSystemTypography.Color.Disabled,
        maxLines = 1,
        onTextLayout = onLayout,
    )
}

/** Icons grow with the button: 16dp, 20dp and 24dp. */
private fun DesignSystemButtonSize.toIconSize(): Dp = when (this) {
    // The when covers every enum value, so a new button size fails to compile until it is given an
    // icon size here.
    DesignSystemButtonSize.Small -> 16.dp
    DesignSystemButtonSize.Medium -> 20.dp
    DesignSystemButtonSize.Large -> 24.dp
}
