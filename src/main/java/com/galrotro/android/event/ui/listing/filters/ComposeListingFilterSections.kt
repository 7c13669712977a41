package com.galrotro.android.event.ui.listing.filters

import androidx.annotation.StringRes
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.userpreferences.UserPreferences
import com.galrotro.java.tracker.TsmEnumEventListingsPriceFilterChoice
import com.galrotro.pricegraph.PriceGraphController
import java.math.BigDecimal

/**
 * One section of the listing filters sheet as ComposeFilterSectionFactory builds it: the filters
 * it reads and changes, and the callbacks that track and apply a change.
 */
sealed interface ComposeListingFilterSection

/**
 * A price change from the sheet: how it was chosen and the values the graph shows after it.
 */
data class PriceFilterChange(
    val choice: TsmEnumEventListingsPriceFilterChoice,
    val currentFilterValues: PriceGraphController.CurrentValuesOutput,
)

/**
 * The price range slider over priceRange, moving in sliderStepSize steps; shown prices are
 * multiplied by priceMultiplier.
 */
class PriceFilterSection(
    val eventListingsFilters: ListingFiltersController,
    val currencyCode: String,
    val priceRange: Pair<BigDecimal, BigDecimal>,
    val sliderStepSize: BigDecimal,
    val priceMultiplier: BigDecimal,
    val onPriceFilterChanged: (PriceFilterChange) -> Unit,
) : ComposeListingFilterSection

/**
 * The packages row; its button opens the packages sheet.
 */
class PdpPackagesFilterSection(
    val listingsFilters: ListingFiltersController,
    val onShowButtonsTapped: () -> Unit,
) : ComposeListingFilterSection

/**
 * A checkbox section whose checkbox is made by creator from the filters controller of
 * dependencies.
 */
class TypedCheckboxFilterSection(
    val preferences: UserPreferences,
    val dependencies: ComposeListingFiltersController.Dependencies,
    val creator: (ListingFiltersController) -> ComposeListingFilterSection,
) : ComposeListingFilterSection

/**
 * The accessible seats checkbox, with a tooltip button.
 */
class AdaAccessibleSectionsCheckbox(
    val adaAccessibleSectionsFilter: ListingFiltersController,
    val onAdaValueChangeListener: (Boolean) -> Unit,
    val onTooltipClicked: () -> Unit,
) : ComposeListingFilterSection

/**
 * A show/hide checkbox row titled titleResId, its value worded by showRowValueResId or
 * hideRowValueResId; dialogTitleResId titles its explanation dialog.
 */
class CheckboxFilterSection(
    val filtersController: ListingFiltersController,
    val onShowCheckboxChecked: (Boolean) -> Unit,
    @StringRes val titleResId: Int,
    @StringRes val showRowValueResId: Int,
    @StringRes val hideRowValueResId: Int,
    @StringRes val dialogTitleResId: Int,
) : ComposeListingFilterSection

/**
 * The hide-resale checkbox; onCheckedChanged gets true when resale tickets are hidden.
 */
class ResaleTicketsFilterSection(
    val listingsFilter: ListingFiltersController,
    val externalResaleFilter: ListingFiltersController,
    val onCheckedChanged: (Boolean) -> Unit,
) : ComposeListingFilterSection

/**
 * The unobstructed-view-only checkbox; onChanged gets true when only unobstructed seats show.
 */
class ObstructedViewTicketsCheckbox(
    val preferences: UserPreferences,
    val dependencies: ComposeListingFiltersController.Dependencies,
    val onChanged: (Boolean) -> Unit,
) : ComposeListingFilterSection
