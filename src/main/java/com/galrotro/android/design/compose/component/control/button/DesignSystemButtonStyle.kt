/*
 * Enumerates the seven button styles, Primary through Transparent, that a button can take.
 */
package com.galrotro.android.design.compose.component.control.button

enum class DesignSystemButtonStyle {
    Primary, Secondary, Success, Critical, CriticalAlt, Borderless, Transparent
}
