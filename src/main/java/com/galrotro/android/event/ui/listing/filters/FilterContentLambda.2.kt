/*
 * Draws composable content chosen by kind, reading its data from the captured object. Kind 0 draws
 * the quantity pill's label from QuantityPillProps and ignores the receiver. Kind 1 draws the
 * perks sheet, kind 2 the sections sheet, and every other kind the VIP and package sheet. Each of
 * these casts the receiver to a Modifier, adds system bar padding to it, and builds the button
 * label with getViewListingsButtonText from the same three props fields: filtered count, filters
 * applied and open event.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

class FilterContentLambda(
    val kind: Int,
    val captured: Any
) {
    // Kind 0 is the quantity pill's row content; the other kinds are bottom sheet contents that receive the sheet's Modifier.
    @Composable
    operator fun invoke(receiver: Any) {
        when (kind) {
            0 -> {
                val props = captured as QuantityPillProps

                // animateContentSize animates the text's bounds when the label changes length, for
                // example between selected and unselected wording.
                DesignSystemText(
                    modifier = Modifier.animateContentSize(),
                    text = props.text,
                    style = DesignSystemTypography.Style.Text3,
                    color = props.textColor,
                )
            }

            1 -> {
                val perksProps = captured as ComposePerksFilterBottomSheet.Props
                val modifier = receiver as Modifier

                PerksFilterBottomSheetComposables.SheetContent(
                    modifier = modifier.systemBarsPadding(),
                    sections = perksProps.perkProps,
                    viewListingsButtonText = ComposeListingFilters.getViewListingsButtonText(perksProps.filteredListingCount, perksProps.isFiltersApplied, perksProps.isGalroTroOpenEvent),
                    onClear = perksProps.onClear,
                    onViewListings = perksProps.onViewListings,
                    onToggleSection = {
                        perksProps.onToggleSection.trackedWith {
                            ListingFiltersTracking.onPerksChipToggled(
                                perks = listOf(it.label),
                                action = when {
                                    // The action reported follows the selected flag of the item
                                    // exactly as the sheet passes it to the callback.
                                    it.packageViewModel.selected -> "on"
                                    else -> "off"
                                },
                                analytics = perksProps.analyticsTracker
                            )
                        }.invoke(it)
                    },
                )
            }

            // Unlike the perks sheet, this sheet takes a title and passes onSelectSection straight
            // through with no tracking.
            2 -> {
                val psProps = captured as ComposeSectionsFilterBottomSheet.Props
                val modifier = receiver as Modifier

                SectionsFilterBottomSheetComposables.SheetContent(
                    modifier = modifier.systemBarsPadding(),
                    title = psProps.title,
                    sections = psProps.sectionProps,
                    viewListingsButtonText = ComposeListingFilters.getViewListingsButtonText(psProps.filteredListingCount, psProps.isFiltersApplied, psProps.isGalroTroOpenEvent),
                    onClear = psProps.onClear,
                    onViewListings = psProps.onViewListings,
                    onSelectSection = psProps.onSelectSection,
                )
            }

            else -> {
                // Any kind other than 0, 1 or 2 ends up here.
                val vipProps = captured as ComposeVipAndPrimeFiltersBottomSheet.Props
                val modifier = receiver as Modifier

                // Only this sheet gets the prime filter props, the single bundle flag and a
                // select-all callback.
                PackagesBottomSheetComposables.SheetContent(
                    modifier = modifier.systemBarsPadding(),
                    packages = vipProps.packageProps,
                    primeFilterProps = vipProps.primeFilterProps,
                    isInSingleBundleMode = vipProps.isInSingleBundleMode,
                    viewListingsButtonText = ComposeListingFilters.getViewListingsButtonText(vipProps.filteredListingCount, vipProps.isFiltersApplied, vipProps.isGalroTroOpenEvent),
                    onSelectAllPackages = vipProps.onSelectAllPackages,
                    onViewListings = vipProps.onViewListings,
                    onClear = vipProps.onClear,
                )
            }
        }
    }
}
