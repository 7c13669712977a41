/*
 * Draws the header of a delivery info bottom sheet by stacking three layers in one Box: a dotted
 * background image, a circular badge in the center showing the delivery image from
 * `info.imageUrl`, and a circular close button at the top end. Tapping the close button calls
 * `onBackIconClicked`, and the three layers share one primary background color.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.image.compose.SgImage
import com.galrotro.listingdetail.presentation.props.AdditionalInfoSheetContent.DeliveryInfo

/**
 * Holds the header composable under one name and keeps no state of its own.
 */
object ListingDetailsAdditionalInfoHeaderComposables {

    @Composable
    fun BottomSheetHeader(onBackIconClicked: () -> Unit, info: DeliveryInfo) {
        // The color is read once and reused for the outer Box, the badge and the close button, so
        // all three surfaces always match.
        val primaryBackgroundColor = DesignSystemTheme.colors.backgroundPrimary

        // Box draws its children in order, so the background image sits underneath. The
        // full-width, 180dp image sets the Box's size, and the Center and TopEnd alignments are
        // measured against that area.
        Box(
            modifier = Modifier
                .background(primaryBackgroundColor, RectangleShape)
        ) {
            // The background of the info sheet
            Image(
                painter = painterResource(id = R.drawable.bg_dots),
                contentDescription = null,
                modifier = Modifier
                    .height(180.dp)
                    .fillMaxWidth()
            )

            // The center icon with surrounding circle
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .shadow(elevation = 4.dp, shape = CircleShape)
            ) {
                // Clipping comes before the background, so the rectangular fill is cut to a
                // circle. The 24dp padding around the 40dp image gives an 88dp circle, and the
                // shadow on the wrapping Box follows that circle.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(CircleShape)
                        .background(primaryBackgroundColor, RectangleShape)
                        .padding(24.dp),
                ) {
                    // Tracks whether the delivery image has finished loading
                    var imageLoaded by remember { mutableStateOf(false) }

                    // The image is loaded from the URL carried by the DeliveryInfo and drawn at a
                    // fixed 40dp.
                    SgImage(
                        url = info.imageUrl,
                        modifier = Modifier.size(40.dp),
                        onLoading = { imageLoaded = false },
                        onSuccess = { imageLoaded = true },
                        onError = { imageLoaded = false },
                    )
                }
            }

            // The close button
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .align(Alignment.TopEnd)
                    .shadow(elevation = 4.dp, shape = CircleShape)
            ) {
                // Clipping before `clickable` keeps the ripple inside the circle. Padding comes
                // after `clickable`, so the whole 38dp circle (14dp icon plus 12dp on each side)
                // responds to taps. The remembered interaction source lasts across recompositions.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = onBackIconClicked,
                        )
                        .background(
                            color = primaryBackgroundColor,
                            shape = RectangleShape,
                        )
                        .padding(12.dp),
                ) {

                    // The icon gets a content description for accessibility and is tinted with the
                    // theme's primary icon color.
                    Icon(
                        painter = painterResource(id = R.drawable.sg_ic_close_white_24dp),
                        contentDescription = stringResource(id = R.string.sg_close),
                        modifier = Modifier.size(14.dp),
                        tint = DesignSystemTheme.colors.iconPrimary,
                    )
                }
            }
        }
    }
}
