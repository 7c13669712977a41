/*
 * Binds a listing transfer action onto a button, and maps the controller's pending cancel state
 * for a listing token to a view state.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import com.galrotro.android.R as SGR
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.design.typography.Typestyles.setTextColorAttr
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.common.model.tickets.ListingTransferData

// --- Utilities for binding listing transfer data ----------------------------------------------------------------------------------------------------

fun GalroTroButton.bindWith(
    action: ListingTransferData.Action?,
    data: ListingTransferData,
    function: (ListingTransferData, ListingTransferData.Action) -> Unit,
) {
    // A missing action hides the button, so its old text and listener stay but are not visible.
    if (action == null) {
        isVisible = false
    } else {
        isVisible = true
        text = action.text
        // The listener captures this data and action, replacing any earlier listener on the
        // button.
        setOnClickListener { function(data, action) }
        // With no meta, or no button type in it, the button is styled as LIGHT.
        val buttonType = action.meta?.buttonType ?: ListingTransferData.Action.Meta.ButtonType.LIGHT
        val (buttonBackgroundTint, buttonTextColor) = when (buttonType) {
            ListingTransferData.Action.Meta.ButtonType.LIGHT ->
                SGR.attr.sgBackgroundColorWhiteWithAlpha80 to SGR.attr.sgTextColorPrimary

            ListingTransferData.Action.Meta.ButtonType.PRIMARY ->
                SGR.attr.sgBackgroundColorPrimary to SGR.attr.sgTextColorWhite
        }
        // The background is tinted with the color that the current theme gives for the chosen
        // attribute.
        backgroundTintList = ColorStateList.valueOf(getThemeColorCompat(buttonBackgroundTint))
        setTextColorAttr(buttonTextColor)
    }
}

internal fun EventTicketsTransferSellController.Model.viewStateFor(
    listingToken: String,
): ListingTransferViewState {
    // A token with no pending cancel entry returns NONE right away; otherwise its controller state
    // picks the view state.
    return when (pendingCancels[listingToken] ?: return ListingTransferViewState.NONE) {
        EventTicketsTransferSellController.State.PENDING ->
            ListingTransferViewState.PENDING_CANCEL

        EventTicketsTransferSellController.State.ERROR ->
            ListingTransferViewState.ERROR
    }
}
