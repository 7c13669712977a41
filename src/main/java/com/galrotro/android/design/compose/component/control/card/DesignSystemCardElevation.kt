/*
 * Five card elevation levels, listed in order from None up to Large.
 */
package com.galrotro.android.design.compose.component.control.card

public enum class DesignSystemCardElevation {
    None, Small, Standard, Medium, Large
}
