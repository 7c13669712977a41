/*
 * Builds display strings for a listing's row, section and ticket quantity, and defines a fixed
 * sample ListingItemProps plus Compose previews of
 * MappedVerticalListRowComposables.MappedVerticalListItem. Each preview starts from previewProps,
 * changes one or a few fields with copy, and renders the item inside SgPreview with no-op click
 * handlers. The string helpers are composable extensions because they read Android string
 * resources through Compose, so they can only be called during composition. rowName and
 * sectionName cache their result with remember keyed on seatLocation, while ticketQuantityText
 * remembers only its number formatter.
 */
package com.galrotro.android.event.ui.listing.vertical

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.design.compose.preview.SgPreviewAnnotations
import com.galrotro.android.listings.view.LegacyListingHelper
import com.galrotro.domain.common.model.listings.SeatLocation
import java.math.BigDecimal
import java.text.NumberFormat
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * Builds the one sample listing that every preview here copies from. The context is read only
 * inside the dealColorPair lambda, so the color resource is resolved when that lambda runs, not
 * when the props are built. The cost lines agree, 300.20 + 20.42 + 1.23 = 321.85. The splits 12
 * through 16 make ticketQuantityText take its range branch, showing 12 and 16.
 */
fun previewProps(context: Context): EventListingsList.ListingItemProps {
    return EventListingsList.ListingItemProps(
        id = "id",
        sectionImageUrl = "https://aviewfrommyseat.com/medium/414sports-20191031030711.jpg",
        parkingMapImageUrl = null,
        sectionImageCaption = null,
        costItemization = EventListingsList.CostItemization(
            subtotal = BigDecimal(300.20),
            fees = BigDecimal(20.42),
            taxes = BigDecimal(1.23),
            total = BigDecimal(321.85),
        ),
        splits = persistentSetOf(12L, 13L, 14L, 15L, 16L),
        venueCapacity = BigDecimal(320),
        therapyScore = BigDecimal(12),
        isTherapyWorthy = true,
        dealScore =  "9.9",
        dealScoreDescription =  { "Amazing deal" },
        dealScoreAsDouble =  9.9,
        dealColorPair =  {
            context.getColor(R.color.therapy_score_good_secondary_background)
        },
        pricingOption = EventListingsList.PricingOption.BASE,
        listingSplittingRules = "United States",
        seatLocation = SeatLocation.SectionAndRow(
            normalizedSectionName = "Section 240",
            formattedSectionName = "Section 240",
            sectionName = "Section 240",
            normalizedRowName = "Row 15",
            formattedRowName = "Row 15",
            rowName = "Row 15",
        ),
        deliveryMethodTags = persistentListOf("1", "2", "3", "4"),
        description = persistentListOf(),
        flightNumber = null,
        flightPrice = null,
        itemizationView = true,
        showItemizationLines = true,
        onClick = { },
    )
}

/**
 * Stacks all four combinations of fee link on or off and BASE or ALL_IN pricing, so the variants
 * can be compared side by side.
 */
@SgPreviewAnnotations.SgPreviewLayoutDynamic
@Composable
private fun PreviewMappedFeeVariations() {
    // The white rectangular background keeps the stacked items readable regardless of the preview
    // theme.
    SgPreview(Modifier.background(Color.White, RectangleShape)) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            VerticalListItemPreview(
                showFeeItemizationLink = true,
                pricingOption = EventListingsList.PricingOption.BASE
            )
            VerticalListItemPreview(
                showFeeItemizationLink = true,
                pricingOption = EventListingsList.PricingOption.ALL_IN
            )
            VerticalListItemPreview(
                showFeeItemizationLink = false,
                pricingOption = EventListingsList.PricingOption.BASE
            )
            VerticalListItemPreview(
                showFeeItemizationLink = false,
                pricingOption = EventListingsList.PricingOption.ALL_IN
            )
        }
    }
}

/**
 * Wraps one item under a caption naming its two inputs, so each entry in the stacked fee preview
 * can be told apart.
 */
