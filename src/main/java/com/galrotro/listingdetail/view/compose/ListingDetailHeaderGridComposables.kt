/*
 * Draws a listing's header as a rounded, optionally tinted card. Its top area holds a thumbnail
 * layout chosen by how many thumbnails there are, with a count button over the bottom-end corner,
 * and caller content follows below. HeaderGrid turns a thumbnail tap into onImageClick with that
 * asset's URL and a button tap into onAssetClick(0). It places ViewAllButton as the overlay.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.listingdetail.core.model.ThumbnailAsset
import com.galrotro.listingdetail.presentation.props.ListingDetailHeaderProps

internal object ListingDetailHeaderGridComposables {
    @Composable
    fun HeaderGrid(
        modifier: Modifier,
        grid: ListingDetailHeaderProps.Grid,
        onAssetClick: (assetId: Int) -> Unit,
        onImageClick: (url: String) -> Unit,
        color: Color?,
        content: @Composable () -> Unit
    ) {
        // One shape serves both the background and the clip, so the tint and the clipped children
        // share the same 20dp corners.
        val shape = RoundedCornerShape(20.dp)

        // Padding comes first, so the tint and clip sit 12dp in from each side, and a null color
        // leaves the card transparent. Clip follows background, so it trims the children,
        // including content, to the rounded shape.
        Column(
            modifier = modifier
                .padding(
                    horizontal = 12.dp,
                    vertical = 0.dp
                )
                .background(
                    color = color ?: Color.Transparent,
                    shape = shape
                )
                .clip(shape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Height follows width: a box 284dp wide is 200dp tall (284 / 1.42).
            Box(
                modifier = Modifier
                    .aspectRatio(1.42f)
                    .fillMaxWidth(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Keying remember on grid and onImageClick gives the layouts the same lambda
                // across recompositions until either input changes.
                val onThumbnailClick: (ThumbnailAsset) -> Unit =
                    remember(grid, onImageClick) {
                        { asset -> onImageClick(asset.assetUrl) }
                    }

                // One thumbnail uses the single layout and two are split 3:2. Any other count,
                // zero included, falls to the grid layout.
                when (grid.thumbnails.size) {
                    1 -> {
                        ImageGridComposables.SingleImageLayout(
                            list = grid.thumbnails,
                            onClick = onThumbnailClick,
                            onLongClick = {}
                        )
                    }
                    2 -> {
                        ImageGridComposables.SplitImageLayout(
                            modifier = Modifier.fillMaxSize(),
                            list = grid.thumbnails,
                            firstWeight = 3f,
                            secondWeight = 2f,
                            onClick = onThumbnailClick,
                            onLongClick = {}
                        )
                    }
                    else -> {
                        // Full grid mode:
                        ImageGridComposables.GridImageLayout(
                            modifier = Modifier.fillMaxSize(),
                            list = grid.thumbnails,
                            firstWeight = 3f,
                            secondWeight = 2f,
                            onClick = onThumbnailClick,
                            onLongClick = {}
                        )
                    }
                }

                // Tapping the count button always reports asset id 0.
                val onViewAllClick: () -> Unit = remember(onAssetClick) {
                    { onAssetClick(0) }
                }
                // The button is declared after the layouts, so it draws over them, pinned to the
                // box's bottom-end corner.
                ViewAllButton(
                    count = grid.totalItemCount,
                    modifier = Modifier.align(Alignment.BottomEnd),
                    onClick = onViewAllClick
                )
            }
            // Caller content sits under the image box, inside the same tinted, clipped column.
            content()
        }
    }

    @Composable
    fun ViewAllButton(
        onClick: () -> Unit,
        count: Int,
        modifier: Modifier
    ) {
        // Padding precedes clickable, so taps on the 12dp margin around the surface are not
        // handled.
        Surface(
            modifier = modifier
                .padding(
                    horizontal = 12.dp,
                    vertical = 12.dp
                )
                .clickable(
                    onClick = onClick
                ),
            shape = DesignSystemTheme.shapes.buttonSmall,
            color = DesignSystemTheme.colors.backgroundPrimary,
            elevation = 2.dp
        ) {
            // The total count is shown as a bare number with no label.
            Text(text = count.toString())
        }
    }
}
