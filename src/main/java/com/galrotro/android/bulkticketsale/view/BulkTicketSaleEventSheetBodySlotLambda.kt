/*
 * Renders per-index slot content: two slots show a formatted price for the event picked by index
 * from successful screen props, and one draws an event list row with a remembered check callback.
 * Each invoke first settles the changed bits for the index. It then either runs the body between
 * optional trace markers or skips to the group end, keeping the previous output. The payout slot
 * also keeps a remembered price state, which is replaced whenever the pager's current page
 * changes.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionEventProps
import com.galrotro.android.bulkeventselection.view.compose.BulkEventSelectionTicketGroupSelectionComposables
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText_8zvpuuA
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull

/**
 * Shows the listing price of the first line item whose role equals role, for the event at the
 * given index, formatted by getter with currency; isLoading only switches the shimmer modifier.
 */
class BulkTicketSaleEventSheetBodySlotLambda(
    private val props: AsyncProps<*>,
    private val getter: (Any?, Any?) -> String?,
    private val currency: CurrencyCode,
    private val isLoading: Boolean,
    private val role: LineItemRole,
) : Function4<AnimatedContentScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, index: Int, composer: Composer, changed: Int) {
        val gapComposer = composer as GapComposer
        // Mark the index parameter as changed or unchanged when the caller left it undecided
        var dirty = changed
        // Bits 16 and 32 hold the index's changed state; when neither is set,
        // composer.changed(index) compares with the last recorded index, adding 32 if it differs
        // and 16 if it matches.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (gapComposer.changed(index)) 32 else 16
        }
        // With changed = 0 and an unchanged index, dirty becomes 16 and (16 and 0x91) = 16, not
        // 144, so true is passed; when shouldExecute returns false, the else branch skips to the
        // group end and the earlier output stays.
        if (gapComposer.shouldExecute(dirty and 1, (dirty and 0x91) != 144)) {
            if (isTraceInProgress()) {
                traceEventStart("com.galrotro.android.bulkticketsale.view.BulkTicketSaleEventSheetBodyComposables.LineItemRow.<anonymous>.<anonymous> (BulkTicketSaleEventSheetBodyComposables.kt:587)")
            }

            // A non-success props, or an index outside eventsProps, leaves event null, and every
            // later step then falls through to the zero price.
            val event = (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)
                ?.eventsProps
                ?.getOrNull(index)

            val price = event
                ?.lineItems
                ?.firstOrNull { it.role == role }
                ?.listingPrice
            // takeIf drops the formatted price when the event's selectedPrice is 0, so such an
            // event shows the zero price even if it has a listing price; a null event keeps the
            // already null price, since null != 0.
            val selectedPrice = price?.let { getter(it, currency) }
                .takeIf { event?.selectedPrice != 0 }

            DesignSystemText_8zvpuuA(
                Modifier.bulkShimmer(isLoading),
                selectedPrice ?: getter(0, currency),
                when (role) {
                    // Only the Total row is drawn in the strong style.
                    LineItemRole.Total -> DesignSystemTypography.Style.Text3Strong
                    else -> DesignSystemTypography.Style.Text3
                },
                null,
                TextAlign.End,
                0,
                false,
                0,
                0,
                0L,
                null,
                null,
                gapComposer,
                0,
                0,
                4072,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            gapComposer.skipToGroupEnd()
        }
    }
}

/**
 * Shows the event's Total listing price in the payout section, formatted through the current
 * streamingPriceFormat, and holds on to the last non-null formatted total for the current page.
 */