@Composable
private fun VerticalListItemPreview(
    showFeeItemizationLink: Boolean,
    pricingOption: EventListingsList.PricingOption
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DesignSystemText(
            text = "showFeeItemizationLink: $showFeeItemizationLink, pricingOption: $pricingOption",
            style = DesignSystemTypography.Style.Text4
        )

        // When the link is off, onFeesIconClick gets null rather than an empty lambda, so the item
        // receives no fees handler at all. Only pricingOption differs from the sample props.
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = previewProps(LocalContext.current).copy(
                pricingOption = pricingOption,
            ),
            showListingsPagerView = false,
            onFeesIconClick = if (showFeeItemizationLink) {{}} else null,
            onListingViewClick = { }
        )
    }
}

/**
 * Resolves the row label. A seat location that is not SectionAndRow makes the safe cast yield
 * null, so both row names reach getPrettyRowName as null together with the fallback text. The
 * result is recomputed only when seatLocation changes.
 */
@Composable
fun EventListingsList.ListingItemProps.rowName(): String {
    // Read before remember because stringResource is composable and cannot be called inside
    // remember's non-composable calculation lambda.
    val empty = stringResource(R.string.therapy_score_fallback_row_name)
    return remember(seatLocation) {
        (seatLocation as? SeatLocation.SectionAndRow).run {
            LegacyListingHelper.getPrettyRowName(
                this?.formattedRowName,
                this?.normalizedRowName,
                empty
            )
        }
    }
}

/**
 * Resolves the section label. Unlike rowName there is no cast, because the section names are read
 * from seatLocation as a whole rather than from the SectionAndRow case.
 */
@Composable
fun EventListingsList.ListingItemProps.sectionName(): String {
    // Both strings are read outside remember for the same reason as in rowName. They are not
    // remember keys, so only a new seatLocation triggers a recompute.
    val empty = stringResource(R.string.therapy_score_fallback_section_name)
    val sectionFmt = stringResource(R.string.ticket_section_fmt)
    return remember(seatLocation) {
        LegacyListingHelper.getPrettySectionName(seatLocation.formattedSectionName,
            seatLocation.normalizedSectionName,
            sectionFmt,
            empty
        )
    }
}

/**
 * Returns null when there are no splits, the plural single-quantity text when there is exactly one
 * split, and a min-to-max range text otherwise.
 */
@Composable
fun EventListingsList.ListingItemProps.ticketQuantityText(): String? {
    val context = LocalContext.current
    // Builds an integer formatter for the first locale in the current configuration and remembers
    // it, so a new NumberFormat is not created on every recomposition.
    val ticketCountFormatter = remember {
        derivedStateOf {
            NumberFormat.getIntegerInstance(context.resources.configuration.locales[0])
        }
    }

    // No splits means no quantity text, and callers get null.
    if (splits.isEmpty()) {
        return null
    }

    // Both values are non-null once the empty case has returned. With a single split, the minimum
    // and maximum are the same value.
    val minNumber = splits.minOrNull()
    val maxNumber = splits.maxOrNull()

    // For example, splits {4} selects the plural text with count 4, while splits {12, 13, 14, 15,
    // 16} give the range text with 12 and 16, each formatted for the locale.
    return if (splits.size == 1) {
        // The Long is narrowed with toInt only to choose the plural form. The number that is shown
        // is formatted from the Long itself.
        pluralStringResource(
            R.plurals.therapy_score_buy_x_tickets, minNumber!!.toInt(),
            ticketCountFormatter.value.format(minNumber)
        )
    } else {
        stringResource(
            R.string.therapy_score_buy_x_to_y_tickets,
            ticketCountFormatter.value.format(minNumber),
            ticketCountFormatter.value.format(maxNumber)
        )
    }
}

/**
 * Sets only the stadium accessibility flag on the sample props.
 */
@Composable
@SgPreviewAnnotations.SgPreviewLayout
@SgPreviewAnnotations.SgPreviewTheme
private fun PreviewAccessible() {
    SgPreview {
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = previewProps(context = LocalContext.current).copy(
                isStadiumAccessible = true,
            ),
            showListingsPagerView = false,
            onFeesIconClick = {},
            onListingViewClick = { },
        )
    }
}

/**
 * Sets both the accessibility flag and the companion seating flag, so the item has two
 * accessibility attributes to show at once.
 */
