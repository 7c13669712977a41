package com.galrotro.android.design.compose.component.control

/**
 * Picks the indicator color: the special icon color, the disabled one, or the primary-alt one.
 */
enum class DesignSystemCircularProgressIndicatorStyle {
    Default, Disabled, Neutral
}
