/*
 * Draws a full-width row with an open-in-new icon and a label, both centered, and calls the given
 * callback when the row is tapped, with no press ripple. The preview below shows it inside the
 * design-system preview wrapper.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
internal fun SpotifyOpenAppButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
  // Remembered so the same interaction source survives recomposition; clickable needs one passed
  // explicitly here.
  val interactionSource = remember { MutableInteractionSource() }
  Row(
      modifier = modifier
          .fillMaxWidth()
          .clickable(
              interactionSource = interactionSource,
              indication = null,
              onClick = remember(onClick) { { onClick() } },
          ),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically,
  ) {

    Image(
        painter = painterResource(id = R.drawable.ic_open_in_new),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 8.dp)
            .size(dimensionResource(id = R.dimen.icon_size_md)),
    )

    DesignSystemText(
        text = stringResource(id = R.string.open_spotify),
        style = DesignSystemTypography.Style.Text1Strong,
        color = DesignSystemTypography.Color.PrimaryAlt,
    )
  }
}

@Preview
@Composable
private fun DefaultSpotifyOpenAppPreview() {
  SgPreview {
    // The trailing lambda is onClick, left empty so preview taps do nothing.
    SpotifyOpenAppButton {

    }
  }
}
