/*
 * Stores the arguments of either a SearchField call (classId 0) or a ContextualFlowRow call
 * (classId 1) in positional slots and replays that call on invoke. Each constructor fixes the slot
 * order that the casts in invoke rely on.
 */
package com.galrotro.android.search.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ContextualFlowRow
import androidx.compose.foundation.layout.ContextualFlowRowOverflow
import androidx.compose.foundation.layout.ContextualFlowRowScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier

// Shared holder for two composable lambdas; classId selects which body runs.
@OptIn(ExperimentalLayoutApi::class)
class SearchScreenFlowLambda private constructor(private val classId: Int, private val modifier: Modifier, private val slot0: Any?, private val slot1: Any?, private val slot2: Any?, private val slot3: Any?, private val slot4: Function<*>, private val count: Int, private val maxItems: Int, private val flags: Int) {

    /**
     * A null query is stored as is and becomes an empty string at invoke. firstNumber and
     * secondNumber reach SearchField unchanged through count and maxItems.
     */
    constructor(query: String?, onValueChange: (String) -> Unit, onSearch: (String) -> Unit, onClear: () -> Unit, onDone: () -> Unit, firstNumber: Int, secondNumber: Int, modifier: Modifier, flags: Int) : this(0, modifier, query, onValueChange, onSearch, onClear, onDone, firstNumber, secondNumber, flags)
    /**
     * The flags argument is not stored: the flags field holds maxLines instead, and the last slot
     * holds the per-item content lambda.
     */
    constructor(count: Int, modifier: Modifier, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical, itemVerticalAlignment: BiasAlignment.Vertical, maxItems: Int, maxLines: Int, overflow: ContextualFlowRowOverflow, content: @Composable ContextualFlowRowScope.(Int) -> Unit, flags: Int) : this(1, modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, overflow, content, count, maxItems, maxLines)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                SearchField((slot0 as String?).orEmpty(), slot1 as (String) -> Unit, slot2 as (String) -> Unit, slot3 as () -> Unit, slot4 as () -> Unit, count, maxItems, modifier)
            }
            else -> {
                // Here flags is passed as maxLines, matching what the classId 1 constructor put in
                // that field.
                ContextualFlowRow(count, modifier, slot0 as Arrangement.Horizontal, slot1 as Arrangement.Vertical, slot2 as BiasAlignment.Vertical, maxItems, flags, slot3 as ContextualFlowRowOverflow, slot4 as @Composable ContextualFlowRowScope.(Int) -> Unit)
            }
        }
    }
}
