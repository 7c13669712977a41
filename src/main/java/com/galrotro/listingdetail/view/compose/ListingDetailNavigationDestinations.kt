package com.galrotro.listingdetail.view.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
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
 * The returned lambda is the NavHost content for Listing. Exit is passed out through onNavigate,
 * while other destinations stay inside navController.
 */
internal fun listingDetailContent(
    initialized: ListingDetailProps.Initialized,
    onNavigate: (ListingDetailDestination) -> Unit,
    navController: NavHostController,
    viewQualityTooltipText: String,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ListingDetailComposables.ListingDetail(
        modifier = Modifier.fillMaxSize(),
        props = initialized,
        callback = { onNavigate(ListingDetailDestination.Exit) },
        onNavigateClick = { destination: ListingDetailDestination -> navController.navigate(destination) },
        onNavigateUp = { _: ListingDetailViewQualityBannerProps.Displayed ->
            navController.navigate(ListingDetailDestination.ViewQuality(viewQualityTooltipText))
        },
    )
}

internal fun assetGalleryContent(
    navController: NavHostController,
    reporter: CrashReporter,
    initialized: ListingDetailProps.Initialized,
    viewQualityTooltipText: String,
    onNavigate: (ListingDetailDestination) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val gallery = entry.toRoute<ListingDetailDestination.AssetGallery>()
    SystemBarsAppearance(SystemBarsStyle.DARK)
    AssetGalleryComposables.AssetGalleryScreen(
        Modifier.fillMaxSize(),
        initialized.assetGalleryProps,
        gallery.scrollDestination,
        { navController.popBackStack() },
        initialized.appBarProps.onShareEvent,
        { onNavigate(ListingDetailDestination.Exit) },
        { destination: ListingDetailDestination -> navController.navigate(destination) },
        { destination: ListingDetailDestination -> navController.navigate(destination) },
        { _ -> navController.navigate(ListingDetailDestination.ViewQuality(viewQualityTooltipText)) },
    )
}
