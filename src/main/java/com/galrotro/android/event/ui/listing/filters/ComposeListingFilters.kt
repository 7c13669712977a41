/*
 * Renders a listing-filters modal bottom sheet in Jetpack Compose from one immutable Props value
 * and reports every user change through callbacks. ListingFiltersBottomSheet hosts
 * ListingFiltersContent, which stacks a quantity pill row, price controls, optional perk and
 * section pickers, and generic filter sections inside a scrolling column above a pinned footer.
 * The composables keep no filter values of their own; they remember only scroll positions and a
 * click handler. The caller must rebuild Props after each callback for a change to appear. The
 * quantity row scrolls back to the selected pill whenever the sheet's target state changes.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.control.button.DesignSystemButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.toggleable.DesignSystemCheckbox
import com.galrotro.android.design.compose.component.control.toggleable.SgSwitch
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.event.ui.filters.ListingFilterButtonType
import com.galrotro.android.event.ui.filters.ListingFiltersSwitchType
import com.galrotro.android.event.ui.listing.filters.ComposePerksFilterBottomSheet.PerkProps
import com.galrotro.android.event.ui.listing.filters.ComposeSectionsFilterBottomSheet.SectionProps
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.formatting.number.compose.noDecimalNumberFormatter
import com.galrotro.pricegraph.PriceGraphController
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.launch

/**
 * Stateless namespace object grouping the filter composables with the Props types they render.
 */
object ComposeListingFilters {

    /**
     * Draws one filter row with the title and optional description on the left and the control on
     * the right, and makes the whole row a tap target for that control.
     */
    @Suppress("LongMethod")
    @ExperimentalMaterialApi
    @Composable
    fun FilterItem(item: Props.FilterItem, modifier: Modifier = Modifier) {
        // Keyed on the whole item, so any new Props value builds a fresh handler. Because data
        // class equality covers checked and the lambdas, a handler never toggles from an
        // out-of-date checked value.
        val onItemClick = remember(item) {
            {
                // The when is exhaustive because FilterItem is sealed, so adding a new item type
                // fails to compile here until it is handled.
                when (item) {
                    // handle Switch state
                    is Props.FilterItem.FilterSwitch -> item.onCheckedChange(!item.checked)
                    // handle button type
                    is Props.FilterItem.FilterButton -> item.onButtonPressed()
                }
            }
        }

        // The tag embeds the title so UI tests can find a row by its text; two items with the same
        // title share a tag.
        Box(
            modifier = modifier
                .clickable(onClick = onItemClick)
                .testTag("test_tag_filter_item: ${item.title}"),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = 20.dp,
                    vertical = 10.dp,
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Weights 0.8 and 0.2 split the row width that is left after padding 4:1 between
                // text and control.
                Column(
                    modifier = Modifier.weight(0.8F),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    DesignSystemText(
                        text = item.title,
                        style = DesignSystemTypography.Style.Text1Strong,
                        color = DesignSystemTypography.Color.Primary,
                    )
                    // The description is copied to a local first because a property declared on an
                    // interface cannot be smart-cast to non-null.
                    val description = item.description
                    if (description != null) {
                        DesignSystemText(
                            text = description,
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Tertiary,
                        )
                    }
                }

                Box(modifier = Modifier.weight(0.2F), contentAlignment = Alignment.CenterEnd) {
                    when (item) {
                        is Props.FilterItem.FilterSwitch -> {
                            // Minimum touch-target enforcement is switched off so the control is
                            // not padded out to the default interactive size and does not grow the
                            // row; the whole row is already clickable.
                            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                                // Only the Accessibility seat type draws a checkbox; every other
                                // switch type draws a switch. Both paths end in onCheckedChange
                                // with the opposite of the current value.
                                when (item.switchType) {
                                    is ListingFiltersSwitchType.SeatType.Accessibility -> {
                                        // The checkbox click carries no value of its own, so the
                                        // new state is computed as the negation of item.checked,
                                        // the same way the row tap does it.
                                        DesignSystemCheckbox(
                                            checked = item.checked,
                                            onClick = { item.onCheckedChange(!item.checked) },
                                        )
                                    }

                                    else -> {
                                        // The switch receives the callback directly and passes its
                                        // own new checked value.
                                        SgSwitch(
                                            checked = item.checked,
                                            onCheckedChange = item.onCheckedChange,
                                        )
                                    }
                                }
                            }
                        }

                        is Props.FilterItem.FilterButton -> {
                            // Button items show their current value text followed by a chevron.
                            // The chevron has no content description, so screen readers read only
                            // the text.
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                DesignSystemText(
                                    text = item.buttonText,
                                    style = DesignSystemTypography.Style.Text2,
                                    color = DesignSystemTypography.Color.Primary,
                                )
                                Icon(
                                    painter = painterResource(R.drawable.sg_ic_chevron_right),
                                    contentDescription = null,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws an optional grey header followed by every item in list order; a null title drops the
     * header and leaves only the rows.
     */
    @Suppress("LambdaParameterEventTrailing")
    @ExperimentalMaterialApi
    @Composable
    fun FilterSection(title: String?, items: ImmutableList<Props.FilterItem>) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (title != null) {
                DesignSystemText(
                    modifier = Modifier.padding(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 12.dp),
                    text = title,
                    style = DesignSystemTypography.Style.Text2,
                    color = DesignSystemTypography.Color.Tertiary,
                )
            }
            // Each row gets a bare Modifier, so its spacing comes only from FilterItem's own
            // padding.
            items.forEach {
                FilterItem(it, Modifier)
            }
        }
    }

    /**
     * Draws the fixed sheet footer: a soft shadow strip, a divider, then clear-all on the left and
     * the positive action on the right.
     */
    @Composable
    fun FilterBottomSheetFooter(
        positiveText: String,
        clearAllText: String,
        onPositive: () -> Unit,
        onClearAll: () -> Unit,
    ) {
        Column {
            // A 4dp vertical gradient from transparent to 10% black shades the scrolled content
            // just above the divider, so the footer looks raised.
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1F)
                    .height(4.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.1F),
                            ),
                        ),
                    ),
            )

