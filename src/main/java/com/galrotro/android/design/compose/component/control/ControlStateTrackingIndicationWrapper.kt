/*
 * Mirrors hover, focus and press interactions from an InteractionSource into the state of a
 * DesignSystemControlConfiguration, while a wrapped indication still does its own work. The
 * factory creates a node that delegates to the wrapped indication's node and, once attached,
 * collects interactions in the node's coroutine scope. Each event updates a list of outstanding
 * interactions per kind. Whenever a kind's list turns empty or non-empty, the shared configuration
 * state is written, unless it is Disabled or Active.
 */
package com.galrotro.android.design.compose.component.control

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import kotlinx.coroutines.launch

import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration.State

/**
 * Wraps a Compose [IndicationNodeFactory] to propagate interaction changes (hover, focus, press) back into a
 * [DesignSystemControlConfiguration] state object.
 *
 * The state is only updated if the current [DesignSystemControlConfiguration.State]
 * is not [DesignSystemControlConfiguration.State.Disabled] or
 * [DesignSystemControlConfiguration.State.Active]
 */
internal class ControlStateTrackingIndicationWrapper(
    private val configuration: DesignSystemControlConfiguration,
    private val indication: IndicationNodeFactory
) : IndicationNodeFactory {
    /**
     * The wrapped indication gets the same interaction source, so it sees the same events this
     * node tracks.
     */
    override fun create(interactionSource: InteractionSource): DelegatableNode =
        ControlStateTrackingNode(configuration, interactionSource, indication.create(interactionSource))

    /**
     * Equality covers both fields, so Compose can tell when the factory changed and the node must
     * be recreated.
     */
    override fun equals(other: Any?): Boolean =
        other is ControlStateTrackingIndicationWrapper &&
            other.configuration == configuration && other.indication == indication

    /**
     * Combines the same two fields as equals, keeping hashCode consistent with it.
     */
    override fun hashCode(): Int = 31 * configuration.hashCode() + indication.hashCode()

    private class ControlStateTrackingNode(
        private val configuration: DesignSystemControlConfiguration,
        private val interactionSource: InteractionSource,
        wrappedNode: DelegatableNode,
    ) : DelegatingNode() {

        init {
            // Delegating attaches the wrapped node with this one, so its behaviour, such as
            // drawing, carries on unchanged.
            delegate(wrappedNode)
        }

        // Reads and writes of state go through the configuration as a property delegate, so every
        // write is visible to whoever holds that configuration.
        private var state by configuration

        override fun onAttach() {
            // Disabled and Active are not overridden by interactions. On attach the three flags are
            // all off and each writes once; the last (focus) one wins.
            if (state != State.Disabled && state != State.Active) {
                // Resets any interaction state left on the configuration, for example Pressed from
                // an earlier attach, before new events arrive.
                state = State.Inactive
            }
            // The node's coroutine scope is cancelled on detach, which ends the collect loop
            // below.
            coroutineScope.launch {
                // Lists keep every unmatched start event, so overlapping ones are counted: Press
                // A, Press B, Release A leaves one press, and the control stays pressed until B
                // ends.
                val presses = mutableListOf<PressInteraction.Press>()
                val hovers = mutableListOf<HoverInteraction.Enter>()
                val focuses = mutableListOf<FocusInteraction.Focus>()
                // These hold the last seen emptiness of each list, so a write happens only on a
                // transition.
                var isPressed = false
                var isHovered = false
                var isFocused = false
                interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is PressInteraction.Press -> presses += interaction
                        is PressInteraction.Release -> presses -= interaction.press
                        is PressInteraction.Cancel -> presses -= interaction.press
                        is HoverInteraction.Enter -> hovers += interaction
                        is HoverInteraction.Exit -> hovers -= interaction.enter
                        is FocusInteraction.Focus -> focuses += interaction
                        is FocusInteraction.Unfocus -> focuses -= interaction.focus
                    }
                    // Read once per event. The flags below still update while Disabled or Active,
                    // so later transitions compare against the true current interactions.
                    val disabledOrActive = state == State.Disabled || state == State.Active
                    // Each flag writes only when it changes, so the flag that changed last wins.
                    if (presses.isNotEmpty() != isPressed) {
                        isPressed = presses.isNotEmpty()
                        if (!disabledOrActive) {
                            state = if (isPressed) {
                                State.Pressed
                            } else {
                                State.Inactive
                            }
                        }
                    }
                    if (hovers.isNotEmpty() != isHovered) {
                        isHovered = hovers.isNotEmpty()
                        if (!disabledOrActive) {
                            state = if (isHovered) {
                                State.Pressed
                            } else {
                                State.Inactive
                            }
                        }
                    }
                    if (focuses.isNotEmpty() != isFocused) {
                        isFocused = focuses.isNotEmpty()
                        if (!disabledOrActive) {
                            state = if (isFocused) {
                                State.Focused
                            } else {
                                State.Inactive
                            }
                        }
                    }
                }
            }
        }
    }
}
