/*
 * Compose UI for a general-admission listing: a vertical lazy list of GaListingItemSpec entries,
 * and a quantity header with a filters button and a horizontal row of ticket-count circles.
 * GaListingContent hands the drawing of each row to GaListingItemContent and keys each row by its
 * spec. QuantityHeader loads two parallel label arrays, builds one circle per label through
 * quantityItems, and scrolls the row to the chosen circle through scrollToQuantity whenever the
 * quantity changes. Quantities are counted from one, while row positions are counted from zero.
 */
package com.galrotro.android.event.ga

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.event.ga.filters.GATicketQuantityCircleComposables
import com.galrotro.android.event.ga.filters.GATicketQuantityCircleProps
import kotlinx.collections.immutable.ImmutableList

object GaListingComposables {
    @Composable
    fun GaListingContent(
        list: ImmutableList<GaListingItemSpec>,
        state: LazyListState,
        onItemClick: (Int) -> Unit,
        onHeaderClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The nested-scroll interop connection lets this list take part in scrolling with a
        // View-based nested-scrolling parent that hosts the Compose content.
        LazyColumn(
            state = state,
            // Keep the last item above the navigation bar
            contentPadding = PaddingValues(
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 16.dp
            ),
            modifier = modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            // The renderer is built once per run of this content lambda and then called with the
            // item scope and the index for each row.
            val content = GaListingItemContent(list, onHeaderClick, onItemClick)
            // Keys keep each row's remembered state with its spec when the list changes, so keys
            // must be unique within the list. Using the spec's class as the content type lets
            // Compose reuse rows only between items of the same class.
            items(
                list.size,
                key = { index -> list[index].key },
                contentType = { index -> list[index]::class }
            ) { index ->
                content(this, index)
            }
        }
    }

    @Composable
    fun QuantityHeader(
        quantity: Int,
        onQuantityChanged: (Int) -> Unit,
        onFiltersClick: () -> Unit,
    ) {
        val unselectedNumbers = stringArrayResource(id = R.array.unselected_number_of_tickets)
        // The row count comes from unselectedNumbers, so this array needs at least as many
        // entries, or the selected circle indexes past its end.
        val numbers = stringArrayResource(id = R.array.number_of_tickets)
        // This row state is remembered here, so the row's scroll position survives recomposition
        // and is separate from the listing's state.
        val state = rememberLazyListState()

        // The effect runs on first composition and again on every quantity change, and it cancels
        // any scroll animation still running.
        LaunchedEffect(quantity) {
            scrollToQuantity(quantity, unselectedNumbers, state)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemDivider(
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Header
                DesignSystemText(
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(start = 16.dp, top = 18.dp, bottom = 18.dp),
                    text = stringResource(id = R.string.sg_quantity),
                    style = DesignSystemTypography.Style.Heading4,
                    color = DesignSystemTypography.Color.Primary,
                )

                // Because clickable comes before padding, the 16 dp padding is part of the touch
                // area.
                Row(
                    modifier = Modifier
                        .clickable(onClick = onFiltersClick)
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Filters
                    Image(
                        painter = painterResource(id = R.drawable.sg_copied_ic_sg_filters_large),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(24.dp),
                        colorFilter = ColorFilter.tint(DesignSystemTheme.colors.iconPrimary)
                    )
                    DesignSystemText(
                        text = stringResource(id = R.string.sg_filters),
                        style = DesignSystemTypography.Style.Text2Strong,
                        color = DesignSystemTypography.Color.Primary,
                    )
                }
            }

            LazyRow(
                state = state,
                contentPadding = PaddingValues(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
            ) {
                quantityItems(
                    currentQuantity = quantity,
                    onQuantityChanged = onQuantityChanged,
                    unselectedNumbers = unselectedNumbers,
                    numbers = numbers,
                )
            }
        }
    }
    /**
     * One quantity circle per label. Position 0 stands for one ticket, so the circle of the current
     * quantity is at quantity - 1 and a tap reports its position plus one. The selected circle shows
     * the longer label.
     */
    private fun LazyListScope.quantityItems(
        currentQuantity: Int,
        onQuantityChanged: (Int) -> Unit,
        unselectedNumbers: Array<String>,
        numbers: Array<String>,
    ) {
        // With quantity 3, position 2 is selected and shows numbers[2]. Tapping position 4 reports
        // 5. A quantity of 0, or one above the label count, selects no circle.
        items(count = unselectedNumbers.size) { index ->
            val isSelected = index == currentQuantity - 1
            GATicketQuantityCircleComposables.GATicketQuantityCircle(
                props = GATicketQuantityCircleProps(
                    text = if (isSelected) numbers[index] else unselectedNumbers[index],
                    selected = isSelected,
                ),
                onClick = { onQuantityChanged(index + 1) },
            )
        }
    }

    /**
     * Scrolls the row to the circle of the quantity; a quantity outside the labels goes to the
     * nearest end.
     */
    private suspend fun scrollToQuantity(
        quantity: Int,
        unselectedNumbers: Array<String>,
        state: LazyListState,
    ) {
        // Without this guard, an empty array gives lastIndex -1, and coerceIn(0, -1) throws
        // because the range is empty.
        if (unselectedNumbers.isEmpty()) return
        // With 10 labels, quantity 0 scrolls to position 0, quantity 4 to position 3, and quantity
        // 15 to position 9.
        state.animateScrollToItem((quantity - 1).coerceIn(0, unselectedNumbers.lastIndex))
    }
}
