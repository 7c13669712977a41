/*
 * Renders a trust-signal card: the title from the props and a fixed body string in a padded text
 * column, with an 80 dp image loaded from a URL to its right, all drawn over a dots background
 * image. The outer Box and the text Column report their measured sizes through
 * onGloballyPositioned into remembered dp state. The background then uses that state: it takes the
 * column's height once that height is non-zero, and it is shifted horizontally by the box width
 * less the large spacing. The first pass draws the dots at their natural size, and the layout
 * settles after the sizes have been reported.
 */
package com.galrotro.listingdetail.view.compose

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
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.ifTrue
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.view.extensions.pxToDp
import com.galrotro.listingdetail.presentation.props.ListingDetailTrustSignalProps

object ListingDetailTrustSignalComposables {

    @Composable
    fun TrustSignal(
        displayed: ListingDetailTrustSignalProps.Displayed,
    ) {
        val context = LocalContext.current
        // Starts at 0 dp, so before the first measurement the dots are offset right by the large
        // spacing alone.
        var boxWidth by remember {
            mutableStateOf(0.dp)
        }
        var columnHeight by remember {
            mutableStateOf(0.dp)
        }

        val largeDimension = DesignSystemTheme.dimensions.contentVerticalSpacingLarge

        // Remembered per context so the same lambda is passed to onGloballyPositioned on each
        // recomposition; it converts the pixel width to dp with pxToDp before storing it.
        val onBoxWidthChanged = remember(context) {
            { coordinates: LayoutCoordinates ->
                boxWidth = coordinates.size.width.pxToDp(context).dp
            }
        }

        // Shifts the dots background relative to the measured box width
        val dotsOffsetBy = remember<Density.() -> IntOffset>(largeDimension) {
            {
                // This lambda reads boxWidth each time the offset is applied, so it is keyed only
                // on largeDimension. Each term is rounded separately: a 360 dp box with 16 dp
                // spacing moves the dots left by 344 dp in pixels.
                IntOffset(
                    x = -boxWidth.roundToPx() + largeDimension.roundToPx(),
                    y = 0,
                )
            }
        }

        // Both children set their own alignment, so TopStart here only affects children that
        // don't.
        Box(
            modifier = Modifier
                .onGloballyPositioned(onBoxWidthChanged),
            contentAlignment = Alignment.TopStart
        ) {
            // The image is decorative, so contentDescription is null and accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.bg_dots),
                modifier = Modifier
                    .align(Alignment.Center)
                    .ifTrue(columnHeight > 0.dp) {
                        // Match the dots to the text column once it has been measured
                        height(columnHeight)
                    }
                    .offset(dotsOffsetBy),
                contentScale = ContentScale.Fit,
                contentDescription = null
            )
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight lets the text take whatever width the fixed-size image box leaves.
                Box(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    // onGloballyPositioned comes before padding in the chain, so the reported
                    // height includes the top and bottom padding, and the dots are sized to match
                    // that total.
                    Column(
                        modifier = Modifier
                            .onGloballyPositioned(
                                remember(context) {
                                    { coordinates: LayoutCoordinates ->
                                        columnHeight = coordinates.size.height.pxToDp(context).dp
                                    }
                                }
                            )
                            .padding(
                                start = 20.dp,
                                top = largeDimension,
                                end = 0.dp,
                                bottom = largeDimension
                            ),
                        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
                        horizontalAlignment = Alignment.Start
                    ) {
                        DesignSystemText(
                            text = displayed.title,
                            style = DesignSystemTypography.Style.Text1Strong
                        )
                        // Only the title comes from the props; the body is always the same string
                        // resource.
                        DesignSystemText(
                            text = stringResource(R.string.listing_detail_trust_signal_body),
                            style = DesignSystemTypography.Style.Text2,
                            color = DesignSystemTypography.Color.Secondary
                        )
                    }
                }

                // Padding is applied outside the size, so this box takes 80 dp plus the large
                // spacing on every side.
                Box(
                    modifier = Modifier
                        .padding(largeDimension)
                        .size(80.dp)
                ) {
                    // The image has no content description, so only the text is announced.
                    SgImage(displayed.imageUrl, null)
                }
            }
        }
    }
}
