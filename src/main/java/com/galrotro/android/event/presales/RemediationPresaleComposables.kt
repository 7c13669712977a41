/*
 * Renders one row with a 48 dp icon slot on the left and, on the right, a title with optional body
 * text below it. The row is clickable only when props.onClick is non-null. The icon slot keeps its
 * size even without an icon URL, so the text starts at the same inset on every row. The text
 * column takes all remaining width.
 */
package com.galrotro.android.event.presales

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

object RemediationPresaleComposables {

    @Composable
    fun RemediationPresale(
        props: RemediationPresaleProps,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .run { props.onClick?.let { onClick -> clickable(onClick = onClick) } ?: this }
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(48.dp)
                    .clip(RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // A null or empty URL skips the image and leaves the clipped box as a blank 48 dp
                // space.
                if (props.iconUrl.isNotNullOrEmpty()) {
                    SgImage(
                        url = props.iconUrl,
                        description = null,
                        modifier = Modifier
                            .size(48.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f, fill = true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DesignSystemText(
                    text = props.title,
                    style = DesignSystemTypography.Style.Text3
                )

                // A null or empty body draws nothing, so no 4 dp gap appears under the title.
                if (props.body != null && props.body.isNotEmpty()) {
                    DesignSystemText(
                        modifier = Modifier.padding(top = 4.dp),
                        text = props.body,
                        style = DesignSystemTypography.Style.Text4
                    )
                }
            }
        }
    }
}
