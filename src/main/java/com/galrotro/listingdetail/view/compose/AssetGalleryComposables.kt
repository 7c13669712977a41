/*
 * Renders a full-screen black media gallery for a listing: an app bar with back, share and a
 * header logo, a scrolling list of your-seat, perk-section and user-generated photo, video and
 * panorama rows, and a checkout footer. AssetGalleryScreen owns the list state, handles back,
 * reports analytics through the props callbacks and, once, scrolls to the asset named by
 * initialScrollDestination. findImageIndex computes that list position by replaying the item order
 * that assetGalleryContentItems emits, so the two must change together. Rows become either one
 * full-width tile or equal-share tiles, and every tile gets its 16:9 rounded, clickable frame from
 * assetGalleryItem, which hands the tile's url to the matching click callback.
 */
package com.galrotro.listingdetail.view.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.android.design.compose.component.control.button.DesignSystemPrimaryButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.performer.MatchupImageProps
import com.galrotro.android.design.compose.component.performer.PerformerMatchupImages
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.ExpandableText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.panorama.view.PanoramaComposables
import com.galrotro.domain.common.model.listings.AssetType
import com.galrotro.domain.common.model.listings.SeatFeature
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.domain.view.extensions.ObserveShownEventsForAnalytics
import com.galrotro.java.tracker.TsmEnumEventItemItemType
import com.galrotro.java.tracker.TsmEnumEventListingAssetGalleryContentType
import com.galrotro.java.tracker.TsmEnumListingAssetGalleryUiOrigin
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.listingdetail.presentation.AssetGalleryScrollDestination
import com.galrotro.listingdetail.presentation.YourSeatImageType
import com.galrotro.listingdetail.presentation.props.AssetGalleryHeaderLogo
import com.galrotro.listingdetail.presentation.props.AssetGalleryItem
import com.galrotro.listingdetail.presentation.props.AssetGalleryItems
import com.galrotro.listingdetail.presentation.props.AssetGalleryProps
import com.galrotro.listingdetail.presentation.props.AssetGalleryRow
import com.galrotro.listingdetail.presentation.props.AssetGalleryRowType
import com.galrotro.listingdetail.presentation.props.UgcAssetGalleryItem
import com.galrotro.listingdetail.presentation.props.UgcAssetGalleryRow
import com.galrotro.media.core.VideoAsset
import com.galrotro.media.view.LocalVideoPlayerRepository
import com.galrotro.media.view.VideoPlayer
import com.galrotro.media.view.rememberVideoPlayerCleanup
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import kotlinx.collections.immutable.ImmutableList

/**
 * Stateless namespace for the gallery composables; all state lives in remembered values inside
 * AssetGalleryScreen or in the props passed down.
 */
