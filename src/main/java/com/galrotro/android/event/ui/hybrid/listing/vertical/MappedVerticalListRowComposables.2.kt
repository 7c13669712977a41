/*
 * Renders MappedVerticalListRow in a series of design-tool previews, each wrapped in SgPreview.
 * Every variant starts from previewProps, built with the Context read from LocalContext inside the
 * composition, and overrides only the fields under test through a data-class copy. All calls pass
 * US dollars, Locale.US and a null onClick, so only the props differ between previews. The
 * variants cover attribute lists, seller verification, seat row and section text, fee flags,
 * removed deal data and pricing options. The functions are private, so nothing outside this file
 * calls them.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridVerticalListingListView.PricingOption
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

/**
 * Baseline preview with previewProps left unchanged, which the other variants are meant to be
 * compared against.
 */
@Preview
@Composable
private fun MainComponent() = SgPreview {
    // LocalContext.current is read inline here, which works because the SgPreview lambda is itself
    // composable.
    MappedVerticalListRow(
        props = previewProps(context = LocalContext.current),
        currency = Currency.getInstance("USD"),
        locale = Locale.US,
        onClick = null
    )
}

@Preview
@Composable
private fun MainComponentWithVipPackage() = SgPreview {
    // The context is read once inside the composable lambda, since a CompositionLocal can only be
    // read during composition and not at file level.
    val context = LocalContext.current
    // Replaces the whole attributes list rather than appending to it, so this row shows this
    // single attribute and none from previewProps.
    MappedVerticalListRow(
        props = previewProps(context = context)
            .copy(
                attributes = listOf(
                    Attribute(
                        description = "Great seat for great performance",
                        attributeImageUrl = "https://api.tickets.example/2/attribute_images?name=vip_720",
                        iconImageUrl = ""
                    ),
                )
            ),
        currency = Currency.getInstance("USD"),
        locale = Locale.US,
        onClick = null
    )
}

@Preview
@Composable
private fun MainComponentWithPrime() = SgPreview {
    val context = LocalContext.current

    // sgPrimeAttribute is a shared value used again in TagsAndVerifiedResale, so changing it
    // affects both previews.
    MappedVerticalListRow(
        props = previewProps(context = context)
            .copy(
                attributes = listOf(
                    sgPrimeAttribute
                )
            ),
        currency = Currency.getInstance("USD"),
        locale = Locale.US,
        onClick = null
    )
}

@Preview
@Composable
private fun MainComponentWithBundle() = SgPreview {
    val context = LocalContext.current

    // A single attribute with an image URL and a blank icon URL, built the same way as the VIP
    // variant but with different text.
    MappedVerticalListRow(
        props = previewProps(context = context)
            .copy(
                attributes = listOf(
                    Attribute(
                        description = "Example Arena Deposit",
                        attributeImageUrl = "https://api.tickets.example/2/attribute_images?name=bundle_720",
                        iconImageUrl = ""
                    )
                )
            ),
        currency = Currency.getInstance("USD"),
        locale = Locale.US,
        onClick = null
    )
}

@Preview
@Composable
private fun MainComponentWithVerifiedResale() = SgPreview {
    val context = LocalContext.current

    // Uses the shared verifiedResaleAttribute as the only attribute, and it appears again in the
    // two later verified-resale previews.
    MappedVerticalListRow(
        props = previewProps(context = context)
            .copy(
                attributes = listOf(
                    verifiedResaleAttribute
                )
            ),
        currency = Currency.getInstance("USD"),
        locale = Locale.US,
        onClick = null
    )
}

@Preview
@Composable
private fun NflVerified() = SgPreview {
    val context = LocalContext.current
    // Combines a placeholder seller image URL with isVerifiedTicket set to true, leaving every
    // other field at its previewProps value.
    MappedVerticalListRow(
        props = previewProps(context = context).copy(
            sellerImageUrl = "https://",
            isVerifiedTicket = true,
        ),
        currency = Currency.getInstance("USD"),
        locale = Locale.US,
        onClick = null
    )
}

@Preview
@Composable
private fun Accessible() = SgPreview {
    // Passes exactly the same arguments as MainComponent, so its output depends only on the
    // previewProps defaults.
    MappedVerticalListRow(
        props = previewProps(context = LocalContext.current),
        currency = Currency.getInstance("USD"),
        locale = Locale.US,
        onClick = null
    )
}

@Preview
@Composable
private fun MultipleAccessible() = SgPreview {
    val context = LocalContext.current
    // Clears row and sets section to "ACCESS", so the row label comes from the section text alone.
    MappedVerticalListRow(
        props = previewProps(context = context).copy(
            row = "",
            section = "ACCESS"
        ),
        currency = Currency.getInstance("USD"),
        locale = Locale.US,
        onClick = null
    )
}

@Preview
@Composable
private fun AccessibleAndObstructed() = SgPreview {
    val context = LocalContext.current

    // Only the row text is overridden, including the "!" character; section and all other fields
    // keep their previewProps values.
    MappedVerticalListRow(
        props = previewProps(context = context)
            .copy(
                row = "Row ! 15",
            ),
        currency = Currency.getInstance("USD"),
        locale = Locale.US,
        onClick = null,
    )
}

