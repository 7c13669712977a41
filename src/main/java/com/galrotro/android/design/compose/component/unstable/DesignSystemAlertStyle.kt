package com.galrotro.android.design.compose.component.unstable

/**
 * Alert tones; each maps to its own background, icon tint and title color.
 */
public enum class DesignSystemAlertStyle {
    Critical, Info, Success, Warning
}
