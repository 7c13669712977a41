/*
 * Renders a listing's in-hand date as a detail section. InHandDateLineItem accepts only the
 * Displayed case of InHandDateProps. It puts a header string as the ListingDetailSection title and
 * a secondary-colored body text inside that section.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.formatting.date.compose.dateFormatter
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.InHandDateProps

object ListingDetailInHandDateComposables {

    @Composable
    fun InHandDateLineItem(props: InHandDateProps.Displayed) {
        ListingDetailSectionComposables.ListingDetailSection(
            title = stringResource(id = R.string.listing_detail_in_hand_date_header_section_title),
        ) {
            // The "MMM d" pattern gives an abbreviated month and a day with no year. The delegated
            // formatter is then called like a function on the date.
            val formatter by dateFormatter("MMM d")

            // The formatted date fills the body string resource's single format argument.
            DesignSystemText(
                text = stringResource(
                    id = R.string.listing_detail_in_hand_date_header_section_body,
                    formatter(props.inHandDate),
                ),
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Secondary,
            )
        }
    }
}
