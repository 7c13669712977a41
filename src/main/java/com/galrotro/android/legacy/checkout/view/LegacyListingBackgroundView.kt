/*
 * Compose-backed Android view that shows a listing's header images as a swipeable carousel and
 * reports which image is visible. Construction first injects dependencies, then installs Compose
 * content that reads the observable `images` state and creates the pager state. `setData` picks
 * which image URLs go into that state, and `currentImageUrl` reads the pager's page.
 * `currentImageUrl` depends on that composition having already run.
 */
package com.galrotro.android.legacy.checkout.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.domain.view.extensions.pxToDp
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.legacy.checkout.view.compose.LegacyCheckoutHeaderCarousel
import com.galrotro.legacy.checkout.view.compose.LegacyCheckoutHeaderCarousel.CarouselImage
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

class LegacyListingBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : SgComposeView(context, attrs, 0) {
    interface Injector {
        fun inject(view: LegacyListingBackgroundView)
    }

    /**
     * Compose state, so assigning a new list recomposes the carousel and updates its page count.
     */
    var images: ImmutableList<CarouselImage> by mutableStateOf(persistentListOf())

    /**
     * Assigned only inside the composition, so `currentImageUrl` must not be called before the
     * content first composes.
     */
    private lateinit var pagerState: PagerState

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    /**
     * The view component must implement `Injector`, or the cast throws. Injection runs before
     * `setContent` so `resourcesHelper` is set when the content reads it.
     */
    init {
        (GalroTroDaggerUtils.getViewComponent(context, null) as Injector).inject(this)
        setContent(null) {
            // The page-count lambda reads `images.size`, so the pager follows whatever list is
            // currently assigned.
            pagerState = rememberPagerState { images.size }
            LegacyCheckoutHeaderCarousel.ListingHeaderImageView(
                statusBarHeight = resourcesHelper.statusBarHeight.pxToDp(context).dp,
                pagerState = pagerState,
                carouselImages = images,
                onImageClick = { performClick() }
            )
        }
    }

    /**
     * Returns null when the list is empty or the current page is past its end.
     */
    fun currentImageUrl(): String? = images.getOrNull(pagerState.currentPage)?.url

    fun setData(
        primaryImage: String?,
        secondaryImage: String?,
        tertiaryImage: String?,
        performerImage: String?
    ) {
        // Only nulls are dropped; an empty string would still become a carousel entry. Only the
        // secondary image is created with `true`. For example, with a null primary, secondary "s"
        // and null tertiary, the list holds one entry for "s".
        val images = listOf(
            primaryImage?.let { CarouselImage(it, false) },
            secondaryImage?.let { CarouselImage(it, true) },
            tertiaryImage?.let { CarouselImage(it, false) },
        ).filterNotNull().toImmutableList()

        // If no primary, secondary or tertiary image is present, the performer image is the
        // fallback. If that is also null or empty, `images` keeps its previous value.
        when {
            images.isNotEmpty() -> this.images = images
            performerImage.isNotNullOrEmpty() -> {
                this.images = listOfNotNull(performerImage?.let { CarouselImage(it, false) }).toImmutableList()
            }
        }
    }
}
