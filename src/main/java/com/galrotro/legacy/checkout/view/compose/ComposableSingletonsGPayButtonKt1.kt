/*
 * Holds composable row content that draws the white Google Pay banner logo, with the
 * pay-with-Google string as its content description.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

val ComposableSingletonsGPayButtonKt1: @Composable RowScope.() -> Unit = RowScope@{
  // Padding comes before fillMaxSize, so the logo fills the space left inside 8 dp above and
  // below.
  Image(
    painter = painterResource(id = R.drawable.banner_logo_google_pay_white),
    contentDescription = stringResource(id = R.string.pay_with_google),
    modifier = Modifier
      .padding(vertical = 8.dp)
      .fillMaxSize()
  )
}
