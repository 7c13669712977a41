/*
 * Renders a screen for picking events to sell in bulk: a top bar, a search field, a list of events
 * filtered by the search text, and a sell button that shows how many events are selected.
 * TicketGroupSelection branches on the props state. Uninitialized shows only a spinner and
 * returns. Any other state draws the full screen, and the middle area shows the list for Loaded, a
 * spinner for Loading, or error content for Failure. The selection is a map from event props to
 * Boolean kept in rememberSaveable. Each click replaces the whole map, and the sell button reads
 * the same map to count and submit choices. Helper factories build the lambdas that forward focus,
 * toggle and search-result events to callbacks on the props.
 */
package com.galrotro.android.bulkeventselection.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionEventProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionEventProps.ResaleEligibility
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionSeatSetProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionTicketGroupSelectionProps
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleErrorComposables
import com.galrotro.android.compose.extensions.rememberNavigationBarBottomInset
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.image.compose.SgImage
import com.galrotro.formatting.date.compose.formattedEventDateTime
import com.galrotro.kotlin.extensions.isNotNullOrBlank

internal object BulkEventSelectionTicketGroupSelectionComposables {
    @Composable
    internal fun TicketGroupSelection(
        modifier: Modifier = Modifier,
        props: BulkEventSelectionTicketGroupSelectionProps,
        onBackClick: () -> Unit,
        onSellClick: (eventPayload: Map<BulkEventSelectionEventProps, Boolean>) -> Unit,
    ) {
        // The when either exits early or yields the Initialized props, so everything after it runs
        // only for Initialized states.
        val initializedProps = when (props) {
            is BulkEventSelectionTicketGroupSelectionProps.Uninitialized -> {
                Box(
                    modifier = modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        color = DesignSystemTheme.colors.iconSpecial,
                    )
                }
                // Returning from the composable here skips the LaunchedEffect below. As a result,
                // onShown is not called while props are Uninitialized; it first fires when an
                // Initialized state is composed.
                return
            }
            is BulkEventSelectionTicketGroupSelectionProps.Initialized -> props
        }

        // Keyed on Unit, so onShown runs once when this effect enters composition and is not
        // repeated on recomposition or when props move between Initialized states.
        LaunchedEffect(Unit) {
            initializedProps.onShown()
        }

        // This is null for Loading and Failure; it is used only to seed the initial selection map.
        val loadedProps = initializedProps as? BulkEventSelectionTicketGroupSelectionProps.Loaded

        // The rememberSaveable initializer runs only on first composition, so the seed reflects
        // whatever Loaded data existed at that moment. Later props changes do not reseed the map.
        // Events missing from the map are read as unselected through the `?: false` lookups
        // further down.
        var stagedEventSelection: Map<BulkEventSelectionEventProps, Boolean> by rememberSaveable {
            mutableStateOf(initialSelections(loadedProps = loadedProps))
        }
        // This focus manager is shared by the click and clear-filter handlers, which dismiss the
        // keyboard before changing state.
        val focusManager = LocalFocusManager.current

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The bar height is 56dp + 8dp = 64dp.
            TopAppBar(
                title = {
                    DesignSystemText(
                        text = stringResource(R.string.select_events),
                        style = DesignSystemTypography.Style.Text1Strong,
                    )
                },
                modifier = Modifier
                    .height(56.dp + 8.dp),
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                elevation = 0.dp,
            )

            // Search text uses plain remember, so it survives recomposition but, unlike the
            // selection map, is not saved by rememberSaveable.
            var searchFieldValue by remember {
                mutableStateOf(TextFieldValue())
            }

