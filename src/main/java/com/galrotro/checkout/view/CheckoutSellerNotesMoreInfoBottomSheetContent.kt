/*
 * Exposes a composable lambda that renders the seller-notes more-info sheet at full width on the
 * tertiary background colour, passing it props whose two callbacks do nothing.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.checkout.presentation.props.BottomSheetProps

@get:Composable
val CheckoutSellerNotesMoreInfoBottomSheetContent: @Composable () -> Unit
  get() = @Composable {
    // Top-start alignment keeps a narrower child at the leading edge instead of centring it across
    // the width.
    Box(
      contentAlignment = Alignment.TopStart,
      modifier = Modifier
        .fillMaxWidth()
        .background(DesignSystemTheme.colors.backgroundTertiary)
    ) {
      // Both callbacks are empty lambdas, so any action the sheet routes through them has no
      // effect here.
      CheckoutSellerNotesMoreInfoBottomSheetComposables.SellerNotesMoreInfoBottomSheet(
        BottomSheetProps.SellerNotesMoreInfo(
          { /* no-op */ },
          { /* no-op */ }
        )
      )
    }
  }
