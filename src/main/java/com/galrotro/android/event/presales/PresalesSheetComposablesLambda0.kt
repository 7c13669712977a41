/*
 * Serves as one function object for two callbacks of the presales sheet, choosing its work from
 * the byte fixed at construction; the captured value and the argument must have the types that
 * work expects, or the casts throw.
 */
package com.galrotro.android.event.presales

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

import com.galrotro.android.utilities.datetime.between
import com.galrotro.domain.common.model.listings.legacy.LegacyPresale

import java.util.Date

// kind 1: whether the captured date falls within a presale's window; otherwise: stores the focus flag in the captured state
internal class PresalesSheetComposablesLambda0(
    private val kind: Byte,
    private val captured: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? = when (kind.toInt()) {
        1 -> {
            val date = captured as Date
            val presale = it as LegacyPresale
            // Both dates are asserted non-null, so a presale missing either one throws a
            // NullPointerException.
            val startDate = presale.startDate!!
            val endDate = presale.endDate!!
            date.between(startDate, endDate)
        }
        else -> {
            val state = captured as MutableState<Boolean>
            val focusState = it as FocusState
            state.value = focusState.isFocused
            // Returns Unit so this branch still yields a value, as (Any?) -> Any? requires.
            Unit
        }
    }
}
