/*
 * Draws a checkout section with an icon, a title and optional body text that collapses to two
 * lines, and lets a tap toggle that text. Two remembered state values connect the pieces:
 * ExpandableText reports through its callbacks whether the text can collapse and whether it is
 * expanded, and the whole section becomes clickable only once it is expandable. The previews
 * render CheckoutMoreInfoSheetContent with long sample text, and a shared padding value sizes
 * listing line items.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.ExpandableText
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * The default for moreInfoAction is evaluated only when the caller leaves it out, so omitting it
 * while showMoreInfoButton is true throws IllegalArgumentException at the call.
 */
@Composable
internal fun CheckoutExpandableTextSection(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    title: String,
    body: String?,
    showMoreInfoButton: Boolean = false,
    // An action must be supplied whenever the more-info button is shown
    moreInfoAction: (() -> Unit)? = if (showMoreInfoButton) throw IllegalArgumentException() else null
) {

    // Starts true, so the body is first handed to ExpandableText as expanded; onExpandedChanged
    // can overwrite it.
    var isExpanded by remember {
        mutableStateOf(true)
    }

    // Stays false until ExpandableText reports through onExpandableChanged, and while false the
    // section ignores taps.
    var isExpandable by remember {
        mutableStateOf(false)
    }

    // The click handler is added on top of the caller's modifier rather than replacing it.
    val clickableModifier = when (isExpandable) {
        // remember keeps one lambda instance across recompositions, and writing the delegated
        // state triggers recomposition.
        true -> modifier.clickable(onClick = remember { { isExpanded = !isExpanded } })
        else -> modifier
    }

    CheckoutSectionComposables.CheckoutSection(
        modifier = clickableModifier,
        iconResId = iconResId,
        title = title,
        body = {
            if (body != null) {
                // When body is null nothing is emitted here, leaving only the icon, title and
                // more-info button.
                Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // maxLines 2 is the collapsed limit, and the 48.dp start padding indents the
                    // text.
                    ExpandableText(
                        text = body,
                        maxLines = 2,
                        isExpanded = isExpanded,
                        onExpandableChanged = remember { { isExpandable = it } },
                        onExpandedChanged = remember { { isExpanded = it } },
                        modifier = Modifier.padding(
                            start = 48.dp, end = dimensionResource(id = R.dimen.sg_margin_big)
                        ),
                        style = DesignSystemTypography.Style.Text3
                    )
                }
            }
        },
        showMoreInfoButton = showMoreInfoButton,
        moreInfoAction = moreInfoAction
    )
}

@Composable
@Preview
private fun PreviewBrokerNotes() {
    // These previews show the more-info sheet content, not CheckoutExpandableTextSection.
    SgPreview { CheckoutMoreInfoSheetContent(title = "Seller Notes", contentText = "Courtside Row 1! Huge price drop since buyers can report fake tickets this is a reduced price seat I had to cancel pantomime grant. Don’t forget to whistle at least once in a crease if you clap everyone around you goes. It’ll be fun I promise. Biggest party of the night catch the best family an aunt of sour delight...", onCloseButtonClicked = {}) }
}

@Composable
@Preview
private fun PreviewVenueNotes() {
    SgPreview { CheckoutMoreInfoSheetContent(title = "Venue Notes", contentText = "Metlife is now open for business with a mix of mobile ticket and paperless entries. Please double check your ticket info to make sure its eligible. Step right up folks we have the best family an absolute jolly time for the truly discerning. We’ve been waiting for a night like your laughs wont be canned found on aisle 5 whare go. Biggest party of the night catch the best family an aunt of sour delight...", onCloseButtonClicked = {}) }
}

internal val listingDetailLineItemPadding: PaddingValues
    /**
     * The getter is composable because dimensionResource reads the current composition, so the
     * value is rebuilt on each read and is readable only inside composition.
     */
    @Composable
    get() = PaddingValues(
        start = dimensionResource(id = R.dimen.sg_margin_big), top = 10.dp, end = 8.dp, bottom = 10.dp
    )
