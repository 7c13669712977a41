/*
 * Lays out a ticket list as a lazy column in which card-like items share rows of spanCount
 * equal-width cells, while section headers and footers each take a whole row. The incoming list is
 * turned once per change into Row values, and that row list, not the raw items, feeds both the
 * LazyColumn and three effects, so a row's position always matches its LazyColumn index. The
 * effects share the one LazyListState: one reports cards as they first appear, one asks for more
 * items near the end, and one scrolls back to the top. Item picks the composable, shadow and test
 * tag for each kind of spec.
 */
package com.galrotro.mytickets.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row as ComposeRow
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.eventFlow
import com.galrotro.android.dayofevent.transfer.accept.AcknowledgementItemSpec
import com.galrotro.mytickets.legacy.MyTicketsItemSpec
import com.galrotro.mytickets.legacy.view.MyTicketsAccountLinkComposables
import com.galrotro.mytickets.legacy.view.MyTicketsBannerComposables
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedCardComposables
import com.galrotro.mytickets.legacy.view.MyTicketsCompactPointerComposables
import com.galrotro.mytickets.legacy.view.MyTicketsFeaturedPointerComposables
import com.galrotro.mytickets.legacy.view.MyTicketsIngestionComposables
import com.galrotro.mytickets.legacy.view.MyTicketsListSectionFooterComposables
import com.galrotro.mytickets.legacy.view.MyTicketsListSectionHeaderComposables
import com.galrotro.mytickets.legacy.view.MyTicketsTransferIncomingComposables
import kotlin.collections.chunked
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip

internal object MyTicketsListComposables {
    /**
     * Gives a 2dp shadow with 8dp rounded corners; Item applies it to the banner, compact pointer,
     * ingestion and incoming transfer cells, and leaves cards, account links and featured pointers
     * without it.
     */
    fun Modifier.cardShadow(): Modifier = shadow(
        elevation = 2.dp,
        shape = RoundedCornerShape(8.dp),
    )