public object AssetGalleryComposables {
    /**
     * Entry point of the gallery. The screen fills its space, stacks app bar, list and footer in a
     * Column, and reports back presses, shares, checkout and asset taps only through the given
     * lambdas, so navigation stays with the caller. The three image-click lambdas receive the
     * tapped asset's url.
     */
    @Composable
    public fun AssetGalleryScreen(
        modifier: Modifier = Modifier,
        props: AssetGalleryProps,
        initialScrollDestination: AssetGalleryScrollDestination = AssetGalleryScrollDestination.None,
        onBackClick: () -> Unit,
        onShareClick: () -> Unit,
        onCheckoutClick: () -> Unit,
        onSeatViewImageClick: (String) -> Unit,
        onPerkSectionImageClick: (String) -> Unit,
        onUgcImageClick: (String) -> Unit,
    ) {
        // Cleanup action for the video players in this gallery, taken from the repository in the
        // current composition. It is called only on exit, before onBackClick.
        val videoPlayerCleanup = rememberVideoPlayerCleanup(LocalVideoPlayerRepository.current)

        // The system back and the app bar back share this lambda, so both go through props.onExit,
        // then clear the gallery's videos and go back. It is rebuilt only when props.onExit changes.
        val onExitAsset = remember(props.onExit) {
            {
                props.onExit()
                videoPlayerCleanup()
                onBackClick()
            }
        }

        // Always enabled, so while the gallery is composed the system back press never reaches an
        // outer handler and runs the same exit sequence as the app bar arrow.
        BackHandler(enabled = true, onBack = onExitAsset)

        val listingAssetGalleryUiOrigin = remember(initialScrollDestination) {
            when (initialScrollDestination) {
                is AssetGalleryScrollDestination.YourSeatImage -> TsmEnumListingAssetGalleryUiOrigin.LISTING_ASSET_THUMBNAIL
                is AssetGalleryScrollDestination.PerkSectionAsset -> TsmEnumListingAssetGalleryUiOrigin.SECTION_HEADER_THUMBNAIL
                is AssetGalleryScrollDestination.PerkSectionHeader -> TsmEnumListingAssetGalleryUiOrigin.SECTION_HEADER_VIEW_ALL
                AssetGalleryScrollDestination.None -> TsmEnumListingAssetGalleryUiOrigin.LISTING_ASSET_VIEW_ALL
            }
        }

        val contentType = remember(initialScrollDestination) {
            when (initialScrollDestination) {
                is AssetGalleryScrollDestination.YourSeatImage -> {
                    when (initialScrollDestination.type) {
                        YourSeatImageType.VIEW_FROM_SEAT -> TsmEnumEventListingAssetGalleryContentType.VIEW_FROM_SEAT
                        YourSeatImageType.STATIC_MAP -> TsmEnumEventListingAssetGalleryContentType.STATIC_MAP
                    }
                }
                is AssetGalleryScrollDestination.PerkSectionAsset,
                is AssetGalleryScrollDestination.PerkSectionHeader,
                -> TsmEnumEventListingAssetGalleryContentType.SEAT_FEATURE
                AssetGalleryScrollDestination.None -> null
            }
        }

        // The helper decides when the gallery counts as shown; the block passes the current items
        // and header logo to props.onShown.
        ObserveShownEventsForAnalytics {
            props.onShown(
                props.items,
                props.headerLogo,
            )
        }

        // Saved with LazyListState.Saver, so the scroll position survives configuration changes
        // and restoration. The initial-scroll effect below never overrides that restored position.
        val scrollState = rememberSaveable(saver = LazyListState.Saver) { LazyListState() }
        // Saved flag marking that the one-time initial scroll has been handled; without it, a
        // recreated screen would jump back to the destination and lose the user's restored
        // position.
        val scrollRequested = rememberSaveable { mutableStateOf(false) }

        // Scrolls to the requested destination once; the saved flag prevents repeating it after restoration.
        LaunchedEffect(initialScrollDestination) {
            // Already handled in an earlier composition or before restoration, so the saved scroll
            // position is kept.
            if (scrollRequested.value) return@LaunchedEffect
            // Each destination is resolved to a list index by url; an unknown url, a section with
            // no rows, or None yields null.
            val targetIndex = when (initialScrollDestination) {
                is AssetGalleryScrollDestination.PerkSectionAsset -> findImageIndex(
                    url = initialScrollDestination.assetUrl,
                    items = props.items,
                )
                // A section header scrolls to the section's first asset.
                is AssetGalleryScrollDestination.PerkSectionHeader -> props.items
                    .perkSectionRows[initialScrollDestination.sectionId]
                    ?.firstOrNull()
                    ?.items
                    ?.firstOrNull()
                    ?.let { firstAsset ->
                        findImageIndex(
                            url = firstAsset.url,
                            items = props.items,
                        )
                    }
                is AssetGalleryScrollDestination.YourSeatImage -> findImageIndex(
                    url = initialScrollDestination.imageUrl,
                    items = props.items,
                )
                AssetGalleryScrollDestination.None -> null
            }
            // With no index the list stays at the top, but the flag below is still set, so the
            // lookup is not retried when the props change.
            if (targetIndex != null) {
                scrollState.scrollToItem(targetIndex)
            }
            // Set after scrollToItem returns. If the effect is cancelled during the scroll, the
            // flag stays false and the scroll runs again the next time the effect starts.
            scrollRequested.value = true
        }

        // Saved so the first-scroll report is not sent again after the screen is recreated.
        val scrollTracked = rememberSaveable { mutableStateOf(false) }

        // Reports the first scroll interaction only once.
        LaunchedEffect(scrollState.isScrollInProgress) {
            // The effect restarts each time isScrollInProgress flips. Only the first change to
            // true with the flag unset calls props.onFirstScroll; later scrolls and the
            // transitions back to false do nothing.
            if (scrollState.isScrollInProgress && !scrollTracked.value) {
                scrollTracked.value = true
                props.onFirstScroll()
            }
        }

        // The caller's modifier comes first, then the screen forces full size and a black backdrop
        // behind all three parts.
        Column(
            modifier = Modifier
                .then(modifier)
                .fillMaxSize()
                .background(color = DesignSystemTheme.colors.palette.black),
            verticalArrangement = Arrangement.Top,
        ) {
            // Uses the same exit lambda as the system back, so either path runs props.onExit, the
            // video cleanup and onBackClick in that order.
            AssetGalleryAppBar(
                onBack = onExitAsset,
                onShare = onShareClick,
                logo = props.headerLogo,
            )
            // weight(1f) lets the list take all height left between the app bar and the footer, so
            // the footer stays pinned at the bottom while the rows scroll.
            AssetGalleryContent(
                listingAssetGalleryItems = props.items,
                seatLocation = props.seatLocation,
                state = scrollState,
                onSeatViewImageClick = onSeatViewImageClick,
                onPerkSectionImageClick = onPerkSectionImageClick,
                onUgcImageClick = onUgcImageClick,
                // A started video reports a play; a pause reports nothing.
                onVideoControlsClick = { playing ->
                    if (playing) props.onVideoControlClicked(TsmEnumEventItemItemType.VIDEO_PLAY)
                },
                modifier = Modifier.weight(1f),
            )
            // The footer button is disabled, not hidden, when props.isCheckoutEnabled is false.
            AssetGalleryFooter(
                onCheckoutClick = onCheckoutClick,
                isCheckoutEnabled = props.isCheckoutEnabled,
            )
        }
    }

