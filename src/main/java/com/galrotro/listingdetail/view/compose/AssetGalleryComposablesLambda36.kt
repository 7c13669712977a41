/*
 * Captures every argument of one AssetGalleryScreen call, so that a no-argument composable invoke
 * can draw that screen again with the same modifier, props, scroll destination and callbacks.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.listingdetail.presentation.AssetGalleryScrollDestination
import com.galrotro.listingdetail.presentation.props.AssetGalleryProps

class AssetGalleryComposablesLambda36(
    private val composables: AssetGalleryComposables,
    private val modifier: Modifier,
    private val props: AssetGalleryProps,
    private val destination: AssetGalleryScrollDestination,
    private val action1: () -> Unit,
    private val action2: () -> Unit,
    private val action3: () -> Unit,
    private val callback1: (Any?) -> Unit,
    private val callback2: (Any?) -> Unit,
    private val callback3: (Any?) -> Unit,
    private val changed: Int,
    defaults: Int,
) {

  /**
   * Only the low eight bits of the passed Int are kept, because toByte truncates; for example,
   * 0x101 becomes 1.
   */
  private val defaults: Byte = defaults.toByte()

  /**
   * Draws the gallery screen again with the captured arguments; the compose compiler supplies the
   * change flags.
   */
  @Composable
  operator fun invoke() {
    composables.AssetGalleryScreen(
        modifier,
        props,
        destination,
        action1,
        action2,
        action3,
        callback1,
        callback2,
        callback3,
    )
  }
}
