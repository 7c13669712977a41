/*
 * Sets a Boolean MutableState to a fixed value when invoked.
 */
package com.galrotro.android.helpchat.view

import androidx.compose.runtime.MutableState

private class BooleanStateSetter(
    private val state: MutableState<Boolean>,
    private val value: Boolean,
) : () -> Unit {
  override fun invoke() {
    state.value = value
  }
}
