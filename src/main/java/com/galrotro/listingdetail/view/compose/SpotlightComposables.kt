/*
 * Shows spotlight assets (seat images, seat perks and fan posts) as pages of a horizontal pager on
 * a black screen under the asset gallery's app bar. SpotlightScreen joins the asset lists, picks
 * the opening page and reports each page that becomes current. Each page goes to
 * SpotlightAssetView, which plays videos inline or draws a cropped image. The image reports its
 * loaded size back as an aspect ratio. One HazeState is shared by every page: images act as its
 * blur source, and the fan-post date chip is drawn with it as a blurred label.
 */
package com.galrotro.listingdetail.view.compose

import android.text.format.DateUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.listingdetail.presentation.props.AssetGalleryHeaderLogo
import com.galrotro.listingdetail.presentation.props.SpotlightProps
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
    formattedSectionName = "Section 101",
    normalizedSectionName = "101",
    unnormalizedSectionName = "Section 101",
    formattedRowName = "Row A",
    normalizedRowName = "A",
    unnormalizedRowName = "Row A"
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
        seatPerkTitle = "Xfinity Club",
        assetType = AssetType.FLAT_IMAGE,
        url = "https://example.com/perk1.jpg",
        thumbnailUrl = "https://example.com/perk1-thumb.jpg",
        seatFeatureKey = "xfinity_club"
    ),
    SeatPerkAsset(
        seatPerkTitle = "Xfinity Club",
        assetType = AssetType.VIDEO,
        url = "https://example.com/perk2.jpg",
        thumbnailUrl = "https://example.com/perk2-thumb.jpg",
        seatFeatureKey = "xfinity_club"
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
    // Resolves the type that picks the rendering. A perk uses its wrapped asset's type and a seat
    // image uses its own, while a fan post is always treated as a flat image, so fan posts never
    // reach the video player.
    val assetType = when (asset) {
        is SpotlightAsset.Perk -> asset.asset.assetType
        is SpotlightAsset.YourSeat -> asset.assetType
        is SpotlightAsset.Ugc -> AssetType.FLAT_IMAGE
    }
    when (assetType) {
        // Both video kinds play inline at a fixed 16:9 without looping. A tap passes the asset url
        // to onAssetClick; a perk's thumbnail is its own thumbnail url, while the other kinds
        // reuse the asset url.
        AssetType.VIDEO,
        AssetType.HIGHLIGHT_VIDEO,
            -> {
            VideoPlayer(
                modifier = modifier.clickable { onAssetClick(asset.url) },
                asset = VideoAsset(
                    url = asset.url,
                    thumbnailUrl = when (asset) {
                        is SpotlightAsset.Perk -> asset.asset.thumbnailUrl
                        is SpotlightAsset.YourSeat -> asset.url
                        is SpotlightAsset.Ugc -> asset.url
                    },
                    title = asset.contentDescription,
                    aspectRatio = 16f / 9f,
                ),
                loop = false,
            )
        }

        else -> {
            // Every seat image shows its thumbnail url, but only seat images whose type is a
            // panorama get a click handler and a badge.
            val isYourSeat = asset is SpotlightAsset.YourSeat
            val isPanorama = asset is SpotlightAsset.YourSeat && asset.assetType.isPanoramaAsset

            // For YourSeat assets, use thumbnailUrl for display; for perks/UGC, use url.
            val displayUrl = if (isYourSeat) asset.thumbnailUrl else asset.url

            // The ratio is null until the image loads, so the image first fills the width. The
            // state is keyed on displayUrl, so a new url starts again from null rather than
            // keeping the previous image's ratio.
            var aspectRatio by remember(displayUrl) { mutableStateOf<Float?>(null) }
            val imageModifier = aspectRatio
                ?.let { Modifier.aspectRatio(it) }
                ?: Modifier.fillMaxWidth()

            Box(
                modifier = modifier.then(
                    if (isPanorama) {
                        // The tap passes the full asset url, not the thumbnail being shown, to
                        // onYourSeatClick; other images take no tap here.
                        Modifier.clickable { onYourSeatClick(asset.url) }
                    } else {
                        Modifier
                    }
                ),
                contentAlignment = Alignment.TopStart
            ) {
                // The image is the haze source, so labels drawn with the same hazeState blur the
                // image behind them.
                SpotlightZoomableImage(
                    url = displayUrl,
                    contentDescription = asset.contentDescription,
                    onAspectRatioLoaded = { aspectRatio = it },
                    modifier = imageModifier.hazeSource(hazeState)
                )

                // The badge sits at the bottom-left corner over the image, inset by 12dp.
                if (isPanorama) {
                    PanoramaComposables.PanoramaBadge(
                        visible = true,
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
    contentDescription: String?,
    modifier: Modifier,
    onAspectRatioLoaded: (Float) -> Unit,
) {
    // The ratio is width over height of the loaded painter, for example 1200 by 800 giving 1.5. A
    // painter with no intrinsic size reports NaN dimensions, which fail the positive check, so no
    // ratio is sent and the image keeps filling the width.
    SgImage(
        url = url,
        contentDescription = contentDescription,
        onSuccess = { state ->
            val size = state.painter.intrinsicSize
            if (size.width > 0f && size.height > 0f) onAspectRatioLoaded(size.width / size.height)
        },
        contentScale = ContentScale.Crop,
        modifier = modifier,
    )
}

/**
 * The Spotlight destination: every spotlight asset in one horizontal pager, opened on the page whose
 * image is [initialImageUrl] (the first page when none matches). Seat images come first, then perks,
 * then fan posts, in the order of the props.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SpotlightScreen(
    modifier: Modifier,
    props: SpotlightProps,
    initialImageUrl: String,
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    onVideoClick: (String) -> Unit,
    onPanoramaClick: (String) -> Unit,
) {
    // Pages follow this join order, recomputed only for a new props value. For example, 2 seat
    // images, 2 perks and 1 fan post give seats on pages 0–1, perks on 2–3 and the fan post on 4.
    val assets = remember(props) { props.yourSeatAssets + props.seatPerkAssets + props.ugcAssets }
    // A header thumbnail may carry the asset url or its thumbnail url, so both are matched.
    val initialPage = remember(assets, initialImageUrl) {
        // Fan posts can only match by url. With no match, indexOfFirst gives -1, which is raised
        // to page 0.
        assets.indexOfFirst { asset ->
            asset.url == initialImageUrl ||
                (asset as? SpotlightAsset.YourSeat)?.thumbnailUrl == initialImageUrl ||
                (asset as? SpotlightAsset.Perk)?.asset?.thumbnailUrl == initialImageUrl
        }.coerceAtLeast(0)
    }
    // The page count is read from assets on each call. initialPage only seeds the state when it is
    // first created.
    val pagerState = rememberPagerState(initialPage = initialPage) { assets.size }
    // A single haze state serves all pages, so each date chip blurs against the images that act as
    // its source.
    val hazeState = remember { HazeState() }

    // Each page that becomes current reports its asset as shown. A page past the list reports
    // nothing.
    LaunchedEffect(pagerState.currentPage) {
        // The effect reruns whenever currentPage changes, so going back to a page reports its
        // asset again. When onAssetShown is null, nothing is reported.
        assets.getOrNull(pagerState.currentPage)?.let { props.onAssetShown?.invoke(it) }
    }

    // The app bar keeps its own height, and the pager's weight gives it all the height that
    // remains.
    Column(
        modifier = modifier.background(color = DesignSystemTheme.colors.palette.black),
        verticalArrangement = Arrangement.Top,
    ) {
        // The asset gallery's bar, with no logo between its back and share buttons.
        AssetGalleryComposables.AssetGalleryAppBar(
            onBack = onBackClick,
            onShare = onShareClick,
            logo = AssetGalleryHeaderLogo.NoLogo,
        )
        // Each page is centered vertically in the pager's height.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) { page ->
            val asset = assets[page]
            // The Box lets the date chip overlay the asset's top-left corner.
            Box(contentAlignment = Alignment.TopStart) {
                SpotlightAssetView(
                    modifier = Modifier.fillMaxWidth(),
                    asset = asset,
                    playing = page == pagerState.currentPage,
                    hazeState = hazeState,
                    // A tapped video is reported as a video control, then opens full screen.
                    onAssetClick = { url ->
                        props.onVideoControlClicked?.invoke(asset)
                        onVideoClick(url)
                    },
                    onYourSeatClick = onPanoramaClick,
                    // The inline player loops no video and reports no end, so nothing follows it.
                    onVideoEnded = {},
                )
                // A fan post with event metadata shows how long ago its event took place.
                (asset as? SpotlightAsset.Ugc)?.metadata?.eventDatetimeUtc?.let { date ->
                    UgcRelativeDateChip(
                        value = DateUtils.getRelativeTimeSpanString(date.time).toString(),
                        hazeState = hazeState,
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(12.dp),
                    )
                }
            }
        }
    }
}

/**
 * The relative date of a fan post's event, in the blurred label style of the asset gallery.
 */
@Composable
internal fun UgcRelativeDateChip(
    value: String,
    hazeState: HazeState,
    modifier: Modifier,
) {
    AssetGalleryComposables.AssetLabel(hazeState = hazeState, modifier = modifier) {
        DesignSystemText(
            text = value,
            style = DesignSystemTypography.Style.Text5,
            color = DesignSystemTypography.Color.PrimaryAlt,
        )
    }
}

// ============================================
// UGC Preview Data
// ============================================

private val sampleUgcEventMetadata = UgcEventMetadata(
    eventTitle = "RUFUS DU SOL with Maribou State",
    eventShortTitle = "RUFUS DU SOL with Maribou State",
    eventDatetimeUtc = Date(1712059200000L),
)

/**
 * This fan post carries event metadata, so its page would show the relative date chip.
 */
private val sampleUgcAsset = SpotlightAsset.Ugc(
    url = "https://example.com/ugc1.jpg",
    assetUuid = "382c627c-0325-5dfa-a9ea-b4d7d46fc2f4",
    section = "Section 126",
    row = "16",
    seatStart = "14",
    seatEnd = "15",
    metadata = sampleUgcEventMetadata,
)

/**
 * With null metadata, no date chip is drawn for this fan post.
 */
private val sampleUgcAssetWithoutMetadata = SpotlightAsset.Ugc(
    url = "https://example.com/ugc2.jpg",
    assetUuid = "uuid-2",
    section = "Section 126",
    row = "16",
    seatStart = "14",
    seatEnd = "15",
    metadata = null,
)

private val sampleDate = Date(1773316800000L)
