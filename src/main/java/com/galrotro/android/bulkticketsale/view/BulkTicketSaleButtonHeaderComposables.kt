/*
 * Builds the results screen's headline from the header props: the props' case picks one of three
 * string resources, and the result is drawn as a full-width primary heading.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleResultsScreenProps.Displayed.BulkResultsHeaderProps
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * Headline of the results screen: how many listings went through, or how many failed.
 */
object BulkTicketSaleButtonHeaderComposables {

    @Composable
    fun BulkTicketSaleButtonHeader(props: BulkResultsHeaderProps) {
        // Success and AllFailedOrPending pass their count twice, once to choose the plural form
        // and once as the format argument. PartialSuccess uses a plain string with the successful
        // and the total count, e.g. 3 and 5.
        val text = when (props) {
            is BulkResultsHeaderProps.Success -> pluralStringResource(
                R.plurals.bulk_results_header_success,
                props.totalListingCount,
                props.totalListingCount,
            )
            is BulkResultsHeaderProps.PartialSuccess -> stringResource(
                R.string.bulk_results_header_partial_success,
                props.successfulListingCount,
                props.totalListingCount,
            )
            is BulkResultsHeaderProps.AllFailedOrPending -> pluralStringResource(
                R.plurals.bulk_results_header_failed,
                props.failedListingCount,
                props.failedListingCount,
            )
        }
        // fillMaxWidth comes before padding, so the heading spans the width and its text is inset
        // 20dp at the sides and 16dp above and below.
        DesignSystemText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            text = text,
            style = DesignSystemTypography.Style.Heading3,
            color = DesignSystemTypography.Color.Primary,
        )
    }
}
