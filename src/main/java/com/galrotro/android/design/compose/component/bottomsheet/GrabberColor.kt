/*
 * Internal enum with two grabber colour choices, LIGHT and DARK, visible only within this module.
 */
package com.galrotro.android.design.compose.component.bottomsheet

internal enum class GrabberColor {
    LIGHT, DARK
}
