/*
 * Preview body that renders the event info section from fixed sample values.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable

import com.galrotro.listingdetail.presentation.props.ListingDetailEventInfoProps

import java.util.Date

/**
 * The first argument is null here; the Date comes from the deprecated field constructor, so the
 * preview does not depend on the current time.
 */
internal val ListingDetailEventInfoLambda1: @Composable () -> Unit = {
  ListingDetailEventInfoComposables.EventInfoSection(
    ListingDetailEventInfoProps(
      null,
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
