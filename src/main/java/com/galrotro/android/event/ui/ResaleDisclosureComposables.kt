/*
 * Renders a listing's resale disclosure as one line of styled text with inline resale icons. The
 * sentence is picked by disclosure kind, cut at each "{resale-icon}" marker, and rebuilt with a
 * tinted icon in each gap. Emphasis picks semibold or normal weight for all the text.
 */
package com.galrotro.android.event.ui

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.em
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.event.ui.listing.Model

internal object ResaleDisclosureComposables {

    @Composable
    fun ResaleDisclosure(
        modifier: Modifier = Modifier,
        some: Model.Listings.ResaleDisclosure.Some,
    ) {
        // Each disclosure kind maps to one string resource, and the `when` covers every kind
        // listed here.
        val source = when (some) {
            is Model.Listings.ResaleDisclosure.Some.AllTicketsFromBoxOffice -> stringResource(R.string.resale_disclosure_all_box_office)
            is Model.Listings.ResaleDisclosure.Some.MixedInventory -> stringResource(R.string.resale_disclosure_mixed)
            is Model.Listings.ResaleDisclosure.Some.MixedInventoryAboveOrBelowFaceValue -> stringResource(R.string.resale_disclosure_primary)
            is Model.Listings.ResaleDisclosure.Some.ResaleOnlyAboveOrBelowFaceValue -> stringResource(R.string.resale_disclosure)
            is Model.Listings.ResaleDisclosure.Some.ResaleOnly -> stringResource(R.string.resale_disclosure_resale_only)
        }
        // "A {resale-icon} B" splits into ["A ", " B"], so one icon goes at index 0. With no
        // marker there is one part and no icon. A marker at the end leaves a trailing empty part.
        val resaleSplit = source.split("{resale-icon}")
        // The icon width is the Text4 font size, so the icon scales with the text around it.
        val resaleIconSize = DesignSystemTheme.typography.text4.textStyle.fontSize
        DesignSystemText(
            modifier = modifier,
            text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text4) {
                resaleSplit.forEachIndexed { index, part ->
                    if (some.shouldBeEmphasized) {
                        semibold { part }
                    } else {
                        normal { part }
                    }

                    // An icon goes between each pair of text parts
                    if (index < resaleSplit.lastIndex) {
                        // Screen readers read this label in place of the icon.
                        val resaleString = stringResource(R.string.resale)
                        inlineComposable(
                            accessibilityText = resaleString,
                            width = resaleIconSize,
                            height = 1.em,
                            alignment = PlaceholderVerticalAlign.TextCenter,
                        ) {
                            ResaleIcon.Icon(
                                tint = LocalContentColor.current,
                            )
                        }
                    }
                }
            },
        )
    }
}
