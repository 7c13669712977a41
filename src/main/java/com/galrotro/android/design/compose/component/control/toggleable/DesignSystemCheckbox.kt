/*
 * Draws a checkbox whose look is chosen per control state, and whose ticking is reported to the
 * caller rather than stored. A spec is built that gives each state (active, disabled, focused,
 * inactive, pressed) a background and border, with the border color depending on checked and
 * isError. That spec and the configuration go to rememberDesignSystemBorderIndication. The same
 * configuration also sets the toggleable's enabled flag and the checkmark color.
 */
package com.galrotro.android.design.compose.component.control.toggleable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.DesignSystemControl
import com.galrotro.android.design.compose.component.control.indication.DesignSystemBorderIndication
import com.galrotro.android.design.compose.component.control.indication.DesignSystemBorderIndication.Spec.StateDescriptor
import com.galrotro.android.design.compose.component.control.indication.rememberDesignSystemBorderIndication
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration

/**
 * The caller owns checked: a click only invokes onClick, so the box keeps its look until a new
 * checked value is passed. The default configuration is a remembered Inactive one.
 */
@Composable
public fun DesignSystemCheckbox(
  modifier: Modifier = Modifier,
  checked: Boolean,
  isError: Boolean = false,
  onClick: () -> Unit,
  configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
) {
  val shape = DesignSystemTheme.shapes.checkbox
  // The theme colors are also a remember key below, so a theme change rebuilds the spec.
  val colors = DesignSystemTheme.colors
  // Keyed on checked, isError and colors, so the spec is rebuilt when any of them changes.
  val spec = remember(checked, isError, colors) {
    // Example: checked, no error, Inactive gives backgroundControlActive with a 1dp
    // borderPrimaryHover border. isError swaps in borderCritical for active, inactive and pressed
    // and for the focused inner border, while disabled ignores it.
    DesignSystemBorderIndication.Spec(
      active = StateDescriptor.SingleLine(
        background = colors.backgroundControlActive,
        color = if (isError) colors.borderCritical else colors.borderPrimary,
        width = 0.dp,
      ),
      disabled = StateDescriptor.SingleLine(
        background = colors.backgroundControlDisabled,
        color = colors.borderDisabled,
        width = 1.dp,
      ),
      focused = StateDescriptor.DoubleLine(
        exteriorWidth = 2.dp,
        background = if (checked) colors.backgroundControlActiveHover else colors.backgroundPrimary,
        interiorBorderColor = if (isError) colors.borderCritical else colors.borderPrimaryHover,
        exteriorBorderColor = colors.borderPrimaryHover,
      ),
      inactive = StateDescriptor.SingleLine(
        background = if (checked) colors.backgroundControlActive else colors.backgroundControl,
        color = if (isError) {
          // isError is tested before checked, so the error border shows whether or not the box is
          // ticked.
          colors.borderCritical
        } else {
          if (checked) colors.borderPrimaryHover else colors.borderPrimary
        },
        width = 1.dp,
      ),
      pressed = StateDescriptor.SingleLine(
        background = if (checked) colors.backgroundControlActiveHover else colors.backgroundControlHover,
        color = if (isError) colors.borderCritical else colors.borderPrimaryHover,
        width = 1.dp,
      ),
    )
  }

  DesignSystemControl(
    configuration = configuration,
    interactionSource = null,
    indication = rememberDesignSystemBorderIndication(
      configuration = configuration,
      shape = shape,
      spec = spec,
    ),
  ) {
    // The caller's modifier carries the toggleable, so its size and padding define the touch
    // target. Disabled and Loading make isEnabled false and block toggling. The new Boolean from
    // onValueChange is dropped and onClick is called instead.
    Box(
      modifier = modifier.toggleable(
        value = checked,
        enabled = configuration.isEnabled,
        role = Role.Checkbox,
        onValueChange = { onClick.invoke() },
      ),
      contentAlignment = Alignment.Center,
    ) {
      AnimatedCheckmark(configuration = configuration, checked = checked)
    }
  }
}

@Composable
public fun AnimatedCheckmark(
  configuration: DesignSystemControlConfiguration,
  checked: Boolean,
) {
  // isEnabled reads the configuration's snapshot state, so moving to Disabled or Loading
  // recomposes and animates toward iconDisabled.
  val checkmarkIconColor by animateColorAsState(
    targetValue = if (configuration.isEnabled) {
      DesignSystemTheme.colors.iconPrimaryActive
    } else {
      DesignSystemTheme.colors.iconDisabled
    },
    label = "checkmarkIconColorTransition",
  )

  // Appears and disappears on checked with the default transitions, at a fixed 18dp size and 1.8dp
  // stroke.
  AnimatedVisibility(
    visible = checked,
    content = {
      Checkmark(
        modifier = Modifier,
        color = checkmarkIconColor,
        size = 18.dp,
        stroke = 1.8.dp,
      )
    },
  )
}
