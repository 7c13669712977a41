/*
 * Shows an obstructed-view line item: a fixed section title and icon, with the description from
 * ObstructedViewProps.ObstructedView as the expandable body.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.checkout.presentation.props.ObstructedViewProps

object CheckoutObstructedViewComposables {
  @Composable
  internal fun ObstructedViewLineItem(
    props: ObstructedViewProps.ObstructedView
  ) {
    CheckoutExpandableTextSection(
      title = stringResource(R.string.checkout_section_title_obstructed_view),
      body = props.description,
      iconResId = R.drawable.checkout_obstructed_view
    )
  }
}
