/*
 * Draws a trust-signal banner: a title and fixed body text on the left, a logo from a URL on the
 * right, and a dotted background image behind them. Two remembered sizes, the whole banner's width
 * and the text column's height, are read from layout callbacks. Because they start at 0.dp, the
 * first frame draws the background unsized and unshifted. Once layout reports real sizes, the
 * state change recomposes the banner so the background fits the text height and centres on the
 * logo.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.extensions.ifTrue
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.view.extensions.pxToDp
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailTrustSignalProps
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.galrotro.android.design.compose.preview.SgPreview

object ListingDetailTrustSignalComposables {

    /**
     * The logo's side length, also used in the background offset, so changing it moves the
     * background's centre too.
     */
    val TRUST_LOGO_SIZE = 80.dp

    @Composable
    fun TrustSignal(props: ListingDetailTrustSignalProps.Displayed) {
        val context = LocalContext.current

        // Both values are written only from onGloballyPositioned callbacks. They are converted
        // with pxToDp and wrapped as dp, so they are in the same unit as the theme dimensions they
        // are compared and combined with.
        var textHeightWithPadding by remember { mutableStateOf(0.dp) }
        var measuredWidth by remember { mutableStateOf(0.dp) }

        // Records the banner's full laid-out width, which the background offset below depends on.
        Box(
            modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                measuredWidth = layoutCoordinates.size.width.pxToDp(context).dp
            },
            contentAlignment = Alignment.TopStart,
        ) {
            Image(
                painter = painterResource(id = R.drawable.bg_dots),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .ifTrue(textHeightWithPadding > 0.dp) {
                        height(textHeightWithPadding)
                    }
                    // Moves the background horizontally so its centre lines up with the trust logo
                    .ifTrue(measuredWidth > 0.dp) {
                        // The logo box ends the row, so the logo's centre sits at width − spacing
                        // − TRUST_LOGO_SIZE/2, while the centred image starts at width/2. For
                        // example, with a width of 360dp and spacing of 16dp, the offset is 180 −
                        // 40 − 16 = 124dp, which moves the image's centre from 180dp to 304dp.
                        offset(
                            x = measuredWidth / 2 - TRUST_LOGO_SIZE / 2 - GalroTroTheme.dimensions.contentVerticalSpacingLarge,
                        )
                    },
                contentScale = ContentScale.Fit,
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.align(Alignment.CenterStart),
            ) {
                // weight(1f) gives the text all width left after the logo box, which pushes the
                // logo to the row's end.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // onGloballyPositioned comes before padding in the chain, so the height it
                    // reports includes the top and bottom padding.
                    Column(
                        modifier = Modifier
                            .onGloballyPositioned { layoutCoordinates ->
                                textHeightWithPadding = layoutCoordinates.size.height.pxToDp(context).dp
                            }
                            .padding(
                                start = GalroTroTheme.dimensions.contentHorizontalMargin,
                                top = GalroTroTheme.dimensions.contentVerticalSpacingLarge,
                                bottom = GalroTroTheme.dimensions.contentVerticalSpacingLarge,
                            ),
                        verticalArrangement = Arrangement.spacedBy(
                            space = GalroTroTheme.dimensions.contentVerticalSpacingGrouped,
                        ),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        DesignSystemText(
                            text = props.title,
                            style = DesignSystemTypography.Style.Text1Strong,
                        )

                        DesignSystemText(
                            text = stringResource(id = R.string.listing_detail_trust_signal_body),
                            style = DesignSystemTypography.Style.Text2,
                        )
                    }
                }

                // The padding adds spacingLarge on every side of the 80dp logo, the same spacing
                // subtracted in the offset above.
                Box(
                    modifier = Modifier
                        .padding(GalroTroTheme.dimensions.contentVerticalSpacingLarge)
                        .size(TRUST_LOGO_SIZE),
                    contentAlignment = Alignment.TopStart,
                ) {
                    SgImage(url = props.imageUrl)
                }
            }
        }
    }
}

/**
 * Shows the banner on a white background with sample props.
 */
@Composable
private fun PreviewTrustSignal() = SgPreview(
    modifier = Modifier.background(
        color = Color.White,
        shape = RectangleShape,
    ),
) {
    ListingDetailTrustSignalComposables.TrustSignal(
        props = ListingDetailTrustSignalProps.Displayed(
            imageUrl = "",
            title = "Verified by GalroTro",
        ),
    )
}
