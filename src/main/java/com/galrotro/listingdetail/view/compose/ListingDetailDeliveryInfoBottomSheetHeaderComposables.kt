/*
 * Draws the header of a delivery-info bottom sheet as one composable that stacks three layers in a
 * Box: a full-width decorative drawable, a round shadowed badge centered over it showing an image
 * loaded from a URL, and a round close button in the top-end corner that calls the caller's close
 * action. A small sealed Style type with a single delivery-method variant sits alongside it.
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.image.compose.SgImage
import com.galrotro.listingdetail.R

internal object ListingDetailDeliveryInfoBottomSheetHeaderComposables {

    /**
     * The caller owns dismissal: closeAction runs only when the close button is tapped, and
     * imageUrl goes straight to SgImage for the badge.
     */
    @Composable
    fun BottomSheetHeader(closeAction: () -> Unit, imageUrl: String) {
        // The Box takes its height from the 180dp image, so the centered badge and the top-end
        // button are positioned within that area.
        Box(
            modifier = Modifier
                .background(DesignSystemTheme.colors.backgroundPrimary)
        ) {
            // Purely decorative, so it has no content description and accessibility services skip
            // it.
            Image(
                painter = painterResource(id = R.drawable.bottom_sheet_header),
                contentDescription = null,
                modifier = Modifier
                    .height(180.dp)
                    .fillMaxWidth()
            )
            // The shadow sits on a parent of the clipped circle, so clipping never cuts it off and
            // it follows the circular outline.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .shadow(elevation = 4.dp, shape = CircleShape)
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(CircleShape)
                        .background(DesignSystemTheme.colors.backgroundPrimary)
                        .padding(24.dp),
                ) {
                    // Tracks whether the image is still loading
                    val isLoading = remember { mutableStateOf(false) }

                    // The 40dp image plus 24dp padding on each side gives an 88dp circle (40 + 2 ×
                    // 24).
                    SgImage(
                        url = imageUrl,
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                        onLoading = { isLoading.value = true },
                        onSuccess = { isLoading.value = false },
                        onError = { isLoading.value = false },
                    )
                }
            }
            // Padding comes before shadow, so the 20dp only insets the button from the top and end
            // edges, and the shadow wraps the circle inside it.
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .align(Alignment.TopEnd)
                    .shadow(elevation = 4.dp, shape = CircleShape)
            ) {
                // Remembered so the same interaction source, which drives the ripple, survives
                // recompositions.
                val interactionSource = remember { MutableInteractionSource() }

                val indication = ripple()

                // Clipping comes before clickable, so the ripple stays inside the circle. The 14dp
                // icon plus 12dp padding per side gives a 38dp round target.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = indication,
                            onClick = closeAction,
                        )
                        .background(DesignSystemTheme.colors.backgroundPrimary)
                        .padding(12.dp),
                ) {
                    // This is the header's only labelled element, read from a string resource.
                    Icon(
                        painter = painterResource(id = R.drawable.sg_ic_close_24dp),
                        contentDescription = stringResource(id = R.string.cd_close_bottom_sheet),
                        tint = DesignSystemTheme.colors.iconPrimary,
                        modifier = Modifier.size(14.dp),
                    )
                }
            }
        }
    }

    sealed class Style {

        /**
         * imageUrl is nullable here, while BottomSheetHeader takes a non-null String.
         */
        data class DeliveryMethod(val imageUrl: String?) : Style()
    }
}
