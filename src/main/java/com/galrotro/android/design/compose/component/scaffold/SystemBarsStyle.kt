package com.galrotro.android.design.compose.component.scaffold

/**
 * The appearance of the system bars' icons: LIGHT bars (a light background, dark icons) or DARK
 * bars (a dark background, light icons).
 */
public enum class SystemBarsStyle {
    LIGHT,
    DARK,
}
