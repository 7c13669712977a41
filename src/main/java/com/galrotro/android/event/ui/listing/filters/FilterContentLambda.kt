package com.galrotro.android.event.ui.listing.filters

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.android.glowupticketscarousel.view.TicketSeatAttributes
import kotlinx.collections.immutable.ImmutableList

/**
 * Two constructors share this class. classId 0 restarts QuantityPillRow and classId 1 restarts
 * TicketSeatAttributes. The second and flag fields hold different types depending on the
 * constructor.
 */
class FilterContentLambda : Function2<Any?, Any?, Unit> {
    val classId: Byte
    val value: Any?
    val second: Any?
    val flag: Any?
    val longValue: Long
    val intValue: Int

    constructor(
        filters: ComposeListingFilters,
        l: Long,
        function: Function1<Long, Unit>,
        state: ModalBottomSheetState,
        i: Int,
    ) {
        // classId 0 stores the selection callback in second and the sheet state in flag. invoke
        // casts them back in that order.
        this.classId = 0
        this.value = filters
        this.longValue = l
        this.second = function
        this.flag = state
        this.intValue = i
    }

    constructor(
        modifier: Modifier,
        list: ImmutableList<*>,
        function: () -> Unit,
        l: Long,
        i: Int,
    ) {
        // classId 1 swaps the slot use: the list goes in second and the click callback in flag.
        this.classId = 1
        this.value = modifier
        this.second = list
        this.flag = function
        this.longValue = l
        this.intValue = i
    }

    /**
     * arg0 is the composer and arg1 is ignored. The changed flags captured at construction are
     * replayed with bit 0 set.
     */
    override fun invoke(arg0: Any?, arg1: Any?) {
        val i = this.intValue
        when (this.classId.toInt()) {
            0 -> {
                return (this.value as ComposeListingFilters).QuantityPillRow(
                    this.longValue,
                    this.second as Function1<Long, Unit>,
                    this.flag as ModalBottomSheetState,
                    arg0 as Composer,
                    updateChangedFlags(i or 1),
                )
            }

            else -> {
                return TicketSeatAttributes(
                    this.value as Modifier,
                    this.second as ImmutableList<*>,
                    this.flag as () -> Unit,
                    this.longValue,
                    arg0 as Composer,
                    updateChangedFlags(i or 1),
                )
            }
        }
    }
}
