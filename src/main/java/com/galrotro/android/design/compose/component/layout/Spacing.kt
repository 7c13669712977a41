package com.galrotro.android.design.compose.component.layout

/**
 * The spacing tokens a layout can ask for between two pieces of content; [toDp] resolves each
 * against the current theme's dimensions.
 */
sealed interface Spacing {

  /** The space between two pieces of content stacked vertically. */
  enum class Vertical : Spacing {
    Small,
    Standard,
    Medium,
    Large,
    Grouped,
  }

  /** The space between two pieces of content side by side. */
  data object Horizontal : Spacing
}
