/*
 * Renders the browse filter UI: a panel stacking a location picker above a date picker, and a
 * horizontally scrolling bar of category chips. FilterPanel composes FilterLocationSection and
 * FilterDateSection, passing the current location string and DateFilter down and sending every tap
 * back up through callbacks, so the caller owns all state and recomposes with new values. The date
 * section derives which chip or custom-range control looks selected purely from the DateFilter it
 * receives. FilterChipBar keeps its own LazyListState, uses it to report when scrolling nears the
 * end of the chip list, and attaches each chip's on-screen viewport to its click callback.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.presentation.BrowseCategoryItem
import com.galrotro.android.browse.presentation.BrowseSection
import com.galrotro.android.browse.presentation.ItemViewport
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider

/**
 * Shows the location as read-only text in a tappable bordered field; picking a location happens
 * wherever onClick leads, and the field only changes when the caller passes a new location.
 */
@Composable
fun FilterLocationSection(
    modifier: Modifier = Modifier,
    location: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DesignSystemText(
            text = stringResource(R.string.browse_filter_location),
            modifier = Modifier.padding(top = 20.dp, bottom = 12.dp),
            style = DesignSystemTypography.Style.Heading4,
        )

        // The border is drawn before clip so the full half-dp outline stays visible, and clickable
        // comes after clip so the ripple is confined to the 8dp rounded shape. The trailing
        // padding sits inside the clickable area, so the whole field including its 16dp inset is
        // tappable.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .border(1.dp.div(2), DesignSystemTheme.colors.divider, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onClick)
                .padding(16.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            DesignSystemText(
                text = location,
                style = DesignSystemTypography.Style.Text2,
            )
        }

        DesignSystemSpacer(Spacing.Vertical.Standard)
    }
}

/**
 * Unlike the location section, modifier has no default, so every caller must pass one.
 */
