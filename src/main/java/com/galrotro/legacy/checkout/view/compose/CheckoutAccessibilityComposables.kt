/*
 * Shows a listing's accessibility description during checkout as an expandable text section with
 * an accessibility icon and a fixed title. Only the Displayed variant of ListingDetailAdaProps is
 * accepted, so callers must narrow the props to that variant before calling. The preview feeds in
 * a multi-sentence description to exercise the expandable body.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.legacy.checkout.view.R
import com.galrotro.listingdetail.presentation.props.ListingDetailAdaProps

object CheckoutAccessibilityComposables {

    @Composable
    fun AdaViewLineItem(props: ListingDetailAdaProps.Displayed) {
        // The description is passed unchanged as the section body.
        CheckoutExpandableTextSection(
            iconResId = R.drawable.ic_menu_ada_listing_purchase,
            title = stringResource(R.string.ada_view_title),
            body = props.description,
        )
    }
}

@Preview
@Composable
private fun PreviewAdaView() {
    SgPreview {
        // The trim() call drops the leading and trailing newlines that the raw string literal
        // carries.
        CheckoutAccessibilityComposables.AdaViewLineItem(
            props = ListingDetailAdaProps.Displayed(
                description = """
CDs are easy to carry and play, unlike LP records which require special equipment. 
Agents are equipped to film an exhibit put up for auction at the first of two TV locations, and to phone in realtime bids on a merchandise lot up for sale at a second TV site. 
Thus prospective buyers in cities around the world, including even Beverly Hills and Monte Carlo, can bid on art and household objects as they are on auction in New York and London.
""".trim(),
            )
        )
    }
}