    // Position in the gallery list; each non-empty perk section and the UGC block start with a header item.
    fun findImageIndex(url: String, items: AssetGalleryItems): Int? {
        // Your-seat rows sit right after the your-seat header at index 0, so row i is at list
        // index i + 1. Images match on url or thumbnail url.
        items.yourSeatRows.forEachIndexed { index, row ->
            if (row.items.any { it.url == url || it.thumbnailUrl == url }) {
                return index + 1
            }
        }
        // Position just after the last your-seat row, which is where the first perk header goes.
        // Example: two your-seat rows take indexes 1 and 2, so this starts at 3.
        var index = items.yourSeatRows.size + 1
        for (section in items.perkSections) {
            val sectionRows = items.perkSectionRows[section.key] ?: emptyList()
            // A section without rows emits no header and no rows in the list, so it must not
            // advance the index either. For a non-empty section the increment steps past its
            // header: with the start of 3, the section's first row is index 4, and after the
            // section the index points at the next header.
            if (sectionRows.isNotEmpty()) {
                index++
                for (row in sectionRows) {
                    if (row.items.any { it.url == url || it.thumbnailUrl == url }) {
                        return index
                    }
                    index++
                }
            }
        }
        // The user-generated block is counted only when it is emitted: one header, then one index
        // per row.
        if (items.ugcRows.isNotEmpty()) {
            index++
            for (row in items.ugcRows) {
                // Only the full url matches here; thumbnail urls are not compared for
                // user-generated rows.
                if (row.items.any { it.url == url }) {
                    return index
                }
                index++
            }
        }
        // No row in any group holds the url, so the caller does not scroll.
        return null
    }

    /**
     * Top bar drawn on black. The back and share buttons sit at the edges and the logo is centered
     * in the space between them.
     */
    @Composable
    internal fun AssetGalleryAppBar(
        onBack: () -> Unit,
        onShare: () -> Unit,
        logo: AssetGalleryHeaderLogo,
        modifier: Modifier = Modifier.Companion,
    ) {
        // The black background is on the outer Box and the status-bar inset is applied inside it,
        // so the black also covers the area under the status bar.
        Box(
            modifier = Modifier.Companion.background(
                shape = RectangleShape,
                color = DesignSystemTheme.colors.palette.black,
            ),
        ) {
            // statusBarsPadding comes before height, so the bar's total height is the status-bar
            // inset plus appBarMinimumHeight, and the buttons stay below the system icons.
            Row(
                modifier = Modifier.Companion
                    .statusBarsPadding()
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .height(DesignSystemTheme.dimensions.appBarMinimumHeight),
                horizontalArrangement = Arrangement.spacedBy(space = 20.dp),
                verticalAlignment = Alignment.Companion.CenterVertically,
            ) {
                // Transparent nav button with a zero-width border, so only the alt-colored icon
                // and its ripple show on the black bar.
                DesignSystemNavButton(
                    icon = DesignSystemNavButtonIcon.Back,
                    onClick = onBack,
                    iconColor = DesignSystemTheme.colors.iconPrimaryAlt,
                    rippleColor = DesignSystemTheme.colors.iconPrimaryAlt,
                    backgroundColor = Color.Companion.Transparent,
                    borderColor = DesignSystemTheme.colors.borderPrimary,
                    borderWidth = 0.dp,
                )
                // Takes all width between the two buttons, even when NoLogo draws nothing, so back
                // and share keep their positions at the edges.
                Box(
                    modifier = Modifier.Companion.weight(1f),
                    contentAlignment = Alignment.Companion.Center,
                ) {
                    HeaderLogo(logo = logo)
                }
                // Same styling as the back button so the two controls match.
                DesignSystemNavButton(
                    icon = DesignSystemNavButtonIcon.Share,
                    onClick = onShare,
                    iconColor = DesignSystemTheme.colors.iconPrimaryAlt,
                    rippleColor = DesignSystemTheme.colors.iconPrimaryAlt,
                    backgroundColor = Color.Companion.Transparent,
                    borderColor = DesignSystemTheme.colors.borderPrimary,
                    borderWidth = 0.dp,
                )
            }
        }
    }

