/*
 * Copies each Props value from the runtime into Compose state.
 */
package com.galrotro.android.helpchat.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.helpchat.presentation.Props

internal class PresentationPropsUpdater(
    private val props: MutableState<Props>,
) : (Props) -> Unit {
  override fun invoke(value: Props) {
    props.value = value
  }
}
