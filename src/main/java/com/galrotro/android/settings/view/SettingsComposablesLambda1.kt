/*
 * Recomposes the settings groups by calling Groups with the captured props, event callback, list
 * state, nested-scroll connection and enabled flag, plus the composer passed as p1 and
 * updateChangedFlags(196609); p2 is ignored.
 */
package com.galrotro.android.settings.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.platform.NestedScrollInteropConnection
import com.galrotro.android.settings.presentation.SettingsExternalProps

/**
 * The Int constructor parameter is accepted but not stored.
 */
internal class SettingsComposablesLambda1(
  internal val composables: SettingsComposables,
  internal val props: SettingsExternalProps,
  internal val onEvent: Function1<SettingsExternalProps?, Unit>,
  val listState: LazyListState,
  internal val nestedScrollConnection: NestedScrollInteropConnection,
  val isEnabled: Boolean,
  unused: Int,
  val classId: Byte,
) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Both class ids make the identical call, so classId does not change the result.
    when (classId) {
      0.toByte() -> {
        val composer = p1 as Composer
        val updatedFlags = updateChangedFlags(196609)
        composables.Groups(props, onEvent, listState, nestedScrollConnection, isEnabled, composer, updatedFlags)
        return Unit
      }
      else -> {
        val composer = p1 as Composer
        val updatedFlags = updateChangedFlags(196609)
        composables.Groups(props, onEvent, listState, nestedScrollConnection, isEnabled, composer, updatedFlags)
        return Unit
      }
    }
  }
}