class BulkTicketSalePayoutSlotLambda(
    private val props: AsyncProps<*>,
    private val pagerState: PagerState,
    private val isLoading: Boolean,
    private val currency: CurrencyCode,
    private val streamingPriceFormat: State<(Any?, Any?) -> String?>,
) : Function4<AnimatedContentScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, index: Int, composer: Composer, changed: Int) {
        val gapComposer = composer as GapComposer
        // Mark the index parameter as changed or unchanged when the caller left it undecided
        var dirty = changed
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (gapComposer.changed(index)) 32 else 16
        }
        if (gapComposer.shouldExecute(dirty and 1, (dirty and 0x91) != 144)) {
            if (isTraceInProgress()) {
                traceEventStart("com.galrotro.android.bulkticketsale.view.BulkTicketSaleEventSheetBodyComposables.PayoutSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BulkTicketSaleEventSheetBodyComposables.kt:447)")
            }

            // As in the line item row, getOrNull gives a null event when the index is outside
            // eventsProps.
            val event = (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)
                ?.eventsProps
                ?.getOrNull(index)

            val selectedPrice = event?.selectedPrice

            val totalPrice = event
                ?.lineItems
                ?.firstOrNull { it.role == LineItemRole.Total }
                ?.listingPrice

            val formattedTotalPrice = totalPrice
                ?.let {
                    // Reading the State's value during composition makes this slot recompose when
                    // a new formatter is set.
                    streamingPriceFormat.value(
                        totalPrice,
                        currency,
                    )
                }

            // The cached price is reset whenever the pager moves to another page
            val pageChanged = gapComposer.changed(pagerState.currentPage)
            // changed(pagerState.currentPage) runs before rememberedValue on every pass, so both
            // keep a fixed slot order; on a page change or the first pass, a fresh null state
            // replaces the old one and the previous page's price is dropped.
            var remembered = gapComposer.rememberedValue()
            if (pageChanged || remembered === Composer.Empty) {
                remembered = mutableStateOf<String?>(null)
                gapComposer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val cachedPrice = remembered as MutableState<String?>

            // Set the cachedPrice only if the calculated price is not null, thus keeping
            // the last nonnull value for display during updates or removals
            if (formattedTotalPrice != null) {
                cachedPrice.value = formattedTotalPrice
            }

            val modifier = Modifier.bulkShimmer(isLoading)

            // Without a positive selected price show the zero price, otherwise the cached price
            val displayedPrice = if (selectedPrice == null || selectedPrice <= 0) {
                streamingPriceFormat.value(0, currency)
            } else {
                // With a positive selectedPrice but no Total line item seen since the page
                // changed, the cache is still null and the zero price is shown; e.g. selectedPrice
                // 2 on a new page without a Total item shows the format of 0.
                cachedPrice.value ?: streamingPriceFormat.value(0, currency)
            }

            DesignSystemText_8zvpuuA(
                modifier,
                displayedPrice,
                DesignSystemTypography.Style.Text2Strong,
                DesignSystemTypography.Color.Primary,
                TextAlign.End,
                0,
                false,
                0,
                0,
                0L,
                null,
                null,
                gapComposer,
                3456,
                0,
                4064,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            gapComposer.skipToGroupEnd()
        }
    }
}

/**
 * Draws one event list row; isSelected is read from getPriceForEvent under the event's
 * ticketGroupId, and a missing or null entry counts as false.
 */
class BulkEventSelectionEventListSlotLambda(
    private val bulkEvents: List<BulkEventSelectionEventProps>,
    private val getPriceForEvent: Map<Any?, Boolean?>,
    private val isLoading: Boolean,
    private val getter: (Any?, Any?) -> Any?,
    private val listener: (Any?) -> Any?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val gapComposer = composer as GapComposer
        // Mark the index parameter as changed or unchanged when the caller left it undecided
        var dirty = changed
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (gapComposer.changed(index)) 32 else 16
        }
        if (gapComposer.shouldExecute(dirty and 1, (dirty and 0x91) != 144)) {
            if (isTraceInProgress()) {
                traceEventStart("com.galrotro.android.bulkeventselection.view.compose.BulkEventSelectionTicketGroupSelectionComposables.EventList.<anonymous>.<anonymous>.<anonymous> (BulkEventSelectionTicketGroupSelectionComposables.kt:284)")
            }

            // Plain indexing, so index must lie within bulkEvents or this throws
            // IndexOutOfBoundsException.
            val event = bulkEvents[index]
            val isSelected = getPriceForEvent[event.ticketGroupId] ?: false

            // Every input is checked so the composer records all of them
            val inputsChanged = gapComposer.changed(getter) or
                gapComposer.changedInstance(event) or
                gapComposer.changed(listener) or
                gapComposer.changedInstance(getPriceForEvent)
            var remembered = gapComposer.rememberedValue()
            // The callback is rebuilt on the first pass or when any of getter, event, listener or
            // getPriceForEvent differs from the last pass; otherwise the stored lambda, still
            // holding the earlier values, is reused.
            if (inputsChanged || remembered === Composer.Empty) {
                // On a check change, getter is called with the event and the new checked value
                // first, then listener receives the whole getPriceForEvent map.
                val created: (Boolean) -> Unit = { checked ->
                    getter(event, checked)
                    listener(getPriceForEvent)
                }
                remembered = created
                gapComposer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onEventChecked = remembered as (Boolean) -> Unit

            BulkEventSelectionTicketGroupSelectionComposables.`EventListItem$com_galrotro_sg_bulk_event_selection__sg_bulk_event_selection_view_release`(
                event,
                isLoading,
                isSelected,
                onEventChecked,
                gapComposer,
                24576,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            gapComposer.skipToGroupEnd()
        }
    }
}
