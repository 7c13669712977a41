/*
 * Hosts the Compose content of six controllers in one setContent tree inside a classic view.
 * Callers set up each controller through its public property, and the composition renders them in
 * a fixed order. All six receive the same contentPadding, which is held in Compose state, so
 * assigning it from view code recomposes the content of every controller.
 */
package com.galrotro.android.event.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.event.ui.listing.ComposeListingPriceBreakdownController
import com.galrotro.android.event.ui.listing.filters.ComposeListingFiltersController
import com.galrotro.android.event.ui.listing.filters.ComposePackageSelectController
import com.galrotro.android.event.ui.listing.filters.ComposeQuantitySelectController
import com.galrotro.android.event.ui.listing.filters.ComposeSortMethodController
import kotlin.jvm.JvmOverloads

/**
 * Host for Compose components shown in the Event bottom sheet, rendered in a single Compose tree.
 */
class ComposeEventBottomSheetContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SgComposeView(context, attrs) {

    /**
     * These property initializers run before init, in declaration order, so every controller
     * exists when setContent reads it. The filters, packages and access code controllers take the
     * Context.
     */
    val listingPriceBreakdownController = ComposeListingPriceBreakdownController()
    val filtersController = ComposeListingFiltersController(context)
    val quantityController = ComposeQuantitySelectController()
    val sortMethodController = ComposeSortMethodController()
    val packagesController = ComposePackageSelectController(context)
    val accessCodeController = ComposeAccessCodeController(context)

    /** Stored as state so that changes are applied to the composed content */
    var contentPadding: PaddingValues by mutableStateOf(PaddingValues(0.dp))

    init {
        setContent {
            // The order of these calls sets the order of the emitted content. Each Content call
            // reads props from its own controller and the shared padding.
            filtersController.Content(filtersController.props, contentPadding)
            quantityController.Content(quantityController.props, contentPadding)
            sortMethodController.Content(sortMethodController.props, contentPadding)
            packagesController.Content(packagesController.props, contentPadding)
            accessCodeController.Content(accessCodeController.props, contentPadding)
            listingPriceBreakdownController.Content(listingPriceBreakdownController.props, contentPadding)
        }
    }
}
