/*
 * Preview body that renders the event info section from fixed sample values.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable

import com.galrotro.listingdetail.presentation.props.ListingDetailEventInfoProps

import java.util.Date

/**
 * The first argument is an empty string rather than null, so this preview and its sibling show the
 * two cases side by side.
 */
internal val ListingDetailEventInfoLambda2: @Composable () -> Unit = {
  ListingDetailEventInfoComposables.EventInfoSection(
    ListingDetailEventInfoProps(
      "",
      "Rent",
      Date(85, 2, 1, 18, 0),
      false,
      false,
      false,
      "Barclays Center",
      "New York, NY",
    ),
  )
}
