/*
 * Calls composables.ScrollingContent again with the arguments captured at construction, forwarding
 * the Composer that it is given.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.galrotro.listingdetail.presentation.props.ListingDetailProps

internal class ListingDetailComposablesScrollingContent2(
  private val composables: ListingDetailComposables,
  private val modifier: Modifier,
  private val props: ListingDetailProps.Initialized,
  private val animationProgress: State<Float>,
  private val onHeaderHeightChanged: (imageCarouselHeight: Float) -> Unit,
  private val scrollState: ScrollState,
  private val changed: Int,
  private val defaultMask: Int,
) : Function2<Composer?, Int?, Unit> {
  /**
   * p2 is ignored. The flags come from the captured changed value with its lowest bit set by or 1
   * and then passed through updateChangedFlags, so changed 0 becomes 1 before that call.
   * defaultMask is forwarded unchanged.
   */
  override fun invoke(p1: Composer?, p2: Int?) {
    composables.ScrollingContent(
      modifier = modifier,
      props = props,
      animationProgress = animationProgress,
      onHeaderHeightChanged = onHeaderHeightChanged,
      scrollState = scrollState,
      composer = p1,
      changed = updateChangedFlags(flags = changed or 0x00000001),
      changedDefault = defaultMask,
    )
  }
}
