package com.galrotro.android.sellactivitylist.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Placeholder row that shows while data loads.
 */
val sellActivityListLambda1 = composableLambdaInstance(
  key = -936532340,
  tracked = false,
  block = @Composable {
    SellActivityListRows.RowSkeleton()
  },
)

/**
 * Shows an unexpired listing. Every callback does nothing, and expansion, selection and the
 * up-to-date section are off, so the row renders in its plain state.
 */
val sellActivityListLambda2 = composableLambdaInstance(
  key = -1506639826,
  tracked = false,
  block = @Composable {
    SellActivityListRows.RowPrimary(
      listing = SellActivityListRows.sellablePreviewListing(isExpired = false),
      onClick = {},
      onExpiredClick = {},
      onListingUploadedToEvent = {},
      onDeleteListing = {},
      onTooltipClick = {},
      onTooltipDismiss = {},
      onPromoCodeTooltipClick = {},
      onPromoCodeTooltipDismiss = {},
      isExpanded = false,
      isSelected = false,
      onToggleSelect = {},
      enableSelection = false,
      isUpToDatesectionEnabled = false,
      onOpenPromoCodeShareMenu = {},
      onPromoCodeImpression = {_,_,_,_ ->},
      onDisplayPromoConnectTooltip = {},
    )
  },
)

/**
 * Same arguments as sellActivityListLambda2, but isExpired is true, to show the expired state.
 */
val sellActivityListLambda3 = composableLambdaInstance(
  key = -1294558516,
  tracked = false,
  block = @Composable {
    SellActivityListRows.RowPrimary(
      listing = SellActivityListRows.sellablePreviewListing(isExpired = true),
      onClick = {},
      onExpiredClick = {},
      onListingUploadedToEvent = {},
      onDeleteListing = {},
      onTooltipClick = {},
      onTooltipDismiss = {},
      onPromoCodeTooltipClick = {},
      onPromoCodeTooltipDismiss = {},
      isExpanded = false,
      isSelected = false,
      onToggleSelect = {},
      enableSelection = false,
      isUpToDatesectionEnabled = false,
      onOpenPromoCodeShareMenu = {},
      onPromoCodeImpression = {_,_,_,_ ->},
      onDisplayPromoConnectTooltip = {},
    )
  },
)
