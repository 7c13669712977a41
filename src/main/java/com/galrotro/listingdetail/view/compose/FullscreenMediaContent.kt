/*
 * Builds the content lambda that a navigation destination runs for each back stack entry. Each
 * branch reads its route arguments from the entry, forces dark system bars, and gives the media
 * composable an up action that pops the controller's back stack. Tracking goes through the shared
 * initialized props: video play events go to the asset gallery props, and panorama shares go to
 * the app bar's share callback.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.galrotro.android.design.compose.component.scaffold.SystemBarsAppearance
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.panorama.view.PanoramaComposables
import com.galrotro.java.tracker.TsmEnumEventItemItemType
import com.galrotro.listingdetail.presentation.ListingDetailDestination
import com.galrotro.listingdetail.presentation.props.ListingDetailProps
import com.galrotro.media.view.SgFullscreenVideoComposables

/**
 * Content of the fullscreen media destinations: [classId] 0 shows the video player,
 * any other value shows the panorama.
 */
internal fun FullscreenMediaContent(
  controller: NavHostController,
  initialized: ListingDetailProps.Initialized,
  classId: Byte,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
  when (classId.toInt()) {
    0 -> {
      // The destination built with classId 0 must be FullscreenVideo, since toRoute decodes this
      // entry's arguments as that type.
      val route: ListingDetailDestination.FullscreenVideo = backStackEntry.toRoute<ListingDetailDestination.FullscreenVideo>()
      SystemBarsAppearance(SystemBarsStyle.DARK)
      val videoUrl: String = route.videoUrl
      // Pops one entry, returning to the screen below.
      val onNavigateUp: () -> Unit = { controller.popBackStack() }
      val modifier = Modifier.fillMaxSize()
      val onVideoPlay: () -> Unit = {
        initialized.assetGalleryProps.onVideoControlClicked(TsmEnumEventItemItemType.VIDEO_PLAY)
      }
      SgFullscreenVideoComposables.FullscreenVideoPlayer(videoUrl, onNavigateUp, modifier, onVideoPlay)
    }
    else -> {
      // Likewise, any non-zero classId must be paired with the FullscreenPanorama destination.
      val route: ListingDetailDestination.FullscreenPanorama = backStackEntry.toRoute<ListingDetailDestination.FullscreenPanorama>()
      SystemBarsAppearance(SystemBarsStyle.DARK)
      val imageUrl: String = route.imageUrl
      val seatLocationText: String = route.seatLocationText
      val onNavigateUp: () -> Unit = { controller.popBackStack() }
      // The panorama's share action reports through the app bar's share callback.
      val trackShareEvent = initialized.appBarProps.onShareEvent
      val modifier = Modifier.fillMaxSize()
      PanoramaComposables.FullscreenPanorama(imageUrl, seatLocationText, onNavigateUp, trackShareEvent, modifier)
    }
  }
}
