/*
 * Builds the listing filter bottom sheet in Jetpack Compose: a title header, a scrolling body with
 * quantity pills, a price summary with a histogram seekbar and manual price entry, and
 * caller-supplied sections of switches and buttons, then a button bar pinned below. All data and
 * callbacks arrive in one immutable Props value. User changes go back out through its lambdas, so
 * the caller must build a new Props for the screen to show them. The composables keep only small
 * local state: the price expansion flag, scroll state and lazy row state. Scroll reset works as a
 * handshake: the caller sets resetScrollState, and the content calls onScrollStateReset when it
 * starts over at the top.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.event.ui.filters.hybrid.HybridListingFilterButtonType
import com.galrotro.android.event.ui.filters.hybrid.HybridListingFiltersSwitchType
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.pricegraph.PriceGraphController

import java.math.BigDecimal

object ComposeListingFilters {

    /**
     * Snapshot of everything the sheet shows. The price section appears only when both
     * histogramModel and currentPriceValues are non-null, and a quantity pill is drawn as selected
     * only when its parsed value equals selectedQuantity.
     */
    data class Props(
        val isVisible: Boolean = false,
        val resetScrollState: Boolean = false,
        val onScrollStateReset: () -> Unit,
        val selectedQuantity: Long = 0,
        val onQuantityChanged: (Long) -> Unit,
        val histogramModel: PriceGraphController.HistogramModel?,
        val currentPriceValues: PriceGraphController.CurrentValuesOutput?,
        val onSeekbarChanged: (Double, Double) -> Unit,
        val onManualPriceChange: (min: BigDecimal, max: BigDecimal) -> Unit,
        val allInPricingSwitch: FilterItem.FilterSwitch?,
        val sections: List<FilterSection>,
        val positiveButtonText: String,
        val onFiltersCleared: () -> Unit,
        val onViewListingsClicked: () -> Unit,
    ) {
        /**
         * The two kinds of row a section can hold; FilterItem below branches on exactly these two
         * types, so a new subtype needs its own branch there.
         */
        sealed interface FilterItem {
            val title: String
            val description: String?

            data class FilterSwitch(
                override val title: String,
                override val description: String? = null,
                val switchType: HybridListingFiltersSwitchType,
                val checked: Boolean = false,
                val onCheckedChange: (Boolean) -> Unit,
            ) : FilterItem

            /**
             * Drawn as a row whose trailing end shows buttonText followed by a chevron icon.
             */
            data class FilterButton(
                override val title: String,
                override val description: String? = null,
                val buttonType: HybridListingFilterButtonType,
                val buttonText: String,
                val onButtonPressed: () -> Unit,
            ) : FilterItem
        }

        /**
         * A null title means the section gets no heading and its divider above is inset from both
         * sides.
         */
        data class FilterSection(
            val title: String?,
            val items: List<FilterItem>,
        )
    }

    /**
     * The caller owns bottomSheetState and so controls when the sheet opens. The empty content
     * lambda leaves nothing behind the sheet, so only the filter content is drawn.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ListingFiltersBottomSheet(props: Props, bottomSheetState: ModalBottomSheetState) {
        DesignSystemModalBottomSheetLayout(
            state = bottomSheetState,
            sheetContent = {
                ListingFiltersContent(
                    props = props,
                    bottomSheetState = bottomSheetState,
                )
            },
            content = {}
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ListingFiltersContent(
        modifier: Modifier = Modifier,
        props: Props,
        bottomSheetState: ModalBottomSheetState
    ) {
        // Built outside the scrolling column and invoked after it, so the buttons stay fixed under
        // the scrolling area rather than scrolling with the filters.
        val bottomButtons = @Composable {
            BottomButtons(
                positiveButtonText = props.positiveButtonText,
                clearFiltersAction = props.onFiltersCleared,
                viewListingsAction = props.onViewListingsClicked
            )
        }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BottomSheetHeader(title = stringResource(id = R.string.event_details_filters_sheet_title))

            // A fresh, non-remembered state puts the content back at the top
            val scrollState = if (props.resetScrollState) {
                // While resetScrollState stays true, every recomposition builds another
                // ScrollState at 0, which discards any scrolling the user has done.
                val scrollStateWeShouldReset = ScrollState(0)
                // Runs during composition and tells the caller the reset happened, so it can clear
                // the flag; the next composition then takes the remembered branch.
                props.onScrollStateReset()

                scrollStateWeShouldReset
            } else {
                // Keeps the scroll position across recompositions while no reset is requested.
                rememberScrollState()
            }

            // weight(1f) gives the scrolling column only the height left after the header and the
            // bottom buttons, so a long filter list never pushes the buttons off screen.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                QuantitySection(props, bottomSheetState)

                PriceSection(props)

                // Every caller section gets a divider above it. Untitled sections get a divider
                // inset 20dp on each side; titled ones get a full-width divider, with 20dp of
                // vertical space either way.
                props.sections.forEach { filterSection ->
                    Divider(
                        modifier = Modifier.padding(
                            horizontal = when (filterSection.title) {
                                null -> 20.dp
                                else -> 0.dp
                            },
                            vertical = 20.dp
                        )
                    )

                    FilterSection(
                        title = filterSection.title,
                        filters = filterSection.items
                    )
                }

                // Leaves a 40dp gap so the last filter row does not sit against the bottom
                // buttons.
                Spacer(modifier = Modifier.height(40.dp))
            }

            bottomButtons()
        }
    }

    /**
     * Renders nothing unless both price inputs are present. Both are vals, so the null check lets
     * the code below read them as non-null.
     */
    @Composable
    fun PriceSection(props: Props) {
        // Despite its name, this value is used as the text color of the summary lines and of the
        // no-results message.
        val priceSectionBackgroundColor = DesignSystemTypography.Color.Primary
        val priceSectionTextStyle = DesignSystemTypography.Style.Text1Strong

        if (props.histogramModel != null && props.currentPriceValues != null) {
            Divider(modifier = Modifier.padding(vertical = 24.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DesignSystemText(
                    text = stringResource(id = R.string.hybrid_ticket_type_drawer_filter_section_prices),
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                    style = DesignSystemTypography.Style.Text2,
                    color = DesignSystemTypography.Color.Tertiary
                )

                // Local expanded flag. It starts collapsed, is flipped by tapping the summary, and
                // is set back to false by either button in the expanded entry. Because it is
                // remembered inside the null check, it starts over as collapsed if the price
                // inputs go away and come back.
                val priceGraphExpanded = remember { mutableStateOf(false) }

                // Placed above the summary, so the manual price entry fades in over the summary
                // position.
                AnimatedVisibility(
                    visible = priceGraphExpanded.value,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    PriceSectionExpandedContent(
                        props = props,
                        priceGraphExpanded = priceGraphExpanded
                    )
                }

                // With no histogram entries there is no summary to tap and no seekbar, only the
                // no-results message. The all-in pricing switch below still shows.
                if (props.histogramModel.entries.isEmpty()) {
                    DesignSystemText(
                        text = stringResource(id = R.string.hybrid_ticket_type_drawer_price_section_no_results_text),
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                        style = priceSectionTextStyle,
                        color = priceSectionBackgroundColor
                    )
                } else {
                    // The whole summary block is the tap target that toggles the manual entry open
                    // and shut.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { priceGraphExpanded.value = !priceGraphExpanded.value },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Both ends of the current range use the no-decimal currency format, so
                        // fractional prices are shown without cents.
                        val minPriceFormatted =
                            CurrencyFormatting.getNoDecimalCurrencyFormat()
                                .format(props.currentPriceValues.currentMinPrice)
                        val maxPriceFormatted =
                            CurrencyFormatting.getNoDecimalCurrencyFormat()
                                .format(props.currentPriceValues.currentMaxPrice)

                        // The resource takes two format arguments, in order the formatted minimum
                        // and then the formatted maximum.
                        DesignSystemText(
                            text = stringResource(R.string.event_details_price_section_min_per_order_max_per_order, minPriceFormatted, maxPriceFormatted),
                            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                            style = priceSectionTextStyle,
                            color = priceSectionBackgroundColor
                        )

                        // The average comes from the histogram model, not from the currently
                        // selected range.
                        val averagePriceyFormatted =
                            CurrencyFormatting.getNoDecimalCurrencyFormat()
                                .format(props.histogramModel.averagePrice)
                        DesignSystemText(
                            text = stringResource(id = R.string.event_details_price_section_average_per_order, averagePriceyFormatted),
                            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Tertiary
                        )
                    }

                    // The factory creates the seekbar view. The updater is rebuilt from the
                    // current props on each recomposition and applies them to that view.
                    AndroidView(
                        factory = HybridHistogramSeekbarFactory,
                        update = PriceSectionViewUpdater(props)
                    )
                }

                // Lives inside the price section, so the all-in pricing switch is hidden whenever
                // the histogram or the current values are null.
                props.allInPricingSwitch?.also { allInPricingSwitchProps ->
                    FilterItem(
                        item = allInPricingSwitchProps,
                        modifier = Modifier.padding(top = 20.dp)
                    )
                }
            }
        }
    }

    /**
     * Manual entry of the price range, shown while the price summary is expanded. Either button
     * folds the section again; reset goes back to the whole range.
     */
    @Composable
    private fun PriceSectionExpandedContent(props: Props, priceGraphExpanded: MutableState<Boolean>) {
        // The caller already checked these values, but they are read again here from nullable
        // Props fields, so these guards return early and draw nothing if either is missing.
        val histogramModel = props.histogramModel ?: return
        val currentPriceValues = props.currentPriceValues ?: return
        // The fields start at the current range. Chosen values go out only through
        // onManualPriceChange, so the summary shows them only after the caller supplies new
        // currentPriceValues.
        PriceInputDialogComposables.PriceInputDialogContent(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
            minPrice = currentPriceValues.currentMinPrice,
            maxPrice = currentPriceValues.currentMaxPrice,
            onReset = {
                props.onManualPriceChange(histogramModel.absoluteMinValue, histogramModel.absoluteMaxValue)
                priceGraphExpanded.value = false
            },
            onDone = { minPrice, maxPrice ->
                props.onManualPriceChange(minPrice, maxPrice)
                priceGraphExpanded.value = false
            }
        )
    }

    /**
     * The sheet state is passed through so the pill row can re-run its scroll effect when the
     * sheet changes state.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun QuantitySection(
        props: Props,
        state: ModalBottomSheetState
    ) {
        Column(
            modifier = Modifier.padding(
                top = 24.dp,
                bottom = 4.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            DesignSystemText(
                text = stringResource(id = R.string.filter_quantity),
                modifier = Modifier.padding(horizontal = 20.dp),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Tertiary
            )

            QuantityPillRow(
                selectedQuantity = props.selectedQuantity,
                onQuantityChanged = props.onQuantityChanged,
                modalBottomSheetState = state
            )
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun QuantityPillRow(
        selectedQuantity: Long,
        onQuantityChanged: (Long) -> Unit,
        modalBottomSheetState: ModalBottomSheetState
    ) {
        // Display labels for the pills.
        val quantities = stringArrayResource(id = R.array.quantities)
        // Parallel array that gives each label its numeric value by index. It must be at least as
        // long as the labels array, and each entry must parse as a Long, or the row throws while
        // composing.
        val distilledQuantities = stringArrayResource(id = R.array.event_details_quantity_picker_calculation)
        val lazyListState = rememberLazyListState()

        LazyRow(
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // For example, the pill at index 3 shows the fourth label and reports the fourth
            // parsed value when tapped. The same label is passed for both states, so the text does
            // not change on selection.
            itemsIndexed(quantities) { index, quantityText ->
                val quantity = distilledQuantities[index].toLong()

                QuantityPill(
                    quantity = quantity,
                    text = quantityText,
                    selectedText = quantityText,
                    isSelected = quantity == selectedQuantity,
                    onQuantityChanged = onQuantityChanged,
                )
            }
        }

        // A scope tied to this composition, handed to the scroll effect so any work it launches is
        // cancelled when the row leaves composition.
        val coroutineScope = rememberCoroutineScope()

        // Runs again whenever the sheet's target state changes
        LaunchedEffect(modalBottomSheetState.targetValue) {
            // The key is only the sheet's target value, so a new selectedQuantity alone does not
            // restart the effect. It keeps the quantity that was current when it last launched.
            QuantityPillRowScrollEffect(
                listState = lazyListState,
                coroutineScope = coroutineScope,
                selectedQuantity = selectedQuantity
            )
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun QuantityPill(
        quantity: Long,
        text: String,
        selectedText: String,
        isSelected: Boolean,
        onQuantityChanged: (Long) -> Unit,
    ) {
        // A local class that shadows the outer Props inside this function. It bundles the look for
        // one selection state.
        class Props(
            val text: String,
            val colors: ButtonColors,
            val textColor: DesignSystemTypography.Color,
            val border: BorderStroke?,
        )

        // Selected pills use default filled colors, alternate text color and no border. Unselected
        // pills use outlined colors on the primary background with a 1dp primary border.
        val pillProps = if (isSelected) {
            Props(
                text = selectedText,
                colors = ButtonDefaults.buttonColors(),
                textColor = DesignSystemTypography.Color.PrimaryAlt,
                border = null
            )
        } else {
            Props(
                text = text,
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = DesignSystemTheme.colors.backgroundPrimary
                ),
                textColor = DesignSystemTypography.Color.Primary,
                border = BorderStroke(1.dp, DesignSystemTheme.colors.borderPrimary)
            )
        }

        // Turning off minimum touch-target enforcement lets Material lay the pill out at its own
        // size, without padding it up to the 48dp minimum.
        CompositionLocalProvider(
            LocalMinimumTouchTargetEnforcement provides false
        ) {
            Button(
                onClick = { onQuantityChanged(quantity) },
                colors = pillProps.colors,
                border = pillProps.border
            ) {
                DesignSystemText(
                    text = pillProps.text,
                    style = DesignSystemTypography.Style.Text2,
                    color = pillProps.textColor
                )
            }
        }
    }

    /**
     * An expression body that returns the Surface call. The 16dp elevation casts a shadow over the
     * scrolling content above it. The arguments are named, so their order differs from the
     * parameter list without effect.
     */
    @Composable
    fun BottomButtons(
        positiveButtonText: String,
        clearFiltersAction: () -> Unit,
        viewListingsAction: () -> Unit
    ) = Surface(elevation = 16.dp) {
        BottomButtonsContent(
            viewListingsAction = viewListingsAction,
            clearFiltersAction = clearFiltersAction,
            positiveButtonText = positiveButtonText
        )
    }

    @Composable
    fun FilterSection(
        title: String? = null,
        filters: List<Props.FilterItem>,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no title, the section starts directly with its first item.
            title?.also {
                DesignSystemText(
                    text = it,
                    modifier = Modifier.padding(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 12.dp),
                    style = DesignSystemTypography.Style.Text2,
                    color = DesignSystemTypography.Color.Tertiary
                )
            }

            filters.forEach { filterItem ->
                FilterItem(item = filterItem)
            }
        }
    }

    /**
     * The modifier is applied before clickable, so outer padding from the caller, such as the 20dp
     * top padding on the all-in switch, lies outside the tap area.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun FilterItem(
        item: Props.FilterItem,
        modifier: Modifier  = Modifier
    ) {
        // A tap anywhere on the row hands the item to filterItemOnClick, whichever kind it is.
        Box(
            modifier = modifier.clickable { filterItemOnClick(item) },
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title and description all width not taken by the trailing
                // control, keeping that control at the right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    DesignSystemText(
                        text = item.title,
                        style = DesignSystemTypography.Style.Text1Strong,
                        color = DesignSystemTypography.Color.Primary
                    )

                    item.description?.also { description ->
                        DesignSystemText(
                            text = description,
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Tertiary
                        )
                    }
                }

                // Picks the trailing control by item kind: button items get their text and a
                // chevron, switch items get the switch content.
                when (item) {
                    is Props.FilterItem.FilterButton -> {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            DesignSystemText(
                                text = item.buttonText,
                                style = DesignSystemTypography.Style.Text2,
                                color = DesignSystemTypography.Color.Primary
                            )

                            // A null content description marks the chevron as decorative for
                            // accessibility services.
                            Icon(
                                painter = painterResource(id = R.drawable.sg_ic_chevron_right),
                                contentDescription = null
                            )
                        }
                    }

                    is Props.FilterItem.FilterSwitch -> CompositionLocalProvider(
                        LocalMinimumTouchTargetEnforcement provides false
                    ) {
                        // Touch-target enforcement is off here too, so the switch keeps its own
                        // size inside the row.
                        FilterSwitchContent(item = item)
                    }
                }
            }
        }
    }
}
