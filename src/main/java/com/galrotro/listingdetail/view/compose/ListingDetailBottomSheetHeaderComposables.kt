/*
 * Draws the header of a listing-detail bottom sheet: a full-width 180dp background drawable, a
 * circular badge centred on it, and a circular close button in its top-end corner. A Style value
 * chosen by the caller decides every visual difference: the fill color, the background drawable,
 * the shadow elevation shared by both circles, and whether the badge shows a remote image or a
 * local sparkles drawable. The close button only forwards taps to the caller's closeAction. Two
 * private previews render one style each.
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

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.image.compose.SgImage
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

object ListingDetailBottomSheetHeaderComposables {

    /**
     * Closed set of header variants; each `when` below is exhaustive over it, so a new subclass
     * needs a branch in every one of them.
     */
    sealed class Style {
        /**
         * imageUrl becomes the badge url, and this variant passes no fallback painter.
         */
        data class DeliveryMethod(val imageUrl: String) : Style()
        object Swaps : Style()
    }

    @Composable
    fun BottomSheetHeader(closeAction: () -> Unit, style: Style) {
        // Fill of the outer box, seen behind the header drawable and through any transparent parts
        // of it.
        val backgroundColor = when (style) {
            is Style.DeliveryMethod -> DesignSystemTheme.colors.backgroundPrimary
            Style.Swaps -> ListingDetailReturnPolicyBottomSheetComposables.SWAPS_BACKGROUND_COLOR
        }
        // One elevation for both the badge and the close button, so Swaps shows neither shadow
        // while DeliveryMethod shows both at 4dp.
        val shadowElevation = when (style) {
            is Style.DeliveryMethod -> 4.dp
            Style.Swaps -> 0.dp
        }
        // The same shape is used for the shadow and the clip of both circles, so each shadow
        // outline matches its clipped background.
        val shape = CircleShape

        Box(
            modifier = Modifier.background(backgroundColor, RectangleShape),
        ) {
            // Decorative, so contentDescription is null and accessibility services skip it.
            Image(
                painter = painterResource(
                    id = when (style) {
                        is Style.DeliveryMethod -> R.drawable.sg_delivery_header_background
                        Style.Swaps -> R.drawable.sg_return_policy_header_background
                    },
                ),
                contentDescription = null,
                modifier = Modifier
                    .height(180.dp)
                    .fillMaxWidth(),
            )

            // Icon
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .shadow(
                        elevation = shadowElevation,
                        shape = shape,
                    ),
            ) {
                // Clip runs before background so the primary color fills a circle; 24dp padding
                // around the 40dp image makes that circle 24 + 40 + 24 = 88dp across.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(shape)
                        .background(DesignSystemTheme.colors.backgroundPrimary)
                        .padding(24.dp),
                ) {
                    // Set to true by onLoading and back to false by onError or onSuccess; remember
                    // keeps it across recompositions.
                    var loading by remember { mutableStateOf(false) }

                    SgImage(
                        url = when (style) {
                            is Style.DeliveryMethod -> style.imageUrl
                            // Swaps supplies no url and instead hands SgImage the sparkles
                            // drawable as its fallback.
                            Style.Swaps -> null
                        },
                        description = null,
                        modifier = Modifier.size(40.dp),
                        fallback = when (style) {
                            is Style.DeliveryMethod -> {
                                null
                            }

                            Style.Swaps -> {
                                painterResource(id = R.drawable.sg_swaps_sparkles)
                            }
                        },
                        onLoading = {
                            loading = true
                        },
                        onError = {
                            loading = false
                        },
                        onSuccess = {
                            loading = false
                        },
                    )
                }
            }

            // Close button
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .align(Alignment.TopEnd)
                    .shadow(
                        elevation = shadowElevation,
                        shape = shape,
                    ),
            ) {
                // The ripple and a remembered interaction source are passed to clickable
                // explicitly, so the same source survives recomposition.
                val rippleIndication = ripple()
                val interactionSource = remember { MutableInteractionSource() }
                // Clip comes before clickable so the ripple is drawn inside the circle; 12dp
                // padding around the 14dp icon gives a 38dp button.
                Box(
                    modifier = Modifier
                        .clip(shape)
                        .clickable(interactionSource, rippleIndication, onClick = closeAction)
                        .background(DesignSystemTheme.colors.backgroundPrimary)
                        .padding(12.dp),
                ) {
                    // The string resource gives the close button its accessibility label, and the
                    // tint takes the theme's primary icon color.
                    Icon(
                        painter = painterResource(id = R.drawable.sg_ic_close_24dp),
                        contentDescription = stringResource(id = R.string.fragment_delivery_bottom_sheet_header_close_cd),
                        modifier = Modifier.size(14.dp),
                        tint = DesignSystemTheme.colors.iconPrimary,
                    )
                }
            }
        }
    }
}

/**
 * Preview-only entry points; each renders one header style with a no-op close action.
 */
@Preview
@Composable
private fun PreviewSwapsBottomSheetHeader() {
    SgPreview {
        ListingDetailBottomSheetHeaderComposables.BottomSheetHeader({}, ListingDetailBottomSheetHeaderComposables.Style.Swaps)
    }
}

@Preview
@Composable
private fun PreviewDeliveryMethodBottomSheetHeader() {
    SgPreview {
        ListingDetailBottomSheetHeaderComposables.BottomSheetHeader({}, ListingDetailBottomSheetHeaderComposables.Style.DeliveryMethod(""))
    }
}
