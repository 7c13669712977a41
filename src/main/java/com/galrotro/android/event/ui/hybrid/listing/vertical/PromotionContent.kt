/*
 * Lays out one promotion row. It shows a 44dp image with a placeholder fallback painter, then the
 * single-line title, then a trailing chevron, with a 12dp gap between each.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage

@Composable
internal fun PromotionContent(
    imageUrl: String?,
    title: String,
) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A fixed 44dp square, which matches the 44dp box the chevron uses at the other end of
            // the row.
            SgImage(
                url = imageUrl,
                modifier = Modifier.size(44.dp),
                fallback = painterResource(id = R.drawable.ic_placeholder_medium),
            )

            // weight(1f) gives the title whatever width is left after both 44dp slots and the two
            // 12dp gaps. Long titles are cut to one line with an ellipsis.
            DesignSystemText(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                text = title,
                style = DesignSystemTypography.Style.Text3Strong,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // Padding comes after size, so the drawn icon shrinks to 20dp inside the 44dp box (44
            // − 2×12). It is decorative, so it has no content description.
            Icon(
                painter = painterResource(id = R.drawable.sg_ic_chevron_right),
                modifier = Modifier
                    .size(44.dp)
                    .padding(12.dp),
                tint = DesignSystemTheme.colors.iconTertiary,
                contentDescription = null,
            )
        }
    }
