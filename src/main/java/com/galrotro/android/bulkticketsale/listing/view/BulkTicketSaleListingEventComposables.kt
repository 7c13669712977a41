package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.async
import com.galrotro.android.design.compose.preview.SgPreview

class BulkTicketSaleListingEventComposables {

    /**
     * Keeps the bottom sheet pager and the main pager on the same page, following whichever one
     * is currently in front (the bottom sheet pager while the sheet is visible).
     */
    @Composable
    fun SyncPagerPositions(
        bottomSheetPagerState: PagerState,
        modalBottomSheetState: ModalBottomSheetState,
        mainPagerState: PagerState,
    ) {
        // A change in any key cancels the running block, dropping an unfinished scroll and
        // restarting toward the new target.
        LaunchedEffect(
            modalBottomSheetState.isVisible,
            bottomSheetPagerState.targetPage,
            mainPagerState.targetPage,
        ) {
            val targetPage = if (modalBottomSheetState.isVisible) {
                bottomSheetPagerState.targetPage
            } else {
                mainPagerState.targetPage
            }
            // The sheet pager snaps while the main pager animates; async runs both at once instead
            // of one after the other.
            val anim1 = async {
                if (bottomSheetPagerState.targetPage != targetPage) bottomSheetPagerState.scrollToPage(
                    targetPage,
                    pageOffsetFraction = 0f
                )
            }
            val anim2 = async {
                if (mainPagerState.targetPage != targetPage) mainPagerState.animateScrollToPage(
                    targetPage
                )
            }
            anim1.await()
            anim2.await()
        }
    }
}

/**
 * Composable functions use PascalCase names, which the Kotlin function naming inspection would
 * flag, so each preview in this file suppresses that warning.
 */
@Suppress("FunctionName")
@Composable
public fun PreviewEventScreen(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventScreenWithoutLogo(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventScreenMultipleListings(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventScreenLoading(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventErrorStateNetwork(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventErrorStateBadRequest(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventErrorStateLoggedOut(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventErrorStateServer(): Unit = SgPreview {
}
