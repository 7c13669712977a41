/*
 * Pushes each props value from the runtime into a Compose MutableState.
 */
package com.galrotro.android.sellactivitydetail.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.sellactivitydetail.presentation.props.SellActivityDetailProps

internal class SellActivityDetailPropsSetter(
  private val props: MutableState<SellActivityDetailProps>,
) : (SellActivityDetailProps) -> kotlin.Unit {
  override fun invoke(
    p: SellActivityDetailProps,
  ) {
    // Writing the state replaces the last props, and Compose readers of it recompose.
    props.value = p
  }
}
