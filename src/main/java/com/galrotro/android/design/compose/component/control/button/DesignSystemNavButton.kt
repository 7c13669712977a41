/*
 * Draws a fixed 36dp circular navigation button that shows a back, close or share icon taken from
 * the theme iconography, each with its own string-resource content description. The enabled flag
 * drives both a fading alpha and whether the click handler and ripple respond. One modifier chain
 * gives the caller's modifier first, then size, alpha, clip, border, additionalModifier,
 * background and click.
 */
package com.galrotro.android.design.compose.component.control.button

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * Navigation button, for example a Close or Up button to be used in the navigation bar
 * The button is always 36dp and its colors default to the theme - it does not support size or style
 */
@Suppress("ModifierComposed")
@Composable
fun DesignSystemNavButton(
  icon: DesignSystemNavButtonIcon,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  iconColor: Color = DesignSystemTheme.colors.iconPrimary,
  rippleColor: Color = DesignSystemTheme.colors.iconPrimary,
  backgroundColor: Color = DesignSystemTheme.colors.palette.blackAlpha08,
  borderColor: Color = DesignSystemTheme.colors.palette.whiteAlpha08,
  borderWidth: Dp = 1.dp,
  additionalModifier: Modifier = Modifier,
) {
  // Animates between full opacity and 0.3 when enabled changes, so disabling fades the whole box,
  // icon and border included, instead of snapping.
  val navButtonAlpha by animateFloatAsState(if (enabled) 1f else 0.3f, label = "navButtonAlpha")

  // One shape is shared by clip, border and background, so all three follow the same circle.
  val shape = CircleShape
  // additionalModifier sits inside the size, clip and border but outside background and clickable,
  // so it still sees the 36dp circular bounds, and clipping before clickable keeps the bounded
  // ripple inside the circle.
  Box(
    modifier = modifier
      .size(36.dp)
      .alpha(alpha = navButtonAlpha)
      .clip(shape)
      .border(width = borderWidth, color = borderColor, shape = shape)
      .then(additionalModifier)
      .background(backgroundColor, shape = shape)
      .clickable(
        indication = ripple(bounded = true, color = rippleColor),
        enabled = enabled,
        role = Role.Button,
        interactionSource = remember { MutableInteractionSource() },
        onClick = onClick,
      ),
    contentAlignment = Alignment.Center,
  ) {
    when (icon) {
      DesignSystemNavButtonIcon.Back -> Icon(
        painter = DesignSystemTheme.iconography.navIconChevronBack,
        contentDescription = stringResource(id = R.string.sg_back),
        modifier = Modifier
          .size(20.dp),
        tint = iconColor,
      )

      DesignSystemNavButtonIcon.Close -> Icon(
        painter = DesignSystemTheme.iconography.navIconClose,
        contentDescription = stringResource(id = R.string.ds_app_bar_close_icon_content_description),
        tint = iconColor,
      )

      // Share alone gets 2dp end padding before its 20dp size, moving its glyph off centre, while
      // Close keeps Icon's default size.
      DesignSystemNavButtonIcon.Share -> Icon(
        painter = DesignSystemTheme.iconography.navIconShare,
        contentDescription = stringResource(id = R.string.sg_menu_share),
        modifier = Modifier
          .padding(end = 2.dp)
          .size(20.dp),
        tint = iconColor,
      )
    }
  }
}
