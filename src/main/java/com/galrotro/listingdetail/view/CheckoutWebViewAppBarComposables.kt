/*
 * Draws the checkout screen's top app bar in Compose: a round back button, a title that fills the
 * leftover width, and a round help button. The bar holds no state of its own. Each button only
 * calls the lambda passed in, so the caller decides what going back and asking for help do.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

object CheckoutWebViewAppBarComposables {
    @Composable
    fun WebViewAppBar(
        onReturnToListingDetail: () -> Unit,
        onUserTappedHelp: () -> Unit,
    ) {
        // Modifier order sets the size: status bar padding comes first, so the bar sits below the
        // status bar and that area is not painted. The background then spans the full width, and
        // the horizontal padding only insets the children. The height is applied last, so the
        // bar's content area is 56dp and the total height is the status bar inset plus 56dp.
        Row(
            Modifier
                .statusBarsPadding()
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .fillMaxWidth()
                .padding(horizontal = GalroTroTheme.dimensions.contentHorizontalMargin)
                .height(56.dp),
            horizontalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentHorizontalMargin),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 0.dp border width is Compose's hairline, so each button gets a one-pixel circular
            // outline drawn around its 40dp circle.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .border(0.dp, DesignSystemTheme.colors.borderPrimary, CircleShape)
            ) {
                // The clip comes before clickable so the ripple and the touch feedback stay inside
                // the circle. The clickable is applied before size, so the whole 40dp circle is
                // the tap target.
                Box(
                    Modifier
                        .clip(CircleShape)
                        .clickable(onClick = onReturnToListingDetail)
                        .size(40.dp)
                        .background(
                            DesignSystemTheme.colors.backgroundPrimary,
                        ),
                ) {
                    Icon(
                        painterResource(R.drawable.ic_chevron_left_24dp),
                        contentDescription = stringResource(R.string.content_description_back),
                        Modifier
                            .size(24.dp)
                            .align(Alignment.Center),
                        tint = DesignSystemTheme.colors.iconPrimary,
                    )
                }
            }

            // weight(1f) gives the title all the width left after the two 40dp buttons and the
            // spacing between children, which pushes the help button to the right edge.
            DesignSystemText(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.checkout_title),
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Primary
            )

            // Built the same way as the back button, but it calls onUserTappedHelp instead.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .border(0.dp, DesignSystemTheme.colors.borderPrimary, CircleShape)
            ) {
                Box(
                    Modifier
                        .clip(CircleShape)
                        .clickable(onClick = onUserTappedHelp)
                        .size(40.dp)
                        .background(
                            DesignSystemTheme.colors.backgroundPrimary,
                        ),
                ) {
                    // This icon is 18dp rather than 24dp, so it leaves more margin inside the same
                    // 40dp circle.
                    Icon(
                        painterResource(R.drawable.ic_question_24dp),
                        contentDescription = stringResource(R.string.content_description_back),
                        Modifier
                            .size(18.dp)
                            .align(Alignment.Center),
                        tint = DesignSystemTheme.colors.iconPrimary,
                    )
                }
            }
        }
    }
}
