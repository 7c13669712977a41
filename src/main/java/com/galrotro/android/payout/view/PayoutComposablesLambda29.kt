/*
 * Stores the arguments of one composable call and replays that call when invoked with a Composer,
 * so it can run again on recomposition. The first constructor takes three stored arguments and a
 * defaults mask, and classId picks the target composable. The second constructor fixes classId at
 * 8 for AgendaHeaderRow and also keeps the full changed mask. Each branch casts the stored fields
 * back to the target's parameter types, so a classId that doesn't match the stored values throws
 * ClassCastException only when invoke runs.
 */
package com.galrotro.android.payout.view

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuColumnBuilder
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsPartiesWidgetComposables
import com.galrotro.android.event.ui.listing.CostItemizationProps
import com.galrotro.android.event.ui.listing.ListingPriceBreakdownComposables
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose.BarcodeSeatEntryComposables
import com.galrotro.android.ui.views.tracking.compose.TrackingEventCardComposables
import com.galrotro.android.ui.views.tracking.compose.TrackingPerformerCardComposables
import com.galrotro.android.ui.views.tracking.compose.props.TrackingEventCardProps
import com.galrotro.android.ui.views.tracking.compose.props.TrackingPerformerCardProps
import com.galrotro.eventtickets.view.compose.EventTicketsSheetComposables
import com.galrotro.eventtickets.view.compose.EventTicketsTransferSellSheetProps
import com.galrotro.performer.presentation.props.AgendaRowProps
import com.galrotro.performer.view.fragment.view.AgendaHeaderRow

// Recompose callbacks of several composables merged into one class; classId selects the body.
@Suppress("UNCHECKED_CAST")
internal class PayoutComposablesLambda29 : Function2<Any?, Any?, Unit> {
    /**
     * Holds the arguments in the order the target takes them. In most branches first is the
     * receiver object whose composable is called.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val flags: Byte
    /**
     * Values 0 to 7 name a branch of invoke. Anything else reaches AgendaHeaderRow, including the
     * 8 set by the second constructor.
     */
    internal val classId: Byte
    /**
     * Only the last branch reads this. The first constructor leaves it at 0, so that path then
     * receives updateChangedFlags(1).
     */
    private var headerChanged: Int = 0

    constructor(first: Any?, second: Any?, third: Any?, changed: Int, defaults: Int, classId: Byte) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
        // The defaults mask is cut to a byte and becomes the target's last argument. For example,
        // 200 is stored as -56 and reaches the target as -56.
        this.flags = defaults.toByte()
    }

    constructor(row: AgendaRowProps.HeaderRow, function: Function1<Any?, Any?>, modifier: Modifier, i: Int) {
        classId = 8
        first = row
        second = function
        third = modifier
        // flags keeps a byte copy while headerChanged keeps the full Int. For example, with i =
        // 300 flags is 44, but the header row still sees 300 or 1 = 301.
        flags = i.toByte()
        headerChanged = i
    }

    /**
     * p1 is cast to a nullable Composer and passed straight to the target.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (classId.toInt()) {
            // The changed constant 385 goes to every branch except branch 1 and the last one.
            0 -> {
                (first as PayoutComposables)
                    .PayoutInputHeader(
                        second as String,
                        third as String,
                        p1 as Composer?,
                        updateChangedFlags(385),
                        flags.toInt(),
                    )
            }

            1 -> {
                // This branch calls a top-level function with first as a Modifier, and it passes
                // changed flags of 1 instead of 385.
                ContextMenuColumnBuilder(
                    first as Modifier,
                    second as ContextMenuColors,
                    third as Function1<Any?, Unit>,
                    p1 as Composer?,
                    updateChangedFlags(1),
                    flags.toInt(),
                )
            }

            2 -> {
                (first as EventTicketsPartiesWidgetComposables)
                    .PersistentPartiesShareWidget(
                        second as EventTicketsPartiesWidgetComposables.Props,
                        third as Modifier,
                        p1 as Composer?,
                        updateChangedFlags(385),
                        flags.toInt(),
                    )
            }

            3 -> {
                (first as ListingPriceBreakdownComposables)
                    .BottomSheetContent(second as CostItemizationProps, third as Modifier, p1 as Composer?, updateChangedFlags(385), flags.toInt())
            }

            4 -> {
                (first as BarcodeSeatEntryComposables)
                    .ErrorText(
                        second as String,
                        third as Modifier,
                        p1 as Composer?,
                        updateChangedFlags(385),
                        flags.toInt(),
                    )
            }

            5 -> {
                (first as TrackingEventCardComposables)
                    .TrackingEventCard(second as TrackingEventCardProps, third as Modifier, p1 as Composer?, updateChangedFlags(385), flags.toInt())
            }

            6 -> {
                (first as TrackingPerformerCardComposables)
                    .TrackingPerformerCard(second as TrackingPerformerCardProps, third as Modifier, p1 as Composer?, updateChangedFlags(385), flags.toInt())
            }

            7 -> {
                (first as EventTicketsSheetComposables)
                    .TransferSellSheet(second as EventTicketsTransferSellSheetProps, third as Modifier, p1 as Composer?, updateChangedFlags(385), flags.toInt())
            }

            else -> {
                // The stored changed mask is reused as changed flags with the force bit added. For
                // example, 6 becomes 7.
                AgendaHeaderRow(
                    first as AgendaRowProps.HeaderRow,
                    second as Function1<Any?, Unit>,
                    third as Modifier,
                    p1 as Composer?,
                    updateChangedFlags(headerChanged or 1),
                )
            }
        }
    }
}
