/*
 * Three button size options, Small, Medium and Large; their ordinals follow this order.
 */
package com.galrotro.android.design.compose.component.control.button

enum class DesignSystemButtonSize {
    Small, Medium, Large
}