    /**
     * Chooses the header artwork from the logo variant.
     */
    @Composable
    private fun HeaderLogo(
        logo: AssetGalleryHeaderLogo,
        modifier: Modifier = Modifier.Companion,
    ) {
        // Exhaustive over the three variants: a single 36dp image, a scaled matchup pair, or
        // nothing.
        when (logo) {
            is AssetGalleryHeaderLogo.SingleLogo -> {
                SgImage(
                    url = logo.logoUrl,
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                )
            }

            is AssetGalleryHeaderLogo.MatchupLogos -> {
                // scale changes only how the pair is drawn, not its measured size, so the matchup
                // images still take their full layout space inside the centered box.
                val matchupLogosModifier = Modifier.scale(0.60f, 0.60f)

                PerformerMatchupImages.MatchupImages(
                    logoA = MatchupImageProps.Logo("https://via.placeholder.com/200x200/009739/FFFFFF?text=Brazil", null),
                    logoB = MatchupImageProps.Logo("https://via.placeholder.com/200x200/C1272D/FFFFFF?text=Morocco", null),
                    modifier = matchupLogosModifier,
                )
            }

            // No logo: the weighted box stays empty.
            AssetGalleryHeaderLogo.NoLogo -> Unit
        }
    }

    /**
     * Checkout bar below the list. The 12dp elevation separates it from the scrolling content.
     */
    @Composable
    private fun AssetGalleryFooter(
        onCheckoutClick: () -> Unit,
        isCheckoutEnabled: Boolean,
        modifier: Modifier = Modifier.Companion,
    ) {
        // The black Surface spans the full width; the navigation-bar inset is handled by the
        // button inside, so the black also shows under the system navigation bar.
        Surface(
            modifier = Modifier.Companion.fillMaxWidth(),
            color = DesignSystemTheme.colors.palette.black,
            elevation = 12.dp,
        ) {
            assetGalleryFooterContent(
                isCheckoutEnabled = isCheckoutEnabled,
                onCheckoutClick = onCheckoutClick,
            )
        }
    }

    /**
     * Lazy list of the gallery rows, driven by the screen's saved state so that scrollToItem and
     * the first-scroll tracking act on this list.
     */
    @Composable
    private fun AssetGalleryContent(
        listingAssetGalleryItems: AssetGalleryItems,
        seatLocation: SeatLocation,
        state: LazyListState,
        onSeatViewImageClick: (String) -> Unit,
        onPerkSectionImageClick: (String) -> Unit,
        onUgcImageClick: (String) -> Unit,
        onVideoControlsClick: (Boolean) -> Unit,
        modifier: Modifier = Modifier.Companion,
    ) {
        // 8dp between every item, headers included; modifier carries the Column weight from the
        // screen.
        LazyColumn(
            modifier = modifier,
            state = state,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            assetGalleryContentItems(
                listingAssetGalleryItems = listingAssetGalleryItems,
                seatLocation = seatLocation,
                onSeatViewImageClick = onSeatViewImageClick,
                onPerkSectionImageClick = onPerkSectionImageClick,
                onUgcImageClick = onUgcImageClick,
                onVideoControlsClick = onVideoControlsClick,
            )
        }
    }

