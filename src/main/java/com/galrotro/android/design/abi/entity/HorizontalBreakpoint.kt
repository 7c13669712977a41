/*
 * Three horizontal breakpoints, declared Compact, Medium, Expanded, so ordinals run 0 to 2.
 */
package com.galrotro.android.design.abi.entity

enum class HorizontalBreakpoint {
    Compact,
    Medium,
    Expanded,
}
