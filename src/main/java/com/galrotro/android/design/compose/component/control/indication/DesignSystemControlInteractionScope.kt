package com.galrotro.android.design.compose.component.control.indication

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlState

class DesignSystemControlInteractionScope(
  val configuration: DesignSystemControlConfiguration,
) : Indication {

  constructor() : this(DesignSystemControlConfiguration())

  @Composable
  override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
    val isPressedValue = interactionSource.collectIsPressedAsState()
    val isHovered = interactionSource.collectIsHoveredAsState()
    val isFocussed = interactionSource.collectIsFocusedAsState()

    // Order matters: hover counts as Pressed and beats focus. Any state other than Active falls to
    // Inactive, so a leftover Focused becomes Inactive once focus is lost.
    configuration.state = when {
      isPressedValue.value || isHovered.value -> DesignSystemControlState.Pressed
      isFocussed.value -> DesignSystemControlState.Focused
      configuration.state != DesignSystemControlState.Active -> DesignSystemControlState.Inactive
      else -> configuration.state
    }

    // Drawing is left unchanged; this indication only records interaction state.
    return BlankIndicationInstance
  }

  @Stable
  object BlankIndicationInstance : IndicationInstance {
    override fun ContentDrawScope.drawIndication() {
      drawContent()
    }
  }

  companion object {
    @Composable
    operator fun invoke(
      configuration: DesignSystemControlConfiguration? = null,
      content: @Composable (DesignSystemControlConfiguration) -> Unit,
    ) {
      // The same finalConfig goes to the indication and to content, so content reads the state the
      // indication writes.
      val finalConfig = configuration ?: DesignSystemControlConfiguration.rememberControlConfiguration()
      CompositionLocalProvider(
        LocalIndication provides DesignSystemControlInteractionScope(finalConfig),
        content = { content(finalConfig) },
      )
    }
  }
}
