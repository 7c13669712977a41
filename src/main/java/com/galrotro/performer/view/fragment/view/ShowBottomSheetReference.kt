/*
 * Acts as a zero-argument function reference whose invoke calls show() on the bound receiver.
 */
package com.galrotro.performer.view.fragment.view

import com.galrotro.android.design.compose.component.bottomsheet.StandardModalBottomSheetState

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference that shows the bound [StandardModalBottomSheetState].
 */
internal class ShowBottomSheetReference(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(
  arity,
  receiver,
  owner,
  name,
  signature,
  flags,
),
  Function0<Any?> {
  /**
   * The receiver must be a StandardModalBottomSheetState or the cast throws ClassCastException,
   * and show()'s result is returned as Any?.
   */
  override fun invoke(): Any? = (this.receiver as StandardModalBottomSheetState).show()
}