            SearchField(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 8.dp,
                        end = 20.dp,
                        bottom = DesignSystemTheme.dimensions.contentVerticalSpacingMedium,
                    ),
                value = searchFieldValue,
                onValueChange = {
                    searchFieldValue = it
                },
                onSearchFocused = searchFocusedAction(props = props),
            )

            DesignSystemDivider()

            when (initializedProps) {
                is BulkEventSelectionTicketGroupSelectionProps.Loaded -> {
                    // Only the first seat-set grouping is listed here, even though
                    // initialSelections seeds entries from every Full grouping.
                    val grouping = initializedProps.performerVenueGroupingProps.seatSetGroupings.firstOrNull()
                    // The unfiltered list is passed through only so the list can decide whether to
                    // reserve an image column. That keeps row layout the same as the filter
                    // narrows the results.
                    val allEvents: List<BulkEventSelectionEventProps> = when (grouping) {
                        null, is BulkEventSelectionSeatSetProps.Abbreviated -> emptyList()
                        is BulkEventSelectionSeatSetProps.Full -> grouping.events.filterIsInstance<BulkEventSelectionEventProps>()
                    }
                    // Matching is a case-insensitive substring test on the title. An empty query
                    // matches every title, because contains("") is true. For example, the query
                    // "nig" keeps an event titled "Knights Game".
                    val filteredEvents: List<BulkEventSelectionEventProps> = when (grouping) {
                        null, is BulkEventSelectionSeatSetProps.Abbreviated -> emptyList()
                        is BulkEventSelectionSeatSetProps.Full -> grouping.events.filterIsInstance<BulkEventSelectionEventProps>().filter {
                            it.title.contains(searchFieldValue.annotatedString.text, ignoreCase = true)
                        }
                    }
                    // This takes a snapshot of the state map for this composition; the click
                    // listener below gets its own mutable copy of it.
                    val selections = stagedEventSelection

                    EventList(
                        modifier = Modifier
                            .weight(1f),
                        events = allEvents,
                        filteredEvents = filteredEvents,
                        selections = selections,
                        onEventClick = eventClickListener(
                            focusManager = focusManager,
                            stagedEventSelection = selections.toMutableMap(),
                        ) {
                            // Assigning a new map writes the state, which triggers recomposition.
                            // That recomposition rebuilds the listener with a fresh copy of the
                            // updated map.
                            stagedEventSelection = it
                        },
                        onClearFilter = clearFilterAction(
                            focusManager = focusManager,
                            onResetSearch = {
                                searchFieldValue = TextFieldValue()
                            },
                        ),
                        onSelectionToggled = if (grouping is BulkEventSelectionSeatSetProps.Full) {
                            // Toggle reporting is wired only for Full groupings; otherwise the
                            // lambda does nothing.
                            selectionToggleListener(props = props, firstGrouping = grouping)
                        } else {
                            { _, _ -> }
                        },
                        onSearchResultsReturned = when (grouping) {
                            // For a missing or Abbreviated grouping, search result counts are
                            // ignored.
                            null, is BulkEventSelectionSeatSetProps.Abbreviated -> {
                                { _ -> }
                            }
                            is BulkEventSelectionSeatSetProps.Full ->
                                searchResultsListener(props = props, firstGrouping = grouping)
                        },
                    )
                }
                is BulkEventSelectionTicketGroupSelectionProps.Loading -> {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        DesignSystemCircularProgressIndicator()
                    }
                }
                is BulkEventSelectionTicketGroupSelectionProps.Failure -> {
                    // The cast matches the branch, because initializedProps is the same object as
                    // props.
                    BulkTicketSaleErrorComposables.ErrorContent(
                        modifier = Modifier.fillMaxSize(),
                        props = (props as BulkEventSelectionTicketGroupSelectionProps.Failure).errorProps,
                    )
                }
            }

            DesignSystemDivider()

            // The action captures the map from this composition, so a tap submits the selection as
            // last rendered.
            SellButton(
                onClick = sellClickAction(
                    stagedEventSelection = stagedEventSelection,
                    onSellClick = onSellClick,
                ),
                itemCount = stagedEventSelection.count {
                    // Deselected events stay in the map as false, so only true entries are
                    // counted.
                    it.value
                },
            )

            // This spacer keeps the button clear of the system navigation bar.
            Spacer(
                modifier = Modifier.height(rememberNavigationBarBottomInset()),
            )
        }
    }

    /**
     * The returned lambda reports the event id, the new selected flag and the size of the first
     * grouping's events list. That size is taken before any type filtering. Nothing is reported
     * unless props are Loaded.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun selectionToggleListener(
        props: BulkEventSelectionTicketGroupSelectionProps,
        firstGrouping: BulkEventSelectionSeatSetProps.Full,
    ): (event: BulkEventSelectionEventProps, selected: Boolean) -> Unit = { event, selected ->
        (props as? BulkEventSelectionTicketGroupSelectionProps.Loaded)?.onUserToggledEvent?.invoke(event.eventId, selected, firstGrouping.events.size)
    }

    /**
     * The returned lambda reports the first grouping's total event list size together with the
     * number of events matching the current search. It does nothing unless props are Loaded.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun searchResultsListener(
        props: BulkEventSelectionTicketGroupSelectionProps,
        firstGrouping: BulkEventSelectionSeatSetProps.Full,
    ): (resultCount: Int) -> Unit = { resultCount ->
        (props as? BulkEventSelectionTicketGroupSelectionProps.Loaded)?.onSearchResultsReturned?.invoke(firstGrouping.events.size, resultCount)
    }

    /**
     * Focus is cleared before the search is reset. The reset empties the query, so the filter
     * matches every event again and the empty-state view is replaced by the full list.
     */
    private fun clearFilterAction(
        focusManager: FocusManager,
        onResetSearch: () -> Unit,
    ): () -> Unit = {
        focusManager.clearFocus()
        onResetSearch()
    }

    /**
     * The lambda flips the clicked event in the map it was given, then sends out an immutable
     * copy. An event that is absent or false becomes true, and one that is true becomes false. The
     * current state is used rather than the checkbox's new value.
     */
    private fun eventClickListener(
        focusManager: FocusManager,
        stagedEventSelection: MutableMap<BulkEventSelectionEventProps, Boolean>,
        stagedEventSelectionCallback: (Map<BulkEventSelectionEventProps, Boolean>) -> Unit,
    ): (event: BulkEventSelectionEventProps) -> Unit = { event ->
        focusManager.clearFocus()
        val alreadySelected = stagedEventSelection[event] ?: false
        stagedEventSelection[event] = !alreadySelected
        stagedEventSelectionCallback(stagedEventSelection.toMap())
    }

    /**
     * Every event in every Full grouping is mapped to false. For example, Full groupings with 3
     * and 2 events give 5 false entries. Null props or no Full groupings give an empty map.
     * withDefault affects only getValue, not the bracket lookups used in this file.
     */
    private fun initialSelections(loadedProps: BulkEventSelectionTicketGroupSelectionProps.Loaded?) =
        loadedProps?.performerVenueGroupingProps?.seatSetGroupings
            ?.filterIsInstance<BulkEventSelectionSeatSetProps.Full>()
            ?.flatMap { it.events.filterIsInstance<BulkEventSelectionEventProps>() }
            ?.associateWith { false }
            ?.withDefault { _ -> false }
            .orEmpty()

    /**
     * The cast to Initialized holds because this is only built after the early return for
     * Uninitialized. The count passed is the first grouping's eventCount, or 0 when props are not
     * Loaded or have no groupings.
     */
    private fun searchFocusedAction(props: BulkEventSelectionTicketGroupSelectionProps) = {
        val loaded = props as? BulkEventSelectionTicketGroupSelectionProps.Loaded
        (props as BulkEventSelectionTicketGroupSelectionProps.Initialized).onSearchFieldFocused(
            loaded?.performerVenueGroupingProps?.seatSetGroupings?.firstOrNull()?.eventCount ?: 0,
        )
    }

    /**
     * The factory closes over the map passed in at composition time.
     */
    private fun sellClickAction(
        onSellClick: (eventPayload: Map<BulkEventSelectionEventProps, Boolean>) -> Unit,
        stagedEventSelection: Map<BulkEventSelectionEventProps, Boolean>,
    ) = {
        onSellClick(stagedEventSelection)
    }

    /**
     * The keyboard Done action only clears focus, which hides the keyboard; the search itself
     * updates live on every keystroke.
     */
    private fun searchDoneAction(
        focusManager: FocusManager,
    ): KeyboardActionScope.() -> Unit = {
        focusManager.clearFocus()
    }

    /**
     * onFocusChanged also reports unfocused states, for example when the field is first composed,
     * so only gaining focus triggers the callback.
     */
    private fun searchFocusListener(
        onSearchFocused: () -> Unit,
    ): (FocusState) -> Unit = { focusState ->
        if (focusState.isFocused) {
            onSearchFocused()
        }
    }

    /**
     * The listener forwards each new value unchanged.
     */
    private fun searchValueListener(
        onValueChange: (TextFieldValue) -> Unit,
    ): (TextFieldValue) -> Unit = {
        onValueChange(it)
    }

    /**
     * The field is stateless: the caller owns the text and receives every change. The only local
     * state is the flag used to clear focus.
     */
    @Composable
    fun SearchField(
        modifier: Modifier,
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        onSearchFocused: () -> Unit,
    ) {
        val focusManager = LocalFocusManager.current
        // Setting this flag to true restarts the effect below, which clears focus and then resets
        // the flag. The reset lets a later Clear tap trigger the effect again.
        val clearFocusState = remember {
            mutableStateOf(false)
        }

        // Resetting the flag restarts this effect once more, but the if check makes that second
        // run a no-op.
        LaunchedEffect(clearFocusState.value) {
            if (clearFocusState.value) {
                focusManager.clearFocus()
                clearFocusState.value = false
            }
        }

        DesignSystemTextField(
            modifier = modifier
                .testTag("search_field")
                .fillMaxWidth()
                .onFocusChanged(searchFocusListener(onSearchFocused = onSearchFocused)),
            value = value,
            leadingIcon = {
                // No leading content
            },
            label = stringResource(R.string.search_events),
            onValueChange = searchValueListener(onValueChange = onValueChange),
            keyboardActions = KeyboardActions(
                onDone = searchDoneAction(focusManager = focusManager),
            ),
            trailingIcon = {
                if (value.annotatedString.text.isNotEmpty()) {
                    // The Clear button appears only while text is present. It empties the value
                    // through the caller and then asks the effect above to drop focus.
                    DesignSystemTextButton(
                        style = DesignSystemButtonStyle.Borderless,
                        text = stringResource(R.string.clear),
                        onClick = {
                            onValueChange(TextFieldValue())
                            clearFocusState.value = true
                        },
                    )
                }
            },
        )
    }

    /**
     * A null onClick becomes a no-op. With zero items, the button shows a generic label and is
     * disabled. With one or more items, it shows a plural label that includes the count.
     */
    @Composable
    fun SellButton(onClick: (() -> Unit)?, itemCount: Int) {
        DesignSystemTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .paddingLayoutMargins(),
            style = DesignSystemButtonStyle.Primary,
            text = if (itemCount == 0) {
                stringResource(R.string.set_price)
            } else {
                pluralStringResource(
                    R.plurals.set_price_for_n_events,
                    itemCount,
                    itemCount,
                )
            },
            onClick = onClick ?: {},
            configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                enabled = itemCount > 0,
            ),
        )
    }

    /**
     * The image column is decided from all events, not just the filtered ones, so rows do not
     * shift as the filter changes. Items are keyed by eventId, which must be unique within the
     * filtered list because LazyColumn rejects duplicate keys.
     */
    private fun LazyListScope.eventListItems(
        events: List<BulkEventSelectionEventProps>,
        filteredEvents: List<BulkEventSelectionEventProps>,
        stagedEventSelection: Map<BulkEventSelectionEventProps, Boolean>,
        onEventToggled: (event: BulkEventSelectionEventProps, newValue: Boolean) -> Unit,
        onEventClick: (event: BulkEventSelectionEventProps) -> Unit,
    ) {
        val showImage = events.any {
            it.imageUrl.isNotNullOrBlank()
        }

        // The index is used only to decide whether to draw a divider after the row.
        itemsIndexed(
            items = filteredEvents,
            key = { _, props ->
                props.eventId
            },
        ) { index, props ->
            EventListItem(
                props = props,
                showImage = showImage,
                isChecked = stagedEventSelection[props] ?: false,
                onCheckedChange = { newValue ->
                    onEventClick(props)
                    onEventToggled(props, newValue)
                },
            )

            // Dividers go only between rows, so none is drawn after the last item.
            if (index < filteredEvents.lastIndex) {
                DesignSystemDivider()
            }
        }
    }

    @Composable
    fun EventList(
        modifier: Modifier,
        events: List<BulkEventSelectionEventProps>,
        filteredEvents: List<BulkEventSelectionEventProps>,
        selections: Map<BulkEventSelectionEventProps, Boolean>,
        onEventClick: (props: BulkEventSelectionEventProps) -> Unit,
        onClearFilter: () -> Unit,
        onSelectionToggled: (event: BulkEventSelectionEventProps, selected: Boolean) -> Unit,
        onSearchResultsReturned: (resultCount: Int) -> Unit,
    ) {
        // Keyed on the result count, the effect reports once on entry and again only when the
        // count changes. Two different queries with the same number of matches are reported once.
        LaunchedEffect(key1 = filteredEvents.size) {
            onSearchResultsReturned(filteredEvents.size)
        }

        // No matches, whether from the search or from an empty grouping, shows a message and a
        // button that clears the filter.
        if (filteredEvents.isEmpty()) {
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .paddingLayoutMargins(),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(
                        DesignSystemTheme.dimensions.contentVerticalSpacingMedium,
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    DesignSystemText(
                        text = stringResource(id = R.string.no_events_found),
                        style = DesignSystemTypography.Style.Text1,
                    )

                    DesignSystemTextButton(
                        style = DesignSystemButtonStyle.Secondary,
                        text = stringResource(id = R.string.clear_filter),
                        onClick = onClearFilter,
                    )
                }
            }
        } else {
            // The semantics modifier declares the list as one column with one row per filtered
            // event. The caller's modifier, which carries the weight, is chained after the list's
            // own modifiers.
            LazyColumn(
                modifier = Modifier
                    .semantics {
                        collectionInfo = CollectionInfo(rowCount = filteredEvents.size, columnCount = 1)
                    }
                    .testTag("event_list")
                    .then(modifier),
                contentPadding = PaddingValues(
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
                ),
            ) {
                eventListItems(
                    events = events,
                    filteredEvents = filteredEvents,
                    stagedEventSelection = selections,
                    onEventToggled = onSelectionToggled,
                    onEventClick = onEventClick,
                )
            }
        }
    }

    @Composable
    internal fun EventListItem(
        props: BulkEventSelectionEventProps,
        showImage: Boolean,
        isChecked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
    ) {
        // A remembered interaction source ties this row's ripple to its clickable across
        // recompositions.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        val resaleEligibility = props.resaleEligibility

        // Tapping the row toggles the checkbox by passing !isChecked, but only when the event is
        // Sellable. Unsellable rows are inert, and their checkbox is disabled too.
        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = resaleEligibility is ResaleEligibility.Sellable,
                    onClick = {
                        onCheckedChange(!isChecked)
                    },
                )
                .padding(
                    start = 20.dp,
                    end = 6.dp,
                )
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (showImage) {
                    if (props.imageUrl.isNotNullOrBlank()) {
                        SgImage(
                            url = props.imageUrl,
                            modifier = Modifier
                                .size(56.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            contentDescription = null,
                        )
                    } else {
                        Image(
                            painter = painterResource(id = R.drawable.ic_ticket_placeholder),
                            contentDescription = null,
                            contentScale = ContentScale.Inside,
                            modifier = Modifier
                                .size(56.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(
                                    DesignSystemTheme.colors.backgroundSecondary,
                                ),
                        )
                    }
                }

                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title and date use the Disabled color for anything not Sellable;
                    // otherwise they use primary and secondary colors.
                    DesignSystemText(
                        text = props.title,
                        style = DesignSystemTypography.Style.Text1Strong,
                        color = if (resaleEligibility is ResaleEligibility.Sellable) {
                            DesignSystemTypography.Color.Primary
                        } else {
                            DesignSystemTypography.Color.Disabled
                        },
                    )
                    DesignSystemText(
                        text = props.date.formattedEventDateTime(),
                        style = DesignSystemTypography.Style.Text3,
                        color = if (resaleEligibility is ResaleEligibility.Sellable) {
                            DesignSystemTypography.Color.Secondary
                        } else {
                            DesignSystemTypography.Color.Disabled
                        },
                    )
                }

                Checkbox(
                    checked = isChecked,
                    onCheckedChange = onCheckedChange,
                    enabled = resaleEligibility is ResaleEligibility.Sellable,
                )
            }

            // FullySellable shows no warning. The partial cases list the non-sellable seats with
            // joinToString's default ", " separator, so seats A1 and A2 read "A1, A2". The
            // in-party and unsellable cases use fixed messages.
            val warning: String? = when (resaleEligibility) {
                is ResaleEligibility.Sellable.FullySellable -> null
                is ResaleEligibility.Sellable.PartiallySellable.SomeSeatsSellable -> stringResource(
                    R.string.bulk_partial_resale_eligibility,
                    resaleEligibility.nonSellableSeats.joinToString(),
                )
                is ResaleEligibility.Sellable.PartiallySellable.SomeSeatsSellableInParty -> stringResource(
                    R.string.bulk_partial_resale_eligibility_in_party,
                    resaleEligibility.nonSellableSeats.joinToString(),
                )
                is ResaleEligibility.Sellable.FullySellableInParty -> stringResource(
                    R.string.bulk_in_party_warning,
                )
                is ResaleEligibility.Unsellable -> stringResource(
                    R.string.bulk_not_eligible_for_resale,
                )
            }

            if (warning != null) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // When images are shown, the 56dp spacer plus the row's 8dp spacing lines the
                    // warning up under the title column instead of under the image.
                    if (showImage) {
                        Spacer(modifier = Modifier.width(56.dp))
                    }
                    DesignSystemText(
                        text = warning,
                        style = DesignSystemTypography.Style.Text4,
                        color = DesignSystemTypography.Color.Secondary,
                    )
                }
            }
        }
    }
}
