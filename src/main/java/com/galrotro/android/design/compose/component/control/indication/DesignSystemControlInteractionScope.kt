/*
 * Compose indication that draws nothing of its own and instead mirrors a control's press, hover
 * and focus into a shared DesignSystemControlConfiguration state. The factory creates one node per
 * InteractionSource. Once attached, each node collects interactions, keeps track of open presses,
 * hovers and focuses, and recomputes the state after every event. The companion composable
 * installs the factory as LocalIndication and hands the same configuration to its content, so
 * children that use LocalIndication drive the state that the content reads.
 */
package com.galrotro.android.design.compose.component.control.indication

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import kotlinx.coroutines.launch
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration

class DesignSystemControlInteractionScope(
  val configuration: DesignSystemControlConfiguration,
) : IndicationNodeFactory {

  /**
   * The secondary constructor builds a fresh default configuration, so state written by its nodes
   * is not shared with another scope.
   */
  constructor() : this(DesignSystemControlConfiguration())

  override fun create(interactionSource: InteractionSource): DelegatableNode =
    InteractionScopeNode(configuration, interactionSource)

  /**
   * Equality by configuration lets Compose treat two factories over the same configuration as
   * unchanged and keep their existing nodes.
   */
  override fun equals(other: Any?): Boolean =
    other is DesignSystemControlInteractionScope && other.configuration == configuration

  override fun hashCode(): Int = configuration.hashCode()

  private class InteractionScopeNode(
    private val configuration: DesignSystemControlConfiguration,
    private val interactionSource: InteractionSource,
  ) : Modifier.Node(), DrawModifierNode {

    override fun onAttach() {
      // Collection runs in the node's coroutine scope, which is cancelled when the node detaches,
      // so it stops with the node.
      coroutineScope.launch {
        val presses = mutableListOf<PressInteraction.Press>()
        val hovers = mutableListOf<HoverInteraction.Enter>()
        val focuses = mutableListOf<FocusInteraction.Focus>()
        // Resets the state before any interaction arrives, so a Pressed or Focused value left in a
        // reused configuration becomes Inactive.
        update(isPressedValue = false, isHovered = false, isFocussed = false)
        // Release and Cancel remove their matching Press, Exit removes its Enter, and Unfocus
        // removes its Focus. Keeping lists lets overlapping interactions count: two presses
        // followed by one release leave one Press, so the control stays Pressed. Other interaction
        // types change no list but still trigger an update.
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
          update(presses.isNotEmpty(), hovers.isNotEmpty(), focuses.isNotEmpty())
        }
      }
    }

    private fun update(isPressedValue: Boolean, isHovered: Boolean, isFocussed: Boolean) {
      // Order matters: hover counts as Pressed and beats focus. A leftover Pressed or Focused falls to
      // Inactive once the interaction ends; other states are kept.
      configuration.state = when {
        isPressedValue || isHovered -> DesignSystemControlConfiguration.State.Pressed
        isFocussed -> DesignSystemControlConfiguration.State.Focused
        configuration.state == DesignSystemControlConfiguration.State.Pressed ||
          configuration.state == DesignSystemControlConfiguration.State.Focused -> DesignSystemControlConfiguration.State.Inactive
        else -> configuration.state
      }
    }

    // Content is drawn unchanged, so this indication adds no visual effect.
    override fun ContentDrawScope.draw() {
      drawContent()
    }
  }

  companion object {
    @Composable
    operator fun invoke(
      configuration: DesignSystemControlConfiguration? = null,
      content: @Composable (DesignSystemControlConfiguration) -> Unit,
    ) {
      // When no configuration is passed, the one from rememberControlConfiguration is used
      // instead.
      val finalConfig = configuration ?: DesignSystemControlConfiguration.rememberControlConfiguration()
      CompositionLocalProvider(
        LocalIndication provides DesignSystemControlInteractionScope(finalConfig),
        content = { content(finalConfig) },
      )
    }
  }
}