            Divider()

            Row(
                modifier = Modifier.padding(
                    horizontal = 20.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                DesignSystemTextButton(
                    text = clearAllText,
                    style = DesignSystemButtonStyle.Borderless,
                    onClick = onClearAll,
                )

                // The weighted spacer pushes the two buttons to opposite edges. Its 16dp minimum
                // keeps a gap between them when both labels are long.
                Spacer(Modifier.weight(1F).widthIn(min = 16.dp))

                DesignSystemTextButton(
                    modifier = Modifier.testTag("test_tag_view_listings"),
                    text = positiveText,
                    onClick = onPositive,
                )
            }
        }
    }

    /**
     * Puts the filter content into the design-system modal sheet and passes every callback through
     * unchanged. Showing or hiding the sheet is done by the caller through state.
     */
    @ExperimentalMaterialApi
    @Composable
    fun ListingFiltersBottomSheet(
        props: Props,
        state: ModalBottomSheetState,
        onQuantityChange: (Long) -> Unit,
        onPriceChange: (minSeekbarValue: Double, maxSeekbarValue: Double) -> Unit,
        onSectionChange: (minPrice: Long, maxPrice: Long) -> Unit,
        onPerkChange: (perk: PerkProps) -> Unit,
        onSectionItemChange: (item: SectionProps) -> Unit,
        onClearAll: () -> Unit,
        onPositive: () -> Unit,
    ) {
        DesignSystemModalBottomSheetLayout(
            state = state,
            sheetContent = {
                ListingFiltersContent(
                    modifier = Modifier,
                    props,
                    state,
                    onQuantityChange,
                    onPriceChange,
                    onSectionChange,
                    onPerkChange,
                    onSectionItemChange,
                    onClearAll,
                    onPositive,
                )
            },
        )
    }

    /**
     * Lays out the header, the scrolling filter body and the footer in one column.
     */
    @Suppress("LongMethod")
    @ExperimentalMaterialApi
    @Composable
    fun ListingFiltersContent(
        modifier: Modifier,
        props: Props,
        state: ModalBottomSheetState,
        onQuantityChange: (Long) -> Unit,
        onPriceChange: (minSeekbarValue: Double, maxSeekbarValue: Double) -> Unit,
        onSectionChange: (minPrice: Long, maxPrice: Long) -> Unit,
        onPerkChange: (perk: PerkProps) -> Unit,
        onSectionItemChange: (item: SectionProps) -> Unit,
        onClearAll: () -> Unit,
        onPositive: () -> Unit,
    ) {
        val perkProps = props.perkProps

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BottomSheetHeader(
                title = stringResource(R.string.sg_filters),
            )

            // weight(1F) gives the scrolling column only the height left after the header and
            // footer. Because of that the footer stays pinned and only the middle part scrolls.
            Column(
                modifier = Modifier
                    .testTag("test_tag_filters_content")
                    .verticalScroll(rememberScrollState())
                    .weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                QuantitySection(
                    props = props,
                    state = state,
                    onQuantityChange = onQuantityChange,
                )
                // Quantity and price are always shown, so this divider between them is
                // unconditional.
                Divider(modifier = Modifier.padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin))

                PriceSection(
                    props = props,
                    onPriceChange = onPriceChange,
                    onSectionChange = onSectionChange,
                )

                // Perks and sections each appear only when their list is non-empty, and each
                // brings its own leading divider, so an empty list adds neither a header nor a
                // stray divider.
                if (perkProps.isNotEmpty()) {
                    Divider(modifier = Modifier.padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin))
                    ListingFiltersPerksSectionComposables.PerksSection(perkProps, onPerkChange)
                }

                if (props.sectionProps.isNotEmpty()) {
                    Divider(modifier = Modifier.padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin))
                    SectionsSection(
                        props = props,
                        onSectionItemChange = onSectionItemChange,
                    )
                }

                // Each FilterSection is destructured into title and items. Every section gets a
                // divider with a fixed 20dp vertical padding rather than the theme margin used
                // above.
                props.filterSections.forEach { (title, items) ->
                    Divider(modifier = Modifier.padding(vertical = 20.dp))
                    FilterSection(title, items)
                }

                // The 40dp bottom spacer keeps the last row from sitting under the footer's shadow
                // strip when scrolled to the end.
                Spacer(Modifier.height(40.dp))
            }
            FilterBottomSheetFooter(
                positiveText = props.positiveButtonText,
                clearAllText = stringResource(R.string.listings_filters_clear_all),
                onClearAll = onClearAll,
                onPositive = onPositive,
            )
        }
    }

    /**
     * Emits the section header and one row per SectionProps straight into the caller's column,
     * with no container of its own.
     */
    @Composable
    fun SectionsSection(
        props: Props,
        onSectionItemChange: (item: SectionProps) -> Unit,
    ) {
        DesignSystemText(
            modifier = Modifier.padding(
                start = 20.dp,
                end = 20.dp,
                bottom = 20.dp,
            ),
            text = props.sectionTitle,
            style = DesignSystemTypography.Style.Text2,
            color = DesignSystemTypography.Color.Tertiary,
        )

        props.sectionProps.forEach {
            // The row's click lambda reports the SectionProps it was drawn from, so the caller
            // learns which section was toggled.
            SectionsFilterBottomSheetComposables.SectionFilterItem(it) { onSectionItemChange(it) }
        }
    }

    /**
     * Shows the price header and maps Props fields onto the price controls. Seekbar moves report
     * Double values through onPriceChange, and typed min/max values report Long values through
     * onSectionChange.
     */
    @Composable
    fun PriceSection(
        props: Props,
        onPriceChange: (minSeekbarValue: Double, maxSeekbarValue: Double) -> Unit,
        onSectionChange: (minPrice: Long, maxPrice: Long) -> Unit,
    ) {
        DesignSystemText(
            modifier = Modifier.padding(
                start = 20.dp,
                end = 20.dp,
                bottom = 20.dp,
            ),
            text = stringResource(R.string.filters_price),
            style = DesignSystemTypography.Style.Text2,
            color = DesignSystemTypography.Color.Tertiary,
        )

        // The histogram model and current values may both be null; the price controls receive them
        // as they are. The all-in pricing switch is passed on as its FilterSwitch props.
        PriceFilterComposables.PriceFilterControls(
            model = props.histogramModel,
            output = props.currentPriceValues,
            filterSwitch = props.allInPricingSwitch,
            currencyCode = props.currencyCode,
            statusOnly = props.qualifyCurrencySymbols,
            onSeekbarValuesChanged = onPriceChange,
            onTextInputValuesChanged = onSectionChange,
        )
    }

    /**
     * Draws the quantity header above the horizontally scrolling pill row, with 20dp between them.
     */
    @ExperimentalMaterialApi
    @Composable
    fun QuantitySection(
        props: Props,
        state: ModalBottomSheetState,
        onQuantityChange: (Long) -> Unit,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(top = 24.dp, bottom = 4.dp),
        ) {

            DesignSystemText(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = stringResource(R.string.sg_quantity),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Tertiary,
            )
            QuantityPillRow(
                quantity = props.selectedQuantity,
                onQuantityChange = onQuantityChange,
                state = state,
            )
        }
    }

    /**
     * Builds one pill per entry in the unselected-label array. The pill at index i stands for
     * quantity i + 1, so index 0 is quantity 1.
     */
    @ExperimentalMaterialApi
    @Composable
    internal fun QuantityPillRow(
        quantity: Long,
        onQuantityChange: (Long) -> Unit,
        state: ModalBottomSheetState,
    ) {
        val quantityUnselectedStrings = stringArrayResource(R.array.unselected_number_of_tickets)
        // Read with the same index as the unselected array, so this array needs at least as many
        // entries or building a pill throws an index error.
        val quantityStrings = stringArrayResource(R.array.number_of_tickets)
        val lazyListState = rememberLazyListState()
        LazyRow(
            modifier = Modifier.testTag("test_tag_quantity_row"),
            state = lazyListState,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(horizontal = 20.dp),
        ) {
            items(quantityUnselectedStrings.size) { itemIndex ->
                val itemQuantity = itemIndex + 1L

                QuantityPill(
                    quantity = itemQuantity,
                    title = quantityUnselectedStrings[itemIndex],
                    buttonText = quantityStrings[itemIndex],
                    selected = itemQuantity == quantity,
                    onClick = onQuantityChange,
                )
            }
        }
        val coroutineScope = rememberCoroutineScope()

        // Scroll the quantity row to the selected quantity whenever the sheet's target value changes
        LaunchedEffect(state.targetValue) {
            // Maps the quantity to its pill index and clamps it at 0. For example, quantity 3
            // gives index 2, and quantity 0 gives index 0.
            val selectedIndex = (quantity - 1).coerceAtLeast(0)
            // The scroll runs in the scope remembered for this composable rather than in the
            // effect's own scope. The effect is keyed on the sheet's target value, so it runs on
            // first composition and again whenever the sheet heads to a new state, but not when
            // only the quantity changes.
            coroutineScope.launch {
                lazyListState.scrollToItem(selectedIndex.toInt())
            }
        }
    }

    /**
     * Draws one quantity pill whose label, colours and border depend on whether it is selected,
     * and reports its own quantity when tapped.
     */
    @Suppress("MagicNumber")
    @ExperimentalMaterialApi
    @Composable
    fun QuantityPill(quantity: Long, title: String, buttonText: String, selected: Boolean, onClick: (Long) -> Unit) {
        // This local Props shadows the outer Props type within this function and only groups the
        // four values that vary with the selection.
        data class Props(
            val text: String,
            val colors: ButtonColors,
            val textStyle: DesignSystemTypography.Color,
            val border: BorderStroke?,
        )

        // A selected pill shows buttonText with the default filled colours and no border. An
        // unselected pill shows title with outlined colours on the primary background and a 1dp
        // primary border.
        val props = when {
            selected -> {
                Props(
                    text = buttonText,
                    colors = ButtonDefaults.buttonColors(),
                    textStyle = DesignSystemTypography.Color.PrimaryAlt,
                    border = null,
                )
            }

            else -> {
                Props(
                    text = title,
                    colors = ButtonDefaults.outlinedButtonColors(backgroundColor = DesignSystemTheme.colors.backgroundPrimary),
                    textStyle = DesignSystemTypography.Color.Primary,
                    border = BorderStroke(1.dp, DesignSystemTheme.colors.borderPrimary),
                )
            }
        }
        // Touch-target enforcement is switched off so each pill keeps the Medium button size
        // inside the row.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            DesignSystemButton(
                text = props.text,
                size = DesignSystemButtonSize.Medium,
                colors = props.colors,
                textStyle = props.textStyle,
                border = props.border,
                cornerRadius = 4.dp,
            ) {
                // Tapping a pill that is already selected sends the same quantity again; the
                // caller decides whether that changes anything.
                onClick(quantity)
            }
        }
    }

    /**
     * Chooses the positive footer label from the match count. A null count gives the generic
     * view-listings text and 0 gives the no-listings text. For any other count, a best-match
     * modifiable facet with no filters applied also gets the generic text; otherwise the plural
     * text is used. For example, a count of 5 with filters applied selects the plural form for 5
     * and fills it with the formatted 5.
     */
    @Composable
    fun getViewListingsButtonText(
        bestMatchEventCount: Int?,
        hasFiltersApplied: Boolean,
        isBestMatchAndModifiableFacet: Boolean,
    ): String {
        // The formatter supplies the displayed number; the raw count still picks the plural form.
        val numberFormatter = noDecimalNumberFormatter()
        return when (bestMatchEventCount) {
            null -> stringResource(R.string.listings_filters_view_listings)
            0 -> stringResource(R.string.listings_filters_no_listings)
            else -> when {
                isBestMatchAndModifiableFacet && !hasFiltersApplied -> {
                    stringResource(R.string.listings_filters_view_listings)
                }

                else -> {
                    pluralStringResource(
                        R.plurals.listings_filters_view_num_listings,
                        bestMatchEventCount,
                        numberFormatter.value(bestMatchEventCount),
                    )
                }
            }
        }
    }

    /**
     * Everything the sheet renders; changing any value means building a new Props. The collections
     * use the immutable collection types, and the callbacks inside the items are how changes flow
     * back out.
     */
    data class Props(
        val selectedQuantity: Long,
        val histogramModel: PriceGraphController.HistogramModel?,
        val currentPriceValues: PriceGraphController.CurrentValuesOutput?,
        val allInPricingSwitch: FilterItem.FilterSwitch,
        val perkProps: PersistentList<PerkProps>,
        val sectionProps: ImmutableList<SectionProps>,
        val sectionTitle: String,
        val filterSections: ImmutableList<FilterSection>,
        val positiveButtonText: String,
        val currencyCode: CurrencyCode,
        val qualifyCurrencySymbols: Boolean,
    ) {

        /**
         * One titled group of generic filter rows; a null title draws the group without a header.
         */
        data class FilterSection(
            val title: String?,
            val items: ImmutableList<FilterItem>,
        )

        /**
         * Every row needs a title and may have a description. The two implementations decide
         * whether the row toggles a value or opens another choice.
         */
        sealed interface FilterItem {
            val title: String
            val description: String?

            data class FilterButton(
                override val title: String,
                override val description: String?,
                val buttonType: ListingFilterButtonType,
                val buttonText: String,
                val onButtonPressed: () -> Unit,
            ) : FilterItem

            /**
             * A boolean filter row. checked is the value to display, and onCheckedChange receives
             * the requested new value; the row changes only when the caller supplies new props.
             * allInPricingSwitch in Props reuses this type for the price controls.
             */
            data class FilterSwitch(
                override val title: String,
                override val description: String?,
                val switchType: ListingFiltersSwitchType,
                val checked: Boolean,
                val onCheckedChange: (Boolean) -> Unit,
            ) : FilterItem
        }
    }
}
