/*
 * Feeds focus, hover and press interactions into a shared control state. DesignSystemControl
 * remembers an InteractionSourceBinder seeded from configuration.value and wraps the given
 * indication so it is bound to that binder and the lifecycle. It then runs the side effects that
 * write states back into configuration.value. Finally it gives content both the wrapper and the
 * configuration through composition locals.
 */
package com.galrotro.android.design.compose.component.control

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.control.state.LocalControlConfiguration
import com.galrotro.android.design.compose.component.control.state.isEnabled

@Composable
public fun DesignSystemControl(
    configuration: DesignSystemControlConfiguration,
    interactionSource: MutableInteractionSource? = null,
    indication: IndicationNodeFactory,
    effects: ControlStateInteractionSideEffects = standardControlStateInteractionSideEffects,
    content: @Composable () -> Unit,
) {
    val initialState = configuration.value
    // Remembered without a key, so the binder is seeded from configuration.value only on first
    // composition, and later changes to configuration don't reset it.
    val binder = remember {
        InteractionSourceBinder(
            isFocused = mutableStateOf(initialState == DesignSystemControlConfiguration.State.Focused),
            isHovered = mutableStateOf(false),
            isPressed = mutableStateOf(initialState == DesignSystemControlConfiguration.State.Pressed),
        )
    }

    // pass down the binding Indication
    val current = LocalLifecycleOwner.current.lifecycle
    // Rebuilt only when indication changes. A changed lifecycle alone keeps the earlier wrapper,
    // and every rebuild reuses the same binder.
    val wrapper = remember(indication) {
        InteractionSourceBindingIndicationWrapper(
            interactionSourceBinder = binder,
            indicationNodeFactory = indication,
            lifecycle = current,
        )
    }

    // launch side effects that update the value against the binder
    effects(
        configuration = configuration,
        binder = binder,
    )

    // Inside content, LocalIndication resolves to the binder-backed wrapper rather than the raw
    // factory.
    CompositionLocalProvider(
        LocalIndication provides wrapper,
        LocalControlConfiguration provides configuration,
        content = content,
    )
}

/**
 * Setup side effects to update control state based on interaction state
 * (focus, press, hover).
 */
public val standardControlStateInteractionSideEffects: ControlStateInteractionSideEffects =
    object : ControlStateInteractionSideEffects {
        @Composable
        override fun invoke(
            configuration: DesignSystemControlConfiguration,
            binder: InteractionSourceBinder,
        ) {
            val isFocused = binder.isFocused
            val isHovered = binder.isHovered
            val isPressed = binder.isPressed
            val currentState = configuration.value

            // Returning here leaves the three effects out of composition, which cancels them. They
            // relaunch once the state is enabled and not Active again, and each one writes the
            // state once on launch, not only on later changes.
            if (!currentState.isEnabled() || currentState == DesignSystemControlConfiguration.State.Active) {
                return
            }

            // Keyed on the value read here, so every flip of isPressed restarts this effect.
            // Releasing a press writes Inactive even while focus is still held.
            LaunchedEffect(isPressed.value) {
                configuration.value = when {
                    isPressed.value -> DesignSystemControlConfiguration.State.Pressed
                    else -> DesignSystemControlConfiguration.State.Inactive
                }
            }

            LaunchedEffect(isHovered.value) {
                configuration.value = when {
                    isHovered.value -> DesignSystemControlConfiguration.State.Pressed
                    else -> DesignSystemControlConfiguration.State.Inactive
                }
            }

            // Each effect overwrites the whole state, so when several flags change in one frame,
            // whichever effect runs last decides the value.
            LaunchedEffect(isFocused.value) {
                configuration.value = when {
                    isFocused.value -> DesignSystemControlConfiguration.State.Focused
                    else -> DesignSystemControlConfiguration.State.Inactive
                }
            }
        }
    }
