/*
 * Re-runs ListingDetail on the stored receiver with every captured argument whenever it is invoked
 * with a composer; the Int passed in is ignored.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.listingdetail.presentation.props.ListingDetailProps

internal class ListingDetailRecomposeLambda(
  private val receiver: ListingDetailComposables,
  private val props: ListingDetailProps,
  private val onUserNavigatedToCheckout: () -> Unit,
  private val modifier: Modifier,
  private val `$changed`: Int,
  private val `$default`: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(
    composer: Composer,
    unusedInt: Int,
  ) {
    receiver.ListingDetail(
      props = props,
      onUserNavigatedToCheckout = onUserNavigatedToCheckout,
      modifier = modifier,
      `$composer` = composer,
      `$changed` = updateChangedFlags(`$changed` or 0b0001),
      `$default` = `$default`,
    )
  }
}
