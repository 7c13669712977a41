/*
 * Draws the review preferences entry inside an animated section: a row showing either the computed
 * splits text or a default summary, then an inset divider. Being an extension on
 * AnimatedVisibilityScope, it can only be called from AnimatedVisibility content. The click
 * handler is a wrapper built around the caller's callback and kept across recompositions.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.galrotro.android.bulkticketsale.listing.presentation.props.SummaryScreenProps
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider

/**
 * Preference row followed by a divider, shown inside the animated review preferences section.
 */
@Composable
internal fun AnimatedVisibilityScope.ReviewPreferencesVisibilityContent(
    splitsText: String?,
    onUserOpenedPreferencesFromSummary: (Unit) -> Unit,
    props: SummaryScreenProps,
) {
    // When splitsText is null, the row shows the generic preferences summary string instead. The
    // loading flag comes from props so the row can match the rest of the summary while data loads.
    BulkTicketSaleListingSummaryComposables.ReviewPreferenceItem(
        label = stringResource(R.string.bulk_ticket_sale_listing_summary_preferences_title),
        value = splitsText ?: stringResource(R.string.bulk_ticket_sale_listing_summary_preferences_summary),
        onClick = remember(onUserOpenedPreferencesFromSummary) {
            ReviewPreferencesVisibilityContentClick(onUserOpenedPreferencesFromSummary)
        },
        isLoading = props.isLoading()
    )

    // The horizontal margin padding insets the divider so it lines up with the content margins
    // instead of running edge to edge.
    DesignSystemDivider(modifier = Modifier.paddingHorizontalMargins())
}
