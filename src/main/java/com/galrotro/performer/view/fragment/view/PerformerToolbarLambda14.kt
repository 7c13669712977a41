/*
 * Captures every argument of PerformerToolbar and calls it again when invoked: the screen, the
 * title threshold, the composable slots, the toolbar state and the modifier. The Float
 * `$collapsedFraction` is wrapped as Dp before the call, and `$changed` and `$default` are stored
 * but not passed on.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.galrotro.performer.presentation.props.PerformerScreen

public class PerformerToolbarLambda14(
  val `$screen`: PerformerScreen,
  val `$collapsedFraction`: Float,
  val `$content1`: @Composable (screen: PerformerScreen, scaling: Float, collapsedToolbarHeight: Int, titleDisappearScrollThreshold: Dp) -> Unit,
  val `$background`: @Composable PerformerToolbarScope.(screen: PerformerScreen) -> Unit,
  val `$background2`: @Composable (screen: PerformerScreen, modifier: Modifier) -> Unit,
  val `$content`: @Composable PerformerToolbarScope.(screen: PerformerScreen) -> Unit,
  val `$state`: PerformerToolbarState,
  val `$modifier`: Modifier,
  val `$changed`: Int,
  `$default`: Int,
) {
  val `$default`: Short

  init {
    // Narrowing to Short keeps only the low 16 bits, so 0x10003 becomes 3.
    this.`$default` = `$default`.toShort()
  }

  /**
   * Passes every captured argument in the order PerformerToolbar takes them; `$collapsedFraction`
   * is the title threshold in dp.
   */
  @Composable
  operator fun invoke() {
    PerformerToolbar(`$screen`, Dp(`$collapsedFraction`), `$content1`,
        `$background`, `$background2`, `$content`, `$state`, `$modifier`)
  }
}