    /**
     * The gallery's list: the your-seat header and rows, then a header and rows for each perk
     * section that has rows, then the real-fan-view header and rows when there are any. Row ids
     * key the rows, so they must be unique across the three groups and differ from the header keys.
     */
    private fun LazyListScope.assetGalleryContentItems(
        listingAssetGalleryItems: AssetGalleryItems,
        seatLocation: SeatLocation,
        onSeatViewImageClick: (String) -> Unit,
        onPerkSectionImageClick: (String) -> Unit,
        onUgcImageClick: (String) -> Unit,
        onVideoControlsClick: (Boolean) -> Unit,
    ) {
        // Fixed key for the first item, which findImageIndex treats as index 0.
        item(key = "your_seat_header") {
            SectionHeader(
                title = stringResource(R.string.listing_detail_asset_gallery_your_seat),
                description = when (seatLocation) {
                    is SeatLocation.Section -> seatLocation.formattedSectionName
                    is SeatLocation.SectionAndRow -> stringResource(
                        R.string.listing_detail_section_row_format_dot_separator,
                        seatLocation.formattedSectionName,
                        seatLocation.formattedRowName,
                    )
                },
            )
        }
        // Each your-seat row is one lazy item keyed by its rowId, emitted even when the row turns
        // out empty, so the indexes from findImageIndex stay in line with the list.
        for (row in listingAssetGalleryItems.yourSeatRows) {
            item(key = row.rowId) {
                AssetGalleryRowItem(
                    galleryRow = row,
                    onImageClick = onSeatViewImageClick,
                    onVideoClick = onSeatViewImageClick,
                    onPanoramaClick = onSeatViewImageClick,
                    onVideoControlsClick = onVideoControlsClick,
                    modifier = Modifier.padding(horizontal = 8.dp),
                )
            }
        }
        // Sections are walked in list order with their rows looked up by section.key, the same
        // order and lookup that findImageIndex uses.
        listingAssetGalleryItems.perkSections.forEachIndexed { index, section ->
            val sectionRows = listingAssetGalleryItems.perkSectionRows[section.key] ?: emptyList()
            if (sectionRows.isNotEmpty()) {
                // The header key uses the section's position among all sections, empty ones
                // included, so it stays stable when other sections gain or lose rows.
                item(key = "perk_section_header_$index") {
                    SectionHeader(
                        title = section.label,
                        description = section.description,
                    )
                }
                for (row in sectionRows) {
                    item(key = row.rowId) {
                        AssetGalleryRowItem(
                            galleryRow = row,
                            onImageClick = onPerkSectionImageClick,
                            onVideoClick = onPerkSectionImageClick,
                            onPanoramaClick = onPerkSectionImageClick,
                            onVideoControlsClick = onVideoControlsClick,
                            modifier = Modifier.padding(horizontal = 8.dp),
                        )
                    }
                }
            }
        }
        // The real-fan-view header appears only when there is at least one row.
        if (listingAssetGalleryItems.ugcRows.isNotEmpty()) {
            item(key = "ugc_section_header") {
                SectionHeader(
                    title = stringResource(R.string.ugc_title),
                    description = null,
                )
            }
            // User-generated rows use their own row and image composables and send taps to
            // onUgcImageClick.
            for (row in listingAssetGalleryItems.ugcRows) {
                item(key = row.rowId) {
                    UgcAssetGalleryRowItem(
                        galleryRow = row,
                        onUgcImageClick = onUgcImageClick,
                        modifier = Modifier.padding(horizontal = 8.dp),
                    )
                }
            }
        }
    }