@Preview
@Composable
private fun TagsAndVerifiedResale() = SgPreview {
    val context = LocalContext.current
    // Three attributes in order, two shared and one built inline with both image URLs blank, to
    // show how several attributes lay out together.
    MappedVerticalListRow(
        props = previewProps(context = context).copy(
            attributes = listOf(
                verifiedResaleAttribute,
                sgPrimeAttribute,
                Attribute(
                    description = "Discounted ticket",
                    iconImageUrl = "",
                    attributeImageUrl = ""
                )
            )
        ),
        currency = Currency.getInstance("USD"),
        locale = Locale.US,
        onClick = null
    )
}

@Preview
@Composable
private fun WithNonZeroFeesDoNotShowFeeAmount() = SgPreview {
    val context = LocalContext.current
    // The first of four fee previews that vary fees (10 or 0) against the showFees and
    // showFeeAmount flags; each one nulls dealPercentage and dealLabelData so deal content stays
    // out of the comparison.
    MappedVerticalListRow(
        props = previewProps(context = context).copy(
            fees = 10.toBigDecimal(),
            showFees = false,
            showFeeAmount = false,
            dealPercentage = null,
            dealLabelData = null,
        ),
        currency = Currency.getInstance("USD"),
        locale = Locale.US,
        onClick = null
    )
}

@Preview
@Composable
private fun WithNonZeroFeesShowFeeAmount() = SgPreview {
    val context = LocalContext.current
    // Same fee of 10 as the previous preview, but with both flags set to true.
    MappedVerticalListRow(
        props = previewProps(context = context).copy(
            fees = 10.toBigDecimal(),
            showFees = true,
            showFeeAmount = true,
            dealPercentage = null,
            dealLabelData = null,
        ),
        currency = Currency.getInstance("USD"),
        locale = Locale.US,
        onClick = null
    )
}

@Preview
@Composable
private fun WithZeroFeesDoNotShowFeeAmount() = SgPreview {
    val context = LocalContext.current
    // Unlike the other three fee previews, this one does not set showFees, so that flag keeps
    // whatever value previewProps gives it.
    MappedVerticalListRow(
        props = previewProps(context = context).copy(
            fees = 0.toBigDecimal(),
            showFeeAmount = false,
            dealPercentage = null,
            dealLabelData = null,
        ),
        currency = Currency.getInstance("USD"),
        locale = Locale.US,
        onClick = null
    )
}

@Preview
@Composable
private fun WithZeroFeesShowFeeAmount() = SgPreview {
    val context = LocalContext.current
    // A zero fee with both flags true, the counterpart of the non-zero case two previews above.
    MappedVerticalListRow(
        props = previewProps(context = context).copy(
            fees = 0.toBigDecimal(),
            showFees = true,
            showFeeAmount = true,
            dealPercentage = null,
            dealLabelData = null,
        ),
        currency = Currency.getInstance("USD"),
        locale = Locale.US,
        onClick = null
    )
}

@Preview
@Composable
private fun NoDealScore() = SgPreview {
    val context = LocalContext.current
    // Column stacks two rows in one preview so the reduced second row can be compared directly
    // with the first.
    Column {
        MappedVerticalListRow(
            props = previewProps(context = context)
                .copy(
                    dealPercentage = null,
                    dealLabelData = null,
                ),
            currency = Currency.getInstance("USD"),
            locale = Locale.US,
            onClick = null
        )
        // On top of removing deal data, this row nulls listingNotes and verified and switches
        // pricingOption to NO_PRICE_OPTIONS_AVAILABLE.
        MappedVerticalListRow(
            props = previewProps(context = context)
                .copy(
                    dealPercentage = null,
                    dealLabelData = null,
                    listingNotes = null,
                    verified = null,
                    pricingOption = PricingOption.NO_PRICE_OPTIONS_AVAILABLE,
                ),
            currency = Currency.getInstance("USD"),
            locale = Locale.US,
            onClick = null
        )
    }
}

@Preview
@Composable
private fun NoDealScoreWithVerifiedResale() = SgPreview {
    val context = LocalContext.current

    // Removes deal data, uses NO_PRICE_OPTIONS_AVAILABLE and adds the shared verified-resale
    // attribute, all in one copy call.
    MappedVerticalListRow(
        props = previewProps(context = context)
            .copy(
                dealPercentage = null,
                dealLabelData = null,
                pricingOption = PricingOption.NO_PRICE_OPTIONS_AVAILABLE,
                attributes = listOf(
                    verifiedResaleAttribute
                )
            ),
        currency = Currency.getInstance("USD"),
        locale = Locale.US,
        onClick = null
    )
}

@Preview
@Composable
private fun UserSelectsSection() = SgPreview {
    val context = LocalContext.current
    // Only pricingOption changes to USER_SELECTS_SECTION; deal data and attributes keep their
    // previewProps values.
    MappedVerticalListRow(
        props = previewProps(context = context).copy(
            pricingOption = PricingOption.USER_SELECTS_SECTION
        ),
        currency = Currency.getInstance("USD"),
        locale = Locale.US,
        onClick = null
    )
}
