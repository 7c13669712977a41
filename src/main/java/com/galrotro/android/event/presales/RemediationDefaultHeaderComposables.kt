/*
 * Draws a fixed decorative header image centred at the top of a full-width box.
 */
package com.galrotro.android.event.presales

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R

internal object RemediationDefaultHeaderComposables {

  @Composable
  fun RemediationDefaultHeader(
    modifier: Modifier = Modifier,
  ) {
    Box(
      modifier = modifier
        .fillMaxWidth(),
      contentAlignment = Alignment.TopCenter,
    ) {
      // ContentScale.None draws the drawable at its own size without scaling, so it can be cropped
      // when the width left after 96dp of side padding is narrower than the image. The null
      // contentDescription keeps it out of accessibility services.
      Image(
        painter = painterResource(R.drawable.presale_header_default),
        modifier = Modifier.padding(top = 48.dp, start = 48.dp, end = 48.dp),
        contentDescription = null,
        contentScale = ContentScale.None,
      )
    }
  }
}
