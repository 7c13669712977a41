package com.galrotro.android.bulkticketsale.view

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Each classId launches a different sheet-state coroutine in the given scope.
public class `BulkTicketSaleComposables$$ExternalSyntheticLambda4`(
    @JvmField public val coroutineScope: CoroutineScope,
    @JvmField public val sheetState: ModalBottomSheetState,
    @JvmField public val classId: Byte
) : Function0<Any?> {
    public override fun invoke(): Any? {
        // classId 3 and any other value outside 0 to 2 fall to the last branch.
        when (classId.toInt()) {
            // The Job from launch is dropped and invoke returns Unit, so callers cannot await or
            // cancel the sheet change. It stops only when coroutineScope is cancelled.
            0 -> coroutineScope.launch(block = `BulkTicketSaleComposables$BulkTicketSaleScaffolding$8$2$1$1$7$1$1$1$1`(sheetState, null))
            1 -> coroutineScope.launch(block = `BulkTicketSaleComposables$BulkTicketSaleScaffolding$8$1$1$4$1$1$1`(sheetState, null))
            2 -> coroutineScope.launch(block = `BulkTicketSaleComposables$BulkTicketSaleScaffolding$8$1$1$5$1$1`(sheetState, null))
            else -> coroutineScope.launch(block = `BulkTicketSaleComposables$BulkTicketSaleScaffolding$8$1$1$9$2$1$1`(sheetState, null))
        }
        return Unit
    }
}
