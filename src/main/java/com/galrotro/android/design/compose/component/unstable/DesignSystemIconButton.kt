/*
 * Draws a tappable icon whose box size, border and icon tint come from the theme. The size choice
 * picks padding, box size and clip shape. The style choice combines that shape with the
 * configuration into a border indication that covers five control states. The indication and
 * configuration go to DesignSystemControl, whose content is a clickable, clipped box holding a
 * ripple-drawing inner box and the tinted image. One interaction source links the click handling
 * to that ripple, and the configuration state alone decides whether clicks are accepted.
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
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.DesignSystemControl
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.indication.DesignSystemBorderIndication
import com.galrotro.android.design.compose.component.control.indication.rememberDesignSystemBorderIndication
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration

/**
 * One configuration object feeds the border indication, DesignSystemControl and the enabled check,
 * so those three always read the same state. A null contentDescription leaves the image without an
 * accessibility label.
 */
@Composable
public fun DesignSystemIconButton(
  modifier: Modifier = Modifier,
  size: DesignSystemButtonSize = DesignSystemButtonSize.Medium,
  style: DesignSystemIconButtonStyle = DesignSystemIconButtonStyle.Primary,
  icon: Painter,
  color: Color? = null,
  configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
  onClick: () -> Unit,
  contentDescription: String?,
) {
  // This when is used as a value and has no else branch, so it must name every
  // DesignSystemButtonSize; a new size will not compile until it gets a branch here.
  val resolvedSizingAttributes = when (size) {
    // Each branch reads three theme values for one size tier. The shape is used both for clipping
    // and for the border indication, so the clip and the border follow the same outline.
    DesignSystemButtonSize.Small -> ResolvedSizingAttributes(
      contentPadding = PaddingValues(
        horizontal = DesignSystemTheme.dimensions.iconButtonSmallHorizontalContentMargin,
        vertical = DesignSystemTheme.dimensions.iconButtonSmallVerticalContentMargin
      ),
      iconSize = DesignSystemTheme.dimensions.iconButtonSizeSmall,
      shape = DesignSystemTheme.shapes.iconButtonSmall,
    )

    DesignSystemButtonSize.Medium -> ResolvedSizingAttributes(
      contentPadding = PaddingValues(
        horizontal = DesignSystemTheme.dimensions.iconButtonMediumHorizontalContentMargin,
        vertical = DesignSystemTheme.dimensions.iconButtonMediumVerticalContentMargin
      ),
      iconSize = DesignSystemTheme.dimensions.iconButtonSizeMedium,
      shape = DesignSystemTheme.shapes.iconButtonMedium,
    )

    DesignSystemButtonSize.Large -> ResolvedSizingAttributes(
      contentPadding = PaddingValues(
        horizontal = DesignSystemTheme.dimensions.iconButtonLargeHorizontalContentMargin,
        vertical = DesignSystemTheme.dimensions.iconButtonLargeVerticalContentMargin
      ),
      iconSize = DesignSystemTheme.dimensions.iconButtonSizeLarge,
      shape = DesignSystemTheme.shapes.iconButtonLarge,
    )
  }

  // Every branch passes the same configuration and resolved shape, and each spec lists an active,
  // disabled, focused, inactive and pressed look. Like the size switch, this when must cover every
  // DesignSystemIconButtonStyle value.
  val borderIndication = when (style) {
    // Primary draws its disabled, inactive and pressed borders in the fill color itself, so the
    // line blends into the background. Only active (hover color) and focused (two hover-colored
    // lines with a gap) show an outline. Pressed keeps the active width, so going from active to
    // pressed changes only the border color.
    DesignSystemIconButtonStyle.Primary -> {
      rememberDesignSystemBorderIndication(
        configuration,
        resolvedSizingAttributes.shape,
        spec = DesignSystemBorderIndication.Spec(
          active = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
            background = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
            color = DesignSystemTheme.colors.iconPrimaryHover,
            width = DesignSystemTheme.dimensions.iconButtonBorderWidthActive,
          ),
          disabled = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
            background = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
            color = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
            width = DesignSystemTheme.dimensions.iconButtonBorderWidthDisabled,
          ),
          focused = DesignSystemBorderIndication.Spec.StateDescriptor.DoubleLine(
            background = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
            interiorBorderColor = DesignSystemTheme.colors.iconPrimaryHover,
            exteriorBorderColor = DesignSystemTheme.colors.iconPrimaryHover,
            interiorWidth = DesignSystemTheme.dimensions.iconButtonBorderWidthFocused,
            exteriorWidth = DesignSystemTheme.dimensions.iconButtonBorderWidthFocusedExterior,
            gap = DesignSystemTheme.dimensions.iconButtonBorderWidthFocusedGap,
          ),
          inactive = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
            background = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
            color = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
            width = DesignSystemTheme.dimensions.iconButtonBorderWidthInactive,
          ),
          pressed = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
            background = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
            color = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
            width = DesignSystemTheme.dimensions.iconButtonBorderWidthActive,
          ),
        ),
      )
    }

    // Mirrors Primary with the PrimaryAlt fill and hover colors; edits to widths or focused
    // geometry in one branch are not carried over to the other.
    DesignSystemIconButtonStyle.PrimaryAlt -> {
      rememberDesignSystemBorderIndication(
        configuration,
        resolvedSizingAttributes.shape,
        spec = DesignSystemBorderIndication.Spec(
          active = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
            background = DesignSystemTheme.colors.iconButtonBackgroundPrimaryAlt,
            color = DesignSystemTheme.colors.iconPrimaryAltHover,
            width = DesignSystemTheme.dimensions.iconButtonBorderWidthActive,
          ),
          disabled = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
            background = DesignSystemTheme.colors.iconButtonBackgroundPrimaryAlt,
            color = DesignSystemTheme.colors.iconButtonBackgroundPrimaryAlt,
            width = DesignSystemTheme.dimensions.iconButtonBorderWidthDisabled,
          ),
          focused = DesignSystemBorderIndication.Spec.StateDescriptor.DoubleLine(
            background = DesignSystemTheme.colors.iconButtonBackgroundPrimaryAlt,
            interiorBorderColor = DesignSystemTheme.colors.iconPrimaryAltHover,
            exteriorBorderColor = DesignSystemTheme.colors.iconPrimaryAltHover,
            interiorWidth = DesignSystemTheme.dimensions.iconButtonBorderWidthFocused,
            exteriorWidth = DesignSystemTheme.dimensions.iconButtonBorderWidthFocusedExterior,
            gap = DesignSystemTheme.dimensions.iconButtonBorderWidthFocusedGap,
          ),
          inactive = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
            background = DesignSystemTheme.colors.iconButtonBackgroundPrimaryAlt,
            color = DesignSystemTheme.colors.iconButtonBackgroundPrimaryAlt,
            width = DesignSystemTheme.dimensions.iconButtonBorderWidthInactive,
          ),
          pressed = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
            background = DesignSystemTheme.colors.iconButtonBackgroundPrimaryAlt,
            color = DesignSystemTheme.colors.iconButtonBackgroundPrimaryAlt,
            width = DesignSystemTheme.dimensions.iconButtonBorderWidthActive,
          ),
        ),
      )
    }

    // Outline keeps a borderPrimary line at rest and swaps the fill to backgroundControlDisabled
    // when disabled; its focused state reuses the Primary colors.
    DesignSystemIconButtonStyle.Outline -> {
      // Widths use the same per-state tokens in all three styles, so the branches differ only in
      // colors.
      rememberDesignSystemBorderIndication(
        configuration,
        resolvedSizingAttributes.shape,
        spec = DesignSystemBorderIndication.Spec(
          active = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
            background = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
            color = DesignSystemTheme.colors.borderPrimary,
            width = DesignSystemTheme.dimensions.iconButtonBorderWidthActive,
          ),
          disabled = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
            background = DesignSystemTheme.colors.backgroundControlDisabled,
            color = DesignSystemTheme.colors.borderPrimary,
            width = DesignSystemTheme.dimensions.iconButtonBorderWidthDisabled,
          ),
          focused = DesignSystemBorderIndication.Spec.StateDescriptor.DoubleLine(
            background = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
            interiorBorderColor = DesignSystemTheme.colors.iconPrimaryHover,
            exteriorBorderColor = DesignSystemTheme.colors.iconPrimaryHover,
            interiorWidth = DesignSystemTheme.dimensions.iconButtonBorderWidthFocused,
            exteriorWidth = DesignSystemTheme.dimensions.iconButtonBorderWidthFocusedExterior,
            gap = DesignSystemTheme.dimensions.iconButtonBorderWidthFocusedGap,
          ),
          inactive = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
            background = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
            color = DesignSystemTheme.colors.borderPrimary,
            width = DesignSystemTheme.dimensions.iconButtonBorderWidthInactive,
          ),
          pressed = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
            background = DesignSystemTheme.colors.iconButtonBackgroundPrimary,
            color = DesignSystemTheme.colors.borderPrimary,
            width = DesignSystemTheme.dimensions.iconButtonBorderWidthActive,
          ),
        ),
      )
    }
  }

  DesignSystemControl(
    configuration = configuration,
    indication = borderIndication
  ) {
    // remember keeps one source across recompositions. A fresh source would leave the clickable
    // and the ripple observing different objects and would drop interactions in progress.
    val interactionSource = remember { MutableInteractionSource() }
    // Only the Disabled state turns clicks off; any other state leaves the button clickable.
    val isEnabled = configuration.state != DesignSystemControlConfiguration.State.Disabled
    // This ambient indication is drawn by clickable on the outer box, on top of the ripple that
    // the inner box draws from the same source.
    val baseInteractionIndication = LocalIndication.current

    // The clip follows clickable in the chain, so it clips the inner box, its ripple and the image
    // to the resolved shape, while clicks are taken over the whole outer box.
    // propagateMinConstraints passes a caller's minimum size down, so the inner box grows to at
    // least that size rather than staying at iconSize.
    Box(
      modifier = modifier
        .clickable(interactionSource, baseInteractionIndication, isEnabled, onClick = onClick)
        .clip(resolvedSizingAttributes.shape),
      contentAlignment = Alignment.TopStart,
      propagateMinConstraints = true,
    ) {
      // size fixes the box at iconSize and padding then insets the content inside it. For example,
      // a 40 dp box with 8 dp horizontal padding leaves a 24 dp wide image. The ripple sits before
      // size and padding, so it covers the whole box, padding included.
      Box(
        modifier = Modifier
          .indication(interactionSource, ripple())
          .size(resolvedSizingAttributes.iconSize)
          .padding(resolvedSizingAttributes.contentPadding),
        contentAlignment = Alignment.Center,
      ) {
        // ContentScale.Inside shrinks the painter to fit the padded area but never enlarges it.
        // ColorFilter.tint defaults to SrcIn, so the icon keeps its alpha shape and takes the tint
        // color.
        Image(
          painter = icon,
          contentDescription = contentDescription,
          modifier = Modifier.fillMaxSize(),
          contentScale = ContentScale.Inside,
          // Without an explicit tint the icon color follows the button style
          colorFilter = ColorFilter.tint(
            color = color ?: when (style) {
              DesignSystemIconButtonStyle.Primary -> DesignSystemTheme.colors.iconPrimary
              DesignSystemIconButtonStyle.PrimaryAlt -> DesignSystemTheme.colors.iconPrimaryAlt
              // Outline uses the secondary icon color, while the two filled styles each have their
              // own icon token.
              DesignSystemIconButtonStyle.Outline -> DesignSystemTheme.colors.iconSecondary
            }
          )
        )
      }
    }
  }
}