    /**
     * The checkout button under the gallery, clear of the navigation bar; it can be pressed only
     * when checkout is enabled.
     */
    @Composable
    private fun assetGalleryFooterContent(
        isCheckoutEnabled: Boolean,
        onCheckoutClick: () -> Unit,
    ) {
        // The enabled state is fed into the remembered control configuration, so a change in
        // isCheckoutEnabled updates the button on the next composition.
        DesignSystemPrimaryButton(
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp),
            onClick = onCheckoutClick,
            configuration = DesignSystemControlConfiguration.rememberControlConfiguration(enabled = isCheckoutEnabled),
        ) {
            DesignSystemText(
                text = stringResource(R.string.listing_detail_asset_gallery_checkout),
                style = DesignSystemTypography.Style.Text2Strong,
            )
        }
    }

    /**
     * Draws one gallery row. Every asset in it, whether image, video or panorama, reports its url
     * through the callback for its kind; the screen passes the same lambda for all three.
     */
    @Composable
    internal fun AssetGalleryRowItem(
        galleryRow: AssetGalleryRow,
        onImageClick: (String) -> Unit,
        onVideoClick: (String) -> Unit,
        onPanoramaClick: (String) -> Unit,
        onVideoControlsClick: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val items = galleryRow.items
        // An empty row draws nothing, though its lazy item still exists. This also keeps
        // items.first() below from throwing.
        if (items.isEmpty()) return
        // FULL_WIDTH draws only the first item and ignores the rest; HALF_WIDTH splits the width
        // among every item in the row.
        when (galleryRow.rowType) {
            AssetGalleryRowType.FULL_WIDTH -> FullWidthAssetRow(
                item = items.first(),
                onImageClick = onImageClick,
                onVideoClick = onVideoClick,
                onPanoramaClick = onPanoramaClick,
                onVideoControlsClick = onVideoControlsClick,
                modifier = modifier,
            )
            AssetGalleryRowType.HALF_WIDTH -> HalfWidthAssetRow(
                items = galleryRow.items,
                onImageClick = onImageClick,
                onVideoClick = onVideoClick,
                onPanoramaClick = onPanoramaClick,
                onVideoControlsClick = onVideoControlsClick,
                modifier = modifier,
            )
        }
    }

    /**
     * Picks the tile for a single asset stretched to the row's full width.
     */
    @Composable
    private fun FullWidthAssetRow(
        item: AssetGalleryItem,
        onImageClick: (String) -> Unit,
        onVideoClick: (String) -> Unit,
        onPanoramaClick: (String) -> Unit,
        onVideoControlsClick: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        when {
            // Both video kinds are checked before the panorama flag, so a video is always drawn as
            // a player.
            item.assetType == AssetType.VIDEO || item.assetType == AssetType.HIGHLIGHT_VIDEO -> {
                AssetGalleryVideoPlayer(
                    item = item,
                    onImageClick = onImageClick,
                    onVideoClick = onVideoClick,
                    onVideoControlsClick = onVideoControlsClick,
                    modifier = modifier.fillMaxWidth(),
                )
            }
            // Panoramas show their thumbnail with a badge instead of the full image.
            item.assetType.isPanoramaAsset -> {
                PanoramaAssetImage(
                    item = item,
                    onPanoramaClick = onPanoramaClick,
                    modifier = modifier.fillMaxWidth(),
                )
            }
            else -> {
                // A plain image cropped to the 16:9 frame. Example: 344dp wide gives a 193.5dp
                // high tile.
                SgImage(
                    url = item.url,
                    contentDescription = item.title,
                    contentScale = ContentScale.Companion.Crop,
                    modifier = assetGalleryItem(
                        modifier = modifier.fillMaxWidth(),
                        url = item.url,
                        onImageClick = onImageClick,
                    ),
                )
            }
        }
    }

    /**
     * Lays out the row's assets side by side, each weighted 1f, so they share the width equally
     * after the 8dp gaps. Example: 344dp with two items gives two 168dp tiles, each 94.5dp high at
     * 16:9.
     */
    @Composable
    private fun HalfWidthAssetRow(
        items: ImmutableList<AssetGalleryItem>,
        onImageClick: (String) -> Unit,
        onVideoClick: (String) -> Unit,
        onPanoramaClick: (String) -> Unit,
        onVideoControlsClick: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Companion.Top,
        ) {
            // Same type dispatch as the full-width row, but each tile gets weight(1f) instead of
            // fillMaxWidth.
            items.forEach { item ->
                when {
                    item.assetType == AssetType.VIDEO || item.assetType == AssetType.HIGHLIGHT_VIDEO -> {
                        AssetGalleryVideoPlayer(
                            item = item,
                            onImageClick = onImageClick,
                            modifier = Modifier.weight(1f),
                            onVideoClick = onVideoClick,
                            onVideoControlsClick = onVideoControlsClick,
                        )
                    }
                    item.assetType.isPanoramaAsset -> {
                        PanoramaAssetImage(
                            item = item,
                            onPanoramaClick = onPanoramaClick,
                            modifier = Modifier.weight(1f),
                        )
                    }
                    else -> {
                        SgImage(
                            url = item.url,
                            contentDescription = item.title,
                            contentScale = ContentScale.Companion.Crop,
                            modifier = assetGalleryItem(
                                modifier = Modifier.weight(1f),
                                url = item.url,
                                onImageClick = onImageClick,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Clickable panorama tile that reports item.url, while its picture comes from
     * item.thumbnailUrl.
     */
    @Composable
    private fun PanoramaAssetImage(
        item: AssetGalleryItem,
        onPanoramaClick: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The 16:9 clickable frame wraps the whole Box, so taps on the image or the badge both
        // call onPanoramaClick with the full url.
        val panoramaImageModifier = assetGalleryItem(
            modifier = modifier,
            url = item.url,
            onImageClick = onPanoramaClick,
        )

        Box(
            contentAlignment = Alignment.Companion.TopStart,
            modifier = panoramaImageModifier,
        ) {
            // Fills the frame and crops the thumbnail to the rounded 16:9 shape applied by the
            // frame.
            SgImage(
                url = item.thumbnailUrl,
                contentDescription = item.title,
                contentScale = ContentScale.Companion.Crop,
                modifier = Modifier.Companion.fillMaxSize(),
            )
            // Badge pinned to the lower-left corner with an 8dp inset, drawn above the image
            // because it comes later in the Box.
            PanoramaComposables.PanoramaBadge(
                false,
                Modifier.Companion
                    .align(Alignment.Companion.BottomStart)
                    .padding(8.dp),
            )
        }
    }

    /**
     * Video tile inside the standard gallery frame. A tap on the frame calls onImageClick;
     * starting playback reports a play and then calls onVideoClick with the same url.
     */
    @Composable
    private fun AssetGalleryVideoPlayer(
        item: AssetGalleryItem,
        onImageClick: (String) -> Unit,
        onVideoClick: (String) -> Unit,
        onVideoControlsClick: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Rebuilt only when the item changes, so recomposition does not hand the player a new
        // asset. The 16:9 ratio matches the frame from assetGalleryItem.
        val videoAsset = remember(item) {
            VideoAsset(
                url = item.url,
                thumbnailUrl = item.thumbnailUrl,
                title = item.title,
                aspectRatio = 16f / 9f,
            )
        }

        // Frame with aspect ratio, rounded clip and click handling wrapped around the player.
        val combinedModifier = assetGalleryItem(
            modifier = modifier,
            url = item.url,
            onImageClick = onImageClick,
        )

        // Loops playback. onPlay first reports true, which the screen turns into a VIDEO_PLAY
        // event, then passes the url on; onPause only reports false, which the screen ignores.
        VideoPlayer(
            asset = videoAsset,
            modifier = combinedModifier,
            loop = true,
            onPlay = {
                onVideoControlsClick(true)
                onVideoClick(item.url)
            },
            onPause = { onVideoControlsClick(false) },
        )
    }

    /**
     * Modifier factory shared by every tile. It is marked non-restartable because it only builds a
     * Modifier and reads theme colors; it emits no UI of its own.
     */
    @Composable
    @NonRestartableComposable
    private fun assetGalleryItem(
        modifier: Modifier = Modifier,
        url: String,
        onImageClick: (String) -> Unit,
    ): Modifier {
        // The caller's size modifier comes first, so width comes from fillMaxWidth or weight and
        // height follows from 16:9. clip comes before clickable, so the ripple stays inside the
        // 4dp rounded corners. The tertiary background shows while the content has not loaded.
        return modifier
            .aspectRatio(16f / 9f)
            .background(
                color = DesignSystemTheme.colors.backgroundTertiary,
                shape = RoundedCornerShape(4.dp),
            )
            .clip(RoundedCornerShape(4.dp))
            .clickable {
                onImageClick(url)
            }
    }

    /**
     * Title and optional description block used above each gallery group; the description may
     * contain markdown.
     */
    @Composable
    public fun SectionHeader(
        title: String,
        description: String?,
        modifier: Modifier = Modifier.Companion,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            DesignSystemText(
                text = title,
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.PrimaryAlt,
            )
            // Null and empty descriptions both draw only the title, as the user-generated header
            // does when it passes null.
            if (!description.isNullOrEmpty()) {
                val annotatedText = buildDesignSystemAnnotatedTextFromMarkdown(
                    markdown = description,
                    style = DesignSystemTypography.Style.Text3,
                )
                // The markdown is rendered as expandable text limited to 3 lines and dimmed to 80%
                // opacity below the title.
                ExpandableText(
                    text = annotatedText,
                    maxLines = 3,
                    modifier = Modifier.Companion
                        .padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped)
                        .alpha(0.8f),
                    color = DesignSystemTypography.Color.PrimaryAlt,
                )
            }
        }
    }

    /**
     * Draws one user-generated row with the same rules as AssetGalleryRowItem: nothing when empty,
     * only the first item when FULL_WIDTH, equal weights when HALF_WIDTH.
     */
    @Composable
    public fun UgcAssetGalleryRowItem(
        galleryRow: UgcAssetGalleryRow,
        onUgcImageClick: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val items = galleryRow.items
        // An empty row returns early, which keeps items.first() from throwing.
        if (items.isEmpty()) return
        when (galleryRow.rowType) {
            AssetGalleryRowType.FULL_WIDTH -> UgcImage(
                item = items.first(),
                onUgcImageClick = onUgcImageClick,
                modifier = modifier.fillMaxWidth(),
            )
            // Side-by-side tiles with an 8dp gap, each weighted 1f to share the width equally.
            AssetGalleryRowType.HALF_WIDTH -> Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Companion.Top,
            ) {
                items.forEach { item ->
                    UgcImage(
                        item = item,
                        onUgcImageClick = onUgcImageClick,
                        modifier = Modifier.Companion.weight(1f),
                    )
                }
            }
        }
    }

    /**
     * User-generated photo in the standard frame, with an optional blurred seat label in the
     * lower-left corner.
     */
    @Composable
    private fun UgcImage(
        item: UgcAssetGalleryItem,
        onUgcImageClick: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // One haze state per tile, linking the image as the blur source with the label's blur
        // effect; it is remembered so both use the same instance across recompositions.
        val hazeState = remember { HazeState() }
        // No section is passed, and detailed seat numbers are asked for only when the item's own
        // row type is FULL_WIDTH; a null result means no label is drawn.
        val seatLabel = buildUgcRowSeatLabel(
            section = null,
            row = item.row,
            seatFrom = item.seatStart,
            seatTo = item.seatEnd,
            includeDetailedSeatNumbers = item.rowType == AssetGalleryRowType.FULL_WIDTH,
        )
        val ugcModifier = assetGalleryItem(
            modifier = modifier,
            url = item.url,
            onImageClick = onUgcImageClick,
        )
        Box(
            contentAlignment = Alignment.Companion.TopStart,
            modifier = ugcModifier,
        ) {
            SgImage(
                url = item.url,
                contentDescription = null,
                contentScale = ContentScale.Companion.Crop,
                modifier = Modifier.Companion
                    .fillMaxSize()
                    .hazeSource(state = hazeState),
            )
            // The label sits above the image in the Box, so its haze effect blurs the part of the
            // photo behind it.
            if (seatLabel != null) {
                AssetLabel(
                    hazeState = hazeState,
                    modifier = Modifier.Companion
                        .align(Alignment.Companion.BottomStart)
                        .padding(horizontal = 8.dp, vertical = 8.dp),
                ) {
                    DesignSystemText(
                        text = seatLabel,
                        style = DesignSystemTypography.Style.Text5,
                        color = DesignSystemTypography.Color.PrimaryAlt,
                    )
                }
            }
        }
    }

    /**
     * Translucent rounded label. With a haze state the area behind it is blurred and tinted; with
     * null it gets only the translucent black fill.
     */
    @Composable
    internal fun AssetLabel(
        hazeState: HazeState?,
        modifier: Modifier = Modifier.Companion,
        content: @Composable () -> Unit,
    ) {
        val shape = RoundedCornerShape(8.dp)
        // Both branches paint the same blackAlpha64 fill; only the haze branch adds blur, so the
        // label looks alike with or without blur support.
        val hazeModifier = if (hazeState != null) {
            Modifier.Companion
                .hazeEffect(
                    state = hazeState,
                    style = HazeStyle.Unspecified.copy(
                        backgroundColor = DesignSystemTheme.colors.palette.blackAlpha64,
                    ),
                    block = {
                        blurEnabled = true
                    },
                )
                .background(
                    color = DesignSystemTheme.colors.palette.blackAlpha64,
                    shape = RectangleShape,
                )
        } else {
            Modifier.Companion.background(
                color = DesignSystemTheme.colors.palette.blackAlpha64,
                shape = RectangleShape,
            )
        }
        // clip comes first so that the rectangular fill and the blur are cut to the 8dp rounded
        // shape. The 1dp border uses the same shape, and the padding is inside the border.
        Box(
            modifier = modifier
                .clip(shape)
                .then(hazeModifier)
                .border(
                    width = 1.dp,
                    color = DesignSystemTheme.colors.palette.whiteAlpha08,
                    shape = shape,
                )
                .padding(horizontal = 8.dp, vertical = 8.dp),
            contentAlignment = Alignment.Companion.TopStart,
        ) {
            content()
        }
    }
}
