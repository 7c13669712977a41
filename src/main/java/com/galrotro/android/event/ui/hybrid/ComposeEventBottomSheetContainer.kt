/*
 * Hosts five listing bottom-sheet controllers in a single Compose view, creating each one with the
 * view and rendering all of them in one composition, each from its own props.
 */
package com.galrotro.android.event.ui.hybrid

import android.content.Context
import android.util.AttributeSet
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposeListingFiltersController
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposePackageSelectController
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposeQuantitySelectController
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposeSortMethodController

internal class ComposeEventBottomSheetContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SgComposeView(context, attrs, 0) {

    /**
     * The controllers are declared before the init block, so they already exist when setContent
     * runs.
     */
    val filtersController = ComposeListingFiltersController(context)
    val quantityController = ComposeQuantitySelectController()
    val sortMethodController = ComposeSortMethodController()
    val packagesController = ComposePackageSelectController(context)
    val accessCodeController = ComposeAccessCodeController(context)

    init {
        // Each controller's Content is emitted in the listed order and passed that same
        // controller's props.
        setContent {
            filtersController.Content(props = filtersController.props)
            quantityController.Content(props = quantityController.props)
            sortMethodController.Content(props = sortMethodController.props)
            packagesController.Content(props = packagesController.props)
            accessCodeController.Content(props = accessCodeController.props)
        }
    }
}
