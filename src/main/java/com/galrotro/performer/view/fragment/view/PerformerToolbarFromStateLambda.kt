/*
 * Holds the arguments for PerformerToolbarFromState so that the call can be kept as a value and
 * run later as a composable, passing them on in the same order.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.galrotro.presentation.props.AsyncProps

public class PerformerToolbarFromStateLambda(
  private val props: AsyncProps<*, *>,
  private val topPadding: Dp,
  private val onClick: () -> Unit,
  private val state: PerformerToolbarState,
) {
  @Composable
  operator fun invoke() {
    PerformerToolbarFromState(props, topPadding, onClick, state)
  }
}
