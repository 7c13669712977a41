package com.galrotro.parties.view.compose.claim

import androidx.compose.runtime.MutableState

/**
 * Kind 0 clears the flag held by [argument] and then runs [callback]; any other kind passes
 * [argument] as text to [callback].
 */
class GuestClaimClickAction(
    private val kind: Byte,
    private val argument: Any?,
    private val callback: Function<Unit>,
) : Function0<Unit> {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke() {
    when (kind) {
      0.toByte() -> {
        // The casts are unchecked: kind 0 needs a no-argument callback and a MutableState<Boolean>
        // argument, otherwise ClassCastException.
        val onConfirm = callback as () -> Unit
        (argument as MutableState<Boolean>).value = false
        onConfirm()
      }
      else -> (callback as (String) -> Unit)(argument as String)
    }
    return
  }
}
