package com.galrotro.android.design.compose.component.control.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Stable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlin.reflect.KProperty

/**
 * Null outside a design-system control: text drawn there keeps its own color (see
 * DesignSystemText's transformForColorOverrides).
 */
public val LocalControlConfiguration: ProvidableCompositionLocal<DesignSystemControlConfiguration?> =
  compositionLocalOf { null }

/**
 * The observable state a design-system control is drawn in. Controls write [value] as the user
 * presses, hovers or focuses them; the caller sets it to Active, Disabled or Loading.
 */
@Stable
class DesignSystemControlConfiguration(initialState: State = State.Inactive) {

  enum class State {
    Active,
    Disabled,
    Focused,
    Inactive,
    Pressed,
    Loading,
  }

  var value: State by mutableStateOf(initialState)

  /** Same as [value]. */
  var state: State
    get() = value
    set(newState) {
      value = newState
    }

  val isEnabled: Boolean
    get() = value.isEnabled()

  /** Lets `var state by configuration` read and write [value]. */
  operator fun getValue(thisRef: Any?, property: KProperty<*>): State = value

  operator fun setValue(thisRef: Any?, property: KProperty<*>, newState: State) {
    value = newState
  }

  /**
   * Focus moves an enabled control to Focused and back to Inactive; a disabled, loading or
   * Active control keeps its state.
   */
  fun setFocused(isFocused: Boolean) {
    val current = value
    if (!current.isEnabled() || current == State.Active) return
    value = if (isFocused) State.Focused else State.Inactive
  }

  companion object {
    /** An enabled, untouched configuration. */
    val Default: DesignSystemControlConfiguration
      get() = DesignSystemControlConfiguration()

    @Composable
    fun rememberControlConfiguration(state: State = State.Inactive): DesignSystemControlConfiguration {
      val configuration = remember { DesignSystemControlConfiguration(state) }
      // A state given by the caller wins on every recomposition that changes it.
      remember(state) { configuration.value = state }
      return configuration
    }

    @Composable
    fun rememberControlConfiguration(enabled: Boolean): DesignSystemControlConfiguration =
      rememberControlConfiguration(if (enabled) State.Inactive else State.Disabled)

    /** The form callers name `isEnabled`; a loading control shows Loading and takes no input. */
    @Composable
    fun rememberControlConfiguration(isEnabled: Boolean, isLoading: Boolean = false): DesignSystemControlConfiguration =
      rememberControlConfiguration(
        when {
          isLoading -> State.Loading
          isEnabled -> State.Inactive
          else -> State.Disabled
        },
      )
  }
}

/** Disabled and Loading controls take no input. */
fun DesignSystemControlConfiguration.State.isEnabled(): Boolean =
  this != DesignSystemControlConfiguration.State.Disabled &&
    this != DesignSystemControlConfiguration.State.Loading
