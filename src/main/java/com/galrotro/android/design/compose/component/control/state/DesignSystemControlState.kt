package com.galrotro.android.design.compose.component.control.state

/**
 * States a design-system control can be drawn in; each entry notes its matching flags.
 */
enum class DesignSystemControlState {
  /**
   * ie. [isEnabled] is true
   */
  Active,

  /**
   * ie. [isEnabled] is false
   */
  Disabled,

  /**
   * ie. [Modifier.hoverable] is focused
   */
  Focused,

  /**
   * ie
   *  [isActivated] = false
   *  [isEnabled] = true
   */
  Inactive,

  /**
   * ie. a click or selection action that returns it back to Unpressed/Enabled
   */
  Pressed,
}
