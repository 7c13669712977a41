package com.galrotro.android.design.compose.component.control.button

/**
 * Standard follows the button size's corner shape; Pill is fully rounded at every size.
 */
enum class DesignSystemButtonShape {
    Standard, Pill
}
