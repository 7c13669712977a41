package com.galrotro.android.design.compose.component.control

import android.annotation.SuppressLint
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration.State

/**
 * Wraps a Compose [Indication] to propagate interaction changes (hover, focus, press) back into a
 * [DesignSystemControlConfiguration] state object.
 *
 * The state is only updated if the current [DesignSystemControlConfiguration.State]
 * is not [DesignSystemControlConfiguration.State.Disabled] or
 * [DesignSystemControlConfiguration.State.Active]
 */
internal class ControlStateTrackingIndicationWrapper(
    private val configuration: DesignSystemControlConfiguration,
    private val indication: Indication
) : Indication {
    @SuppressLint("IndicationWithoutSeparatePressedState")
    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        // Each flag is read as Compose state, so a change recomposes and restarts only the effect
        // keyed on that flag.
        val isPressed by interactionSource.collectIsPressedAsState()
        val isHovered by interactionSource.collectIsHoveredAsState()
        val isFocused by interactionSource.collectIsFocusedAsState()
        // Reads and writes go through the configuration's delegate, so assignments below change
        // the shared control state.
        var state by configuration

        // Disabled and Active are not overridden by interactions
        if (state != State.Disabled && state != State.Active) {
            // All three effects launch on first composition, each writing once; the later one
            // overwrites the earlier.
            LaunchedEffect(isPressed) {
                state = if (isPressed) {
                    State.Pressed
                } else {
                    State.Inactive
                }
            }

            LaunchedEffect(isHovered) {
                state = if (isHovered) {
                    State.Pressed
                } else {
                    State.Inactive
                }
            }
            LaunchedEffect(isFocused) {
                state = if (isFocused) {
                    State.Focused
                } else {
                    State.Inactive
                }
            }
        }

        // Drawing is left to the wrapped indication; this wrapper only mirrors interactions into
        // the configuration.
        return indication.rememberUpdatedInstance(interactionSource)
    }
}