    /**
     * spanCount must be positive, because chunked rejects a size of zero or less. onLoadMore can
     * be called many times and should tolerate repeated calls.
     */
    @Composable
    fun MyTicketsList(
        list: List<MyTicketsItemSpec>,
        spanCount: Int,
        listState: LazyListState,
        contentPadding: PaddingValues,
        onLoadMore: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Consecutive cards are grouped into rows of spanCount; headers and footers take a whole row.
        val rows = remember(
            list,
            spanCount,
        ) {
            // rows is the result in display order, while cells buffers consecutive cell items
            // until a full-width item or the end of the list closes them off.
            val rows = mutableListOf<Row>()
            val cells = mutableListOf<MyTicketsItemSpec>()

            // Example with spanCount 2 and the list Header, Card a, Card b, Card c, Footer: this
            // gives FullWidth(Header), Cells[a, b], Cells[c], FullWidth(Footer).
            for (item in list) {
                when (item) {
                    is MyTicketsItemSpec.Card,
                    is MyTicketsItemSpec.AccountLink,
                    is MyTicketsItemSpec.Ingestion,
                    is MyTicketsItemSpec.Banner,
                    is MyTicketsItemSpec.FeaturedPointer,
                    is MyTicketsItemSpec.CompactPointer,
                    is MyTicketsItemSpec.TransferIncoming,
                    -> cells.add(item)

                    is MyTicketsItemSpec.SectionHeader,
                    is MyTicketsItemSpec.Footer,
                    -> {
                        // Flushing before the full-width row keeps the original order, so a header
                        // or footer always ends any partial row before it.
                        cells.toRowsFlush(spanCount = spanCount, rows = rows)
                        rows += Row.FullWidth(item)
                    }
                }
            }

            // Flushes the cells that follow the last full-width item, or every cell if there was
            // none.
            cells.toRowsFlush(spanCount = spanCount, rows = rows)

            rows
        }

        // All three effects take rows, so an index read from the layout info can be used directly
        // on the list they receive.
        LoadMoreEffect(
            listState = listState,
            list = rows,
            onLoadMore = onLoadMore,
        )

        CardShownEffect(
            listState = listState,
            list = rows,
        )

        // The head key changes only when a different row becomes first, and the second scroll
        // effect restarts on that change.
        ScrollToTopOnNewItemsEffect(
            listState = listState,
            keyForListHead = rows.firstOrNull()?.key,
        )

        LazyColumn(
            state = listState,
            contentPadding = contentPadding,
            modifier = modifier.testTag("my_tickets_list"),
        ) {
            // LazyColumn needs each key to be distinct, so item keys must stay unique across the
            // whole list. The content type limits reuse of compositions to rows of the same kind.
            items(
                count = rows.size,
                key = { index -> rows[index].key },
                contentType = { index -> rows[index].contentType },
            ) { index ->
                val row = rows[index]
                // Each item gets weight 1f inside the row, so cells split the width equally and a
                // full-width row's single item fills it.
                ComposeRow(modifier = Modifier.fillMaxWidth()) {
                    row.items.forEach { item ->
                        Item(
                            spec = item,
                            modifier = Modifier.weight(1f),
                        )
                    }

                    // Pads a partial row so its cells keep the column width.
                    if (row is Row.Cells) {
                        // Example with spanCount 3 and a final Cells row of one card: two spacers
                        // are added, so the card keeps a third of the width. Full-width rows get
                        // no spacers.
                        repeat(spanCount - row.items.size) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }

    /**
     * Every row exposes the specs it draws, a LazyColumn key, and a content type that groups rows
     * for composition reuse.
     */
    sealed interface Row {
        val items: List<MyTicketsItemSpec>

        val key: String
        val contentType: KClass<*>

        data class Cells(
            override val items: List<MyTicketsItemSpec>,
        ) : Row {
            // Example: cells with keys "a" and "b" give the row key "a|b". A one-cell row keeps
            // the plain item key.
            override val key: String = items.joinToString(separator = "|") { item ->
                item.key
            }

            // A row holding exactly one cell takes that item's class as its content type. A row
            // with two or more cells uses the Cells class, so it is reused only by other
            // multi-cell rows.
            override val contentType: KClass<*> = items.singleOrNull()?.let {
                it::class.java
            }?.kotlin ?: Cells::class.java.kotlin
        }

        data class FullWidth(
            val item: MyTicketsItemSpec,
        ) : Row {
            override val key: String = item.key
            override val contentType: KClass<*> = item::class.java.kotlin
            override val items: List<MyTicketsItemSpec> = listOf(item)
        }
    }

    /**
     * Moves the buffered cells into rows of at most spanCount items, appending to rows in order,
     * and then empties the buffer. An empty buffer adds no rows.
     */
    private fun MutableList<MyTicketsItemSpec>.toRowsFlush(
        spanCount: Int,
        rows: MutableList<Row>,
    ) {
        chunked(size = spanCount).forEach { chunk ->
            rows += Row.Cells(items = chunk)
        }

        // Clearing is what lets the same buffer collect the next run of cells after a full-width
        // item.
        clear()
    }

    @Composable
    fun Item(
        spec: MyTicketsItemSpec,
        modifier: Modifier,
    ) {
        // The modifier carries the row weight from the caller, so each branch applies it to the
        // outermost composable it emits.
        when (spec) {
            is MyTicketsItemSpec.Card -> {
                // Drawn without the card shadow.
                Box(
                    modifier = modifier,
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The inner composable gets a fresh Modifier, so the weight applies only once,
                    // on the wrapping Box.
                    MyTicketsBuzzfeedCardComposables.MyTicketsBuzzfeedCard(
                        props = spec.props,
                        onClick = spec.onClick,
                        modifier = Modifier,
                    )
                }
            }

            is MyTicketsItemSpec.AccountLink -> {
                Box(
                    modifier = modifier,
                    contentAlignment = Alignment.TopStart,
                ) {
                    MyTicketsAccountLinkComposables.MyTicketsAccountLink(
                        props = spec.props,
                        onButtonClick = spec.onButtonClick,
                        onShown = spec.onShow,
                    )
                }
            }

            is MyTicketsItemSpec.Banner -> {
                Box(
                    modifier = modifier.cardShadow(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    MyTicketsBannerComposables.MyTicketsBanner(props = spec.props)
                }
            }

            is MyTicketsItemSpec.CompactPointer -> {
                Box(
                    modifier = modifier
                        .cardShadow()
                        .testTag("my_tickets_event_tickets_pointer"),
                    contentAlignment = Alignment.TopStart,
                ) {
                    MyTicketsCompactPointerComposables.MyTicketsCompactPointer(
                        props = spec.props,
                        onClick = spec.onClick,
                    )
                }
            }

            is MyTicketsItemSpec.FeaturedPointer -> {
                // Shares its test tag with the compact pointer, so a test finds either kind of
                // pointer under the same tag.
                Box(
                    modifier = modifier
                        .testTag("my_tickets_event_tickets_pointer"),
                    contentAlignment = Alignment.TopStart,
                ) {
                    MyTicketsFeaturedPointerComposables.MyTicketsFeaturedPointer(
                        props = spec.props,
                        onClick = spec.onClick,
                    )
                }
            }

            is MyTicketsItemSpec.Footer -> {
                // Footer and header are placed directly with the weighted modifier, without a
                // wrapping Box.
                MyTicketsListSectionFooterComposables.MyTicketsListSectionFooter(
                    state = spec.state,
                    listener = spec.listener,
                    modifier = modifier,
                )
            }

            is MyTicketsItemSpec.Ingestion -> {
                Box(
                    modifier = modifier.cardShadow(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The ingestion view's single click is routed to the spec's dismiss handler.
                    MyTicketsIngestionComposables.MyTicketsIngestion(
                        props = spec.props,
                        onClick = spec.onDismissClick,
                        modifier = Modifier,
                    )
                }
            }

            is MyTicketsItemSpec.SectionHeader -> {
                MyTicketsListSectionHeaderComposables.MyTicketsListSectionHeader(
                    modifier = modifier,
                    title = spec.header,
                )
            }

            is MyTicketsItemSpec.TransferIncoming -> {
                Box(
                    modifier = modifier.cardShadow(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    MyTicketsTransferIncomingComposables.MyTicketsTransferIncoming(
                        props = spec.props,
                        onPrimaryClick = spec.onPrimaryActionClick,
                        onDeclineClick = spec.onDeclineClick,
                        onAcknowledgementClick = { index ->
                            // Only an explicit acknowledgement has a checkbox; its new value is
                            // the opposite of the current one.
                            val item = spec.props.acknowledgements[index]
                            if (item is AcknowledgementItemSpec.Explicit) {
                                spec.onAcknowledgementChange(item, !item.isAcknowledged)
                            }
                        },
                        onAcknowledgementLinkClick = spec.onLinkClick,
                    )
                }
            }
        }
    }

    /**
     * Walks the visible rows on every distinct layout change and calls onShown for each Card not
     * seen before. Other kinds of item are never reported here.
     */
    @Composable
    private fun CardShownEffect(
        listState: LazyListState,
        list: List<Row>,
    ) {
        // Reports each card once, the first time it becomes visible.

        val latestList = rememberUpdatedState(newValue = list)

        // The set lives only as long as this composition; if the list leaves composition and comes
        // back, it starts empty and every card is reported again.
        val mutableSet = remember {
            mutableSetOf<String>()
        }

        // Keyed on listState only. New row lists are read through latestList, so a list update
        // does not restart the collection.
        LaunchedEffect(listState) {
            val layoutInfo = snapshotFlow { listState.layoutInfo }

            // flatMapLatest with flowOf just maps each layout info to a copied list of its visible
            // items.
            val visibleItemsInfo = layoutInfo.flatMapLatest { info ->
                flowOf(info.visibleItemsInfo.toList())
            }
                // Collect distinct values to avoid the block getting called frequently.
                .distinctUntilChanged()

            // element.index is a LazyColumn index and so a position in rows. getOrElse skips an
            // index that the latest list no longer has.
            visibleItemsInfo.collect { elements ->
                elements.forEach { element ->
                    latestList.value.getOrElse(element.index) { null }?.items?.forEach { item ->
                        if (item is MyTicketsItemSpec.Card) {
                            // Every Card in the row is checked by its own key, which is sent as
                            // ticketId.
                            if (item.key !in mutableSet) {
                                // The key is recorded before onShown runs, so a later layout pass
                                // cannot report the same card again.
                                mutableSet += item.key
                                // The card's own onShown tracks the card show.
                                item.onShown()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses how to trigger onLoadMore from the most recent lifecycle event: when the owner is
     * resumed it waits for the end of the list to become visible while scrolling is idle, and
     * otherwise it triggers on any scroll.
     */
    @Composable
    private fun LoadMoreEffect(
        listState: LazyListState,
        list: List<Row>,
        onLoadMore: () -> Unit,
    ) {
        // The latest callback and rows are read through state holders, so the long-running effect
        // calls the current onLoadMore and checks the current list.
        val latestOnLoadMore = rememberUpdatedState(newValue = onLoadMore)
        val latestList = rememberUpdatedState(newValue = list)

        val lifecycle = LocalLifecycleOwner.current.lifecycle
        LaunchedEffect(listState, lifecycle) {
            // collectLatest cancels the snapshotFlow collection started for the previous event, so
            // only one of the two branches runs at a time.
            lifecycle.eventFlow.collectLatest { currentLifecycleEvent ->
                if (currentLifecycleEvent.targetState == Lifecycle.State.RESUMED) {
                    // snapshotFlow emits only when the computed Boolean changes, so onLoadMore
                    // runs once per change to true, for example each time scrolling stops while a
                    // trailing Cells row is visible. With no rows, both keys are null and compare
                    // equal, so an empty list also requests more.
                    snapshotFlow {
                        val lastItem = latestList.value.lastOrNull()

                        // A trailing row of cells counts as visible once it is laid out; otherwise
                        // the last visible item must be the last row of the list.
                        val isFooterVisible: Boolean = if (lastItem is Row.Cells) {
                            // Example: a final Cells row with key "x|y" counts as visible even
                            // when a spacer-like padding item or nothing follows it, as long as
                            // "x|y" is among the visible keys.
                            listState.layoutInfo.visibleItemsInfo.any { it.key == lastItem.key }
                        } else {
                            // For a trailing full-width row, such as a footer, its key has to
                            // match the last visible item exactly.
                            listState.layoutInfo.visibleItemsInfo.lastOrNull()
                                ?.key == latestList.value.lastOrNull()?.key
                        }

                        // More items are requested once the end is visible and the list is not scrolling.
                        isFooterVisible && !listState.isScrollInProgress
                    }.collect { shouldTriggerLoadMorePagination ->
                        if (shouldTriggerLoadMorePagination) {
                            // Runs only on a false-to-true change, so it does not fire again until
                            // the condition drops and rises again.
                            latestOnLoadMore.value()
                        }
                    }
                } else {
                    snapshotFlow {
                        // snapshotFlow emits only changes, so each start of a scroll gives one
                        // true value and one call.
                        listState.isScrollInProgress
                    }.collect { isScrolling ->
                        // Outside the resumed state, any scroll requests more items.
                        if (isScrolling) {
                            latestOnLoadMore.value()
                        }
                    }
                }
            }
        }
    }

    /**
     * Scrolls to index 0 once, when the list first has items laid out, and later animates to the
     * top when a new head row arrives while the top is visible.
     */
    @Composable
    private fun ScrollToTopOnNewItemsEffect(
        listState: LazyListState,
        keyForListHead: String?,
    ) {
        // Saved so that the initial scroll to the top is not repeated after recreation.
        var hasScrollToTopBeenUsedYet by rememberSaveable {
            mutableStateOf(value = false)
        }

        // Kept across restarts of the keyed effect below, so the restarted effect can compare the
        // new head key with the one seen before.
        val previousKeyForListHead = remember {
            mutableStateOf<String?>(value = null)
        }

        // The first visible-item snapshot that meets the test below triggers a single
        // scrollToItem, and then first stops collecting.
        LaunchedEffect(listState) {
            // The comparator treats a new map as a repeat unless it has more entries than the last
            // one let through. Example: sizes 0, 3, 2, 4 pass as 0, 3, 4.
            val itemsMap = snapshotFlow { listState.layoutInfo.visibleItemsInfo }
                .flatMapLatest { layoutInfo ->
                    flowOf(layoutInfo.associate { key -> key.key to key.index })
                }
                .distinctUntilChanged { old, new ->
                    old.size >= new.size
                }

            /* This should never be set false again. */
            itemsMap.first {
                // first keeps collecting until this returns true. With the saved flag already set,
                // the first emitted map scrolls to index 0 and ends the wait. An empty map means
                // nothing is laid out yet.
                val scrollToTarget = if (hasScrollToTopBeenUsedYet) {
                    true
                } else {
                    it.isNotEmpty()
                }

                if (scrollToTarget) {
                    hasScrollToTopBeenUsedYet = true

                    // scrollToItem jumps without animation. The flag is set before it, so the
                    // keyed effect below can act on later head changes.
                    listState.scrollToItem(index = 0)
                }

                scrollToTarget
            }
        }
        // Restarts on each new head key, so for every collection keyForListHead is fixed and the
        // condition below can hold at most once.
        LaunchedEffect(keyForListHead) {
            // zip pairs the nth distinct last visible item with the nth distinct first visible
            // index, so a pair is produced only after both flows have emitted.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull() }
                .distinctUntilChanged()
                .zip(snapshotFlow { listState.firstVisibleItemIndex }) { lastItem, firstIndex ->
                    lastItem to firstIndex
                }
                .collect { (lastItem, firstIndex) ->
                    /**
                     * Conditions where the list should be scrolled to the first item include any adds to the list
                     * that happen while the top of the list is visible.
                     */
                    if (
                        hasScrollToTopBeenUsedYet &&
                        firstIndex == 0 &&
                        previousKeyForListHead.value != keyForListHead &&
                        lastItem?.index != 0
                    ) {
                        // Example: the head key changes from "a" to "b" while index 0 is visible
                        // and more than one row is shown; the list animates to the top so the new
                        // row shows.
                        listState.animateScrollToItem(index = 0)
                    }

                    // Once this is set, later pairs in the same collection see equal keys and do
                    // not scroll again.
                    previousKeyForListHead.value = keyForListHead
                }
        }
    }
}
