/*
 * Draws the listing detail screen and hosts its in-screen navigation. ListingDetailNavigation
 * reports the listing as shown, wraps everything in a DesignSystemScaffold and starts a NavHost on
 * Detail. The Detail destination renders ListingDetail, which picks its layout from the props
 * state. For Initialized props it watches one scroll state for the first user scroll and stacks an
 * app bar above ScrollingContent inside a modal bottom sheet layout. The same NavHostController is
 * passed to every destination, so navigating from any screen stays within this host.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.domain.view.extensions.ObserveShownEventsForAnalytics
import com.galrotro.listingdetail.presentation.AssetGalleryScrollDestination
import com.galrotro.listingdetail.presentation.ListingDetailDestination
import com.galrotro.listingdetail.presentation.props.ListingDetailProps
import com.galrotro.listingdetail.presentation.props.ListingDetailViewQualityBannerProps
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json

internal object ListingDetailComposables {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ListingDetail(
        modifier: Modifier = Modifier,
        props: ListingDetailProps,
        callback: () -> Unit,
        onNavigateClick: (ListingDetailDestination) -> Unit,
        onNavigateUp: (ListingDetailViewQualityBannerProps.Displayed) -> Unit,
    ) {
        // Remembered before the props branch so the same ScrollState instance is both watched by
        // the first-scroll effect and passed down to ScrollingContent.
        val scrollState = rememberScrollState()
        when (props) {
            is ListingDetailProps.Initialized -> {
                // rememberSaveable keeps the flag across recreation, so onFirstScroll fires at
                // most once for the saved screen state.
                var hasScrolled by rememberSaveable { mutableStateOf(false) }
                // Keyed on isScrollInProgress, the effect restarts whenever a scroll starts or
                // stops. On the first drag it sees true and false, sets the flag and reports. When
                // that drag stops, isScrollInProgress is false and nothing happens. Later drags
                // find hasScrolled already true.
                LaunchedEffect(scrollState.isScrollInProgress) {
                    if (scrollState.isScrollInProgress && !hasScrolled) {
                        hasScrolled = true
                        props.onFirstScroll()
                    }
                }
                // With skipHalfExpanded the sheet moves only between Hidden and fully expanded,
                // and it starts hidden.
                val sheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    skipHalfExpanded = true,
                )
                // The sheet content receives the same sheetState, so it can drive the sheet the
                // layout shows.
                DesignSystemModalBottomSheetLayout(
                    sheetState,
                    { ListingDetailBottomSheetComposables.BottomSheetContent(props.bottomSheetProps, sheetState, Modifier) },
                ) {
                    Column(modifier = modifier) {
                        ListingDetailAppBarComposables.AppBar(props.appBarProps)
                        // weight(1f) gives the scrolling content whatever height the app bar
                        // leaves inside the Column.
                        ScrollingContent(
                            Modifier.weight(1f),
                            props,
                            onNavigateClick,
                            onNavigateUp,
                            scrollState,
                        )
                    }
                }
            }
            is ListingDetailProps.FatalError -> {
                // Any props state other than Initialized or FatalError draws nothing.
                ListingDetailFatalErrorComposables.FatalError(props)
            }
            else -> {}
        }
    }

    @Composable
    fun ListingDetailNavigation(
        initialized: ListingDetailProps.Initialized,
        reporter: CrashReporter,
    ) {
        // The analytics shown event is observed before the scaffold and NavHost, at the top of
        // this composable.
        ObserveShownEventsForAnalytics { initialized.onListingShown() }
        // Edge-to-edge drawing follows shouldApplyWindowInsets from the props.
        DesignSystemScaffold(edgeToEdge = initialized.shouldApplyWindowInsets) {
            // Remembered inside the scaffold content, and shared by every destination's content
            // lambda and navigate call.
            val navController = rememberNavController()
            NavHost(
                navController = navController,
                startDestination = ListingDetailDestination.Detail,
            ) {
                // The listing is the start destination. AssetGallery, Spotlight and the fullscreen
                // media destinations are reached only through navController.navigate.
                composable<ListingDetailDestination.Detail>(
                    content = listingDetailContent(
                        initialized,
                        initialized.appBarProps.onDismissListingDetail,
                        navController,
                    ),
                )
                // AssetGallery is the only destination here that registers a typeMap for its route
                // arguments.
                composable<ListingDetailDestination.AssetGallery>(
                    // The gallery's scroll destination travels in the route as JSON.
                    typeMap = mapOf(typeOf<AssetGalleryScrollDestination>() to AssetGalleryScrollDestinationNavType(Json)),
                    content = assetGalleryContent(
                        navController,
                        reporter,
                        initialized,
                        initialized.appBarProps.onDismissListingDetail,
                    ),
                )
                composable<ListingDetailDestination.Spotlight>(
                    content = spotlightContent(navController, initialized),
                )
                // Video and panorama share FullscreenMediaContent, differing only in the last
                // argument.
                composable<ListingDetailDestination.FullscreenVideo>(
                    content = FullscreenMediaContent(navController, initialized, 0),
                )
                composable<ListingDetailDestination.FullscreenPanorama>(
                    content = FullscreenMediaContent(navController, initialized, 1),
                )
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ScrollingContent(
        modifier: Modifier,
        initialized: ListingDetailProps.Initialized,
        onNavigateClick: (ListingDetailDestination) -> Unit,
        onNavigateUp: (ListingDetailViewQualityBannerProps.Displayed) -> Unit,
        scrollState: ScrollState,
    ) {
        // The safe cast yields null when the banner is in any state other than Displayed, and
        // ListingDetailContent then receives null.
        val displayed = initialized.viewQualityBannerProps as? ListingDetailViewQualityBannerProps.Displayed
        // Overscroll effects are disabled for the scrolling listing content.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // Scroll position lives in the hoisted scrollState, not in this Column, so it is the
            // same state the first-scroll effect observes.
            Column(modifier = modifier.verticalScroll(scrollState)) {
                ListingDetailContent(initialized, displayed, onNavigateClick, onNavigateUp)
            }
        }
    }
}
