package com.galrotro.android.design.compose.component.control

import androidx.compose.runtime.MutableState

/**
 * A container of [MutableState] interactions that can be subscribed to.
 */
public data class InteractionSourceBinder(
    val isFocused: MutableState<Boolean>,
    val isHovered: MutableState<Boolean>,
    val isPressed: MutableState<Boolean>,
)
