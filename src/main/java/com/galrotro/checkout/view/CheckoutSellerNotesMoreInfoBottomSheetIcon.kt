/*
 * Supplies a row-scoped composable that draws the generic info icon, with a localized content
 * description and the design system's primary icon tint.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.galrotro.android.design.abi.theme.DesignSystemTheme

@get:Composable
val CheckoutSellerNotesMoreInfoBottomSheetIcon: @Composable RowScope.() -> Unit
  get() = @Composable {
    // The tint recolours the drawable with the theme colour.
    Icon(
      painter = painterResource(id = R.drawable.ic_generic_info),
      contentDescription = stringResource(id = R.string.gen_information_description),
      tint = DesignSystemTheme.colors.iconPrimary
    )
  }
