/*
 * Pairs an optional enum value with the option shown for it.
 */
package com.galrotro.android.design.compose.component.control

data class SegmentedControlItem<T : Enum<T>>(
    val value: T?,
    val option: SegmentedControlOption,
)
