/*
 * Lays out up to four listing thumbnails as rounded tiles: one tile alone, two side by side, one
 * beside a column of two, or a two-by-two grid. Each layout picks assets by list position and
 * passes each one to GridImage with a shape whose outer corners are 20dp and inner corners 4dp, so
 * the group reads as a single rounded block. Positions missing from the list are skipped instead
 * of failing. GridImage loads the image under a shimmer that stops once loading succeeds or fails,
 * and reports taps and long presses with the asset that was touched.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.panorama.view.PanoramaComposables
import com.galrotro.listingdetail.core.model.ThumbnailAsset
import com.galrotro.listingdetail.view.listingDetailShimmer
import com.galrotro.media.view.VideoPlayIconOverlay
import kotlinx.collections.immutable.ImmutableList

/**
 * Holds no state; every composable gets its data, sizing and callbacks through parameters.
 */
object ImageGridComposables {

    @Composable
    fun SingleImageLayout(
        modifier: Modifier = Modifier,
        list: ImmutableList<ThumbnailAsset>,
        onClick: (ThumbnailAsset) -> Unit,
        onLongClick: (ThumbnailAsset) -> Unit
    ) {
        // An empty list draws nothing; any assets after the first are ignored.
        val asset = list.firstOrNull() ?: return
        // All four corners use 20dp because this tile is the whole block.
        GridImage(
            modifier = modifier,
            asset = asset,
            shape = RoundedCornerShape(20.dp),
            onClick = onClick,
            onLongClick = onLongClick
        )
    }

