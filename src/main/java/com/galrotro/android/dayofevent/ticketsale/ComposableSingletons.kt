/*
 * Supplies one stored composable lambda, held in a JVM field of an object, so it is built once and
 * shared by every caller. It runs with an AnimatedVisibilityScope receiver, so it can only be
 * invoked as the content of an animated visibility container. It lays out a full-width row that
 * centres its single child both ways and never shrinks below a minimum height taken from a
 * dimension resource.
 */
package com.galrotro.android.dayofevent.ticketsale

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.galrotro.android.design.abi.theme.DesignSystemTheme

public object `ComposableSingletons$TicketSaleProgressButtonKt` {
  /** Progress indicator shown while the sale button is busy. */
  @JvmField
  public val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
      modifier = Modifier
          .heightIn(min = dimensionResource(2131166024))
          .fillMaxWidth(),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The spinner's size comes from a separate dimension resource, and its colour is the theme's
      // textPrimaryAlt.
      CircularProgressIndicator(Modifier.size(dimensionResource(2131166030))
          , color = DesignSystemTheme.colors.textPrimaryAlt)
    }
  }
}
