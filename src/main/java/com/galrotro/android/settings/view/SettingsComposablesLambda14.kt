/*
 * Click handler for a settings row that runs the row's onClick; with classId 0 it checks the
 * accessory first.
 */
package com.galrotro.android.settings.view

import com.galrotro.android.settings.presentation.Accessory
import com.galrotro.android.settings.presentation.SettingsRowProps

class SettingsComposablesLambda14(
  val props: SettingsRowProps,
  val classId: Byte,
) : Function0<Any?> {
  override fun invoke(): Any? {
    when (classId) {
      0.toByte() -> {
        // Only rows with a chevron or no accessory handle clicks here
        val accessory = props.accessory
        val unit: Unit?
        if (accessory != Accessory.Chevron && accessory != Accessory.None) {
          throw NoWhenBranchMatchedException()
          unit = null
        } else {
          props.onClick.invoke()
          unit = Unit
        }
        return unit
      }
      else -> {
        props.onClick.invoke()
        return Unit
      }
    }
  }
}
