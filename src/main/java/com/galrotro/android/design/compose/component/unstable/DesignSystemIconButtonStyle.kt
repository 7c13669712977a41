package com.galrotro.android.design.compose.component.unstable

/**
 * Icon button styles, kept in the unstable package apart from the other button enums.
 */
public enum class DesignSystemIconButtonStyle {
    Primary, PrimaryAlt, Outline
}
