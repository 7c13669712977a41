/*
 * Renders a full-width banner image from RemediationHeaderProps, cropped to a fixed 750:320 frame
 * with rounded top corners.
 */
package com.galrotro.android.event.presales

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.galrotro.android.image.compose.SgImage

object RemediationHeaderComposables {

    @Composable
    fun RemediationHeader(
        props: RemediationHeaderProps,
        modifier: Modifier = Modifier
    ) {
        SgImage(
            url = props.imageUrl,
            description = null,
        modifier = modifier
                .fillMaxWidth()
                .aspectRatio(ratio = 750f / 320f)
                .clip(shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
        contentScale = ContentScale.Crop
        )
    }
}
