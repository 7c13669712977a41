package com.galrotro.android.design.compose.component.control.button

/**
 * The glyphs a navigation button can show; each picks its own theme icon and content description.
 */
enum class DesignSystemNavButtonIcon {
  Back, Close, Share
}