@Composable
@SgPreviewAnnotations.SgPreviewLayout
@SgPreviewAnnotations.SgPreviewTheme
private fun PreviewMultipleAccessible() {
    SgPreview {
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = previewProps(context = LocalContext.current).copy(
                isStadiumAccessible = true,
                isStadiumAccessibleCompanionSeating = true
            ),
            showListingsPagerView = false,
            onFeesIconClick = {},
            onListingViewClick = { },
        )
    }
}

/**
 * Combines the accessibility flag with an obstructed view tag, so both kinds of seat notice appear
 * on one item.
 */
@Composable
@SgPreviewAnnotations.SgPreviewLayout
@SgPreviewAnnotations.SgPreviewTheme
private fun PreviewAccessibleAndObstructed() {
    SgPreview {
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = previewProps(context = LocalContext.current).copy(
                isStadiumAccessible = true,
                obstructedViewTags = listOf("obstructed view")
            ),
            showListingsPagerView = false,
            onFeesIconClick = {},
            onListingViewClick = { },
        )
    }
}

/**
 * Pairs an obstructed view tag with verified resale, showing a tag and the resale marker together.
 */
@Composable
@SgPreviewAnnotations.SgPreviewLayout
@SgPreviewAnnotations.SgPreviewTheme
private fun PreviewTagsAndVerifiedResale() {
    SgPreview {
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = previewProps(context = LocalContext.current).copy(
                obstructedViewTags = listOf("obstructed view"),
                verifiedResale = true
            ),
            showListingsPagerView = false,
            onFeesIconClick = {},
            onListingViewClick = { },
        )
    }
}

/**
 * Keeps the sample's nonzero fees and taxes (20.42 and 1.23) but turns the itemization lines off.
 */
@Composable
@SgPreviewAnnotations.SgPreviewLayout
@SgPreviewAnnotations.SgPreviewTheme
private fun PreviewWithNonZeroFeesDoNotShowFeeAmount() {
    SgPreview {
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = previewProps(context = LocalContext.current).copy(
                showItemizationLines = false
            ),
            showListingsPagerView = false,
            onFeesIconClick = {},
            onListingViewClick = { },
        )
    }
}

/**
 * Nonzero fees with itemization lines on. This is the same flag value the sample already has, so
 * the item matches the sample props.
 */
@Composable
@SgPreviewAnnotations.SgPreviewLayout
@SgPreviewAnnotations.SgPreviewTheme
private fun PreviewWithNonZeroFeesShowFeeAmount() {
    SgPreview {
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = previewProps(context = LocalContext.current).copy(
                showItemizationLines = true
            ),
            showListingsPagerView = false,
            onFeesIconClick = {},
            onListingViewClick = { },
        )
    }
}

/**
 * Zero fees and taxes make the total equal the subtotal, 300.20 + 0 + 0 = 300.20, with itemization
 * lines off.
 */
@Composable
@SgPreviewAnnotations.SgPreviewLayout
@SgPreviewAnnotations.SgPreviewTheme
private fun PreviewWithZeroFeesDoNotShowFeeAmount() {
    SgPreview {
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = previewProps(context = LocalContext.current).copy(
                costItemization = EventListingsList.CostItemization(
                    subtotal = BigDecimal(300.20),
                    fees = BigDecimal.ZERO,
                    taxes = BigDecimal.ZERO,
                    total = BigDecimal(300.20),
                ),
                showItemizationLines = false
            ),
            showListingsPagerView = false,
            onFeesIconClick = {},
            onListingViewClick = { },
        )
    }
}

/**
 * Uses the same zero-fee cost as the preview above, but with itemization lines on.
 */
@Composable
@SgPreviewAnnotations.SgPreviewLayout
@SgPreviewAnnotations.SgPreviewTheme
private fun PreviewWithZeroFeesShowFeeAmount() {
    SgPreview {
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = previewProps(context = LocalContext.current).copy(
                costItemization = EventListingsList.CostItemization(
                    subtotal = BigDecimal(300.20),
                    fees = BigDecimal.ZERO,
                    taxes = BigDecimal.ZERO,
                    total = BigDecimal(300.20),
                ),
                showItemizationLines = true
            ),
            showListingsPagerView = false,
            onFeesIconClick = {},
            onListingViewClick = { },
        )
    }
}

/**
 * Renders the sample props unchanged with both click handlers set.
 */
