/*
 * Adapts a single-argument callback whose argument type depends on classId. Branch 0 takes a
 * String event and forwards the field's text. Branch 1 takes a TextLayoutResult, stores it and
 * forwards it. Any other id takes a LazyListScope and fills it with one item per entry of the list
 * held in state. Each cast throws ClassCastException if the argument or state holds another type.
 */
package com.galrotro.android.auth.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.android.transfers.view.compose.recipient.RecipientItemKey
import com.galrotro.android.transfers.view.compose.recipient.RecipientItemContent
import kotlinx.collections.immutable.ImmutableList

class LoginFieldCallback(
    val classId: Int,
    val state: MutableState<*>,
    val callback: Function1<*, *>,
) : (Any?) -> Unit {
    constructor(state: MutableState<*>, callback: Function1<*, *>) : this(0, state, callback)

    override fun invoke(iterable: Any?) {
        when (classId) {
            0 -> {
                iterable as String
                val callback1 = callback as (String) -> Unit
                // The text sent is read from state, not from the String argument, which is only
                // cast.
                val currentText = (state.value as TextFieldValue).text
                callback1(currentText)
            }

            1 -> {
                iterable as TextLayoutResult
                val callback1 = callback as (TextLayoutResult) -> Unit
                (state as MutableState<Any?>).value = iterable
                callback1(iterable)
            }
            else -> {
                val scope = iterable as LazyListScope
                // A null list gives zero items rather than failing. With a null key, the lazy list
                // keys items by position.
                val recipientResults: List<Any?> = (state.value as ImmutableList<Any?>?) ?: emptyList()
                val size = recipientResults.size
                scope.items(
                    count = size,
                    key = null,
                    contentType = RecipientItemKey(recipientResults),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        RecipientItemContent(recipientResults, callback)
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
        }
    }
}
