/*
 * Draws a square icon button whose size, inner padding, corner shape, border look and icon tint
 * all come from the theme, chosen by the size and style enums. Sizing goes into a
 * ResolvedSizingAttributes and the border look into a DesignSystemBorderIndication.Spec. Both feed
 * rememberDesignSystemBorderIndication, whose result wraps the content through
 * DesignSystemControl. Inside, one interaction source drives both the click handling and a ripple.
 * That ripple is clipped to the same shape the border indication uses.
 */
package com.galrotro.android.design.compose.component.unstable

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.DesignSystemControl
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.indication.DesignSystemBorderIndication
import com.galrotro.android.design.compose.component.control.indication.rememberDesignSystemBorderIndication
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration

// Every control state except the loading one
private val nonLoadingStates =
    DesignSystemControlConfiguration.State.entries - DesignSystemControlConfiguration.State.Loading

/**
 * The painter is always tinted, with overrideColor when it is non-null and otherwise a per-style
 * theme color. Clicks are ignored whenever configuration.isEnabled is false. contentDescription is
 * passed straight to the Image, so null leaves the icon without a spoken label.
 */
@Composable
public fun LegacyDesignSystemIconButton(
    modifier: Modifier = Modifier,
    size: DesignSystemButtonSize = DesignSystemButtonSize.Medium,
    style: DesignSystemIconButtonStyle = DesignSystemIconButtonStyle.Primary,
    painter: Painter,
    overrideColor: Color? = null,
    configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
    onClick: () -> Unit,
    contentDescription: String?
) {
    // This when is used as a value, so it has no else branch and a new DesignSystemButtonSize
    // entry will not compile until it gets its own sizing here.
    val attributes = when (size) {
        DesignSystemButtonSize.Small -> {
            // Small and Medium use fixed, equal padding on all sides, while Large reads separate
            // horizontal and vertical margins from the theme dimensions.
            ResolvedSizingAttributes(
                contentPadding = PaddingValues(10.dp),
                iconSize = DesignSystemTheme.dimensions.iconButtonSizeSmall,
                shape = DesignSystemTheme.shapes.iconButtonSmall
            )
        }
        DesignSystemButtonSize.Medium -> {
            ResolvedSizingAttributes(
                contentPadding = PaddingValues(12.dp),
                iconSize = DesignSystemTheme.dimensions.iconButtonSizeMedium,
                shape = DesignSystemTheme.shapes.iconButtonMedium
            )
        }
        DesignSystemButtonSize.Large -> {
            ResolvedSizingAttributes(
                contentPadding = PaddingValues(
                    horizontal = DesignSystemTheme.dimensions.iconButtonLargeHorizontalContentMargin,
                    vertical = DesignSystemTheme.dimensions.iconButtonLargeVerticalContentMargin
                ),
                iconSize = DesignSystemTheme.dimensions.iconButtonSizeLarge,
                shape = DesignSystemTheme.shapes.iconButtonLarge
            )
        }
    }

    // Each style gives five state descriptors for the border indication: active, disabled,
    // focused, inactive and pressed. Disabled and inactive always have a 0.dp border, active and
    // pressed have 1.dp, and focused switches to a double line with a 2.dp exterior.
    val spec = when (style) {
        // In Primary, the pressed and disabled borders reuse the background color, so only active
        // and focused show a visibly different line color.
        DesignSystemIconButtonStyle.Primary -> DesignSystemBorderIndication.Spec(
            active = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
                background = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
                color = DesignSystemTheme.colors.iconPrimaryHover,
                width = 1.dp
            ),
            disabled = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
                background = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
                color = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
                width = 0.dp
            ),
            focused = DesignSystemBorderIndication.Spec.StateDescriptor.DoubleLine(
                exteriorWidth = 2.dp,
                background = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
                interiorBorderColor = DesignSystemTheme.colors.iconPrimaryHover,
                exteriorBorderColor = DesignSystemTheme.colors.iconPrimaryHover
            ),
            inactive = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
                background = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
                color = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
                width = 0.dp
            ),
            pressed = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
                background = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
                color = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
                width = 1.dp
            )
        )
        // PrimaryAlt mirrors Primary line for line, swapping in the Alt background and hover
        // colors.
        DesignSystemIconButtonStyle.PrimaryAlt -> DesignSystemBorderIndication.Spec(
            active = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
                background = DesignSystemTheme.colors.iconButtonBackgroundPrimaryAlt,
                color = DesignSystemTheme.colors.iconPrimaryAltHover,
                width = 1.dp
            ),
            disabled = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
                background = DesignSystemTheme.colors.iconButtonBackgroundPrimaryAlt,
                color = DesignSystemTheme.colors.iconButtonBackgroundPrimaryAlt,
                width = 0.dp
            ),
            focused = DesignSystemBorderIndication.Spec.StateDescriptor.DoubleLine(
                exteriorWidth = 2.dp,
                background = DesignSystemTheme.colors.iconButtonBackgroundPrimaryAlt,
                interiorBorderColor = DesignSystemTheme.colors.iconPrimaryAltHover,
                exteriorBorderColor = DesignSystemTheme.colors.iconPrimaryAltHover
            ),
            inactive = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
                background = DesignSystemTheme.colors.iconButtonBackgroundPrimaryAlt,
                color = DesignSystemTheme.colors.iconButtonBackgroundPrimaryAlt,
                width = 0.dp
            ),
            pressed = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
                background = DesignSystemTheme.colors.iconButtonBackgroundPrimaryAlt,
                color = DesignSystemTheme.colors.iconButtonBackgroundPrimaryAlt,
                width = 1.dp
            )
        )
        // Outline is the only style whose disabled state changes the background, using
        // backgroundControlDisabled. Its other states draw borderPrimary lines, apart from focus,
        // which borrows Primary's hover color.
        DesignSystemIconButtonStyle.Outline -> DesignSystemBorderIndication.Spec(
            active = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
                background = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
                color = DesignSystemTheme.colors.borderPrimary,
                width = 1.dp
            ),
            disabled = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
                background = DesignSystemTheme.colors.backgroundControlDisabled,
                color = DesignSystemTheme.colors.borderPrimary,
                width = 0.dp
            ),
            focused = DesignSystemBorderIndication.Spec.StateDescriptor.DoubleLine(
                exteriorWidth = 2.dp,
                background = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
                interiorBorderColor = DesignSystemTheme.colors.iconPrimaryHover,
                exteriorBorderColor = DesignSystemTheme.colors.iconPrimaryHover
            ),
            inactive = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
                background = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
                color = DesignSystemTheme.colors.borderPrimary,
                width = 0.dp
            ),
            pressed = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
                background = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
                color = DesignSystemTheme.colors.borderPrimary,
                width = 1.dp
            )
        )
    }

    // The indication takes the same shape as the ripple clip below, so the border and the ripple
    // follow the same outline.
    val indication = rememberDesignSystemBorderIndication(
        shape = attributes.shape,
        configuration = configuration,
        spec = spec
    )

    // configuration is passed both here and to the indication above, so they read the same enabled
    // state.
    DesignSystemControl(
        configuration = configuration,
        indication = indication
    ) {
        // remember keeps one interaction source across recompositions. The clickable on the outer
        // Box emits into it and the inner ripple reads from it; a fresh instance on each
        // recomposition would drop a press that is still in progress.
        val interactionSource = remember { MutableInteractionSource() }

        // clickable comes before clip, so the touch area is the caller's unclipped bounds while
        // later drawing is clipped to the shape. propagateMinConstraints lets a caller's minimum
        // size stretch the inner Box beyond iconSize.
        Box(
            modifier = modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    enabled = configuration.isEnabled,
                    onClick = onClick
                )
                .clip(attributes.shape),
            propagateMinConstraints = true
        ) {
            // We apply the indication inside the button so that all ripples respect the button shape. Without this if
            // `indication` is a ripple, it won't respect the button shape!
            Box(
                modifier = Modifier
                    .indication(interactionSource = interactionSource, indication = ripple())
                    .size(attributes.iconSize)
                    .padding(attributes.contentPadding),
                contentAlignment = Alignment.Center
            ) {
                // The whole expression is used as a value, so a new style will not compile until
                // it has a tint here as well.
                val iconColor = overrideColor ?: when (style) {
                    DesignSystemIconButtonStyle.Primary -> DesignSystemTheme.colors.iconPrimary
                    DesignSystemIconButtonStyle.PrimaryAlt -> DesignSystemTheme.colors.iconPrimaryAlt
                    DesignSystemIconButtonStyle.Outline -> DesignSystemTheme.colors.iconSecondary
                }

                // size is applied before padding, so iconSize is the whole inner box and the image
                // gets what is left. For example, a 40.dp size with Small's 10.dp padding leaves
                // 20.dp. ContentScale.Inside only ever shrinks the painter to fit and never
                // enlarges it. The tint replaces the painter's colors and keeps its alpha.
                Image(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(iconColor)
                )
            }
        }
    }
}