    @Composable
    fun QuadGridImageLayout(
        modifier: Modifier,
        list: ImmutableList<ThumbnailAsset>,
        onClick: (ThumbnailAsset) -> Unit,
        onLongClick: (ThumbnailAsset) -> Unit
    ) {
        // Both columns have weight 1f, so after the small horizontal gap they split the row width
        // equally.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacingSmall),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(weight = 1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped)
            ) {
                // Columns are filled as left 0 and 2 and right 1 and 3, so the list reads row by
                // row: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
                list.getOrNull(0)?.let { asset ->
                    GridImage(
                        modifier = Modifier.weight(weight = 1f),
                        asset = asset,
                        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 4.dp, bottomEnd = 4.dp, bottomStart = 4.dp),
                        onClick = onClick,
                        onLongClick = onLongClick
                    )
                }
                // Inside its column this tile shares height equally with index 0, since both have
                // weight 1f.
                list.getOrNull(2)?.let { asset ->
                    GridImage(
                        modifier = Modifier.weight(weight = 1f),
                        asset = asset,
                        shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp, bottomEnd = 4.dp, bottomStart = 20.dp),
                        onClick = onClick,
                        onLongClick = onLongClick
                    )
                }
            }

            Column(
                modifier = Modifier.weight(weight = 1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped)
            ) {
                // With exactly three assets the right column holds only this tile, and its 4dp
                // bottom-end corner becomes the block's bottom-right corner.
                list.getOrNull(1)?.let { asset ->
                    GridImage(
                        modifier = Modifier.weight(weight = 1f),
                        asset = asset,
                        shape = RoundedCornerShape(topStart = 4.dp, topEnd = 20.dp, bottomEnd = 4.dp, bottomStart = 4.dp),
                        onClick = onClick,
                        onLongClick = onLongClick
                    )
                }
                // Only the outer bottom-right corner is 20dp; skipped when the list has fewer than
                // four assets.
                list.getOrNull(3)?.let { asset ->
                    GridImage(
                        modifier = Modifier.weight(weight = 1f),
                        asset = asset,
                        shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp, bottomEnd = 20.dp, bottomStart = 4.dp),
                        onClick = onClick,
                        onLongClick = onLongClick
                    )
                }
            }
        }
    }

    /**
     * firstWeight and secondWeight split the width between the large left tile and the right
     * column, for example 2f and 1f give the left tile two thirds of the width left after spacing.
     */
    @Composable
    fun GridImageLayout(
        modifier: Modifier,
        list: ImmutableList<ThumbnailAsset>,
        firstWeight: Float,
        secondWeight: Float,
        onClick: (ThumbnailAsset) -> Unit,
        onLongClick: (ThumbnailAsset) -> Unit
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacingSmall),
            verticalAlignment = Alignment.Top
        ) {
            // The first asset fills the left side, so both of its left corners take the block's
            // 20dp rounding.
            list.firstOrNull()?.let { asset ->
                GridImage(
                    modifier = Modifier.weight(weight = firstWeight),
                    asset = asset,
                    shape = RoundedCornerShape(topStart = 20.dp, topEnd = 4.dp, bottomEnd = 4.dp, bottomStart = 20.dp),
                    onClick = onClick,
                    onLongClick = onLongClick
                )
            }
            // This Column is emitted even when the list has a single asset, so its weight still
            // reserves width on the right, which then stays empty.
            Column(
                modifier = Modifier.weight(weight = secondWeight),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped)
            ) {
                // drop(1).firstOrNull() yields the element at index 1, or null when the list is
                // shorter, and that is placed as the top-right tile.
                list.drop(1).firstOrNull()?.let { asset ->
                    GridImage(
                        modifier = Modifier.weight(weight = 1f),
                        asset = asset,
                        shape = RoundedCornerShape(topStart = 4.dp, topEnd = 20.dp, bottomEnd = 4.dp, bottomStart = 4.dp),
                        onClick = onClick,
                        onLongClick = onLongClick
                    )
                }
                // Index 2 becomes the bottom-right tile; with two assets the top-right tile is the
                // only one in the column.
                list.drop(2).firstOrNull()?.let { asset ->
                    GridImage(
                        modifier = Modifier.weight(weight = 1f),
                        asset = asset,
                        shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp, bottomEnd = 20.dp, bottomStart = 4.dp),
                        onClick = onClick,
                        onLongClick = onLongClick
                    )
                }
            }
        }
    }

    @Composable
    fun SplitImageLayout(
        modifier: Modifier,
        list: ImmutableList<ThumbnailAsset>,
        firstWeight: Float,
        secondWeight: Float,
        onClick: (ThumbnailAsset) -> Unit,
        onLongClick: (ThumbnailAsset) -> Unit
    ) {
        // Unlike GridImageLayout, no slot is emitted for a missing asset, so a lone first asset is
        // the only weighted child and takes the whole row width while keeping its 4dp right
        // corners.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacingSmall),
            verticalAlignment = Alignment.Top
        ) {
            list.firstOrNull()?.let { asset ->
                GridImage(
                    modifier = Modifier.weight(weight = firstWeight),
                    asset = asset,
                    shape = RoundedCornerShape(topStart = 20.dp, topEnd = 4.dp, bottomEnd = 4.dp, bottomStart = 20.dp),
                    onClick = onClick,
                    onLongClick = onLongClick
                )
            }
            // The second asset rounds both right corners because it closes the block on that side.
            list.drop(1).firstOrNull()?.let { asset ->
                GridImage(
                    modifier = Modifier.weight(weight = secondWeight),
                    asset = asset,
                    shape = RoundedCornerShape(topStart = 4.dp, topEnd = 20.dp, bottomEnd = 20.dp, bottomStart = 4.dp),
                    onClick = onClick,
                    onLongClick = onLongClick
                )
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun GridImage(
        modifier: Modifier,
        asset: ThumbnailAsset,
        shape: RoundedCornerShape,
        onClick: (ThumbnailAsset) -> Unit,
        onLongClick: (ThumbnailAsset) -> Unit
    ) {
        // Starts true so the shimmer shows while the image is loading; it is remembered for this
        // call site so recomposition does not bring the shimmer back.
        val shimmerVisibility = remember { mutableStateOf(true) }
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Modifier order matters: background and border are drawn in the shape first, then
            // clip bounds the image, the shimmer and the press ripple of combinedClickable to the
            // same rounded outline.
            SgImage(
                url = asset.thumbnailUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = DesignSystemTheme.colors.backgroundTertiary,
                        shape = shape
                    )
                    .border(
                        width = 0.dp,
                        color = DesignSystemTheme.colors.palette.blackAlpha08,
                        shape = shape
                    )
                    .clip(shape)
                    .listingDetailShimmer(shimmerVisibility.value)
                    .combinedClickable(
                        // A plain tap runs onClick; a long press runs onLongClick.
                        onLongClick = { onLongClick(asset) },
                        onClick = { onClick(asset) }
                    ),
                onSuccess = { shimmerVisibility.value = false },
                onError = { shimmerVisibility.value = false },
                contentScale = ContentScale.Crop
            )
            // Video assets get a play icon centred over the thumbnail; it sits above the image
            // because it comes later in the Box.
            if (asset.assetType.isVideoAsset()) {
                VideoPlayIconOverlay(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
            // The panorama badge sits bottom-start, inset 8dp; an asset that is both video and
            // panorama shows both overlays.
            if (asset.assetType.isPanoramaAsset) {
                PanoramaComposables.PanoramaBadge(
                    visible = true,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(8.dp),
                )
            }
        }
    }
}