@Composable
@SgPreviewAnnotations.SgPreviewLayout
@SgPreviewAnnotations.SgPreviewTheme
private fun PreviewMainComponent() {
    SgPreview {
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = previewProps(context = LocalContext.current),
            showListingsPagerView = false,
            onFeesIconClick = {},
            onListingViewClick = { },
        )
    }
}

/**
 * Passes exactly the same arguments as PreviewMainComponent.
 */
@Composable
@SgPreviewAnnotations.SgPreviewLayout
@SgPreviewAnnotations.SgPreviewTheme
private fun PreviewUserSelectsSection() {
    SgPreview {
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = previewProps(context = LocalContext.current),
            showListingsPagerView = false,
            onFeesIconClick = {},
            onListingViewClick = { },
        )
    }
}

/**
 * Sets the deal score text to N/A, makes the color lambda return null and sets the numeric score
 * to 0.0, all three together.
 */
@Composable
@SgPreviewAnnotations.SgPreviewLayout
@SgPreviewAnnotations.SgPreviewTheme
private fun PreviewNoDealScore() {
    SgPreview {
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = previewProps(context = LocalContext.current)
                .copy(
                    dealScore = "N/A",
                    dealColorPair = { null },
                    dealScoreAsDouble = 0.00
                ),
            showListingsPagerView = false,
            onFeesIconClick = {},
            onListingViewClick = { },
        )
    }
}

/**
 * The same deal score overrides as PreviewNoDealScore, combined with verified resale.
 */
@Composable
@SgPreviewAnnotations.SgPreviewLayout
@SgPreviewAnnotations.SgPreviewTheme
private fun PreviewNoDealScoreWithVerifiedResale() {
    SgPreview {
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = previewProps(context = LocalContext.current)
                .copy(
                    dealScore = "N/A",
                    dealColorPair = { null },
                    dealScoreAsDouble = 0.00,
                    verifiedResale = true,
                ),
            showListingsPagerView = false,
            onFeesIconClick = {},
            onListingViewClick = { },
        )
    }
}

/**
 * Sets only isNflVerified on the sample props.
 */
@Composable
@SgPreviewAnnotations.SgPreviewLayout
@SgPreviewAnnotations.SgPreviewTheme
private fun PreviewNflVerified() {
    SgPreview {
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = previewProps(context = LocalContext.current).copy(
                isNflVerified = true
            ),
            showListingsPagerView = false,
            onFeesIconClick = {},
            onListingViewClick = { },
        )
    }
}

/**
 * Sets only verifiedResale on the sample props.
 */
@Composable
@SgPreviewAnnotations.SgPreviewLayout
@SgPreviewAnnotations.SgPreviewTheme
private fun PreviewMainComponentWithVerifiedResale() {
    SgPreview {
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = previewProps(context = LocalContext.current).copy(
                verifiedResale = true
            ),
            showListingsPagerView = false,
            onFeesIconClick = {},
            onListingViewClick = { },
        )
    }
}

/**
 * Sets only isVipFlag on the sample props.
 */
@Composable
@SgPreviewAnnotations.SgPreviewLayout
@SgPreviewAnnotations.SgPreviewTheme
private fun PreviewMainComponentWithVipPackage() {
    SgPreview {
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = previewProps(context = LocalContext.current).copy(
                isVipFlag = true
            ),
            showListingsPagerView = false,
            onFeesIconClick = {},
            onListingViewClick = { },
        )
    }
}

/**
 * Sets only isPrime on the sample props.
 */
@Composable
@SgPreviewAnnotations.SgPreviewLayout
@SgPreviewAnnotations.SgPreviewTheme
private fun PreviewMainComponentWithPrime() {
    SgPreview {
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = previewProps(context = LocalContext.current).copy(
                isPrime = true
            ),
            showListingsPagerView = false,
            onFeesIconClick = {},
            onListingViewClick = { },
        )
    }
}

/**
 * Sets only isBundle on the sample props.
 */
@Composable
@SgPreviewAnnotations.SgPreviewLayout
@SgPreviewAnnotations.SgPreviewTheme
private fun PreviewMainComponentWithBundle() {
    SgPreview {
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = previewProps(context = LocalContext.current).copy(
                isBundle = true
            ),
            showListingsPagerView = false,
            onFeesIconClick = {},
            onListingViewClick = { },
        )
    }
}
