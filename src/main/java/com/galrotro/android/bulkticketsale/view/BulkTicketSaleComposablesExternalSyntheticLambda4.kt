package com.galrotro.android.bulkticketsale.view

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Each classId launches a different sheet-state coroutine in the given scope: 0 comes from the
// screen content and shows the sheet; 1 to 3 come from the sheet content and hide it.
public class `BulkTicketSaleComposables$$ExternalSyntheticLambda4`(
    @JvmField public val coroutineScope: CoroutineScope,
    @JvmField public val sheetState: ModalBottomSheetState,
    @JvmField public val classId: Byte
) : () -> Unit {
    public override fun invoke() {
        // classId 3 and any other value outside 0 to 2 fall to the last branch.
        when (classId.toInt()) {
            // The Job from launch is dropped, so callers cannot await or cancel the sheet change.
            // It stops only when coroutineScope is cancelled.
            0 -> coroutineScope.launch { sheetState.show() }
            1 -> coroutineScope.launch { sheetState.hide() }
            2 -> coroutineScope.launch { sheetState.hide() }
            else -> coroutineScope.launch { sheetState.hide() }
        }
    }
}
