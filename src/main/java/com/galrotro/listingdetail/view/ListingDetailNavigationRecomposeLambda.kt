/*
 * Re-runs ListingDetailNavigation on the stored receiver with the stored props whenever it is
 * invoked with a composer.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.listingdetail.presentation.props.ListingDetailProps

internal class ListingDetailNavigationRecomposeLambda(
  private val receiver: ListingDetailComposables,
  private val props: ListingDetailProps,
  private val `$changed`: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(
    composer: Composer,
    unusedInt: Int,
  ) {
    receiver.ListingDetailNavigation(
      props = props,
      `$composer` = composer,
      `$changed` = updateChangedFlags(`$changed` or 0b0001),
    )
  }
}
