/*
 * Renders ListingDetail at full size with the stored props and checkout callback whenever it is
 * invoked with an animated scope and a composer.
 */
package com.galrotro.listingdetail.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.galrotro.listingdetail.presentation.props.ListingDetailProps

internal class ListingDetailNavigationContent(
  private val props: ListingDetailProps,
  private val onUserNavigatedToCheckout: () -> Unit,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
  /**
   * Neither the scope nor the Int argument is read; only the composer is passed on, with fixed
   * change and default flags.
   */
  override fun invoke(
    scope: AnimatedVisibilityScope,
    composer: Composer,
    unusedInt: Int,
  ) {
    ListingDetailComposables.ListingDetail(
      props = props,
      onUserNavigatedToCheckout = onUserNavigatedToCheckout,
      modifier = Modifier.fillMaxSize(),
      `$composer` = composer,
      `$changed` = 3464,
      `$default` = 0,
    )
  }
}
