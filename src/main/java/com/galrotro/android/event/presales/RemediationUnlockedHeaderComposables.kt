/*
 * Draws the unlocked presale header artwork as a decorative image, centred at the top of a
 * full-width Box and inset 48dp on the top and both sides.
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

internal object RemediationUnlockedHeaderComposables {

    @Composable
    fun RemediationUnlockedHeader(
        modifier: Modifier = Modifier,
    ) {
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            // ContentScale.None keeps the drawable at its intrinsic size, so if it is wider than
            // the space left after padding it is cropped rather than scaled down. A null
            // contentDescription hides it from accessibility services.
            Image(
                painter = painterResource(R.drawable.presale_header_unlock),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 48.dp, top = 48.dp, end = 48.dp),
                contentScale = ContentScale.None
            )
        }
    }
}
