/*
 * Binds listing row views from a listing item: the deal score badge's color and text, and the
 * visibility and text of the seat feature icons, labels and separator. Both methods are static for
 * Java callers and keep no state; colors come from the item's deal quality, resolved through the
 * given context.
 */
package com.galrotro.android.ui.views.listing.hybrid

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.galrotro.android.R
import com.galrotro.android.ui.views.listing.hybrid.vertical.ListingListItemViewModel

object ListingUiHelper {
    @JvmStatic
    fun bindDealScore(
        context: Context,
        listItem: ListingListItemViewModel.ListingItem,
        dealScoreValue: TextView,
        dealScoreText: TextView
    ) {
        val color = listItem.dealQuality.colorProvider(context)
        // The label color is the deal color blended halfway (ratio 0.5) with the translucent light
        // color, so it is softer than the badge tint.
        val dealColorLight = ColorUtils.blendARGB(
            color,
            ContextCompat.getColor(context, R.color.sg_light_translucent),
            .5f
        )

        dealScoreValue.text = listItem.dealQuality.displayValue
        dealScoreValue.backgroundTintList = ColorStateList.valueOf(color)
        dealScoreText.setTextColor(dealColorLight)
        dealScoreText.text = listItem.dealQuality.displayLabelProvider(context)
    }

    @JvmStatic
    fun bindFeatures(
        context: Context,
        listItem: ListingListItemViewModel.ListingItem,
        obstructedViewIcon: View,
        obstructedViewLabel: TextView,
        accessibleSeatingIcon: View,
        accessibleSeatingLabel: TextView,
        seatFeaturesSeparator: View,
        serverFeaturesLabel: TextView
    ) {
        val seatFeatures = listItem.seatFeatures
        // If any server-provided feature exists, the obstructed and accessible text labels are
        // hidden and only their icons stay visible.
        val hasNoServerFeatures = seatFeatures.none { it is ListingListItemViewModel.ListingItem.SeatFeature.FromServer }
        val hasObstructedView = listItem.seatFeatures.contains(ListingListItemViewModel.ListingItem.SeatFeature.ObstructedView)

        obstructedViewIcon.isVisible = hasObstructedView
        obstructedViewLabel.isVisible = hasObstructedView && hasNoServerFeatures

        // Only the first Accessible feature is used; its labels are joined with commas, and the
        // label text is null when there is no such feature.
        val accessibleSeatingFeature = seatFeatures.filterIsInstance<ListingListItemViewModel.ListingItem.SeatFeature.Accessible>()
            .firstOrNull()
        val hasAccessibleSeating = accessibleSeatingFeature != null

        accessibleSeatingIcon.isVisible = hasAccessibleSeating
        accessibleSeatingLabel.isVisible = hasAccessibleSeating && hasNoServerFeatures

        accessibleSeatingLabel.text = accessibleSeatingFeature?.labels?.joinToString(separator = ", ")

        val serverFeatures = seatFeatures.filterIsInstance<ListingListItemViewModel.ListingItem.SeatFeature.FromServer>()

        val hasServerFeatures = serverFeatures.isNotEmpty()
        // Example: features [ObstructedView, FromServer titled Aisle] show the obstructed icon but
        // not its label, show the separator, and set the server label to Aisle.
        seatFeaturesSeparator.isVisible = hasServerFeatures && (hasObstructedView || hasAccessibleSeating)

        // A null title adds an empty entry, so its commas still appear between neighbours.
        serverFeaturesLabel.text = serverFeatures.joinToString(", ") { it.title.orEmpty() }

        val dealColor = listItem.dealQuality.colorProvider(context)
        val dealColorLight = ColorUtils.blendARGB(
            dealColor,
            ContextCompat.getColor(context, R.color.sg_light_translucent),
            .5f
        )
    }
}
