package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.panorama.view.PanoramaComposables
import com.galrotro.domain.common.model.listings.AssetType
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.listingdetail.presentation.YourSeatImageType
import com.galrotro.listingdetail.presentation.props.SeatPerkAsset
import com.galrotro.listingdetail.presentation.props.SpotlightAsset
import com.galrotro.listingdetail.presentation.props.UgcEventMetadata
import com.galrotro.media.core.VideoAsset
import com.galrotro.media.view.VideoPlayer
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import kotlinx.collections.immutable.toImmutableList
import java.util.Date

private val sampleSeatLocation = SeatLocation.SectionAndRow(
    fullSection = "Section 101",
    sectionId = "101",
    section = "Section 101",
    fullRow = "Row A",
    rowId = "A",
    row = "Row A"
)

private val sampleYourSeatAssets = listOf(
    SpotlightAsset.YourSeat(
        "https://example.com/seat-view.jpg",
        YourSeatImageType.VIEW_FROM_SEAT
    ),
    SpotlightAsset.YourSeat(
        "https://example.com/section-map.jpg",
        YourSeatImageType.VIEW_FROM_SEAT
    ),
).toImmutableList()

private val samplePerkAssets = listOf(
    SeatPerkAsset(
        title = "Xfinity Club",
        assetType = AssetType.FLAT_IMAGE,
        url = "https://example.com/perk1.jpg",
        thumbnailUrl = "https://example.com/perk1-thumb.jpg",
        perkId = "xfinity_club"
    ),
    SeatPerkAsset(
        title = "Xfinity Club",
        assetType = AssetType.VIDEO,
        url = "https://example.com/perk2.jpg",
        thumbnailUrl = "https://example.com/perk2-thumb.jpg",
        perkId = "xfinity_club"
    ),
).toImmutableList()

@Composable
fun SpotlightAssetView(
    modifier: Modifier,
    asset: SpotlightAsset,
    playing: Boolean,
    hazeState: HazeState,
    onAssetClick: (String) -> Unit,
    onYourSeatClick: (String) -> Unit,
    onVideoEnded: () -> Unit,
) {
    // Ugc assets are always handled as flat images, so they never reach the video player.
    val assetType = when (asset) {
        is SpotlightAsset.Perk -> asset.asset.assetType
        is SpotlightAsset.YourSeat -> asset.assetType
        is SpotlightAsset.Ugc -> AssetType.FLAT_IMAGE
    }
    // Only VIDEO and HIGHLIGHT_VIDEO play as video; every other asset type, panoramas included,
    // falls through to the image branch.
    when (assetType) {
        AssetType.VIDEO,
        AssetType.HIGHLIGHT_VIDEO,
            -> {
            // Videos play muted at a fixed 16:9 ratio. Only perks carry a separate thumbnail;
            // YourSeat and Ugc pass their own url as the thumbnail.
            VideoPlayer(
                modifier = modifier,
                asset = VideoAsset(
                    url = asset.url,
                    thumbnailUrl = when (asset) {
                        is SpotlightAsset.Perk -> asset.asset.thumbnailUrl
                        is SpotlightAsset.YourSeat -> asset.url
                        is SpotlightAsset.Ugc -> asset.url
                    },
                    contentDescription = asset.contentDescription,
                    aspectRatio = 16f / 9f,
                ),
                playing = playing,
                muted = true,
                onClick = { onAssetClick(asset.url) },
                onVideoEnded = { onVideoEnded() },
            )
        }

        else -> {
            val isYourSeat = asset is SpotlightAsset.YourSeat
            // Only YourSeat assets can be panoramas. This flag gates both the click handler and
            // the badge below.
            val isPanorama = asset is SpotlightAsset.YourSeat && asset.assetType.isPanoramaAsset()

            // For YourSeat assets, use thumbnailUrl for display; for perks/UGC, use url.
            val displayUrl = if (isYourSeat) asset.thumbnailUrl else asset.url

            // Keyed on displayUrl, so a new image resets the ratio to null until its own ratio is
            // reported. That keeps the previous image's ratio from being reused.
            var aspectRatio by remember(displayUrl) { mutableStateOf<Float?>(null) }
            // Until a ratio arrives the image fills the width. Once a ratio of 1.5 is reported,
            // the image is laid out 1.5 times as wide as it is tall.
            val imageModifier = aspectRatio
                ?.let { Modifier.aspectRatio(it) }
                ?: Modifier.fillMaxWidth()

            Box(
                modifier = modifier.then(
                    if (isPanorama) {
                        // The click passes the full asset url, not the displayed thumbnail.
                        Modifier.clickable { onYourSeatClick(asset.url) }
                    } else {
                        // Non-panorama images get no click handler here.
                        Modifier
                    }
                ),
                contentAlignment = Alignment.TopStart
            ) {
                // The haze source is on the image alone, so the blur samples the picture and not
                // the badge drawn over it.
                SpotlightZoomableImage(
                    url = displayUrl,
                    contentDescription = asset.contentDescription,
                    onAspectRatioLoaded = { aspectRatio = it },
                    modifier = imageModifier.hazeSource(hazeState)
                )

                // Drawn after the image so the badge sits on top of it inside the Box.
                if (isPanorama) {
                    PanoramaComposables.PanoramaBadge(
                        enabled = true,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(12.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun SpotlightZoomableImage(
    url: String,
    contentDescription: String,
    modifier: Modifier,
    onAspectRatioLoaded: (Float) -> Unit,
) {
    // Crop scaling fills the modifier's bounds, and the loaded aspect ratio is reported back
    // through onAspectRatioLoaded.
    SgImage(
        url = url,
        contentDescription = contentDescription,
        onAspectRatioLoaded = onAspectRatioLoaded,
        contentScale = ContentScale.Crop,
        modifier = modifier,
    )
}

// ============================================
// UGC Preview Data
// ============================================

private val sampleUgcEventMetadata = UgcEventMetadata(
    artists = "RUFUS DU SOL with Maribou State",
    venue = "RUFUS DU SOL with Maribou State",
    date = Date(1712059200000L),
)

private val sampleUgcAsset = SpotlightAsset.Ugc(
    url = "https://example.com/ugc1.jpg",
    uuid = "382c627c-0325-5dfa-a9ea-b4d7d46fc2f4",
    section = "Section 126",
    row = "16",
    seatFrom = "14",
    seatTo = "15",
    eventMetadata = sampleUgcEventMetadata,
)

private val sampleUgcAssetWithoutMetadata = SpotlightAsset.Ugc(
    url = "https://example.com/ugc2.jpg",
    uuid = "uuid-2",
    section = "Section 126",
    row = "16",
    seatFrom = "14",
    seatTo = "15",
    eventMetadata = null,
)

private val sampleDate = Date(1773316800000L)