@Composable
fun FilterDateSection(
    modifier: Modifier,
    filter: DateFilter,
    onFilterSelected: (DateFilter) -> Unit,
    onClearClick: () -> Unit,
    onCustomRangeClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the heading take all remaining width, which pushes the optional
            // Clear button to the trailing edge.
            DesignSystemText(
                text = stringResource(R.string.browse_filter_when),
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 20.dp, bottom = 12.dp),
                style = DesignSystemTypography.Style.Heading4,
            )

            // Clear is offered for any filter other than None, including a custom range, so a
            // reset is only possible once something has been chosen.
            if (filter != DateFilter.None) {
                DesignSystemTextButton(
                    text = stringResource(R.string.browse_filter_clear),
                    onClick = onClearClick,
                    size = DesignSystemButtonSize.Small,
                    style = DesignSystemButtonStyle.Borderless,
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp.div(2), DesignSystemTheme.colors.divider, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Each chip sends a fixed DateFilter value, and its selected state comes from an
                // is check against the incoming filter. For example, with DateFilter.Tomorrow only
                // the middle chip is highlighted, and with a CustomRange none of the three is.
                DateFilterChip(
                    modifier = Modifier,
                    text = stringResource(R.string.browse_filter_today),
                    onClick = { onFilterSelected(DateFilter.Today) },
                    selected = filter is DateFilter.Today,
                )
                DateFilterChip(
                    modifier = Modifier,
                    text = stringResource(R.string.browse_filter_tomorrow),
                    onClick = { onFilterSelected(DateFilter.Tomorrow) },
                    selected = filter is DateFilter.Tomorrow,
                )
                DateFilterChip(
                    modifier = Modifier,
                    text = stringResource(R.string.browse_filter_this_weekend),
                    onClick = { onFilterSelected(DateFilter.Weekend) },
                    selected = filter is DateFilter.Weekend,
                )
            }

            DesignSystemDivider()

            // A safe cast yields null for every filter that is not a custom range, and that null
            // alone drives both the background colour and the label choice below.
            val rangeFilter = filter as? DateFilter.CustomRange

            // Custom range button (full width)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onCustomRangeClick)
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The inner pill gets the secondary background only while a custom range is
                // active, while the outer full-width Box holds the click handler so the whole row
                // responds to taps, not just the pill.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(
                            if (rangeFilter != null)
                                DesignSystemTheme.colors.backgroundSecondary
                            else
                                DesignSystemTheme.colors.palette.blackAlpha00
                        )
                        .padding(horizontal = 40.dp, vertical = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    if (rangeFilter != null) {
                        // toDisplayLabel can return null for a custom range, in which case the
                        // same "set dates" prompt as the unselected state is shown.
                        DesignSystemText(
                            text = rangeFilter.toDisplayLabel() ?: stringResource(R.string.browse_filter_set_dates),
                            style = DesignSystemTypography.Style.Text2,
                            color = DesignSystemTypography.Color.Primary,
                        )
                    } else {
                        DesignSystemText(
                            text = stringResource(R.string.browse_filter_set_dates),
                            style = DesignSystemTypography.Style.Text2,
                            color = DesignSystemTypography.Color.Primary,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Selection changes three things at once: the background, the text colour and the text weight.
 * clip comes before background so the fill is rounded, and clickable follows so its ripple is
 * clipped to the 20dp pill.
 */
@Composable
private fun DateFilterChip(
    modifier: Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val backgroundColor = if (selected) {
        DesignSystemTheme.colors.backgroundButtonPrimary
    } else {
        DesignSystemTheme.colors.palette.blackAlpha00
    }
    val textColor = if (selected) {
        DesignSystemTypography.Color.PrimaryAlt
    } else {
        DesignSystemTypography.Color.Primary
    }
    val textStyle = if (selected) {
        DesignSystemTypography.Style.Text3Strong
    } else {
        DesignSystemTypography.Style.Text3
    }

    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        DesignSystemText(
            text = text,
            style = textStyle,
            color = textColor,
        )
    }
}

/**
 * Acts as an overlay sheet with rounded bottom corners, separated into a location part and a date
 * part by an inset divider, and ends with a standard vertical spacer.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun FilterPanel(
    modifier: Modifier = Modifier,
    location: String,
    filter: DateFilter,
    onLocationClick: () -> Unit,
    onDateSelected: (DateFilter) -> Unit,
    onDateClear: () -> Unit,
    onCustomRangeClick: () -> Unit,
) {
    // The Column is built from a fresh Modifier rather than the modifier parameter, so layout
    // constraints given by the caller do not reach it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
            .background(DesignSystemTheme.colors.backgroundPrimary)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}, // consumes taps on the panel
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FilterLocationSection(
            location = location,
            onClick = onLocationClick
        )

        DesignSystemDivider(modifier = Modifier.padding(horizontal = 20.dp))

        FilterDateSection(
            modifier = Modifier,
            filter = filter,
            onFilterSelected = onDateSelected,
            onClearClick = onDateClear,
            onCustomRangeClick = onCustomRangeClick,
        )

        DesignSystemSpacer(Spacing.Vertical.Standard)
    }
}

/**
 * Chips are laid out in a LazyRow whose scroll state is shared by the near-end check and by the
 * viewport lookup done when a chip is tapped.
 */
@Composable
internal fun FilterChipBar(
    modifier: Modifier = Modifier,
    bar: BrowseSection.FilterChipBar,
    onChipClicked: (BrowseCategoryItem, ItemViewport?) -> Unit,
    onEndReached: () -> Unit,
) {
    val browseListState = rememberLazyListState()
    // Receives the current chip count with trackTotal set, so the near-end check can respond when
    // more chips are appended. onEndReached is the caller's hook for loading further chips; the
    // threshold of 3 and initial arming are passed straight to onScrolledNearEnd.
    browseListState.onScrolledNearEnd(
        threshold = 3,
        total = bar.chips.size,
        initiallyArmed = true,
        trackTotal = true,
        onNearEnd = onEndReached,
    )

    LazyRow(
        modifier = modifier,
        state = browseListState,
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Keys come from chip.id, and Compose's lazy lists reject duplicate keys, so ids must be
        // unique within a bar. The contentType string must stay identical to the one passed to
        // itemViewport, since the viewport lookup uses it together with the id.
        items(
            items = bar.chips,
            key = { it.id },
            contentType = { "browse_content_item" },
        ) { chip ->
            Box(
                modifier = Modifier
                    .clip(DesignSystemTheme.shapes.buttonPill)
                    .border(
                        width = 1.dp,
                        color = DesignSystemTheme.colors.borderPrimary,
                        shape = DesignSystemTheme.shapes.buttonPill
                    )
                    .clickable(
                        onClick = remember(onChipClicked, chip, browseListState) {
                            {
                                // The viewport is read at tap time, not at composition, so it
                                // reflects the current scroll position. It can be null, which the
                                // callback's nullable ItemViewport parameter allows.
                                onChipClicked(
                                    chip,
                                    browseListState.itemViewport(chip.id, "browse_content_item")
                                )
                            }
                        }
                    )
                    .padding(
                        horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
                        vertical = 8.dp,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // maxLines = 1 keeps every chip on a single line, so chips in the row keep the
                // same height.
                DesignSystemText(
                    text = chip.name,
                    style = DesignSystemTypography.Style.Text3,
                    maxLines = 1,
                )
            }
        }
    }
}
