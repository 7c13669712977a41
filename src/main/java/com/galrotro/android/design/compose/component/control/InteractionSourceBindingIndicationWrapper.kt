/*
 * Wraps another indication factory so that, besides building the indication node, it mirrors
 * press, hover and focus interactions into the binder's isPressed, isHovered and isFocused values.
 * Each create call starts collecting the given source's interactions in the lifecycle's coroutine
 * scope, then hands node creation to the wrapped factory unchanged. Open interactions are kept in
 * lists, so a flag clears only when none of that kind remain.
 */
package com.galrotro.android.design.compose.component.control

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.node.DelegatableNode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class InteractionSourceBindingIndicationWrapper(
    private val interactionSourceBinder: InteractionSourceBinder,
    private val indicationNodeFactory: IndicationNodeFactory,
    private val lifecycle: Lifecycle,
) : IndicationNodeFactory {

    /**
     * These lists belong to the wrapper, not to one source, so interactions from every source
     * passed to create are counted together; a flag stays set while any of them still has an open
     * interaction.
     */
    private val focusInteractions = mutableListOf<FocusInteraction.Focus>()
    private val hoverInteractions = mutableListOf<HoverInteraction.Enter>()
    private val pressInteractions = mutableListOf<PressInteraction.Press>()

    /**
     * Each call launches another collector that runs until the lifecycle scope is cancelled.
     */
    override fun create(interactionSource: InteractionSource): DelegatableNode {

        // Tap into the core InteractionSource system for press, hover and focus logic
        interactionSource.interactions.onEach { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    // The flag is written only when it is off; a second press while one is held
                    // just grows the list.
                    pressInteractions += interaction
                    if (!interactionSourceBinder.isPressed.value) {
                        interactionSourceBinder.isPressed.value = true
                    }
                }
                is PressInteraction.Release -> {
                    pressInteractions -= interaction.press
                    // Example: presses A and B arrive, then A is released; B remains, so isPressed
                    // stays true, and only B's release empties the list and sets false. A release
                    // whose press was never recorded removes nothing.
                    if (interactionSourceBinder.isPressed.value && pressInteractions.isEmpty()) {
                        interactionSourceBinder.isPressed.value = false
                    }
                }
                is PressInteraction.Cancel -> {
                    // A cancelled press is removed like a released one, so a gesture that ends
                    // without a click still clears the pressed flag.
                    pressInteractions -= interaction.press
                    if (interactionSourceBinder.isPressed.value && pressInteractions.isEmpty()) {
                        interactionSourceBinder.isPressed.value = false
                    }
                }
                is HoverInteraction.Enter -> {
                    hoverInteractions += interaction
                    if (!interactionSourceBinder.isHovered.value) {
                        interactionSourceBinder.isHovered.value = true
                    }
                }
                is HoverInteraction.Exit -> {
                    hoverInteractions -= interaction.enter
                    if (interactionSourceBinder.isHovered.value && hoverInteractions.isEmpty()) {
                        interactionSourceBinder.isHovered.value = false
                    }
                }
                is FocusInteraction.Focus -> {
                    focusInteractions += interaction
                    if (!interactionSourceBinder.isFocused.value) {
                        interactionSourceBinder.isFocused.value = true
                    }
                }
                is FocusInteraction.Unfocus -> {
                    focusInteractions -= interaction.focus
                    if (interactionSourceBinder.isFocused.value && focusInteractions.isEmpty()) {
                        interactionSourceBinder.isFocused.value = false
                    }
                }
            }
        }.launchIn(lifecycle.coroutineScope)

        return indicationNodeFactory.create(interactionSource)
    }

    /**
     * Equality and hash follow the wrapped factory, so wrappers of equal factories compare equal.
     */
    override fun equals(other: Any?): Boolean {
        // The binder and lifecycle are not compared, so wrappers with different binders but equal
        // factories count as equal.
        return other is InteractionSourceBindingIndicationWrapper && indicationNodeFactory == other.indicationNodeFactory
    }

    override fun hashCode(): Int {
        return indicationNodeFactory.hashCode()
    }

    override fun toString(): String {
        return "InteractionSourceBindingIndicationWrapper(" +
                "interactionSourceBinder=$interactionSourceBinder, " +
                "indicationNodeFactory=$indicationNodeFactory, " +
                "lifecycle=$lifecycle)"
    }
}
