package com.galrotro.listingdetail.view.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.design.compose.component.scaffold.SystemBarsAppearance
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.listingdetail.presentation.ListingDetailDestination
import com.galrotro.listingdetail.presentation.props.ListingDetailProps
import com.galrotro.listingdetail.presentation.props.ListingDetailViewQualityBannerProps

/**
 * The returned lambda is the NavHost content for Detail. Leaving the listing is passed out through
 * onExit, while other destinations stay inside navController.
 */
internal fun listingDetailContent(
    initialized: ListingDetailProps.Initialized,
    onExit: () -> Unit,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ListingDetailComposables.ListingDetail(
        modifier = Modifier.fillMaxSize(),
        props = initialized,
        callback = onExit,
        onNavigateClick = { destination: ListingDetailDestination -> navController.navigate(destination) },
        // No destination of this screen shows the view quality on its own; the banner stays as drawn.
        onNavigateUp = { _: ListingDetailViewQualityBannerProps.Displayed -> },
    )
}

internal fun assetGalleryContent(
    navController: NavHostController,
    reporter: CrashReporter,
    initialized: ListingDetailProps.Initialized,
    onExit: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val gallery = entry.toRoute<ListingDetailDestination.AssetGallery>()
    SystemBarsAppearance(SystemBarsStyle.DARK)
    AssetGalleryComposables.AssetGalleryScreen(
        Modifier.fillMaxSize(),
        initialized.assetGalleryProps,
        gallery.scrollDestination,
        { navController.popBackStack() },
        initialized.appBarProps.onShareEvent,
        onExit,
        // A tapped seat view, perk section or fan image opens as a fullscreen panorama titled with
        // the listing's section.
        FullscreenPanoramaNavigation(navController, initialized.assetGalleryProps.seatLocation.formattedSectionName, 0),
        FullscreenPanoramaNavigation(navController, initialized.assetGalleryProps.seatLocation.formattedSectionName, 1),
        FullscreenPanoramaNavigation(navController, initialized.assetGalleryProps.seatLocation.formattedSectionName, 2),
    )
}

/**
 * The Spotlight destination opens on the image the header was tapped on. A spotlight video opens
 * the fullscreen video and a seat panorama the fullscreen panorama, titled with the listing's
 * section. Without spotlight props the destination goes straight back.
 */
internal fun spotlightContent(
    navController: NavHostController,
    initialized: ListingDetailProps.Initialized,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val spotlight = entry.toRoute<ListingDetailDestination.Spotlight>()
    SystemBarsAppearance(SystemBarsStyle.DARK)
    val spotlightProps = initialized.spotlightProps
    if (spotlightProps == null) {
        LaunchedEffect(Unit) { navController.popBackStack() }
    } else {
        SpotlightScreen(
            modifier = Modifier.fillMaxSize(),
            props = spotlightProps,
            initialImageUrl = spotlight.initialImageUrl,
            onBackClick = { navController.popBackStack() },
            onShareClick = initialized.appBarProps.onShareEvent,
            onVideoClick = { url -> navController.navigate(ListingDetailDestination.FullscreenVideo(url)) },
            onPanoramaClick = { url ->
                navController.navigate(
                    ListingDetailDestination.FullscreenPanorama(url, spotlightProps.seatLocation.formattedSectionName),
                )
            },
        )
    }
}
