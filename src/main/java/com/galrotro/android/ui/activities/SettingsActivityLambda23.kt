/*
 * Holds two untyped values and a classId that decides how they are read: 0 treats them as a
 * coroutine scope and a lazy list state and scrolls to the first item, returning Unit; any other
 * value returns whether the expanded flag is true or the toast is visible.
 */
package com.galrotro.android.ui.activities

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.galrotro.android.design.compose.component.composite.DesignSystemToastState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// classId selects which of the merged lambda bodies runs
internal class SettingsActivityLambda23(private val first: Any, private val second: Any, private val classId: Byte) : (() -> Any)  {
    override operator fun invoke(): Any {
        when (classId.toInt()) {
            0 -> {
                val coroutineScope = first as CoroutineScope
                val state = second as LazyListState
                // launch returns at once and the animated scroll runs later in the scope, so
                // invoke does not wait for it to finish.
                coroutineScope.launch { state.animateScrollToItem(0) }
                return Unit
            }
            else -> {
                val isExpanded = first as MutableState<*>
                val toastState = second as State<*>
                return isExpanded.value as Boolean || (toastState.value as DesignSystemToastState).isVisible
            }
        }
    }
}
