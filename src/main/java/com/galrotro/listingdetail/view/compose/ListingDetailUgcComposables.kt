/*
 * Renders the user-generated image section of a listing detail screen: a strong title, an image
 * grid with a round magnifier button laid over its bottom-end corner, and a tertiary body text.
 * UgcSection takes the displayed props, turns their images into an immutable list and picks one of
 * four ImageGridComposables layouts from the image count. Clicks handed to the grid layouts and
 * taps on the overlay button both reach the caller's onClick with a ThumbnailAsset. With no images
 * the section emits nothing at all.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.listingdetail.core.model.ThumbnailAsset
import com.galrotro.listingdetail.presentation.props.ListingDetailUgcProps
import kotlinx.collections.immutable.toImmutableList

public object ListingDetailUgcComposables {

    @Composable
    public fun UgcSection(
        displayed: ListingDetailUgcProps.Displayed,
        onClick: (image: ThumbnailAsset) -> Unit,
    ) {
        val images = displayed.images.toImmutableList()

        // Returning here also drops the title and body. It guarantees the list is non-empty, so
        // images.first() in the button's click handler cannot throw.
        if (images.isEmpty()) {
            return
        }

        // One lambda is shared by every layout and the overlay button, so each path reaches
        // onClick the same way.
        val onImageClick: (ThumbnailAsset) -> Unit = { image ->
            onClick(image)
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.paddingLayoutMargins()
        ) {
            DesignSystemText(
                text = stringResource(R.string.ugc_title),
                style = DesignSystemTypography.Style.Text1Strong
            )

            // Box stacks its children in declaration order, so the button declared after the grid
            // is drawn on top of it.
            Box {
                // Height follows from width: a grid 350dp wide is 200dp tall.
                val gridModifier = Modifier
                    .aspectRatio(ALBUM_COVER_ASPECT_RATIO)
                    .fillMaxSize()

                // Pick the grid layout by how many images there are (at most four are shown)
                when {
                    // With six images only the first four reach the layout, and the other two are
                    // not shown in this section.
                    images.size >= 4 -> ImageGridComposables.QuadGridImageLayout(
                        gridModifier,
                        images.take(4).toImmutableList(),
                        onImageClick,
                        { null },
                    )
                    images.size == 3 -> ImageGridComposables.GridImageLayout(
                        gridModifier,
                        images,
                        1f,
                        1f,
                        onImageClick,
                        { null },
                    )
                    images.size == 2 -> ImageGridComposables.SplitImageLayout(
                        gridModifier,
                        images,
                        1f,
                        1f,
                        onImageClick,
                        { null },
                    )
                    images.size == 1 -> ImageGridComposables.SingleImageLayout(
                        gridModifier,
                        images,
                        onImageClick,
                        { null },
                    )
                    else -> Unit
                }

                // A 36dp circle inset 12dp from the grid's bottom-end corner. Tapping it reports
                // the first image, the same as tapping that image, whichever layout was chosen.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(12.dp)
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(color = DesignSystemTheme.colors.backgroundPrimary, shape = CircleShape)
                        .clickable(
                            onClick = {
                                onImageClick(images.first())
                            },
                        )
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_search_black_24),
                        contentDescription = null,
                        tint = DesignSystemTheme.colors.iconPrimary,
                    )
                }
            }

            // body
            DesignSystemText(
                text = stringResource(R.string.ugc_body),
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Tertiary
            )
        }
    }

    /**
     * Width over height of the grid, 7 / 4 = 1.75.
     */
    private const val ALBUM_COVER_ASPECT_RATIO = 7f / 4f
}
