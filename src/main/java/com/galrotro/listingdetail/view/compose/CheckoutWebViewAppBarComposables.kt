/*
 * Draws the top bar shown above a checkout web view: a circular back button, a title that takes
 * the remaining width, and a circular button on the right. It holds no state. Each tap is passed
 * straight to a lambda the caller supplies, so navigation and any other action stay with the
 * caller. Colours and text styles come from the design system theme.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

object CheckoutWebViewAppBarComposables {

    @Composable
    fun WebViewAppBar(
        onBackClick: () -> Unit,
        onShareClick: () -> Unit,
    ) {
        // The insets padding comes before the background, so the status-bar strip above is not
        // coloured by this row. The 56 dp height is laid out below that strip, giving a total of
        // the inset plus 56 dp. The 20 dp horizontal padding sits inside the coloured area.
        Row(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .background(color = DesignSystemTheme.colors.backgroundPrimary)
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .height(56.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left side: Back arrow
            Box(
                modifier = Modifier.border(width = 0.dp, color = DesignSystemTheme.colors.borderPrimary, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // Because the clip comes before the click and background modifiers, the ripple and
                // the fill are drawn inside the circle. Putting size after them fixes the button
                // at 40 dp. The surrounding border uses a width of 0 dp, which Compose draws as a
                // one-pixel hairline.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = onBackClick)
                        .size(40.dp)
                        .background(color = DesignSystemTheme.colors.backgroundPrimary)
                ) {
                    // The 24 dp chevron is centred in the 40 dp circle, which leaves 8 dp on each
                    // side.
                    Icon(
                        painter = painterResource(R.drawable.sg_ic_chevron_left),
                        contentDescription = stringResource(R.string.content_description_back),
                        modifier = Modifier.size(24.dp).align(Alignment.Center),
                        tint = DesignSystemTheme.colors.iconPrimary,
                    )
                }
            }

            // Center: Secure checkout title
            DesignSystemText(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.listing_detail_secure_checkout),
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Primary
            )

            // Right side: question mark button
            Box(
                modifier = Modifier.border(width = 0.dp, color = DesignSystemTheme.colors.borderPrimary, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // This circle is built like the back button, but a tap invokes onShareClick.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = onShareClick)
                        .size(40.dp)
                        .background(color = DesignSystemTheme.colors.backgroundPrimary)
                ) {
                    // The 18 dp icon leaves 11 dp on each side inside the 40 dp circle, so it
                    // looks smaller than the back chevron.
                    Icon(
                        painter = painterResource(R.drawable.ic_question_circle),
                        contentDescription = stringResource(R.string.sg_menu_share),
                        modifier = Modifier.size(18.dp).align(Alignment.Center),
                        tint = DesignSystemTheme.colors.iconPrimary,
                    )
                }
            }
        }
    }
}
