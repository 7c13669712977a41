/*
 * Renders up to two tappable thumbnails for a seat feature's assets, laid out side by side in one
 * row. PerkAssetThumbnails chooses each thumbnail's corner shape and its overlays, then hands the
 * drawing to PerkAssetImage. PerkAssetImage loads the picture with a shimmer that stops once the
 * load succeeds or fails. CountPill sits on the second thumbnail when there are more than two
 * assets. Taps are not handled here: a thumbnail tap passes its asset up through onAssetClick, and
 * a pill tap calls onViewAllClick. An empty list draws an empty row.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.listings.SeatFeatureAsset
import com.galrotro.media.view.VideoPlayIconOverlay
import kotlinx.collections.immutable.PersistentList
import com.galrotro.listingdetail.view.listingDetailShimmer

object ListingDetailPerkBlockComposables {

  @Composable
  fun PerkAssetThumbnails(
    assets: PersistentList<SeatFeatureAsset>,
    onAssetClick: (SeatFeatureAsset) -> Unit,
    onViewAllClick: () -> Unit,
    modifier: Modifier,
  ) {
    Row(
      modifier = modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Absolute.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacingSmall),
      verticalAlignment = Alignment.Top,
    ) {
      // At most two thumbnails are shown.
      val displayAssets = assets.take(2)
      displayAssets.forEachIndexed { index, asset ->
        // Shape brackets: single -> all corners rounded;
        // multiple -> larger outer corners, smaller inner corners.
        val shape = when {
          // This checks the full list's size, which matches the shown count here because take(2)
          // of a one-item list still has one item. With two or more assets, the left thumbnail
          // rounds its outer left corners and the right one its outer right corners.
          assets.size == 1 -> RoundedCornerShape(16.dp)
          index == 0 -> RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 4.dp,
            bottomEnd = 4.dp,
            bottomStart = 16.dp,
          )
          else -> RoundedCornerShape(
            topStart = 4.dp,
            topEnd = 16.dp,
            bottomEnd = 16.dp,
            bottomStart = 4.dp,
          )
        }

        PerkAssetImage(
          asset = asset,
          shape = shape,
          onAssetClick = onAssetClick,
          modifier = Modifier.weight(1f),
        ) {
          // The play icon is added only for video assets; image assets get no overlay from this
          // branch.
          if (asset.assetType.isVideoAsset()) {
            VideoPlayIconOverlay(modifier = Modifier.align(Alignment.Center))
          }
          // Only apply the counter pill to the right thumbnail when extras exist.
          if (index == 1 && assets.size > 2) {
            // The pill shows the total asset count, not the number hidden. For example, five
            // assets show two thumbnails and a pill reading 5.
            CountPill(
              count = assets.size,
              onClick = { onViewAllClick() },
              modifier = Modifier.align(Alignment.BottomEnd),
            )
          }
        }
      }
      // If only one thumbnail is present, render a weighted empty box to keep visual balance.
      if (assets.size == 1) {
        // This spacer takes the second weighted slot, so a lone thumbnail fills only half the row
        // width, less the spacing.
        Box(
          modifier = Modifier.weight(1f),
        )
      }
    }
  }

  @Composable
  fun CountPill(
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier,
  ) {
    // Surface adds its shape and background after this modifier, so the outer padding works as a
    // margin. It insets the pill 8dp from the thumbnail's corner, and that margin is not
    // clickable.
    Surface(
      modifier = modifier
        .padding(
          horizontal = 8.dp,
          vertical = 8.dp,
        )
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = ripple(),
          onClick = onClick,
        ),
      shape = DesignSystemTheme.shapes.buttonSmall,
      color = DesignSystemTheme.colors.backgroundPrimary,
      elevation = 2.dp,
    ) {
      Row(
        modifier = Modifier.padding(
          horizontal = 8.dp,
          vertical = 8.dp,
        ),
        horizontalArrangement = Arrangement.Absolute.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacingSmall),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The icon has no content description because the count text beside it carries the
        // meaning.
        Icon(
          painter = painterResource(id = R.drawable.ic_listing_detail_view_all),
          contentDescription = null,
          modifier = Modifier.size(DesignSystemTheme.dimensions.squircleIconSize),
          tint = DesignSystemTheme.colors.iconPrimary,
        )
        DesignSystemText(
          text = count.toString(),
          style = DesignSystemTypography.Style.Text5,
          color = DesignSystemTypography.Color.Primary,
        )
      }
    }
  }

  @Composable
  fun PerkAssetImage(
    asset: SeatFeatureAsset,
    shape: RoundedCornerShape,
    onAssetClick: (SeatFeatureAsset) -> Unit,
    modifier: Modifier,
    overlayContent: @Composable BoxScope.() -> Unit,
  ) {
    // Width divided by height. The width comes from the row weight, so a thumbnail 142dp wide is
    // 100dp tall.
    val aspectRatio = 1.42f
    val interactionSource = remember { MutableInteractionSource() }

    // The clip comes before clickable, so the ripple stays inside the rounded shape.
    Box(
      modifier = modifier
        .aspectRatio(aspectRatio)
        .clip(shape)
        .clickable(
          interactionSource = interactionSource,
          indication = ripple(),
          onClick = { onAssetClick(asset) },
        ),
    ) {
      // This starts true so the shimmer shows from the first frame. Both onSuccess and onError set
      // it to false, so a failed load does not shimmer forever.
      val isLoading = remember { mutableStateOf(true) }
      // A blank or whitespace-only thumbnailUrl falls back to the asset's full url.
      val assetUrl = asset.thumbnailUrl.ifBlank { asset.url }
      val assetContentDescription = asset.altText
      SgImage(
        url = assetUrl,
        description = assetContentDescription,
        modifier = Modifier
          .fillMaxSize()
          .listingDetailShimmer(shouldShimmer = isLoading.value),
        onSuccess = { isLoading.value = false },
        onError = { isLoading.value = false },
        contentScale = ContentScale.Crop,
      )
      // The overlay is drawn after the image, so it stacks above it within the Box.
      overlayContent()
    }
  }
}
