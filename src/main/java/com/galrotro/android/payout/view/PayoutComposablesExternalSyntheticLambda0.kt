/*
 * Bundles five no-argument handlers into one function object, where lambdaId picks the branch and
 * receiver and argument carry the values that branch casts and uses. Branches 0 and 3 pass a
 * stored value to a callback, branch 1 hides a bottom sheet in a new coroutine, branch 2 clears a
 * text field and reports an empty string, and any other id reads a date picker's selection.
 */
package com.galrotro.android.payout.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZoneId
import java.util.Date

@Suppress("UNCHECKED_CAST")
class PayoutComposablesExternalSyntheticLambda0(
    val receiver: Any?,
    val argument: Any?,
    val lambdaId: Byte
) : () -> Unit {

    /**
     * The callback becomes receiver and the picker state becomes argument, in the reverse of this
     * constructor's parameter order, and id 4 sends invoke to its else branch.
     */
    constructor(state: DatePickerState, function: Function1<Date, Unit>) : this(function, state, 4)

    // Runs the captured lambda body selected by lambdaId.
    override fun invoke() {
        when (lambdaId.toInt()) {
            0 -> {
                (receiver as (PayoutCountry) -> Unit).invoke(argument as PayoutCountry)
            }
            1 -> {
                val scope = receiver as CoroutineScope
                val state = argument as ModalBottomSheetState
                // hide is a suspend call, so it runs in a coroutine started in the given scope,
                // and invoke returns before the sheet has finished hiding.
                scope.launch { state.hide() }
            }
            2 -> {
                val function = receiver as (String) -> Unit
                (argument as MutableState<TextFieldValue>).value = TextFieldValue("")
                // The field state is cleared before the callback runs, so the callback already
                // sees the emptied text.
                function.invoke("")
            }
            3 -> {
                (receiver as (PayoutMethodEntityType) -> Unit).invoke(argument as PayoutMethodEntityType)
            }
            else -> {
                val state = argument as DatePickerState
                val function = receiver as (Date) -> Unit
                val selectedDateMillis = state.selectedDateMillis
                // With no date selected, nothing is reported and the callback is never called.
                if (selectedDateMillis != null) {
                    val longValue = selectedDateMillis.toLong()
                    // Selected day in UTC, taken as midnight in the device's zone
                    val date = Date.from(
                        Instant.ofEpochMilli(longValue).atZone(utcZone)
                            .toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant()
                    )
                    // Example: millis for midnight UTC on some day, on a device five hours behind
                    // UTC, give a Date at 05:00 UTC on that same day.
                    function.invoke(date)
                }
            }
        }
    }
}
