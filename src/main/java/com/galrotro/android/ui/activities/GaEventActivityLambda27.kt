/*
 * Holds a classId but does nothing on invoke: every branch is an empty block, so the result is
 * always Unit.
 */
package com.galrotro.android.ui.activities

class GaEventActivityLambda27(val classId: Byte) : Function0<Any?> {
  override fun invoke(): Any? {
    return when (classId) {
      0.toByte() -> {
      }
      1.toByte() -> {
      }
      2.toByte() -> {
      }
      3.toByte() -> {
      }
      else -> {
      }
    }
  }

}
