package com.galrotro.listingdetail.view.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
) : (Composer, Int) -> Unit {

  /**
   * Only the low 8 bits of defaults are kept; 0 to 127 pass through unchanged, while 255 would
   * come back as -1.
   */
  private val defaults: Byte = defaults.toByte()

  /**
   * The lowest bit is always set on changed before updateChangedFlags, so changed 4 passes on as
   * 5.
   */
  override fun invoke(composer: Composer, force: Int) {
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
        composer,
        updateChangedFlags(changed or 1),
        defaults.toInt()
    )
  }
}
